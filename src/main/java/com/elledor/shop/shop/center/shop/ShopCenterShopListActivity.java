/*
 * Shows the signed-in user's followed shops as a paged, pull-to-refresh list. initView builds the
 * adapter and asks the presenter for page 1 with the stored user name, and results come back
 * through showList or showError. All of these share the page field. Refresh, retry and a return
 * from a shop's detail screen reset it to 1, load-more reuses it, and showList advances it after
 * each successful page. The list field backs the adapter, so it is cleared and appended in place
 * rather than replaced.
 */
package com.elledor.shop.shop.center.shop;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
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
 * @desc 关注的商铺列表
 */

@Route(path = "/shop/center_shop")
public class ShopCenterShopListActivity extends BaseActivity implements ShopCenterShopListContract.ShopCenterShopListView {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;

    /**
     * The adapter holds this exact list instance, which is why showList mutates the list instead
     * of reassigning it.
     */
    private CommonAdapter<ShopListBean> adapter;
    private List<ShopListBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Page 1 means a full reload and anything higher means
     * load-more; after page 1 succeeds it holds 2, so the next load-more asks for page 2.
     */
    private int page = 1;
    private ShopCenterShopListPresenter presenter;
    /**
     * Passed when opening a shop's detail screen and matched in onActivityResult to decide whether
     * to reload.
     */
    private static final int REQUEST_CODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_center_shop;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg) {
        // For a load-more failure (page above 1), only the footer animation is stopped and a toast
        // is shown, so rows already loaded stay on screen.
        if (page != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                if (errorMsg.contains("暂无")) {
                    showToast(errorMsg);
                } else {
                    showToast(errorMsg);
                }
            }
        } else {
            // A first-page failure stops the header animation and covers the list with the error
            // mask. An offline check takes precedence over the server's message.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // A message containing "暂无" gets the empty-content image instead of the error
                // image; the message text is shown either way.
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

    @Override
    public void initView() {
        // The mask stays in its loading state until the first showList or showError call arrives.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopCenterShopListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the shop cover, using the default image while loading and on failure,
        // plus the shop's name and creation time.
        adapter = new CommonAdapter<ShopListBean>(ShopCenterShopListActivity.this, R.layout.shop_item_center_shop, list) {
            @Override
            public void convert(ViewHolder viewHolder, final ShopListBean data, int position) {
                RoundedImageView cover = viewHolder.getView(R.id.cover);
                Glide.with(ShopCenterShopListActivity.this).load(data.getImageUrl())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
                viewHolder.setText(R.id.title, data.getName());
                viewHolder.setText(R.id.date, data.getCreateTime());
            }
        };
        recyclerView.setAdapter(adapter);
        // Requests the first page; the presenter is created above so this call has a target.
        presenter.requestList(CommonUtils.getInstance().getUserName(), page);
    }

    @Override
    public void showList(List<ShopListBean> list) {
        // The mask is set to success before the null check, so for a null list on page 1 the
        // showError call below switches it back to the error state.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A null list goes through showError, so page is not advanced and the next load-more asks
        // for the same page again.
        if (list == null) {
            showError("暂未关注任何商铺!");
            return;
        }
        if (page != 1) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // The first page replaces the rows and later pages append. Example: page 1 returns 10
            // shops, so the list holds 10 and page becomes 2; page 2 then returns 5, so the list
            // holds 15 and page becomes 3.
            this.list.clear();
        }
        // Page is advanced only after a non-null result, so a page that failed is retried with the
        // same number.
        page = page + 1;
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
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
                // Retry restarts from the first page so that the result replaces the list.
                page = 1;
                presenter.requestList(CommonUtils.getInstance().getUserName(), page);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also restarts at page 1, and showList then clears the old rows.
                page = 1;
                presenter.requestList(CommonUtils.getInstance().getUserName(), page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current page value, which showList has already moved past
                // the last page loaded.
                presenter.requestList(CommonUtils.getInstance().getUserName(), page);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the shared list, which matches the adapter's rows because both
                // use the same instance. The detail screen is opened for a result so that
                // returning from it can reload the list.
                ARouter.getInstance().build("/shop/shop_detail").withInt("shopId", list.get(position).getId())
                        .navigation(ShopCenterShopListActivity.this, REQUEST_CODE);
                ActionLogUtils.getInstance().logAction("category", list.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从商铺详情返回后重新加载列表
        if (requestCode == REQUEST_CODE && data != null) {
            // Reached only when the request code matches and the detail screen returned an intent.
            // Restarting at page 1 makes showList clear the old rows.
            page = 1;
            presenter.requestList(CommonUtils.getInstance().getUserName(), page);
        }
    }

    @OnClick(R2.id.btn_back)
    public void onClick() {
        this.finish();
    }
}
