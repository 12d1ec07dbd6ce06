/*
 * Shows the site's phone-directory categories as a four-column icon grid and lets the user search
 * all numbers by keyword, showing the results in a list on the same screen in place of the grid.
 * loadTypes fills the grid, search fills the result list, showTypes switches back, and the loading
 * mask follows whichever list is shown. Tapping a category opens the per-category list route with
 * its id and name. The back button first leaves the results and only then closes the screen. Both
 * lists are final and are cleared and refilled in place, so the adapters keep their references.
 */
package com.elledor.module_home.city.bestone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.module_home.R;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民电话: the categories of the site's phone directory, and a search over all its numbers.
 */
@Route(path = "/home/bestoneType")
public class BestoneActivity extends BaseActivity {

    /**
     * These views are found in initView; setListener relies on them and on typeAdapter being set,
     * so it only works after initView.
     */
    private ImageView backBtn;
    private EditText searchEdit;
    private TextView searchBtn;
    private LoadingLayout loadMask;
    private RecyclerView typeRecycler;
    private RecyclerView resultRecycler;

    /**
     * Backing list of the category grid; the adapter holds this same instance, so it is only
     * cleared and refilled, never replaced.
     */
    private final List<BestoneTypeBean> types = new ArrayList<>();
    /**
     * Backing list of the search results, handled the same way as the category list.
     */
    private final List<BestonePhoneBean> results = new ArrayList<>();
    private CommonAdapter<BestoneTypeBean> typeAdapter;
    private BestonePhoneAdapter resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_bestone;
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.back_btn);
        searchEdit = findViewById(R.id.search_edit);
        searchBtn = findViewById(R.id.search_btn);
        loadMask = findViewById(R.id.load_mask);
        typeRecycler = findViewById(R.id.type_recycler);
        resultRecycler = findViewById(R.id.result_recycler);
        ((TextView) findViewById(R.id.title)).setText("便民电话");

        // Four categories per row.
        typeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // The assignment inside the call keeps typeAdapter for the click listener and for
        // notifyDataSetChanged after loading.
        typeRecycler.setAdapter(typeAdapter = new CommonAdapter<BestoneTypeBean>(this, R.layout.home_item_city_one, types) {
            @Override
            public void convert(ViewHolder holder, BestoneTypeBean type, int position) {
                holder.setText(R.id.title, type.getName());
                // A missing or failing icon falls back to the default square cover.
                Glide.with(BestoneActivity.this).load(type.getIcon())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_square_default).error(R.drawable.cover_square_default))
                        .into((ImageView) holder.getView(R.id.icon));
            }
        });
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultRecycler.setAdapter(resultAdapter = new BestonePhoneAdapter(this, results));
        // Results stay hidden until a search succeeds; the back button uses this visibility to
        // decide what it does.
        resultRecycler.setVisibility(View.GONE);
        // The loading state shows until loadTypes answers.
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        loadTypes();
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> {
            // Back leaves the search results first.
            if (resultRecycler.getVisibility() == View.VISIBLE) {
                showTypes();
            } else {
                finish();
            }
        });
        // Retry after a failed category load; it reloads only the categories, not the last search.
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            loadTypes();
        });
        searchBtn.setOnClickListener(v -> search());
        // The keyboard's search key runs the same search as the button; other editor actions
        // return false and keep their default handling.
        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes types directly because the grid has no header.
                BestoneTypeBean type = types.get(position);
                Bundle bundle = new Bundle();
                // The int id goes as a string under typeid, which BestoneTypeActivity reads back
                // as its type id, together with the title.
                bundle.putString("typeid", String.valueOf(type.getId()));
                bundle.putString("title", type.getName());
                RouterManager.navigate("/home/bestoneTypeList", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void showTypes() {
        resultRecycler.setVisibility(View.GONE);
        typeRecycler.setVisibility(View.VISIBLE);
        // The mask follows the category list again, because a search may have left it in its own
        // empty or success state.
        loadMask.setStatus(types.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    private void loadTypes() {
        EasyHttp.get(HomeUrl.phoneTypeListUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<List<BestoneTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error text comes from the failed request, and the reload button
                        // leads to the reload listener in setListener.
                        loadMask.setErrorText(e.getMsg());
                        loadMask.setReloadButtonText("点击重试~~");
                        loadMask.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(List<BestoneTypeBean> list) {
                        // A null list is treated like an empty one, so the grid clears and
                        // showTypes switches the mask to Empty.
                        types.clear();
                        if (list != null) {
                            types.addAll(list);
                        }
                        // The empty text must be in place before showTypes may switch the mask to
                        // Empty.
                        loadMask.setEmptyText("暂无分类");
                        typeAdapter.notifyDataSetChanged();
                        showTypes();
                    }
                });
    }

    private void search() {
        // Surrounding spaces are trimmed, so a keyword of only spaces counts as empty and no
        // request is sent.
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        hideSoftInput();
        loadMask.setStatus(LoadingLayout.Loading);
        // No type id is sent, so the search is not limited to one category.
        EasyHttp.get(HomeUrl.phoneSearchUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("keyword", keyword)
                .execute(new SimpleCallBack<List<BestonePhoneBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the mask is lifted and a toast shows the message; whichever
                        // list was showing stays, with its old contents.
                        loadMask.setStatus(LoadingLayout.Success);
                        showToast(e.getMsg());
                    }

                    @Override
                    public void onSuccess(List<BestonePhoneBean> list) {
                        results.clear();
                        if (list != null) {
                            results.addAll(list);
                        }
                        resultAdapter.notifyDataSetChanged();
                        // Results replace the grid even when empty, so the empty text appears on
                        // the result screen and the back button returns to the grid.
                        typeRecycler.setVisibility(View.GONE);
                        resultRecycler.setVisibility(View.VISIBLE);
                        if (results.isEmpty()) {
                            loadMask.setEmptyText("没有找到相关电话");
                            loadMask.setStatus(LoadingLayout.Empty);
                        } else {
                            loadMask.setStatus(LoadingLayout.Success);
                        }
                    }
                });
    }
}
