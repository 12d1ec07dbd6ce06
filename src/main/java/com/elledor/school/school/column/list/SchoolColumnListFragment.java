/*
 * Lists the schools of one column in a pull-to-refresh RecyclerView and opens the column detail
 * screen for a tapped school. The column id travels in the fragment arguments, and initView reads
 * it back before building SchoolColumnListPresenter and requesting the first batch with lastId 0.
 * Refresh and retry reset lastId to 0; load-more reuses the ID of the last school shown, which
 * showList updates after each batch. The presenter reports back through showList or showError,
 * whose isRefresh flag is true for a load-more reply.
 */
package com.elledor.school.school.column.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;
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

public class SchoolColumnListFragment extends BaseFragment implements SchoolColumnListContract.SchoolColumnListView {
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    private SchoolColumnListPresenter presenter;
    private CommonAdapter<SchoolListBean> adapter;
    private List<SchoolListBean> listData = new ArrayList<>();
    private int columnId;
    /**
     * Paging cursor sent to the server: 0 requests the first batch, otherwise it holds the ID of
     * the last school received.
     */
    private int lastId = 0;

    /**
     * columnId is set through a setter, which also keeps it in the fragment arguments. It is sent to
     * the server as the list type.
     */
    public static SchoolColumnListFragment newInstance(int columnId) {

        SchoolColumnListFragment fragment = new SchoolColumnListFragment();
        // Arguments must exist before setColumnId, which writes the id into them only when they
        // are non-null.
        fragment.setArguments(new Bundle());
        fragment.setColumnId(columnId);
        return fragment;
    }

    @Override
    public void showList(List<SchoolListBean> list, boolean isRefresh) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isRefresh) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            listData.clear();
        }
        // Reading the last element needs a non-empty list; the model sends null or empty replies
        // to showError, so showList only gets lists with at least one item. A batch ending with id
        // 57 makes the next load-more send lastId 57.
        lastId = list.get(list.size() - 1).getId();
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Reading the id back from the arguments lets it survive fragment recreation, when the
        // framework restores arguments but not fields.
        if (getArguments() != null && getArguments().containsKey("columnId")) {
            columnId = getArguments().getInt("columnId");
        }
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolColumnListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<SchoolListBean>(getContext(), R.layout.item_school_column_list, listData) {
            @Override
            public void convert(ViewHolder holder, SchoolListBean bean, int i) {
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.summary, bean.getMotto());
                RoundedImageView view=holder.getView(R.id.cover);
                // The school logo loads through Glide with cover_normal_default shown while it
                // loads.
                RequestBuilder<Drawable> builder = Glide.with(SchoolColumnListFragment.this).load(bean.getLogo());
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                int cover_normal_default = R.drawable.cover_normal_default;
                builder.apply(options.placeholder(cover_normal_default).placeholder(cover_normal_default)).into(view);
            }
        };
        recyclerView.setAdapter(adapter);
        // 加载子频道的数据
        presenter.loadList(columnId, lastId);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_column_list, null);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void showError(String message, boolean isRefresh) {
        loadMask.setReloadButtonText("点击重试~");
        if (isRefresh) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(getContext())) {
                showToast("网络异常，请检查您的网络！", ToastUtils.TYPE_NORMAL);
            } else {
                if (message.contains("暂无")) {
                    showToast("暂无更多主题！", ToastUtils.TYPE_NORMAL);
                } else {
                    showToast(message, ToastUtils.TYPE_NORMAL);
                }
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            // 判断网络是否正常
            if (!NetUtil.isNetworkConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (message.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);

                }
                loadMask.setErrorText(message);
            }
        }

    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // 按钮的点击监听
                loadMask.setReloadButtonText("加载中...");
                // Retry and refresh restart from the first batch by setting lastId to 0, which
                // also makes the model report isRefresh false so the old list is cleared.
                lastId = 0;
                presenter.loadList(columnId, lastId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = 0;
                presenter.loadList(columnId, lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the lastId left by the previous showList unchanged.
                presenter.loadList(columnId, lastId);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The tapped school's id is passed to the detail screen as the int extra
                // "schoolId".
                ARouter.getInstance().build("/school/column_detail")
                        .withInt("schoolId", listData.get(position).getId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    /**
     * Keeps the id in the field and, when arguments exist, also in them so initView can read it
     * back; newInstance sets the arguments first for that reason.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
        if (getArguments() != null) {
            getArguments().putInt("columnId", columnId);
        }
    }
}
