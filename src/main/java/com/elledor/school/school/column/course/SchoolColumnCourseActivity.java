/*
 * Shows the course albums of one school as a paged list with pull-to-refresh and load-more. The
 * school id comes from the launching intent. lastId and lastViewCount, taken from the last item of
 * each delivered page, form the cursor sent with the next load, and both refresh and reload reset
 * them to 0. Results come back through showCourses or showLoadError with a flag that separates a
 * load-more from a first load. courseList backs the adapter and is cleared only on a first load,
 * and tapping an item opens the album detail route with that item's id.
 */
package com.elledor.school.school.column.course;

import android.view.View;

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
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.school.SchoolCourseListBean;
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
 * 专栏详情界面
 */
@Route(path = "/school/column_course")
public class SchoolColumnCourseActivity extends BaseActivity implements SchoolColumnCourseContract.SchoolColumnCourseView {
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    private CommonAdapter<SchoolCourseListBean> adapter;
    private SchoolColumnCoursePresenter presenter;
    private int schoolId;//学校编号
    /**
     * This is the cursor for the next page: the id of the last loaded course. It is 0 before any
     * load and after a refresh or reload.
     */
    private int lastId = 0;
    /**
     * The view count of the last loaded course, sent together with lastId as part of the cursor.
     */
    private int lastViewCount=0;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<SchoolCourseListBean> courseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_course_list;
    }

    @Override
    public void initView() {
        // The full-screen loading state stays until the first result switches it to Success or
        // Error.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolColumnCoursePresenter(this);
        // A missing extra gives schoolId 0, which is still sent in the request.
        schoolId = getIntent().getIntExtra("schoolId", 0);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored in a field because setListener attaches the item click handler to
        // it, so that method relies on initView having run first.
        recyclerView.setAdapter(adapter = new CommonAdapter<SchoolCourseListBean>(this, R.layout.item_school_column_course, courseList) {
            @Override
            public void convert(ViewHolder holder, final SchoolCourseListBean bean, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                // While the cover is pending, or if it fails to load, the default large cover is
                // shown.
                Glide.with(SchoolColumnCourseActivity.this)
                        .load(bean.getCover())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default)
                        ).into(cover);
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.summary, bean.getInfo());
            }
        });
        // The first load is sent with a zeroed cursor, so its result is treated as a first page.
        presenter.loadCourses(schoolId, lastId, lastViewCount);
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the error view resets the cursor, so the result clears the list
                // and refills it.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                lastViewCount=0;
                presenter.loadCourses(schoolId, lastId, lastViewCount);

            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = 0;
                lastViewCount=0;
                presenter.loadCourses(schoolId, lastId, lastViewCount);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the cursor left by the last showCourses call, unchanged.
                presenter.loadCourses(schoolId, lastId, lastViewCount);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes courseList directly, which matches the adapter's rows because
                // both share the same list.
                ARouter.getInstance().build("/school/column_course_detail")
                        .withInt("albumId", courseList.get(position).getId()).navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showLoadError(String message, boolean flag) {
        loadMask.setReloadButtonText("点击重试~");
        // A true flag means a load-more failed: the list stays, only the footer stops, and a toast
        // is shown. A first-load failure instead switches to the error view.
        if (flag) {
            refresh.finishLoadMore();
            // With no network, the connectivity message replaces whatever message was received.
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                // Messages containing 暂无, such as the model's empty-result text, become an
                // end-of-list toast during load-more.
                if (message.contains("暂无")) {
                    showToast("暂无更多课程！");
                } else {
                    showToast(message);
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
                // Empty content and other errors differ only in the image; both show the received
                // message.
                if (message.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(message);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(message);
                }
            }
        }
    }

    @Override
    public void showCourses(List<SchoolCourseListBean> courses, boolean flag) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (flag) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A first page replaces the list, while a load-more page is appended after the
            // existing items.
            courseList.clear();
        }
        // The cursor comes from the last item, so courses must hold at least one item; the model
        // in this package reports only non-empty lists as success. Example: a page ending with id
        // 88 and view count 120 makes the next request send lastId 88 and lastViewCount 120.
        lastId = courses.get(courses.size() - 1).getId();
        lastViewCount=courses.get(courses.size() - 1).getViewCount();
        courseList.addAll(courses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The presenter is created in initView instead of through this hook.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick(R2.id.back_btn)
    public void onClick() {
        finish();
    }


}
