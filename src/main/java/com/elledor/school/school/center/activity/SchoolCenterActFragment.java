/*
 * Shows the signed-in user's reporter activities as a paged list with pull-to-refresh and
 * load-more. initView sets up the refresh layout, the adapter and the presenter, then asks for the
 * first page. Results come back through onLoadSuccess or onLoadError, with a flag that says
 * whether the call appended a page. The shared cursor lastId drives paging: 0 means a first page
 * that replaces the list, and any other value is taken from the last loaded item. Login events
 * from the bus either reset the cursor and reload or show the login prompt; bus registration in
 * initView is paired with unregistering in onDestroy.
 */
package com.elledor.school.school.center.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolCenterActFragment extends BaseFragment implements SchoolCenterActContract.SchoolCenterActView {

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;

    private SchoolCenterActPresenter presenter;
    private CommonAdapter<SchoolReporterActBean> adapter;
    /**
     * Owned by the fragment and handed to the adapter as its data. It is cleared and filled in
     * place before notifyDataSetChanged, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<SchoolReporterActBean> reporterList = new ArrayList<>();

    private String userId;
    /**
     * The model derives isLoadMore from whether this is 0, so every path that restarts the list
     * sets it back to 0 before calling the presenter.
     */
    private int lastId = 0;

    public static SchoolCenterActFragment newInstance() {
        return new SchoolCenterActFragment();
    }

    @Override
    public void showLoading() {

    }

    public void hideLoading() {

    }

    public void onRetry() {

    }

    @Override
    public void initView() {
        // The mask stays in the loading state until onLoadSuccess or onLoadError changes it, or
        // until the login check below switches it to the prompt.
        loadMask.setStatus(LoadingLayout.Loading);
        // Registration lets getMessage receive login changes for the life of the fragment;
        // onDestroy removes it.
        BusFactory.getBus().register(this);
        presenter = new SchoolCenterActPresenter(this);
        userId = CommonUtils.getInstance().getUserName();

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each row binds cover, title, address, participant count, a status tag and a date line
        // from one bean; Glide shows the default cover both while loading and when the load fails.
        adapter = new CommonAdapter<SchoolReporterActBean>(getContext(), R.layout.item_school_reporter_act_home, reporterList) {
            @Override
            public void convert(final ViewHolder holder, final SchoolReporterActBean schoolReporterBean, int position) {
                RoundedImageView logoIv = holder.getView(R.id.cover);
                Glide.with(SchoolCenterActFragment.this).load(schoolReporterBean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default)).into(logoIv);

                TextView titleTv = holder.getView(R.id.title);
                titleTv.setText(schoolReporterBean.getTitle());
                TextView addressTv = holder.getView(R.id.address);
                addressTv.setText(schoolReporterBean.getAddress());
                TextView dateTv = holder.getView(R.id.date);

                // The sign button from the shared item layout is hidden for every row in this
                // list.
                holder.setVisible(R.id.sign_btn, false);
                TextView numTv = holder.getView(R.id.num);
                numTv.setText(schoolReporterBean.getReportCount() + "个小伙伴");
                // An ended activity takes priority over a not-yet-started one; anything else gets
                // the ongoing tag.
                if (schoolReporterBean.isReportOver()) {
                    holder.setImageResource(R.id.tag, R.drawable.school_new_home_reporter_end_tag);
                } else if (schoolReporterBean.isReportNotStart()) {
                    holder.setImageResource(R.id.tag, R.drawable.school_new_home_reporter_forecast_tag);
                } else {
                    holder.setImageResource(R.id.tag, R.drawable.school_new_home_reporter_tag);
                }

                // With start "A" and end "B" the line reads "A—B"; an empty or missing end date
                // shows only the start date.
                if (StringUtils.isNotEmpty(schoolReporterBean.getEndDate())) {
                    dateTv.setText(schoolReporterBean.getStartDate() + "—" + schoolReporterBean.getEndDate());
                } else {
                    dateTv.setText(schoolReporterBean.getStartDate());
                }
            }
        };

        recyclerView.setAdapter(adapter);

        // Without a user name no request is sent, and the mask shows the login prompt instead of
        // the loading state.
        if (StringUtils.isEmpty(userId)) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("请先登录");
        } else {
            presenter.loadActList(userId, lastId);
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_center_act, null);
    }

    @Override
    public void onLoadError(String message, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more keeps the current list and only shows a toast, while a failed first
        // page covers the list with the error mask.
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(getContext())) {
                showToast("网络异常，请检查您的网络！", ToastUtils.TYPE_NORMAL);
            } else {
                // The model sends a message containing "暂无" when the server returns no items, so
                // on load-more this marks the end of the list rather than a failure.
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
            if (!NetUtil.isNetworkConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // On a first page the empty result gets the empty-content image rather than the
                // error image, with the server's text kept.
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
    public void onLoadSuccess(List<SchoolReporterActBean> data, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // Only a first-page result discards the old rows; load-more results are appended after
            // them.
            reporterList.clear();
        }
        // the id of the last item is the cursor for the next page
        lastId = data.get(data.size() - 1).getId();
        reporterList.addAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread because the handler changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {

        if (loginMessage != null) {
            if (loginMessage.isLogin()) {
                userId = CommonUtils.getInstance().getUserName();
                // Resetting the cursor makes the response count as a first page, so the previous
                // user's rows are cleared.
                lastId = 0;
                presenter.loadActList(userId, lastId);
            } else {
                // With the user name cleared, the reload button keeps showing the login prompt
                // until a login event arrives.
                userId = null;
                loadMask.setStatus(LoadingLayout.Error);
                loadMask.setErrorText("请先登录");
            }

        }


    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (StringUtils.isEmpty(userId)) {
                    loadMask.setStatus(LoadingLayout.Error);
                    loadMask.setErrorText("请先登录");
                } else {
                    // The button shows this loading text while the request runs; both result
                    // callbacks set it back to the retry text.
                    loadMask.setReloadButtonText("加载中...");
                    lastId = 0;
                    presenter.loadActList(userId, lastId);
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page, so its result replaces the
                // list.
                lastId = 0;
                presenter.loadActList(userId, lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The current cursor is sent as-is. If no page has loaded yet it is still 0, and
                // the result is handled as a first page.
                presenter.loadActList(userId, lastId);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes reporterList directly because the adapter shows that same
                // list with no extra rows. The detail route receives the clicked item's id and
                // isMine set to true.
                ARouter.getInstance().build("/school/reporter_act_detail").withInt("actId", reporterList.get(position).getId()).withBoolean("isMine", true).navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }
}
