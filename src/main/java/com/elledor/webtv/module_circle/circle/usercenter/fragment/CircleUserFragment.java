/*
 * Shows the topics requested for the user name held by CommonUtils in a vertical list that
 * supports pull-to-refresh and load-more, with a header strip of followed users or fans picked by
 * a radio group. initView builds the adapters and starts the first topic page and the follow list.
 * setListener connects the radio group, refresh, load-more, reload and item clicks to the
 * presenter. It dereferences friendGroup, topicAdapter and userAdapter, which initView creates, so
 * it needs initView to have run first. Results return through the view callbacks, which change the
 * shared topics and users lists in place and notify the adapters.
 */
package com.elledor.webtv.module_circle.circle.usercenter.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.utils.itemview.ItemPictureView;
import com.elledor.webtv.module_circle.utils.itemview.ItemTextView;
import com.elledor.webtv.module_circle.utils.itemview.ItemVideoView;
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
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class CircleUserFragment extends BaseFragment implements CircleUserContract.CircleUserView {

    /**
     * These three fields are filled by CircleUserFragment_ViewBinding, which looks them up by id
     * and sets them back to null on unbind.
     */
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    private CircleUserPresenter presenter;
    private HeaderAndFooterWrapper<CircleHomeBean> headerWrapper;
    private MultiItemTypeAdapter<CircleHomeBean> topicAdapter;
    private CommonAdapter<CircleHomeBean.User> userAdapter;
    /**
     * Backing list of topicAdapter: the callbacks change this list in place, because replacing it
     * would leave the adapter holding the old list.
     */
    private List<CircleHomeBean> topics = new ArrayList<>();
    /**
     * Backing list of userAdapter, changed in place by showUsers and showUserListError for the
     * same reason.
     */
    private List<CircleHomeBean.User> users = new ArrayList<>();
    /**
     * Paging cursor: "0" asks for the first page, and appendTopics sets it to the last received
     * topic's id so that load-more continues after that topic.
     */
    private String lastTopicId = "0";
    private RadioGroup friendGroup;
    private RecyclerView friendRecycler;

    public static CircleUserFragment newInstance() {
        CircleUserFragment fragment = new CircleUserFragment();
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fragment_user, null);
    }

    @Override
    public void initView() {
        // The mask stays in the loading state until appendTopics sets it to success or
        // showLoadError sets it to error.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new CircleUserPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.circle_recycleview_divider)));
        recycleView.addItemDecoration(itemDecoration);

        topicAdapter = new MultiItemTypeAdapter<>(getContext(), topics);
        topicAdapter.addItemViewDelegate(new ItemPictureView(getActivity(), true));
        topicAdapter.addItemViewDelegate(new ItemTextView(getActivity(), true));
        topicAdapter.addItemViewDelegate(new ItemVideoView(getActivity(), true));
        // The wrapper puts the friend header at position 0, ahead of the topics, so topic
        // positions are shifted by one and headerWrapper is the adapter that gets notified.
        headerWrapper = new HeaderAndFooterWrapper<>(topicAdapter);

        View friendHeader = LayoutInflater.from(getContext()).inflate(R.layout.circle_fragment_header_user, null);
        friendRecycler = friendHeader.findViewById(R.id.friend_recycler);
        friendGroup = friendHeader.findViewById(R.id.friend_group);
        friendRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        userAdapter = new CommonAdapter<CircleHomeBean.User>(getContext(), R.layout.circle_item_user_friend, users) {
            @Override
            public void convert(ViewHolder viewHolder, CircleHomeBean.User user, int i) {
                // The avatar uses the default head image both while loading and when the load
                // fails.
                RoundedImageView head = viewHolder.getView(R.id.cover);
                Glide.with(CircleUserFragment.this)
                        .load(user.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                        .into(head);
                viewHolder.setText(R.id.name, user.getNickName());
            }
        };
        friendRecycler.setAdapter(userAdapter);

        // The header is added before the wrapper is attached to the recycler.
        headerWrapper.addHeaderView(friendHeader);

        recycleView.setAdapter(headerWrapper);

        // The loads run last, once both adapters exist, because their result callbacks call
        // notifyDataSetChanged on them.
        presenter.loadMoreTopics(lastTopicId);
        presenter.loadFollowList();
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void setListener() {
        friendGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The follow button loads the follow list, and any other checked id loads the fans
                // list.
                if (checkedId == R.id.follow_btn) {
                    presenter.loadFollowList();
                } else {
                    presenter.loadFansList();
                }
            }
        });

        topicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 列表上方有一个header，所以-1
                if (!topics.get(position - 1).isLocal) {
                    // Topics that have isLocal set open no detail page; other topics pass their id
                    // as a string under "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", topics.get(position - 1).getId() + "");
                    RouterManager.navigate("/circle/detail", bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor to "0" makes the model report isRefresh false, so
                // appendTopics clears the old topics before adding the first page.
                lastTopicId = "0";
                presenter.loadMoreTopics(lastTopicId);
                // A refresh also reloads whichever user list the radio group currently selects.
                if (friendGroup.getCheckedRadioButtonId() == R.id.follow_btn) {
                    presenter.loadFollowList();
                } else {
                    presenter.loadFansList();
                }
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMoreTopics(lastTopicId);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The "loading" text is replaced with the retry text when appendTopics or
                // showLoadError runs.
                loadMask.setReloadButtonText("加载中...");
                lastTopicId = "0";
                presenter.loadMoreTopics(lastTopicId);
            }
        });

        userAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The horizontal list has no header, so position indexes users directly.
                bundle.putString("dstusername", users.get(position).getUsername());
                RouterManager.navigate("/circle/user", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void showUserListError(String msg) {
        showToast(msg);
        // The user strip is emptied so that it does not keep showing the previous list after an
        // error.
        users.clear();
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String msg, boolean isRefresh) {
        // The true branch is a failed follow-on page: it ends the footer and shows a toast, and
        // the topics already shown stay in place. The false branch is a failed first page: it ends
        // the pull-to-refresh and switches the mask to the error view with a retry button.
        if (isRefresh) {
            refresh.finishLoadMore();
            showToast(msg);
        } else {
            refresh.finishRefresh();
            loadMask.setErrorText(msg);
            loadMask.setReloadButtonText("点击重试~");
            loadMask.setStatus(LoadingLayout.Error);
        }

    }

    @Override
    public void appendTopics(List<CircleHomeBean> listBeans, boolean isRefresh) {
        loadMask.setStatus(LoadingLayout.Success);
        // 设置加载失败时重试
        loadMask.setReloadButtonText("点击重试~");
        // A follow-on page is appended. A first page clears topics first, so a refresh replaces
        // the list instead of adding duplicates.
        if (isRefresh) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            topics.clear();
        }

        // temps holds the same bean objects as listBeans, so setUser changes the beans that addAll
        // puts into topics below. Each topic in the batch gets a User built from CommonUtils' head
        // icon, nickname and user name.
        List<CircleHomeBean> temps = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            temps.add(listBeans.get(i));
            temps.get(i).setUser(new CircleHomeBean.User(CommonUtils.getInstance().getHeadicon(), CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getUserName(), false));
        }

        topics.addAll(listBeans);
        // This needs a non-empty list, which the model guarantees by sending empty or null results
        // to showLoadError. For example, topics with ids 31, 30 and 29 leave the cursor at "29".
        lastTopicId = listBeans.get(listBeans.size() - 1).getId() + "";
        headerWrapper.notifyDataSetChanged();
    }

    @Override
    public void showUsers(List<CircleHomeBean.User> users) {
        // The list is cleared and refilled instead of reassigned, because userAdapter holds this
        // exact list.
        this.users.clear();
        this.users.addAll(users);
        userAdapter.notifyDataSetChanged();
    }
}
