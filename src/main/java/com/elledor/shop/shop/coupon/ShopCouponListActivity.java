/*
 * Lists the current site's coupons page by page and lets a signed-in user claim one. Paging works
 * as in the followed-shop list: page starts at 1, refresh and retry reset it, load-more reuses it,
 * and showList advances it. A claim checks login, builds an MD5 signature, shows a loading state
 * and calls the presenter; the reply arrives through showMessage, which removes that state.
 * Tapping a row opens the coupon's shop.
 */
package com.elledor.shop.shop.coupon;

import android.annotation.SuppressLint;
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
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.util.LoginUtils;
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
 * @desc Shop / Coupon / List
 */

@Route(path = "/shop/coupon_list")
public class ShopCouponListActivity extends BaseActivity implements ShopCouponListContract.ShopCouponListView {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.title)
    public TextView title;

    /**
     * Filled from the "title" route extra and copied into the header in initView.
     */
    @Autowired(name = "title")
    public String titleName;

    private CommonAdapter<ShopCouponBean> adapter;
    private ShopCouponListPresenter presenter;
    private List<ShopCouponBean> list = new ArrayList<>();
    /**
     * Next page to request. 1 replaces the list; a higher value appends to it.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_coupon_list;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg) {
        // A load-more failure stops the footer and keeps the existing rows. A message containing
        // "暂无" produces no toast here, so running past the last page ends quietly.
        if (page != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                if (errorMsg.contains("暂无")) {
                } else {
                    showToast(errorMsg);
                }
            }
        } else {
            // A first-page failure covers the list with the error mask. Offline takes precedence
            // over any server text, and messages containing "暂无" get the empty-content image.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (errorMsg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(errorMsg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(errorMsg);
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        title.setText(titleName);
        presenter = new ShopCouponListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<ShopCouponBean>(ShopCouponListActivity.this, R.layout.shop_item_coupon_list, list) {
            @Override
            public void convert(ViewHolder viewHolder, final ShopCouponBean data, int position) {
                viewHolder.setText(R.id.title, data.getShopName());
                viewHolder.setText(R.id.date, "有效期：" + data.getBeginTime() + " ~ " + data.getEndTime());
                // Type 1 shows the discount badge and value, and a discount of 0 is displayed as
                // 10: discount 8 shows "8", discount 0 shows "10". Any other type shows the
                // reduction amount with the other badge.
                if (data.getType() == 1) { //0=减满 (eg.满20减5 ) 1= 满减折 (eg.满20打5折)
                    viewHolder.setVisible(R.id.tag, false);
                    viewHolder.setVisible(R.id.tag2, true);
                    viewHolder.setText(R.id.coupon_value, (data.getDiscount() == 0 ? 10 : data.getDiscount()) + "");
                } else {
                    viewHolder.setVisible(R.id.tag2, false);
                    viewHolder.setVisible(R.id.tag, true);
                    viewHolder.setText(R.id.coupon_value, data.getReduction() + "");
                }
                // A threshold of 0 means the coupon is usable on any order; otherwise threshold
                // 20, for example, shows "(满20可用)".
                if (data.getThreshold() == 0) {
                    viewHolder.setText(R.id.coupon_limit, "(无门槛)");
                } else {
                    viewHolder.setText(R.id.coupon_limit, "(满" + data.getThreshold() + "可用)");
                }
                // The claim listener is bound again on each bind, so it captures the coupon now
                // shown in this row.
                viewHolder.setOnClickListener(R.id.get_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
                            @Override
                            public void onResult(boolean login) {
                                if (login) {
                                    // The stored user name is used as the phone number sent to the
                                    // server.
                                    String phoneNum = CommonUtils.getInstance().getUserName();
                                    // 签名：优惠券id-手机号-站点id
                                    String sign = Md5Builder.md5(data.getId() + "-" + phoneNum + "-" + CommonUtils.getInstance().getSiteId());
                                    // The hashed string uses the same site id that the model also
                                    // sends as a separate field; for example, coupon 7 on site 3
                                    // hashes "7-<phone>-3". Loading is shown here and cleared by
                                    // showMessage whether the request succeeds or fails.
                                    showLoading();
                                    presenter.exchangeCoupon(phoneNum, data.getId(), sign);
                                } else {
                                    // If the user is not signed in, this opens the login screen
                                    // with request code 0 and shows a toast explaining why.
                                    RouterManager.navigateToLogin(ShopCouponListActivity.this, 0);
                                    showToast("尚未登录或登录已失效！");
                                }
                            }

                            @Override
                            public void onError(String failInfo) {

                            }
                        });
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Requests the first page once the adapter is attached.
        presenter.requestList(page);
    }

    @Override
    public void showList(List<ShopCouponBean> list) {
        // Success is set first, so for a null list on page 1 the showError call below puts the
        // mask back into its error state.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // The presenter turns empty results into null, so this branch covers both. Its message
        // contains "暂无": on page 1 the empty-content image appears, and on later pages load-more
        // just stops without a toast. In both cases page is not advanced.
        if (list == null) {
            showError("暂无更多内容!");
            return;
        }
        if (page != 1) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Example: page 1 with 10 coupons leaves 10 rows and page 2; then page 2 with 4
            // coupons leaves 14 rows and page 3.
            this.list.clear();
        }
        page = page + 1;
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // Ends the loading state started by a claim, then shows the server's reply.
        dismissLoading();
        showToast(message);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Retry restarts at page 1 so that showList clears the old rows.
                page = 1;
                presenter.requestList(page);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Refresh also restarts at page 1 and replaces the rows.
                presenter.requestList(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses page, which already points past the last page loaded.
                presenter.requestList(page);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the shop by the coupon's shopId, not the coupon id. No result is awaited,
                // so returning from the shop does not reload this list.
                ARouter.getInstance().build("/shop/shop_detail").withInt("shopId", list.get(position).getShopId()).navigation();
                ActionLogUtils.getInstance().logAction("coupon", list.get(position).getShopId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R2.id.btn_back)
    public void onClick() {
        this.finish();
    }
}
