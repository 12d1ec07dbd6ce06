/*
 * Shows the user's gifts page by page in a refreshable list and opens either the payment order or
 * the detail screen for a tapped gift. initView builds the views, presenter and adapter, then
 * requests page 1. setListener then attaches the back, retry, refresh, load-more and item-click
 * handlers. Presenter results arrive in showList or showError. These close the refresh or
 * load-more animation and switch the loading mask. On success they also append to giftList and
 * advance page. The adapter reads giftList directly, so that one list is the shared store for
 * display and clicks.
 */
package com.elledor.shop.shop.gift;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;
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

/**
 * 我的礼品: the gifts the user has received, opened from the shop centre. An unpaid gift opens its
 * order to pay, any other its detail with the redemption code.
 */
@Route(path = "/shop/gift_list")
public class ShopGiftListActivity extends BaseActivity implements ShopGiftListContract.ShopGiftListView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;

    private ShopGiftListPresenter presenter;
    private CommonAdapter<ShopRushListBean> adapter;
    /**
     * Given to the adapter as its data, so it is cleared and appended in place rather than
     * reassigned; a new list object would leave the adapter showing the old one.
     */
    private List<ShopRushListBean> giftList = new ArrayList<>();
    /** Next page to request; back to 1 on refresh or retry, advanced after a page is shown. */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_gift_list;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        refresh = findViewById(R.id.refresh);
        loadMask = findViewById(R.id.load_mask);
        // The mask stays in its loading state until the first showList or showError arrives.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopGiftListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new CommonAdapter<ShopRushListBean>(this, R.layout.shop_item_gift_list, giftList) {
            @Override
            public void convert(ViewHolder holder, ShopRushListBean bean, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(ShopGiftListActivity.this)
                        .load(bean.getCoverPicUrl())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                        .into(cover);
                holder.setText(R.id.title, bean.getName());
                // A zero price reads 免费; any other price is shown as ¥ followed by Java's string
                // form of the number.
                holder.setText(R.id.price, bean.getPrice() == 0 ? "免费" : "¥" + bean.getPrice());
                // Free gifts are never unpaid, so a zero price reads 已领取 even when isPay is false.
                holder.setText(R.id.status, isUnpaid(bean) ? "待支付" : "已领取");
            }
        });
        // This first request uses page 1, so its answer takes the refresh branch in showList or
        // showError.
        presenter.loadList(CommonUtils.getInstance().getUserName(), page);
    }

    /**
     * Unpaid means a non-zero price that has not been paid. The same test chooses both the status
     * label and the screen that an item tap opens.
     */
    private boolean isUnpaid(ShopRushListBean bean) {
        return bean.getPrice() != 0 && !bean.isPay();
    }

    /**
     * Uses adapter, which initView creates, so initView must run before this.
     */
    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Both showList and showError reset this label to 点击重试~, so 加载中... shows only
                // while the retry request is pending.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadList(CommonUtils.getInstance().getUserName(), page);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadList(CommonUtils.getInstance().getUserName(), page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: page already holds the next page to fetch, for example 2 after
                // the first page was shown.
                presenter.loadList(CommonUtils.getInstance().getUserName(), page);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // giftList is the adapter's own data, so the adapter position indexes it directly.
                ShopRushListBean bean = giftList.get(position);
                if (isUnpaid(bean)) {
                    // The order screen receives the user gift id plus isMine=true; the detail
                    // screen below receives only the id.
                    ARouter.getInstance().build("/shop/gift_order")
                            .withInt("id", bean.getUserGiftId())
                            .withBoolean("isMine", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/shop/gift_detail")
                            .withInt("id", bean.getUserGiftId())
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showList(List<ShopRushListBean> list) {
        // Set before the null check because an empty result also ends the loading state; when page
        // is 1, showError then switches the mask to Error.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Null means the presenter got an empty or missing page. On page 1 the mask shows the
        // empty-content image. On a later page nothing is shown and page is not advanced, so the
        // next load-more asks for the same page again.
        if (list == null) {
            showError("暂无任何礼品!");
            return;
        }
        // page 1 means a first load, refresh or retry, so the old items are cleared; from page 2
        // on, the new items are appended.
        if (page != 1) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            giftList.clear();
        }
        // Advanced only on success: after pages 1 and 2 have loaded, page is 3, which the next
        // load-more requests.
        page++;
        giftList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // A failure on a later page keeps the items already shown and reports only by toast; a
        // failure on page 1 replaces the list with the error mask.
        if (page != 1) {
            refresh.finishLoadMore();
            // Being offline overrides msg. Messages containing 暂无 are not toasted, so running out
            // of pages is silent, while the model's fixed failure text does show.
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else if (!msg.contains("暂无")) {
                showToast(msg);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // Text containing 暂无 counts as empty rather than failed and gets the empty-content
                // image; any other text gets the error image.
                loadMask.setErrorImage(msg.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }
}
