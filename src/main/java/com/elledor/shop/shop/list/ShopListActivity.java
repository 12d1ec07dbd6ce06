/*
 * Shows the shops of one type as a paged list with pull-to-refresh, load-more and a retry button.
 * The page field holds the next page to request. Refresh and retry reset it to 1, load-more sends
 * it unchanged, and showList increments it after each non-null result. showList clears shopList on
 * page 1 and appends to it otherwise. The adapter was built on that same list, so
 * notifyDataSetChanged is enough to redraw. Tapping a row opens that shop's detail page and logs
 * the tap.
 */
package com.elledor.shop.shop.list;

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
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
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

@Route(path = "/shop/shop_list")
public class ShopListActivity extends BaseActivity implements ShopListContract.ShopListView {

    /**
     * Sent as the type parameter of every list request; titleName fills the header once in
     * initView.
     */
    @Autowired(name = "typeId")
    public int typeId;
    @Autowired(name = "title")
    public String titleName;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    private ShopListPresenter presenter;
    private CommonAdapter<ShopListBean> adapter;
    /**
     * The backing list of the adapter. Rows are added or removed only in showList, and item clicks
     * index into it.
     */
    private List<ShopListBean> shopList = new ArrayList<>();
    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_shop_list;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showList(List<ShopListBean> list) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // A null list is passed to showError with a "暂无" message, which showError treats as an
        // empty result, not a failure. page is left as it was.
        if (list == null) {
            showError("暂无任何内容!");
            return;
        }
        // page tells which gesture this reply answers. The first load at page 1 finishes the
        // refresh, clears the list and moves page to 2. A load-more then sends 2, and its reply
        // finishes the load-more and appends, moving page to 3.
        if (page != 1) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            shopList.clear();
        }
        // The page advances even when the returned list is empty.
        page++;

        shopList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // A failed load-more keeps the rows already shown and only shows a toast. The offline
        // check comes first, and "暂无" messages are dropped silently.
        if (page != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else if (!msg.contains("暂无")) {
                showToast(msg);
            }
        } else {
            // A failed first page replaces the list with the error mask. The image depends on the
            // cause: offline, an empty "暂无" result, or any other failure.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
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
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        title.setText(titleName);
        presenter = new ShopListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inline so setListener can attach the click handler to it later.
        recyclerView.setAdapter(adapter = new CommonAdapter<ShopListBean>(this, R.layout.shop_item_shop_list, shopList) {
            @Override
            public void convert(ViewHolder holder, ShopListBean item, int position) {
                holder.setText(R.id.title, item.getName());
                holder.setText(R.id.address, item.getAddress());
                holder.setText(R.id.contact, item.getPhone());

                // Both branches set the tag, because row holders are reused and would otherwise
                // keep the previous row's state.
                if (item.isTop()) {
                    holder.setVisible(R.id.top_tag, true);
                } else {
                    holder.setVisible(R.id.top_tag, false);
                }

                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(ShopListActivity.this)
                        .load(item.getImageUrl())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                        .into(cover);

                // Each bind gives the nested horizontal list a new layout manager and an adapter
                // over this shop's coupon strings.
                RecyclerView tagRecycler = holder.getView(R.id.tag_recycler);
                tagRecycler.setLayoutManager(new LinearLayoutManager(ShopListActivity.this, RecyclerView.HORIZONTAL, false));
                tagRecycler.setAdapter(new CommonAdapter<String>(ShopListActivity.this, R.layout.shop_item_shop_list_tag, item.getCouponList()) {
                    @Override
                    public void convert(ViewHolder holder, String item, int position) {
                        holder.setText(R.id.tag_name, item);
                    }
                });
            }
        });

        // The first request uses page 1.
        presenter.loadList(typeId, page);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        //网络加载错误点击文字重新加载
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Resetting to page 1 makes showList replace the list, not append to it.
                page = 1;
                presenter.loadList(typeId, page);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadList(typeId, page);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The current page is sent unchanged; only showList advances it after a reply.
                presenter.loadList(typeId, page);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes shopList, the same list the adapter draws from.
                ARouter.getInstance().build("/shop/shop_detail")
                        .withInt("shopId", shopList.get(position).getId())
                        .navigation();
                // Records the tap under "category" with the shop id.
                ActionLogUtils.getInstance().logAction("category", shopList.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R2.id.back_btn)
    public void onClick() {
        finish();
    }
}
