/*
 * Runs a shop search screen: a keyword that is typed and submitted, or tapped from the saved
 * history tags, goes to the presenter with a page number, and results come back through showList
 * or showError. Every request path shares the page field. New searches, pull-to-refresh and reload
 * set it to 1, load-more reuses it, and each non-null result advances it. A first page that
 * succeeds also records its keyword in a Hawk-stored history list of at most ten entries, which
 * loadHistory renders as tags. Tapping a result row opens the shop detail route.
 */
package com.elledor.shop.shop.search;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.orhanobut.hawk.Hawk;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/search")
public class ShopSearchActivity extends BaseActivity implements ShopSearchContract.ShopSearchView {
    /**
     * Created in initView, and every search request goes through it.
     */
    private ShopSearchPresenter presenter;

    @BindView(R2.id.search_bar)
    public EditText searchBar;
    @BindView(R2.id.history_flowlayout)
    public TagFlowLayout historyFlowlayout;
    @BindView(R2.id.history_layout)
    public RelativeLayout historyLayout;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Backs the history tag adapter. loadHistory refills it from Hawk on each call, and a tapped
     * tag's position indexes into it.
     */
    private List<String> historyList = new ArrayList<>();

    private CommonAdapter<ShopListBean> adapter;
    /**
     * Rows shown by the adapter. A successful first page clears it, and later pages append to it.
     */
    private List<ShopListBean> shopList = new ArrayList<>();

    /**
     * Next page to request. A fresh search, refresh or reload resets it to 1, and each non-null
     * result increments it. A first search sends 1 and leaves it at 2, then load-more sends 2 and
     * leaves it at 3.
     */
    private int page = 1;
    /**
     * Follows the search box text on every edit, and is also set from a tapped history tag.
     */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_search;
    }

    @Override
    public void showError(String error) {
        // page is still 1 only when nothing has loaded since the last reset, so the failure
        // replaces the whole list area. Otherwise a load-more failed, and only a toast appears
        // while the loaded rows stay.
        if (page != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                if (error.contains("暂无")) {
                    showToast(error);
                } else {
                    showToast(error);
                }
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // This checks for the marker text that showList passes when the result is null, so
                // an empty result gets the empty-content image instead of the error image.
                if (error.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                }
                loadMask.setErrorText(error);
            }
        }
    }

    @Override
    public void initView() {
        // Start in the content state, since only showError switches the mask to its error state.
        loadMask.setStatus(LoadingLayout.Success);
        presenter = new ShopSearchPresenter(this);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        // Shows saved history tags, or hides their area when none are stored.
        loadHistory();

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps shopList itself, so rows update by changing that list and calling
        // notifyDataSetChanged.
        adapter = new CommonAdapter<ShopListBean>(this, R.layout.shop_item_shop_list, shopList) {
            @Override
            public void convert(ViewHolder viewHolder, final ShopListBean item, int p) {
                viewHolder.setText(R.id.title, item.getName());
                viewHolder.setText(R.id.address, item.getAddress());
                viewHolder.setText(R.id.contact, item.getPhone());

                if (item.isTop()) {
                    viewHolder.setVisible(R.id.top_tag, true);
                } else {
                    viewHolder.setVisible(R.id.top_tag, false);
                }


                RoundedImageView image = viewHolder.getView(R.id.cover);
                Glide.with(ShopSearchActivity.this).load(item.getImageUrl()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(image);

                // Each row shows its coupon names in a nested horizontal list. A new layout
                // manager and adapter are built on every bind because rows are recycled across
                // shops.
                RecyclerView recycleView = viewHolder.getView(R.id.tag_recycler);
                recycleView.setLayoutManager(new LinearLayoutManager(ShopSearchActivity.this, RecyclerView.HORIZONTAL, false));
                CommonAdapter<String> adapter = new CommonAdapter<String>(ShopSearchActivity.this, R.layout.shop_item_shop_list_tag, item.getCouponList()) {
                    @Override
                    public void convert(ViewHolder viewHolder, String item, int p) {
                        viewHolder.setText(R.id.tag_name, item);
                    }
                };
                recycleView.setAdapter(adapter);
            }
        };

        recycleView.setAdapter(adapter);
    }

    @Override
    public void showList(List<ShopListBean> data) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Any result, even a null one, hides the history tags and shows the result area.
        historyLayout.setVisibility(View.GONE);
        loadMask.setVisibility(View.VISIBLE);
        if (data != null) {
            // Load-more results are only appended. Only a first page records history and replaces
            // the list.
            if (page != 1) {
                refresh.finishLoadMore();
            } else {
                // History is kept newest first. A keyword already saved stays in its current
                // position and is not moved to the front.
                if (Hawk.contains("shop_history")) {
                    boolean isNew = true;
                    List<String> list = Hawk.get("shop_history");
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(keyword)) {
                            isNew = false;
                        }
                    }
                    if (isNew) {
                        // Insert at the front, then cap at ten. With ten saved entries a new
                        // keyword makes eleven, and subList(0, 10) drops the oldest one.
                        list.add(0, keyword);
                        // keep at most ten history entries
                        if (list.size() > 10) {
                            Hawk.put("shop_history", list.subList(0, 10));
                        } else {
                            Hawk.put("shop_history", list);
                        }
                        // Rebuild the tags from the stored list, then hide them again because
                        // results are now showing.
                        loadHistory();
                        historyLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The first entry ever is stored without calling loadHistory, so its tag
                    // appears the next time loadHistory runs.
                    List<String> list = new ArrayList<>();
                    list.add(keyword);
                    Hawk.put("shop_history", list);
                }
                refresh.finishRefresh();
                shopList.clear();
            }
            // page advances only after a non-null result, so the next load-more requests a failed
            // page again.
            ++page;
            shopList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // A null list is handled as an error. On the first page it shows the empty-content
            // image through the marker check in showError.
            showError("暂无任何内容!");
        }
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // With no keyword entered there is nothing to retry.
                if (StringUtils.isEmpty(keyword)) {
                    return;
                }
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.search(keyword, page);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no keyword, end the refresh at once so the header does not stay in its
                // refreshing state.
                if (keyword == null || StringUtils.isEmpty(keyword)) {
                    refresh.finishRefresh();
                    return;
                }
                page = 1;
                presenter.search(keyword, page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (keyword == null || StringUtils.isEmpty(keyword)) {
                    refresh.finishLoadMore();
                    return;
                }
                // page keeps the value set by the last result, so this fetches the following page.
                presenter.search(keyword, page);
            }
        });

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the keyword follows the box on every edit, refresh and load-more use the
                // current text even before it is submitted.
                keyword = s.toString();
            }
        });

        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchBar.getText().toString();
                    if (StringUtils.isEmpty(keyword)) {
                        showToast("搜索内容不能为空！");
                    } else {
                        page = 1;
                        presenter.search(keyword, page);
                        hideSoftInput();
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        historyFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The search box text is not changed to the tapped keyword.
                keyword = historyList.get(position);
                page = 1;
                presenter.search(keyword, page);

                return false;
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Opens the detail route with the tapped shop's id, then logs that id under the
                // category action.
                ARouter.getInstance().build("/shop/shop_detail").withInt("shopId", shopList.get(position).getId()).navigation();
                ActionLogUtils.getInstance().logAction("category", shopList.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R2.id.back_btn, R2.id.delete_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.delete_btn) {
            // History is cleared only after the user confirms in the dialog.
            new CommonDialog.Builder(ShopSearchActivity.this)
                    .setTitle("提示", R.color.global_black_lv1)
                    .setMessage("是否确定删除历史记录？", R.color.global_black_lv2)
                    .setPositiveButton("确定", v1 -> {
                        clearHistory(v1);
                    }, R.color.global_base)
                    .setNegativeButton("取消", null, R.color.global_gray_lv2)
                    .show();
        }
    }

    private void loadHistory() {
        historyList.clear();

        List<String> list = Hawk.get("shop_history");
        // A missing key and an empty list both hide the history area.
        if (list != null && list.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyList.addAll(list);
            // A new TagAdapter is set on each call so the tags match the refilled historyList.
            historyFlowlayout.setAdapter(new TagAdapter<String>(historyList) {
                @SuppressLint("SetTextI18n")
                @Override
                public View getView(FlowLayout parent, final int position, String str) {
                    TextView tv = (TextView) LayoutInflater.from(ShopSearchActivity.this).inflate(R.layout.shop_search_item_history, historyFlowlayout, false);
                    tv.setText(str);
                    return tv;
                }
            });
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    private void clearHistory(View view) {
        // With the key removed, loadHistory reads null and hides the history area.
        Hawk.delete("shop_history");
        loadHistory();
    }
}
