/*
 * Shows a paged, searchable list of circle car entries for one tag, with pull-to-refresh,
 * load-more, a reload button on the loading mask, and buttons to search, create an entry and open
 * an entry's detail page. lastId is the paging cursor shared by every request path: 0 means the
 * first page, and each successful page moves it to the id of the last item received. keyword
 * always holds the current search-box text, so refresh and load-more repeat the active search.
 * showCarList and showError are the callbacks for a loaded page and for a failure, and they decide
 * between replacing and appending by checking lastId.
 */
package com.elledor.webtv.module_circle.circle.car;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleCarBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/circle/fsCarList")
public class FSCarListActivity extends BaseActivity implements FSCarListContract.FSCarListView {
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.add_btn)
    public ImageButton addBtn;
    @BindView(R2.id.search_bar)
    public EditText searchBar;
    /**
     * Filled from the route extra tagId; sent with every list request and passed on to the create
     * screen.
     */
    @Autowired(name = "tagId")
    public int tagId;
    @Autowired(name = "title")
    public String titleName;

    // 适配器
    private CommonAdapter<CircleCarBean> adapter;
    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter shows the new
     * items after notifyDataSetChanged.
     */
    private List<CircleCarBean> cars = new ArrayList<>();
    // P层
    private FSCarListPresenter presenter;

    /**
     * Id of the last item shown, sent as the cursor for the next page; 0 requests the first page.
     */
    private int lastId = 0;
    private String keyword = "";


    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_fs_car_list;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No base-class presenter is used; this screen's own presenter is created in initView.
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showCarList(List<CircleCarBean> carBeans) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        addBtn.setVisibility(View.VISIBLE);
        // If lastId is still 0 here, the request was for the first page, so the old list is
        // dropped and the refresh spinner stopped; otherwise the page is appended and the
        // load-more footer stopped. lastId must not be updated before this check.
        if (lastId == 0) {
            cars.clear();
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        cars.addAll(carBeans);
        // Moves the cursor to the last new item; for ids 40, 39, 38 the next load-more sends 38.
        lastId = carBeans.get(carBeans.size() - 1).getId();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMessage) {
        addBtn.setVisibility(View.VISIBLE);
        loadMask.setReloadButtonText("点击重试~~");
        // A failing first page replaces the whole screen with the error mask; a failing later page
        // keeps the list and shows a toast.
        if (lastId == 0) {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(errorMessage);
        } else {
            refresh.finishLoadMore();
            showToast(errorMessage);
        }
    }

    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Created here before the adapter; setListener uses both the presenter and the adapter, so
        // it relies on this method having run first.
        presenter = new FSCarListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CommonAdapter<CircleCarBean>(this, R.layout.circle_item_fs_car_list, cars) {

            @Override
            public void convert(ViewHolder holder, CircleCarBean carBean, int position) {
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(FSCarListActivity.this)
                        .load(carBean.getPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(cover);
                holder.setText(R.id.title, carBean.getTitle());
                holder.setText(R.id.date, carBean.getTopicDate());
            }
        };

        recyclerView.setAdapter(adapter);
        // The first load runs with an empty keyword and lastId 0.
        presenter.loadCarList(keyword, lastId, tagId);
    }

    @OnClick({ R2.id.back_btn, R2.id.search_btn, R2.id.add_btn })
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.search_btn) {
            // keyword is kept current by the TextWatcher below, so this checks the box's current
            // text.
            if (StringUtils.isEmpty(keyword)) {
                showToast("搜索内容不能为空！");
            } else {
                // A new search restarts from the first page, so showCarList replaces the list.
                lastId = 0;
                presenter.loadCarList(keyword, lastId, tagId);
            }
        } else if (id == R.id.add_btn) {
            // Creating an entry requires login; the error callback is left empty.
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onResult(boolean loginState) {
                    if(loginState){
                        // Passes on the same tag and title this screen received.
                        ARouter.getInstance().build("/circle/fsCarCreate")
                                .withInt("tagId", tagId)
                                .withString("title", titleName)
                                .navigation();
                    }else{
                        Toasty.normal(FSCarListActivity.this,"尚未登录或登录已失效！").show();
                        RouterManager.navigateToLogin(FSCarListActivity.this, 0);
                    }
                }

                @Override
                public void onError(String errorMessage) {}
            });
        }
    }

    @Override
    public void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the cursor; load-more below keeps it, so the next page follows
                // the last item shown.
                lastId = 0;
                presenter.loadCarList(keyword, lastId, tagId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadCarList(keyword, lastId, tagId);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                presenter.loadCarList(keyword, lastId, tagId);
            }
        });

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
            }
        });

        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reads the text again before checking it, and hides the keyboard only when a
                    // search was started.
                    keyword = searchBar.getText().toString();
                    if (StringUtils.isEmpty(keyword)) {
                        showToast("搜索内容不能为空！");
                    } else {
                        lastId = 0;
                        presenter.loadCarList(keyword, lastId, tagId);
                        hideSoftInput();
                    }
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped item's id is passed on as topicId for the detail screen.
                ARouter.getInstance().build("/circle/fsCarDetail")
                        .withInt("topicId", cars.get(position).getId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
