/*
 * Shows a paged list of shop news posts for the current site, with pull-to-refresh and load-more.
 * initView builds the list adapter and asks ShopNewsListPresenter for page 1. showData and
 * showError, the ShopNewsListContract view callbacks, take the loaded page or a failure message.
 * They share the pageNum counter with the listeners set up in setListener. A reload or refresh
 * resets pageNum to 1, load-more reuses it, and only a successful showData advances it. Page 1
 * replaces the rows in dataList, while later pages are appended.
 */
package com.elledor.shop.shop.news;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.shop.ShopDetailNewsBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.ninephotolayout.ShopNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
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

@Route(path = "/shop/news_list")
public class ShopNewsListActivity extends BaseActivity implements ShopNewsListContract.ShopNewsListView {
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(4140)
    public RecyclerView recyclerView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    private CommonAdapter<ShopDetailNewsBean> adapter;
    /**
     * Backing list handed to the adapter itself, so rows change only by editing this list and then
     * notifying the adapter.
     */
    private List<ShopDetailNewsBean> dataList = new ArrayList<>();
    /**
     * Number of the next page to request; it starts at 1, and 1 also marks the current load as a
     * first-page load in showData and showError.
     */
    private int pageNum = 1;
    private ShopNewsListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.shop_news_list;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter comes from this hook; initView builds ShopNewsListPresenter itself.
        return null;
    }

    @Override
    public void initView() {
        // The mask covers the list until the first showData or showError replaces this Loading
        // state.
        loadMask.setStatus(LoadingLayout.Loading);
        // Must exist before loadData below and before any listener from setListener can fire.
        presenter = new ShopNewsListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside this call; setListener later attaches the item click
        // listener to it, so it depends on this having run.
        recyclerView.setAdapter(adapter = new CommonAdapter<ShopDetailNewsBean>(this, R.layout.shop_item_shop_detail_news, dataList) {
            @Override
            public void convert(ViewHolder holder, ShopDetailNewsBean bean, final int position) {
                holder.setVisible(R.id.shop_name, true);
                holder.setText(R.id.shop_name, bean.getShopName());
                holder.setText(R.id.date, bean.getCreateTime());
                //文字
                ExpandableTextView textView = holder.getView(R.id.title);
                textView.setText(bean.getDetail(), position);
                //图片
                ShopNinePhotoLayout layout4 = holder.getView(R.id.photo_layout);
                // The layout gets a fresh ArrayList copy of the bean's image URLs.
                layout4.setData(new ArrayList<String>(bean.getImageUrlList()));
                layout4.setDelegate(new ShopNinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(ShopNinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        // Here position is the tapped photo's index within the grid, not the row
                        // position, and the URL list is cast because the browser takes an
                        // ArrayList.
                        MNImageBrowser.showImageBrowser(ShopNewsListActivity.this, view, position, (ArrayList<String>) models);
                    }
                });
            }
        });
        presenter.loadData(pageNum);
    }

    @OnClick(R2.id.back_btn)
    public void onClick() {
        finish();
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
            setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {//重新加载时
                loadMask.setReloadButtonText("加载中...");
                // Retrying from the error mask always restarts at the first page.
                pageNum = 1;
                presenter.loadData(pageNum);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadData(pageNum);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not changed here: the last successful showData already advanced it to
                // the next page.
                presenter.loadData(pageNum);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Opens the shop's detail page by its shopId and logs a "news" action for the same
                // shop.
                ARouter.getInstance().build("/shop/shop_detail").withInt("shopId", dataList.get(position).getShopId()).navigation();
                ActionLogUtils.getInstance().logAction("news", dataList.get(position).getShopId());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @Override
    public void showData(List<ShopDetailNewsBean> datas) {
        // The mask is set to Success before the null check; a null page then goes to showError
        // with a "暂无" message, which on page 1 puts the mask back into its empty-content state.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        if (datas == null) {
            showError("暂无任何内容!");
            return;
        }

        // Example: after page 1 loads, pageNum is 2. A load-more result then arrives with pageNum
        // 2, so it ends the footer animation, appends the rows and moves pageNum to 3.
        if (pageNum != 1) {//获取更多
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            dataList.clear();
        }
        // Advanced only on success, so a failed load-more asks for the same page again next time.
        pageNum++;

        dataList.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // A later page failed: the rows already shown stay, and the user only sees a toast. A
        // message containing "暂无" gets no toast, so an empty further page is not reported.
        if (pageNum != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                if (!msg.contains("暂无")) showToast(msg);
            }
        } else {
            // A first-page failure covers the list with the error mask. Its image and text are
            // chosen first by connectivity and then by whether the message contains "暂无" (empty)
            // or not (load error).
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
}
