/*
 * Lists rush-purchase gift items, either for the whole site when shopId is 0 or for a single shop.
 * It uses the same paging scheme as the news list. pageNum is the next page to request: reload,
 * refresh and an OrderRefresh event reset it to 1, and only showData advances it. The activity
 * registers with the event bus in initView and unregisters in onDestroy. Two subscribers keep the
 * rows current: OrderRefresh reloads from page 1, and GiftRefresh patches matching rows in place.
 * Each row's button text, enabled state and target page are worked out from received, paid and
 * receiveStatus.
 */
package com.elledor.shop.shop.rush;

import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.shop.view.SaleProgressView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 抢购列表
 */

@Route(path = "/shop/rush_purchase_list")
public class ShopRushPurchaseActivity extends BaseActivity implements ShopRushPurchaseContract.ShopRushPurchaseView {

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Filled from the route's "shopId" argument; 0, the int default, selects the site-wide list
     * everywhere below.
     */
    @Autowired(name = "shopId")
    public int shopId;

    private int pageNum = 1;
    private List<ShopRushListBean> dataList = new ArrayList<>();
    private CommonAdapter<ShopRushListBean> adapter;
    private ShopRushPurchasePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_rush_purchase_list;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        // Registered before the first load so order and gift events are caught at once; onDestroy
        // undoes this.
        BusFactory.getBus().register(this);

        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopRushPurchasePresenter(this);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter = new CommonAdapter<ShopRushListBean>(this, R.layout.shop_item_rush_purchase_list, dataList) {
            @Override
            public void convert(ViewHolder holder, final ShopRushListBean bean, int position) {
                RoundedImageView imageView = holder.getView(R.id.cover);
                Glide.with(ShopRushPurchaseActivity.this)
                        .load(bean.getCoverPicUrl())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default)
                                .placeholder(R.drawable.cover_normal_default))
                        .into(imageView);

                holder.setText(R.id.title, bean.getName());
                //价格
                TextView textView_price_mark = holder.getView(R.id.price);
                SpanUtils price = new SpanUtils(ShopRushPurchaseActivity.this);
                // A price of 0 shows the word for free instead of "¥0". For example, a price of 12
                // shows "¥" in one text style followed by "12" in another.
                if (bean.getPrice() == 0) {
                    price.append("免费")
                            .setSpans(new TextAppearanceSpan(ShopRushPurchaseActivity.this, R.style.shop_gift_price_one));
                } else {
                    price.append("¥")
                            .setSpans(new TextAppearanceSpan(ShopRushPurchaseActivity.this, R.style.shop_gift_price_three))
                            .append("" + bean.getPrice())
                            .setSpans(new TextAppearanceSpan(ShopRushPurchaseActivity.this, R.style.shop_gift_price_two));
                }
                textView_price_mark.setText(price.create());

                //销售比例
                SaleProgressView spv = holder.getView(R.id.spv);
                // Rows are recycled, so the bar is made visible again here before the branches
                // below may hide it.
                spv.setVisibility(View.VISIBLE);
                spv.setProgress(100, bean.getReceivePercent(), bean.getReceiveStatus());

                //是否抢购
                TextView rush_purchase_btn = holder.getView(R.id.rush_purchase_btn);
                // Every branch sets both enabled and text, so a recycled row never keeps an old
                // label. Received and paid gives a disabled "已抢购" label. Received but unpaid gives
                // an enabled "待支付" label. Not received with status 4 (sold out) or 5 (ended) gives
                // a disabled button. Anything else gives an enabled "立即抢" label.
                if (bean.isReceived()) {//是否已领取
                    if (bean.isPay()) {//是否支付
                        rush_purchase_btn.setEnabled(false);
                        rush_purchase_btn.setText("已抢购");
                    } else {
                        rush_purchase_btn.setEnabled(true);
                        rush_purchase_btn.setText("待支付");
                    }
                    // An ended item hides the progress bar even when it was received.
                    if (bean.getReceiveStatus() == 5) spv.setVisibility(View.GONE);
                } else {
                    if (bean.getReceiveStatus() == 4) {//已售罄
                        rush_purchase_btn.setEnabled(false);
                        rush_purchase_btn.setText("已售罄");
                    } else if (bean.getReceiveStatus() == 5) {//已结束
                        rush_purchase_btn.setEnabled(false);
                        rush_purchase_btn.setText("已结束");
                        spv.setVisibility(View.GONE);
                    } else {
                        rush_purchase_btn.setEnabled(true);
                        rush_purchase_btn.setText("立即抢");
                    }
                }

                rush_purchase_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a received but unpaid item goes to the gift order, keyed by
                        // userGiftId. All others open the item detail by its id.
                        if (bean.isReceived() && !bean.isPay()) {//去支付
                            ARouter.getInstance().build("/shop/gift_order").withInt("id", bean.getUserGiftId()).navigation();
                        } else {//去抢购
                            ARouter.getInstance().build("/shop/rush_purchase_detail").withInt("id", bean.getId()).navigation();
                        }
                    }
                });
            }
        });
        // shopId picks the endpoint: site-wide data when 0, otherwise that shop's items; every
        // later load repeats this choice.
        if (shopId == 0) {//获取该站点所有数据
            presenter.loadSiteData(pageNum);
        } else {//获取该店铺所有商品
            presenter.loadShopData(shopId, pageNum);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        // Full-screen layout with light status bar icons.
        mImmersionBar.fullScreen(true).statusBarDarkFont(false).init();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {//重新加载时
                loadMask.setReloadButtonText("加载中...");
                pageNum = 1;
                if (shopId == 0) {//获取该站点所有数据
                    presenter.loadSiteData(pageNum);
                } else {//获取该店铺所有商品
                    presenter.loadShopData(shopId, pageNum);
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                if (shopId == 0) {//获取该站点所有数据
                    presenter.loadSiteData(pageNum);
                } else {//获取该店铺所有商品
                    presenter.loadShopData(shopId, pageNum);
                }
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageNum, which the last success already set to the next page.
                if (shopId == 0) {//获取该站点所有数据
                    presenter.loadSiteData(pageNum);
                } else {//获取该店铺所有商品
                    presenter.loadShopData(shopId, pageNum);
                }
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Tapping the row always opens the item detail, even for an unpaid item whose
                // button leads to the order page.
                ARouter.getInstance().build("/shop/rush_purchase_detail").withInt("id", dataList.get(position).getId()).navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showData(List<ShopRushListBean> datas) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // A null page goes to showError with a "暂无" message, which on page 1 shows the
        // empty-content mask.
        if (datas == null) {
            showError("暂无任何内容!");
            return;
        }

        if (pageNum != 1) {//获取更多
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            dataList.clear();
        }
        // Example: page 1 loads, and pageNum becomes 2; a failed load-more leaves it at 2, so the
        // next attempt asks for page 2 again.
        pageNum++;

        dataList.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // A failure after the first page keeps the loaded rows and only shows a toast, except for
        // "暂无" messages, which stay silent.
        if (pageNum != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                if (!msg.contains("暂无")) showToast(msg);
            }
        } else {
            // A first-page failure shows the error mask. Its image is the network one when
            // offline, and otherwise the empty or error one, depending on whether the message
            // contains "暂无".
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");

            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (msg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }

    @OnClick(R2.id.back_btn)
    public void onClick() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to this destroyed activity.
        BusFactory.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefresh(Event.OrderRefresh bean) {
        if (bean != null) {
            pageNum = 1;
            if (shopId == 0) {//获取该站点所有数据
                presenter.loadSiteData(pageNum);
            } else {//获取该店铺所有商品
                presenter.loadShopData(shopId, pageNum);
            }
        }
    }

    /**
     * 修改页面数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.GiftRefresh bean) {
        if (bean != null) {
            // The loop checks every row, so each row with the event's id is updated and redrawn
            // without a new request.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == bean.getId()) {
                    // Status 4 marks the row sold out, which disables its button with the sold-out
                    // label on redraw.
                    if (bean.getStatus() == 4) {//已售罄
                        dataList.get(i).setReceiveStatus(4);
                    } else {//已抢购
                        // Example: quantity 50 with remainCount 12 gives a receive count of 38.
                        // The row is also marked received and paid, so its button becomes the
                        // disabled "已抢购".
                        dataList.get(i).setReceiveCount(dataList.get(i).getQuantity() - bean.getRemainCount());
                        dataList.get(i).setReceived(true);
                        dataList.get(i).setPay(true);
                    }
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
