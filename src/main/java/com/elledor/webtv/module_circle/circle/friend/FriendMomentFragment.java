/*
 * Shows a feed of the user's friends' moments, with a horizontal row of recommended users as a
 * header above a vertical list of moments, and acts as the view for FriendMomentPresenter. Loading
 * starts lazily: onFirstUserVisible checks login, then presenter.loadNewFriends answers through
 * showNewFriends or showEmptyFriends. That choice decides whether the header wrapper or the plain
 * moment adapter is attached, and then loadFriendMoments(lastId) fills the list through
 * showMoments and the other show callbacks. lastId is the paging cursor shared by refresh,
 * load-more and reload. Commenting is split between an event-bus CommentEvent, which picks the
 * target moment, and the edit bar's send button, which submits it; onCommentSuccess then patches
 * the moment's comment previews locally. initView must run before setListener, because the
 * listeners use the adapters that initViews creates.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBarOnClickListenerImpl;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view callbacks and the host activity's InputListener, which reports
 * when the soft keyboard is shown or hidden.
 */
public class FriendMomentFragment extends BaseFragment implements FriendMomentContract.FriendView, BaseActivity.InputListener {
    /**
     * ButterKnife fields bound from the inflated layout; loadMask overlays the list and switches
     * between Loading, Success, Empty, Error and No_Network states.
     */
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.editbar)
    public EditBar editbar;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerView;
    private View rootView;
    /**
     * Host callbacks set through newInstance; every use below checks it for null, so a fragment
     * made without it still works but cannot hide the tab bar or receive input events.
     */
    public HomeActivityInterface homeActivityInterface;
    private FriendMomentPresenter presenter;
    /**
     * Adapter for the horizontal header list of users, backed by friendList.
     */
    private CommonAdapter friendAdapter;
    /**
     * Wraps momentAdapter and puts headView in front as one header row; recyclerView holds either
     * this wrapper or momentAdapter directly, depending on whether any friends were returned.
     */
    private HeaderAndFooterWrapper headerWrapper;
    private RecyclerView headView;

    /**
     * Both lists are handed to their adapters in initViews and are only changed in place
     * afterwards, so the adapters see each update after a notify call.
     */
    private List<CircleHomeBean.User> friendList;
    private List<CircleHomeBean> momentList;
    private MultiItemTypeAdapter momentAdapter;
    /**
     * Guards against double submission of a comment: it is cleared when send is pressed and set
     * again on every path that ends the attempt (error, empty text, not logged in, success or
     * failure).
     */
    private boolean canSubmit = true;
    /**
     * Mirrors the last value passed to setUserVisibleHint and gates the keyboard focus handling in
     * onInputShow and onInputHide.
     */
    private boolean isVisibleToUser = false;
    private LoadingDialog.Builder loadingDialog;
    /**
     * Paging cursor sent to loadFriendMoments: "0" asks for the first page, and showMoments
     * replaces it with the id of the last moment it received.
     */
    private String lastId = "0";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.circle_fragment_friend_moment, null);
        return rootView;
    }

    @Override
    public void initView() {
        // The presenter is created before anything else because the listeners and event handlers
        // call it.
        presenter = new FriendMomentPresenter(this);
        // Registration with the event bus makes the @Subscribe methods below live; onDestroy
        // undoes it.
        BusFactory.getBus().register(this);
        initViews();
    }

    @Override
    public void setListener() {
        setListeners();
    }

    private void requestFriends() {
        presenter.rewardCommentCoin(getActivity());
    }

    private void initViews() {
        // The mask stays in Loading until a presenter callback or a failed login check replaces
        // the state.
        loadMask.setStatus(LoadingLayout.Loading);
        // One dialog builder is reused for every comment submission; it is shown in onSendClick
        // and dismissed in onCommentSuccess or showCommentError.
        loadingDialog = new LoadingDialog.Builder(getActivity());
        loadingDialog.setMessage("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);
        friendList = new ArrayList<>();
        momentList = new ArrayList<>();
        // The edit bar here only serves comments, so its share, collect and praise actions are
        // hidden.
        editbar.setHideShare(true);
        editbar.setHideCollect(true);
        editbar.setHidePraise(true);
        refresh.setEnableLoadMore(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        // The header layout's root is itself a RecyclerView, laid out horizontally, so the users
        // scroll sideways inside one header row of the vertical list.
        headView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.circle_friend_moment_headview, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headView.setLayoutManager(linearLayoutManager);
        friendAdapter = new CommonAdapter<CircleHomeBean.User>(getContext(), R.layout.circle_item_circle_rec_friend, friendList) {
            @Override
            public void convert(ViewHolder holder, CircleHomeBean.User user, int position) {
                final ImageView headView = holder.getView(R.id.head_icon);
                TextView nickNameView = holder.getView(R.id.nickName);
                final ImageView followButton = holder.getView(R.id.follow_btn);
                Glide.with(getActivity().getApplicationContext())
                        .load(user.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(getContext()))).into(headView);
                nickNameView.setText(user.getNickName());
                // The icon is set on every bind because view holders are recycled and would
                // otherwise keep another user's follow state.
                if (user.isFollow()) {
                    followButton.setImageResource(R.drawable.circle_home_follow_on);
                } else {
                    followButton.setImageResource(R.drawable.circle_home_follow_off);
                }
                // Re-enabling here clears a disabled state left over from a request started before
                // the holder was recycled.
                followButton.setEnabled(true);
                followButton.setOnClickListener((View v) -> {
                    // The button stays disabled until one of the four follow or unfollow result
                    // callbacks re-enables it, so a second tap cannot start a duplicate request.
                    followButton.setEnabled(false);
                    // the current icon tells whether the user is followed yet
                    if (followButton.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.circle_home_follow_off).getConstantState())) {
                        // The adapter position is passed through so the success callback can
                        // update the matching friendList entry.
                        presenter.follow(user.getUsername(), followButton, position);
                    } else {
                        presenter.unfollow(user.getUsername(), followButton, position);
                    }
                });
            }
        };
        headView.setAdapter(friendAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_recycleview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each moment is rendered by whichever of the three item delegates accepts its type:
        // picture, text or video.
        momentAdapter = new MultiItemTypeAdapter(getContext(), momentList);
        momentAdapter.addItemViewDelegate(new ItemPictureView(getActivity(), true));
        momentAdapter.addItemViewDelegate(new ItemTextView(getActivity(), true));
        momentAdapter.addItemViewDelegate(new ItemVideoView(getActivity(), true));
        headerWrapper = new HeaderAndFooterWrapper(momentAdapter);
        headerWrapper.addHeaderView(headView);
        recyclerView.setAdapter(headerWrapper);
    }

    /**
     * Factory that stores the host callbacks before the fragment is attached.
     */
    public static FriendMomentFragment newInstance(HomeActivityInterface homeActivityInterface) {
        FriendMomentFragment fragment = new FriendMomentFragment();
        fragment.setHomeActivityInterface(homeActivityInterface);
        return fragment;
    }

    private void setListeners() {
        if (null != homeActivityInterface) {
            // Subscribes to keyboard show and hide events; onDestroy removes this listener.
            homeActivityInterface.addInputListener(this);
        }
        friendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The friend list's own adapter has no header, so position indexes friendList
                // directly.
                bundle.putString("dstusername", friendList.get(position).getUsername());
                RouterManager.navigate("/circle/user", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "circleOtherUser");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        momentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // skip the friend header row when it is shown
                int itemPosition = recyclerView.getAdapter() == headerWrapper ? position - 1 : position;
                Bundle bundle = new Bundle();
                // The moment id is passed to the detail route as a string.
                bundle.putString("id", "" + momentList.get(itemPosition).getId());
                RouterManager.navigate("/circle/detail", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "circleDetail");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging from the first page before anything is
                // requested.
                lastId = "0";
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String msg) {
                        loadMask.setStatus(LoadingLayout.Empty);
                        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                        loadMask.setEmptyText(msg);
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            // Moments are not requested here directly; the friend callbacks load
                            // them after the header data arrives.
                            presenter.loadNewFriends();
                        } else {
                            loadMask.setStatus(LoadingLayout.Empty);
                            loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                            loadMask.setEmptyText("尚未登录，快去登录吧！");
                            refresh.finishRefresh();
                        }
                    }
                });
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps lastId, so the request continues after the last moment already
                // shown.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String msg) {
                        loadMask.setStatus(LoadingLayout.Empty);
                        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                        loadMask.setEmptyText(msg);
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            presenter.loadFriendMoments(lastId);
                        } else {
                            loadMask.setStatus(LoadingLayout.Empty);
                            loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                            loadMask.setEmptyText("尚未登录，快去登录吧！");
                            refresh.finishLoadMore();
                        }
                    }
                });
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The retry text shown while reloading is replaced by the show callbacks, which
                // set the button text back.
                loadMask.setReloadButtonText("加载中...");
                lastId = "0";
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String msg) {
                        loadMask.setStatus(LoadingLayout.Empty);
                        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                        loadMask.setEmptyText(msg);
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            presenter.loadNewFriends();
                        } else {
                            loadMask.setStatus(LoadingLayout.Empty);
                            loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                            loadMask.setEmptyText("尚未登录，快去登录吧！");
                            refresh.finishRefresh();
                        }
                    }
                });
            }
        });
        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onInputClick() {
                if (null != homeActivityInterface) {
                    homeActivityInterface.hideTabBar();
                }
            }

            @Override
            public void onSendClick() {
                // A second tap while a submission is pending is ignored until canSubmit is set
                // again.
                if (canSubmit) {
                    canSubmit = false;
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onError(String msg) {
                            Toasty.normal(getActivity(), msg).show();
                            canSubmit = true;
                        }

                        @Override
                        public void onResult(boolean isLogin) {
                            if (isLogin) {
                                // The text is kept in a field because onCommentSuccess needs it to
                                // build the local comment preview.
                                commentContent = editbar.getContent();
                                if (StringUtils.isNotEmpty(commentContent)) {
                                    String replyUserName;
                                    // replyIndex comes from the last CommentEvent: -1 means a
                                    // comment on the moment itself, otherwise it indexes the
                                    // comment being answered in currentBean's post list.
                                    if (replyIndex == -1) {
                                        replyUserName = "";
                                    } else {
                                        replyUserName = currentBean.getPostList().get(replyIndex).getUser().getUsername();
                                    }
                                    loadingDialog.show();
                                    // The send time is recorded now and used as the timestamp of
                                    // the locally inserted comment.
                                    commentTime = DateUtils.getCurrentTime();
                                    // currentBean must already be set by commentMessage; the edit
                                    // bar only becomes visible through that handler.
                                    presenter.comment(currentBean.getId() + "", commentContent, replyUserName);
                                    editbar.hideInput();
                                } else {
                                    Toasty.normal(getContext(), "评论不能为空！").show();
                                    canSubmit = true;
                                }
                            } else {
                                Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                RouterManager.navigateToLogin(getContext(), 0);
                                canSubmit = true;
                            }
                        }
                    });
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag closes an open comment input and hides the bar.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (editbar.getVisibility() == View.VISIBLE) {
                        editbar.hideInput();
                        editbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void setHomeActivityInterface(HomeActivityInterface homeActivityInterface) {
        this.homeActivityInterface = homeActivityInterface;
    }

    @Override
    public void showMoments(List<CircleHomeBean> momentList, boolean isLoadmore) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        lastId = momentList.get(momentList.size() - 1).getId() + "";
        if (isLoadmore) {
            this.momentList.addAll(momentList);
        } else {
            this.momentList.clear();
            this.momentList.addAll(momentList);
        }

        // getAdapter() notifies whichever adapter is attached, the wrapper or momentAdapter.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showEmptyMoments(String s) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
        loadMask.setEmptyText(s);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showNoMoreMoments(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showLoadMoreError(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void showFirstPageError(String s) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setErrorText(s);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showRefreshMessage(String s) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(s);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showNewFriends(List<CircleHomeBean.User> newFriendList) {
        // Attaches the header wrapper so the friend row is visible, then chains straight into the
        // moment request, so friends are always fetched before moments.
        recyclerView.setAdapter(headerWrapper);
        friendList.clear();
        friendList.addAll(newFriendList);
        friendAdapter.notifyDataSetChanged();
        presenter.loadFriendMoments(lastId);
    }

    @Override
    public void showEmptyFriends() {
        // With no friends the header is dropped by attaching momentAdapter directly, which also
        // removes the click position offset.
        recyclerView.setAdapter(momentAdapter);
        presenter.loadFriendMoments(lastId);
    }

    @Override
    public void showFollowFailure(String failMessage, ImageView followButton) {
        // On failure the button is only re-enabled; the icon and model keep their old state.
        followButton.setEnabled(true);
        Toasty.normal(getContext(), failMessage).show();
    }

    @Override
    public void showUnfollowFailure(String failMessage, ImageView followButton) {
        followButton.setEnabled(true);
        Toasty.normal(getContext(), failMessage).show();
    }

    @Override
    public void onFollowSuccess(ImageView followButton, int position) {
        // Updates both the icon and the friendList entry so a later rebind shows the same state.
        followButton.setEnabled(true);
        followButton.setImageResource(R.drawable.circle_home_follow_on);
        friendList.get(position).setFollow(true);
    }

    @Override
    public void onUnfollowSuccess(ImageView followButton, int position) {
        followButton.setEnabled(true);
        followButton.setImageResource(R.drawable.circle_home_follow_off);
        friendList.get(position).setFollow(false);
    }

    @Override
    public void showCommentError(String s) {
        loadingDialog.dismiss();
        Toasty.normal(getContext(), s).show();
        canSubmit = true;
    }

    /**
     * Comment state carried from the send click to onCommentSuccess.
     */
    private String commentContent;
    private int replyIndex;
    private String commentTime;

    @Override
    public void onCommentSuccess(int id, String msg, int replyType) {
        Toasty.normal(getContext(), msg).show();
        loadingDialog.dismiss();
        CircleHomeBean.PostList postList;
        String nickName = CommonUtils.getInstance().getNickName();
        String userName = CommonUtils.getInstance().getUserName();
        String headicon = CommonUtils.getInstance().getHeadicon();

        if (replyType == 0) {
            postList = new CircleHomeBean.PostList(commentTime, id, 1, commentContent,
                    new CircleHomeBean.User(nickName, headicon, userName, false),
                    currentBean.getUser());
        } else {
            postList = new CircleHomeBean.PostList(commentTime, id, 2, commentContent,
                    new CircleHomeBean.User(nickName, headicon, userName, false),
                    currentBean.getPostList().get(replyIndex).getUser());
        }
        // put the new comment first in the previewed comments
        if (currentBean.getPostList() != null && currentBean.getPostList().size() >= 4) {
            // With four or more previews the list keeps its length: for example 4 items become 5
            // after the insert and 4 again after the last (oldest) one is removed.
            currentBean.getPostList().add(0, postList);
            currentBean.getPostList().remove(currentBean.getPostList().size() - 1);
        } else if (currentBean.getPostList() == null) {
            List<CircleHomeBean.PostList> list = new ArrayList<>();
            list.add(postList);
            currentBean.setPostList(list);
        } else {
            currentBean.getPostList().add(0, postList);
        }
        // The total comment count is raised by one, independent of how many previews are kept.
        currentBean.setPostCount(currentBean.getPostCount() + 1);
        // The updated bean is written back at the list position from the CommentEvent.
        momentList.set(listPosition, currentBean);
        recyclerView.getAdapter().notifyDataSetChanged();
        editbar.hideInput();
        editbar.setVisibility(View.GONE);
        canSubmit = true;
        // The reward request is made only when the integral switch reads "1".
        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            requestFriends();
        }
    }

    /**
     * Target moment and its list index, set by commentMessage and read when the comment is sent
     * and when it succeeds.
     */
    private CircleHomeBean currentBean;
    private int listPosition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent commentBean) {
        if (null != commentBean) {
            if (null != homeActivityInterface) {
                homeActivityInterface.hideTabBar();
            }
            editbar.setVisibility(View.VISIBLE);
            editbar.showInput(getActivity());
            currentBean = commentBean.getBean();
            listPosition = commentBean.getPosition();
            replyIndex = commentBean.getPostIndex();
            // A negative index means a plain comment; otherwise the hint names the nickname of the
            // author being replied to.
            if (replyIndex < 0) {
                editbar.setHint("评论");
            } else {
                editbar.setHint("回复:" + currentBean.getPostList().get(replyIndex).getUser().getNickName());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseMessage(Event.praiseRefreshEvent eventBean) {
        if (null != eventBean) {
            int momentId = eventBean.getId();
            for (int i = 0; i < momentList.size(); i++) {
                if (momentList.get(i).getId() == momentId) {
                    if (eventBean.getType() == 1) {
                        momentList.get(i).setLove(true);
                        momentList.get(i).setLoveCount(momentList.get(i).getLoveCount() + 1);
                    } else {
                        momentList.get(i).setLove(false);
                        momentList.get(i).setLoveCount(momentList.get(i).getLoveCount() - 1);
                    }
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.circleRefresh momentId) {
        if (momentId != null && momentList != null) {
            for (int i = 0; i < momentList.size(); i++) {
                if (momentList.get(i).getId() == momentId.getId()) {
                    momentList.remove(i);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (null != message) {
            if (message.isLogin()) {
                loadMask.setStatus(LoadingLayout.Loading);
                presenter.loadNewFriends();
            } else {
                lastId = "0";
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText("尚未登录，快去登录吧！");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToTop(Event.backToTopEvent msgEvent) {
        // Scrolls to the top only for events whose index is 2.
        if (null != msgEvent && msgEvent.getIndex() == 2) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void initData() {
    }

    public void refreshData() {
    }

    @Override
    public void onInputShow() {
        // Focus changes only on the visible instance, so another listener on the same host does
        // not steal the keyboard focus.
        if (isVisibleToUser) {
            editbar.getEditText().requestFocus();
        }
    }

    @Override
    public void onInputHide() {
        if (isVisibleToUser) {
            editbar.getEditText().clearFocus();
        }
    }

    @Override
    public void onFirstUserVisible() {
        checkLogin();
    }

    /**
     * Same login gate as refresh and reload, except that when logged out it also attaches
     * momentAdapter, so the friend header is not shown.
     */
    private void checkLogin() {
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onError(String msg) {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText(msg);
                refresh.finishRefresh();
            }

            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    presenter.loadNewFriends();
                } else {
                    loadMask.setStatus(LoadingLayout.Empty);
                    loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                    loadMask.setEmptyText("尚未登录，快去登录吧！");
                    refresh.finishRefresh();
                    recyclerView.setAdapter(momentAdapter);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before the views are bound, which is why editbar is checked for null; when
        // the page becomes hidden, all playing videos are released.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
        if (editbar != null) {
            // Any open comment input is closed whenever visibility changes.
            if (editbar.getVisibility() == View.VISIBLE) {
                editbar.hideInput();
                editbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undoes the bus registration made in initView() and the input listener added in setListeners().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
        if (null != homeActivityInterface) {
            homeActivityInterface.removeInputListener(this);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
}
