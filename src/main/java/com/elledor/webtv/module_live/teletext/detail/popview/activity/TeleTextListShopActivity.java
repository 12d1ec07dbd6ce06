/*
 * Lists the goods of one live in a pull-to-refresh RecyclerView and opens the detail of a tapped
 * item. initData reads the live's id and starts the first load; pull-to-refresh and the mask's
 * reload button repeat the same request, and each reply replaces the whole list. items is the
 * adapter's backing list, so it is changed in place and the adapter is told afterwards. Each of
 * the three result methods ends the refresh spinner, whichever action started the load.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.teletext.detail.popview.TeleTextShopListContract;
import com.elledor.webtv.module_live.teletext.detail.popview.TeleTextShopListPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one teletext live; the live's id arrives in the "id" extra. A tap opens the item's
 * detail, where it is exchanged.
 */
@Route(path = "/live/shopList")
public class TeleTextListShopActivity extends BaseActivity implements TeleTextShopListContract.TeleTextShopListView {
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private LoadingLayout loadMask;

    private TeleTextShopListPresenter shopPresenter;
    private CommonAdapter<ShoppingListBean> adapter;
    /**
     * Shared with the adapter by reference; assigning a new list to this field would detach it
     * from what the RecyclerView shows.
     */
    private List<ShoppingListBean> items = new ArrayList<>();
    private String sceneId;

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_list;
    }

    @Override
    public void initView() {
        refresh = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler_view);
        loadMask = findViewById(R.id.load_mask);
        ((TextView) findViewById(R.id.title)).setText("直播商品");
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Only pull-to-refresh is on; there is no paging, and each load fetches the whole list.
        refresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<ShoppingListBean>(this, R.layout.live_item_shop_list, items) {
            @Override
            public void convert(ViewHolder holder, ShoppingListBean item, int position) {
                holder.setText(R.id.title, item.getItemName());
                // Price type 2 appends "文明积分", any other type "积分"; e.g. price 100 with type 2
                // shows "100文明积分", with type 1 "100积分".
                holder.setText(R.id.score, item.getPrice() + (item.getPriceType() == 2 ? "文明积分" : "积分"));
                // E.g. a stock of 5 shows "库存：5件".
                holder.setText(R.id.stock, "库存：" + item.getStock() + "件");
                ImageView cover = holder.getView(R.id.cover);
                // The same default drawable serves as placeholder and error image.
                Glide.with(TeleTextListShopActivity.this).load(item.getItemPic())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        sceneId = getIntent().getStringExtra("id");
        shopPresenter = new TeleTextShopListPresenter(this);
        shopPresenter.loadShops(sceneId);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            shopPresenter.loadShops(sceneId);
        });
        // Refresh reuses loadShops, so its reply replaces the list just as the first load does.
        refresh.setOnRefreshListener(refreshLayout -> shopPresenter.loadShops(sceneId));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Appending "" turns the item id into a string for the Bundle; position indexes
                // items, the list the adapter draws from.
                bundle.putString("id", items.get(position).getId() + "");
                RouterManager.navigate("/live/shopDetail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
    }

    @Override
    public void showShops(List<ShoppingListBean> list) {
        // Called on every result because the load may have come from a pull.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Clear then addAll keeps the list object the adapter holds, so a refresh replaces the
        // goods rather than appending to them.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String message) {
        refresh.finishRefresh();
        // items keeps the previous goods; only the mask state changes.
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setEmptyText(message);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void showError(String message) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
        loadMask.setReloadButtonText("点击重试~");
    }
}
