/*
 * Shows the signed-in user's redeemed shop orders as a paged, pull-to-refresh list, with a loading
 * mask for the first load and for failures. The activity asks the presenter for a page, the model
 * fetches it, and the result comes back through showOrders or showError with a flag saying whether
 * it was a load-more. The page counter is shared by the refresh, reload and load-more listeners.
 * Only a successful load advances it, so a page that fails is asked for again next time.
 */
package com.elledor.webtv.module_user.score.detail.order.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopOrderBean;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the screen under this route path so other modules can open it by path instead of by
 * class.
 */
@Route(path = "/users/shop_order_mine")
public class ShopOrderMineActivity extends BaseActivity implements ShopOrderMineContract.ShopOrderMineView  {

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * The adapter reads this same list instance, so every change must go into this list and be
     * followed by notifyDataSetChanged; replacing the list would leave the adapter showing the old
     * one.
     */
    private List<ShopOrderBean> orders = new ArrayList<>();
    private CommonAdapter<ShopOrderBean> adapter;
    private ShopOrderMinePresenter presenter;

    /**
     * The signed-in user name, sent to the server as the phone parameter of each order request.
     */
    private String phone;
    /**
     * The next page to request, counting from 1. A request for page "1" is treated as a fresh load
     * and any other page as a load-more.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_mine;
    }

    @Override
    public void initData() {
        // 4: loading state
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopOrderMinePresenter(this);
        // Read once here, so a later change of user is not picked up while this screen is open.
        phone = CommonUtils.getInstance().getUserName();
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Binds one order per row: item name, price, quantity, cover, exchange time and a shipping
        // block that depends on the order status.
        adapter = new CommonAdapter<ShopOrderBean>(this, R.layout.item_shop_order_mine, orders) {
            @Override
            public void convert(ViewHolder holder, ShopOrderBean bean, int position) {
                holder.setText(R.id.title, bean.getItem().getItemName());
                holder.setText(R.id.score, bean.getItemPrice());
                // Quantity is shown with an X prefix, so an item number of 3 shows as "X3".
                holder.setText(R.id.number, "X" + bean.getItemNumber());
                //封面
                ImageView cover = holder.getView(R.id.cover);
                // Placeholder and error use the same default cover, so a missing or failed image
                // still fills the slot.
                Glide.with(ShopOrderMineActivity.this)
                        .load(bean.getItem().getItemPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(cover);
                holder.setText(R.id.date, "兑换时间：" + bean.getCreateTime());

                // Only the exact status "DELIVERED" shows the carrier block and the highlighted
                // status style. Every other status takes the else branch.
                if (bean.getOrderStatus().equals("DELIVERED")) {
                    //显示承运商和运单号
                    holder.setVisible(R.id.transport, true);
                    holder.setVisible(R.id.order_id, true);
                    // An order can be delivered without carrier data; both lines then show the
                    // fallback text instead of a name or number.
                    holder.setText(R.id.transport, "承运商：" + (bean.getCarrier() == null ? "暂无":bean.getCarrier().getCarrierName()));
                    holder.setText(R.id.order_id, "运单号：" + (bean.getCarrier() == null ? "暂无":bean.getCarrier().getCarrierNumber()));
                    holder.setText(R.id.status, "您的订单已发货");
                    holder.setBackgroundRes(R.id.status, R.drawable.shop_order_mine_status_on_bg);
                    holder.setTextColorRes(R.id.status, R.color.shop_base_color);
                } else {
                    // Rows are recycled, so these views must be hidden again here. Otherwise a
                    // pending order could show carrier lines left over from a delivered one.
                    holder.setVisible(R.id.transport, false);
                    holder.setVisible(R.id.order_id, false);
                    holder.setText(R.id.status, "您的订单尚未发货");
                    holder.setBackgroundRes(R.id.status, R.drawable.shop_order_mine_status_off_bg);
                    holder.setTextColorRes(R.id.status, R.color.global_base);
                }
            }
        };
        recycleView.setAdapter(adapter);
        // The first request always uses page 1, so the model treats it as a fresh load.
        presenter.loadOrders(phone, "" + page);
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        // Resets the button text that onReload changes while a retry is running.
        loadMask.setReloadButtonText("点击重试~");
        // On a load-more failure the list and mask stay as they are. Only the footer is stopped,
        // and a toast appears only when there is no network.
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            }
        } else {
            refresh.finishRefresh();
            // 2: error state
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void showOrders(List<ShopOrderBean> list, boolean isLoadMore) {
        // 0: success state
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A fresh load replaces the list; a load-more appends to it.
            orders.clear();
        }
        // Advances only on success. For example, page 1 loads and page becomes 2. The next
        // load-more requests "2", appends, and page becomes 3.
        page++;
        orders.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setListener() {
        // Reload from the error mask starts over at page 1, so a success clears the list.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadOrders(phone, "" + page);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also restarts from page 1, so the model reports the result as a
                // fresh load.
                page = 1;
                presenter.loadOrders(phone, "" + page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page without incrementing it. If that request fails, page
                // is unchanged and the same page is requested again.
                presenter.loadOrders(phone, "" + page);
            }
        });
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
