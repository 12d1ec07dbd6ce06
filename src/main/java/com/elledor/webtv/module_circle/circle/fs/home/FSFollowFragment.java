/*
 * Builds the follow home screen: a pull-to-refresh feed of circle items whose header holds a
 * horizontal strip of recommended users and one of followed users, plus a comment input bar. A
 * full load checks login, then the presenter fetches the two user lists, and once they arrive (or
 * fail) it fetches the feed page keyed by pageId. The presenter reports back through the view
 * callbacks, which stop the refresh indicators and set the loading mask. A comment starts from an
 * event bus message that records the target item and reply index, and is sent from the edit bar;
 * on success the new comment is written into the cached item locally instead of refetching. Other
 * bus events keep likes, deletions, login state and scroll position in step, and the bus
 * registration made in createPresenter is undone in onDestroy.
 */
package com.elledor.webtv.module_circle.circle.fs.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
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
import com.elledor.webtv.module_circle.utils.itemview.FSFollowImageItemView;
import com.elledor.webtv.module_circle.utils.itemview.FSFollowMenuClick;
import com.elledor.webtv.module_circle.utils.itemview.FSFollowNoImageItemView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注首页：推荐用户、已关注用户及动态列表
 */
public class FSFollowFragment extends BaseFragment implements
        FSFollowContract.FriendView,
        BaseActivity.InputListener, FSFollowMenuClick {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    /**
     * Feed items shown by circleAdapter. The adapter holds this same list, so it is only changed
     * in place (clear, addAll, set, remove) and followed by a notify call, and is never
     * reassigned.
     */
    private List<CircleHomeBean> circleList;
    private View rootView;

    /**
     * Text of the comment being sent, kept until showCommentSuccess so the local copy of the
     * comment can show it.
     */
    private String commentContent;
    /**
     * Feed item the edit bar is commenting on. It is set by commentMessage before the bar is shown
     * and read by the send path and by showCommentSuccess.
     */
    private CircleHomeBean currentCircle;
    private String commentTime;
    /**
     * Index of currentCircle in circleList, used to write the updated item back after a successful
     * comment.
     */
    private int circlePosition;
    /**
     * Index into currentCircle's post list of the post being replied to. A negative value means a
     * comment on the item itself; for example, -1 sends an empty target username.
     */
    private int postIndex;

    private FSFollowPresenter presenter;
    private boolean darkStatusBar;
    /**
     * When true, the header's follow title row is shown and the flag is passed to every loadTopics
     * call. It must be set before setupViews runs, because that is where the row visibility is
     * decided.
     */
    private boolean followOnly;
    public HomeActivityInterface homeActivity;

    /**
     * Guards the send button against a second tap while a comment request is in flight; every
     * failure branch and showCommentSuccess set it back to true.
     */
    private boolean commentEnabled = true;
    private LoadingDialog.Builder loadingDialog;
    /**
     * Mirrors setUserVisibleHint so that input focus changes only apply while the page is showing.
     */
    private boolean userVisible = false;

    // 关注首页推荐用户列表
    private RecyclerView recommendRecycler;
    private CommonAdapter recommendAdapter;
    private EmptyWrapper recommendWrapper;
    private CommonAdapter<FollowHomeUserBean.RecommendListBean> userFollowAdapter;
    private EmptyWrapper userFollowWrapper;

    private RelativeLayout hotTopLayout;
    private RelativeLayout followTopLayout;

    /**
     * Backing lists handed by reference to the two header adapters; showNewFriends refills them in
     * place so the adapters see the new rows.
     */
    private List<FollowHomeUserBean.RecommendListBean> recommendList = new ArrayList<>();
    private List<FollowHomeUserBean.RecommendListBean> followList = new ArrayList<>();

    private MultiItemTypeAdapter circleAdapter;
    /**
     * Wraps circleAdapter with the header view, so item positions it reports include that header.
     */
    private HeaderAndFooterWrapper headerFooterWrapper;
    /**
     * Paging cursor: "0" requests the first page; otherwise it holds the id of the last item
     * loaded, as set in showTopicList.
     */
    private String pageId = "0";
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.editbar)
    public EditBar editbar;


    /**
     * Creates the presenter, subscribes this fragment to the event bus and builds the views.
     * setupViews reads the bound views and followOnly, so both must be ready by now, and initData
     * later relies on the adapters made here.
     */
    @Override
    public void createPresenter() {
        presenter = new FSFollowPresenter(this);
        BusFactory.getBus().register(this);
        setupViews();
    }

    /**
     * Starts a full load. When the user is logged in, the presenter fetches the header user lists,
     * whose callbacks then chain into loading the feed. Otherwise the loading page is replaced by
     * a login prompt, and a failed check shows the empty page with the error text. Both
     * non-success paths stop the pull-to-refresh spinner.
     */
    private void checkLoginAndLoad(){
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onResult(boolean b) {
                if (b) {
                    presenter.loadNewFriends();
                } else {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.circle_fs_follow_home_no_login,null);
                    loadMask.setLoadingPage(emptyView);
                    // The mask's loading status now displays the inflated login prompt rather than
                    // a spinner.
                    loadMask.setStatus(LoadingLayout.Loading);
                    View emptyLogin = emptyView.findViewById(R.id.follow_home_empty_login);
                    emptyLogin.setOnClickListener(view -> onLoginClick(view));
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(String msg) {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText(msg);
                refresh.finishRefresh();
            }
        });
    }

    /**
     * Asks the presenter to process the integral reward for the host activity; it is called only
     * after a successful comment when the integral switch is on.
     */
    private void checkPublishPermission(){
        presenter.gainIntegral(getActivity());
    }

    /**
     * Builds the horizontal strip of recommended users inside the header view, binding each row's
     * avatar, VIP badge, follower count and follow toggle.
     */
    private void initRecommendList(LinearLayout rootView){
        recommendRecycler = rootView.findViewById(R.id.circle_follow_rec);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(manager);
        recommendAdapter = new CommonAdapter<FollowHomeUserBean.RecommendListBean>(getContext(),R.layout.circle_item_circle_follow,recommendList) {
            @Override
            public void convert(ViewHolder viewHolder, FollowHomeUserBean.RecommendListBean bean, int i) {
                ImageView image = viewHolder.getView(R.id.head_icon);
                TextView nickName = viewHolder.getView(R.id.nickName);
                TextView followBtn = viewHolder.getView(R.id.follow_btn);
                // Glide is given the application context, so loads are not tied to this fragment's
                // lifecycle; a missing or failed logo falls back to the default head image.
                Glide.with(FSFollowFragment.this.getActivity().getApplicationContext())
                        .load(bean.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default)
                                .transform(new GlideRoundTransform(5)))
                        .into(image);
                if (bean.isVipUser()) {
                    viewHolder.setVisible(R.id.follow_user_level, true);
                } else {
                    viewHolder.setVisible(R.id.follow_user_level, false);
                }
                nickName.setText(bean.getNickName());
                viewHolder.setText(R.id.follow_count,bean.getFollowCount()+"人正在关注Ta");
                // Already-followed users get the muted label, text colour, icon and background;
                // others get the white call-to-action style. Every property is set in both
                // branches because row views are recycled.
                if (bean.isFollow()) {
                    followBtn.setText("已关注");
                    followBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color. follow_btn_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),R.drawable.circle_follow_user_pre),null,null,null);
                    followBtn.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.circle_follow_user_item_pre_bg));
                } else {
                    followBtn.setText("关注Ta");
                    followBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    followBtn.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.circle_follow_user_item_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),R.drawable.circle_follow_user),null,null,null);
                }
                followBtn.setOnClickListener(v -> onFollowClick(bean, v));
            }

            // Shows the loading dialog and sends a follow or unfollow request depending on the
            // current state. Position -1 is passed, so the result callbacks reload all lists
            // instead of patching one row.
            private void onFollowClick(FollowHomeUserBean.RecommendListBean bean, View view) {
                showLoading();
                if (!bean.isFollow()) {
                    presenter.follow(bean.getUsername(),null,-1);
                } else {
                    presenter.unfollow(bean.getUsername(),-1);
                }
            }
        };

        //添加 空view
        recommendWrapper = new EmptyWrapper<>(recommendAdapter);
        // The empty wrapper shows this placeholder only when the list has no rows. Inflating
        // against the recycler with attach set to false gives it the recycler's layout params
        // without adding it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.circle_layout_circleuser_emptyview, recommendRecycler, false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无内容");
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.empty_content));
        recommendWrapper.setEmptyView(emptyView);
        recommendRecycler.setAdapter(recommendWrapper);
    }

    /**
     * Builds the horizontal strip of followed users; each row shows a publish badge when that
     * username is a key in the locally stored "pubMsg" map.
     */
    private void initUserFollowList(LinearLayout rootView) {
        RecyclerView followList = rootView.findViewById(R.id.user_follow_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        followList.setLayoutManager(manager);
        // The local RecyclerView named followList shadows the field, so the field list is reached
        // through the outer instance.
        userFollowAdapter = new CommonAdapter<FollowHomeUserBean.RecommendListBean>(getContext(),R.layout.circle_item_circle_user_follow,FSFollowFragment.this.followList) {
            @Override
            public void convert(ViewHolder viewHolder, FollowHomeUserBean.RecommendListBean bean, int i) {
                ImageView body = viewHolder.getView(R.id.head_icon);
                TextView nickName = viewHolder.getView(R.id.nickName);
                Glide.with(FSFollowFragment.this.getActivity().getApplicationContext())
                        .load(bean.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(FSFollowFragment.this.getActivity())))
                        .into(body);
                nickName.setText(bean.getNickName());
                if (bean.isVipUser()) {
                    viewHolder.setVisible(R.id.follow_user_level, true);
                } else {
                    viewHolder.setVisible(R.id.follow_user_level, false);
                }
                // The badge is reset to hidden first because rows are recycled. It is shown only
                // on a key match, for example when a stored key equals this row's username.
                viewHolder.setVisible(R.id.publish_btn,false);
                if(Hawk.contains("pubMsg")){
                    Map<String, String> upLoadMap = CommonUtils.getInstance().getPubMsg();
                    for (Map.Entry<String, String> entry : upLoadMap.entrySet()) {
                        String upLoadName = entry.getKey();
                        if (bean.getUsername().equals(upLoadName)) {
                            viewHolder.setVisible(R.id.publish_btn,true);
                            break;
                        }
                    }
                }
            }
        };
        userFollowWrapper = new EmptyWrapper<>(userFollowAdapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.circle_layout_circleuser_emptyview, followList, false);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无内容");
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.empty_content));
        userFollowWrapper.setEmptyView(emptyView);
        followList.setAdapter(userFollowWrapper);

    }

    /**
     * Configures the submit dialog, edit bar, refresh layout and the feed list. The header view
     * with both user strips is added through headerFooterWrapper, so the header scrolls as the
     * feed's first row.
     */
    private void setupViews() {
        loadingDialog = new LoadingDialog.Builder(getActivity());
        loadingDialog.setMessage("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCancelOutside(true);
        circleList = new ArrayList<>();
        editbar.setHideCollect(true);
        editbar.setHideShare(true);
        editbar.setHidePraise(true);

        // Load more is enabled here; both the refresh and load-more listeners are attached later,
        // in initListeners.
        refresh.setEnableLoadMore(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        LinearLayout header = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.circle_fs_follow_home_headview, null);

        initRecommendList(header);
        initUserFollowList(header);
        initHeaderLinks(header);
        hotTopLayout = header.findViewById(R.id.hot_top_layout);
        followTopLayout = header.findViewById(R.id.follow_top_layout);
        if (followOnly) {
            followTopLayout.setVisibility(View.VISIBLE);
        } else {
            followTopLayout.setVisibility(View.GONE);
        }

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_follow_recycleview_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Two item delegates render feed items. MultiItemTypeAdapter picks, for each item, the
        // delegate whose own rule matches it, and both delegates get this fragment as the menu
        // click callback.
        circleAdapter = new MultiItemTypeAdapter<>(getContext(),circleList);
        circleAdapter.addItemViewDelegate(new FSFollowImageItemView(getActivity(),false,this));
        circleAdapter.addItemViewDelegate(new FSFollowNoImageItemView(getActivity(),false,this));
        headerFooterWrapper = new HeaderAndFooterWrapper(circleAdapter);
        headerFooterWrapper.addHeaderView(header);
        recyclerView.setAdapter(headerFooterWrapper);
    }

    private void onLoginClick(View view){
        RouterManager.navigateToLogin(getActivity(),0);
    }

    /**
     * Pull-to-refresh resets the cursor so the next feed load starts from the first page.
     */
    private void onRefresh(RefreshLayout r) {
        pageId = "0";
        checkLoginAndLoad();
    }

    /**
     * Load more skips the header lists and requests the next feed page from the current pageId.
     * The not-logged-in and error branches mirror checkLoginAndLoad but also stop the load-more
     * footer.
     */
    private void onLoadMore(RefreshLayout r){
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onResult(boolean b) {
                if (b) {
                    presenter.loadTopics(pageId, followOnly);
                } else {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.circle_fs_follow_home_no_login,null);
                    loadMask.setLoadingPage(emptyView);
                    loadMask.setStatus(LoadingLayout.Loading);
                    View emptyLogin = emptyView.findViewById(R.id.follow_home_empty_login);
                    emptyLogin.setOnClickListener(view -> onLoginClick(view));
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }
            }

            @Override
            public void onError(String msg) {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText(msg);
                refresh.finishRefresh();
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * Reload button on the mask: shows a loading label, resets the cursor and repeats the full
     * load. showTopicList and the error callbacks restore the retry label.
     */
    private void onRetry(View view){
        loadMask.setReloadButtonText("加载中...");
        pageId = "0";
        checkLoginAndLoad();
    }

    private void reloadFollowData(){
        checkLoginAndLoad();
    }

    /**
     * The first two factories both force followOnly to true. newInstanceWithHost also attaches the
     * host that can hide the tab bar and relay input show and hide.
     */
    public static FSFollowFragment newInstance() {
        FSFollowFragment fragment = new FSFollowFragment();
        fragment.setFollowOnly(true);
        return fragment;
    }

    public static FSFollowFragment newInstanceWithHost(HomeActivityInterface hi) {
        FSFollowFragment fragment = new FSFollowFragment();
        fragment.setFollowOnly(true);
        fragment.setHomeActivity(hi);
        return fragment;
    }

    /**
     * Lets the caller choose whether the follow title row is shown and which status bar style
     * initImmersionBar applies.
     */
    public static FSFollowFragment newInstanceWithFlags(boolean followOnly, boolean darkStatusBar) {
        FSFollowFragment fragment = new FSFollowFragment();
        fragment.setFollowOnly(followOnly);
        fragment.setDarkStatusBar(darkStatusBar);
        return fragment;
    }

    /**
     * Wires the two header links to the full followed-user list and to the hot-user list.
     */
    private void initHeaderLinks(LinearLayout headview) {
        TextView allFollow = headview.findViewById(R.id.user_follow_all);
        TextView hotFollow = headview.findViewById(R.id.follow_hot_more);

        allFollow.setOnClickListener(view -> {
            RouterManager.navigate("/circle/follow_user_list");
        });

        hotFollow.setOnClickListener(view -> {
            RouterManager.navigate("/circle/follow_hot_user_list");
        });
    }

    /**
     * Attaches the click, refresh, edit bar and scroll listeners. It dereferences the adapters
     * built in setupViews, so it has to run after createPresenter, as initData does.
     */
    private void initListeners() {
        // Registers for keyboard show and hide callbacks from the host; onDestroy removes this
        // registration.
        if (homeActivity != null) {
            homeActivity.addInputListener(this);
        }
        recommendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                Bundle bundle = new Bundle();
                // Row clicks on the recommended strip open that user's page; the position indexes
                // recommendList directly.
                bundle.putString("dstusername", recommendList.get(i).getUsername());
                RouterManager.navigate("/circle/follow_user", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
        circleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                Bundle bundle = new Bundle();
                // While the header wrapper set up in initView is shown, it counts the one header
                // view, so wrapper position i maps to circleList index i - 1. For example, the
                // first feed item is reported as 1 and read from index 0. Otherwise i maps directly.
                bundle.putString("id", "" + circleList.get(recyclerView.getAdapter() == headerFooterWrapper ? i - 1 : i).getId());
                RouterManager.navigate("/circle/follow_detail", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "circleDetail");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });

        userFollowAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Tapping a followed user clears that user's entry from the "pubMsg" map by
                // copying every other entry to a new map; for example, keys {a, b} with b tapped
                // leave {a}. The result is saved to both the app config and Hawk, and the strip is
                // redrawn so the badge disappears.
                if (Hawk.contains("pubMsg")) {
                    Map<String, String> upLoadMap = (Map<String, String>) Hawk.get("pubMsg");
                    Map<String, String> upLoadMapTemp = new HashMap<>();
                    for (Map.Entry<String, String> entry : upLoadMap.entrySet()) {
                        String upLoadName = entry.getKey();
                        String localPath = entry.getValue();
                        if (!followList.get(position).getUsername().equals(upLoadName)) {
                            upLoadMapTemp.put(upLoadName, localPath);
                        }
                    }
                    CommonUtils.getInstance().setAppConfig("pubMsg", upLoadMapTemp);
                    Hawk.put("pubMsg", upLoadMapTemp);
                    userFollowWrapper.notifyDataSetChanged();
                }
                // Navigation to the user page is posted 500 ms later on a Handler bound to the
                // current thread's looper. Because position is final, the delayed task reads the
                // same row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("dstusername", followList.get(position).getUsername());
                        RouterManager.navigate("/circle/follow_user", bundle);
                    }
                }, 500);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });

        refresh.setOnRefreshListener(r -> onRefresh(r));
        refresh.setOnLoadMoreListener(r -> onLoadMore(r));
        loadMask.setOnReloadListener(v -> onRetry(v));
        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onInputClick() {
                // Tapping the input hides the host's tab bar when a host is attached.
                if(homeActivity != null ){
                    homeActivity.hideTabBar();
                }
            }

            @Override
            public void onSendClick() {
                // Sending flips commentEnabled off before the asynchronous login check, so
                // repeated taps are ignored until one of the result paths turns it back on.
                if (commentEnabled) {
                    commentEnabled = false;
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onResult(boolean isLogin) {
                            if (isLogin) {
                                commentContent = editbar.getContent();
                                if (StringUtils.isNotEmpty(commentContent)) {
                                    String dstusername = "";
                                    // A reply targets the author of the post at postIndex; -1
                                    // leaves the target empty, which makes it a comment on the
                                    // item itself.
                                    if(postIndex != -1){
                                        dstusername = currentCircle.getPostList().get(postIndex).getUser().getUsername();
                                    }
                                    loadingDialog.show();
                                    // The send time is captured now so that the local copy built
                                    // in showCommentSuccess carries it.
                                    commentTime = DateUtils.getCurrentTime();
                                    presenter.sendComment("" + currentCircle.getId(), commentContent,dstusername);
                                    editbar.hideInput();
                                } else {
                                    Toasty.normal(getContext(), "评论不能为空！").show();
                                    commentEnabled = true;
                                }
                            } else {
                                Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                                RouterManager.navigateToLogin(getContext(), 0);
                                commentEnabled = true;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            Toasty.normal(getActivity(), msg).show();
                            commentEnabled = true;
                        }
                    });
                }
            }
        });

        // Starting a drag closes the input and hides the edit bar so it does not stay over the
        // scrolling feed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                /*
                 * 开始拖动列表时收起输入栏
                 */
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (editbar.getVisibility() == View.VISIBLE) {
                        editbar.hideInput();
                        editbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Leaving the page releases every video player held by the shared video manager and closes
        // the edit bar. The null check covers calls that arrive before views are bound.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if(!isVisibleToUser){
            GSYVideoManager.releaseAllVideos();
        }
        if(editbar != null && editbar.getVisibility() == View.VISIBLE){
            editbar.hideInput();
            editbar.setVisibility(View.GONE);
        }
    }


    @Override
    public void showTopicList(List<CircleHomeBean> data, boolean isLoadMore) {
        // Handles a page of feed items: stops both indicators, reveals the content and advances
        // pageId to the id of the last item; for example, ids 42, 37, 31 make the next cursor
        // "31". A load-more page is appended, otherwise the list is replaced. An empty page leaves
        // pageId unchanged.
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.invalidate();
        if (data != null && data.size() > 0) {
            pageId = "" + data.get(data.size() - 1).getId();
        }
        if (isLoadMore) {
            circleList.addAll(data);
        } else {
            circleList.clear();
            circleList.addAll(data);
        }
        // Notifies whichever adapter is installed: the header wrapper, or the plain feed adapter
        // after showNewFriendsError.
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void showNoMore(String msg) {
        // Only stops the indicators; the message is not shown.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void showLoadError(String msg) {
        // Switches the mask to its success state so the existing content stays visible after a
        // failed load.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showNetworkError(String msg) {
        // Shows the no-network page with the given message; its reload button leads to onRetry.
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showServerError(String msg) {
        // Server errors reuse the empty page with the friend-empty image and the message.
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }


    @Override
    public void showNewFriends(FollowHomeUserBean data) {
        // Fills both header strips from the response and hides the recommended strip and its title
        // row when there are no recommendations. It then chains into loading the feed from the
        // current pageId, so on this path the feed loads only after the header lists arrive.
        recommendList.clear();
        recommendList.addAll(data.getRecommendList());
        if(recommendList.size() == 0){
            recommendRecycler.setVisibility(View.GONE);
            hotTopLayout.setVisibility(View.GONE);
        }else{
            recommendRecycler.setVisibility(View.VISIBLE);
            hotTopLayout.setVisibility(View.VISIBLE);
        }

        followList.clear();
        followList.addAll(data.getFollowList());
        recommendWrapper.notifyDataSetChanged();
        userFollowWrapper.notifyDataSetChanged();
        presenter.loadTopics(pageId, followOnly);
    }

    @Override
    public void showNewFriendsError() {
        // When the header lists fail, the feed adapter is installed without the header wrapper, so
        // the user strips disappear and feed positions map straight to circleList. The feed still
        // loads.
        recyclerView.setAdapter(circleAdapter);
        presenter.loadTopics(pageId, followOnly);
    }

    @Override
    public void showCommentError(String msg) {
        // Closes the submit dialog and re-enables sending so the user can try again.
        loadingDialog.dismiss();
        Toasty.normal(getContext(), msg).show();
        commentEnabled = true;
    }

    @Override
    public void showCommentSuccess(int id, String msg, int type) {
        // Builds the new comment locally instead of refetching. Type 0 creates a kind 1 entry
        // addressed to the item's author; any other type creates a kind 2 reply addressed to the
        // user of the post at postIndex. Both use the current user's nickname, username and avatar
        // and the time captured at send.
        Toasty.normal(getContext(), msg).show();
        loadingDialog.dismiss();
        //设置本地显示
        String name = CommonUtils.getInstance().getNickName();
        String username = CommonUtils.getInstance().getUserName();
        String logo = CommonUtils.getInstance().getHeadicon();
        CircleHomeBean.PostList commentBean;
        if(type == 0){
            commentBean = new CircleHomeBean.PostList(commentTime, id, 1, commentContent, new CircleHomeBean.User(name, logo, username, false),currentCircle.getUser());
        }else{
            commentBean = new CircleHomeBean.PostList(commentTime, id, 2, commentContent, new CircleHomeBean.User(name, logo, username, false),currentCircle.getPostList().get(postIndex).getUser());
        }

        // With four or more posts, the comment is inserted first and the last post removed; for
        // example, [a, b, c, d] becomes [new, a, b, c]. With fewer posts it is simply prepended,
        // and a null list is replaced by a one-element list.
        if (currentCircle.getPostList() != null && currentCircle.getPostList().size() >= 4) {
            currentCircle.getPostList().add(0, commentBean);
            currentCircle.getPostList().remove(currentCircle.getPostList().size() - 1);
        } else {
            if (currentCircle.getPostList() == null) {
                List<CircleHomeBean.PostList> list = new ArrayList<>();
                list.add(commentBean);
                currentCircle.setPostList(list);
            } else {
                currentCircle.getPostList().add(0, commentBean);
            }
        }
        // The post count grows by one even when the cached list dropped an entry, and the item is
        // written back at circlePosition.
        currentCircle.setPostCount(currentCircle.getPostCount() + 1);
        circleList.set(circlePosition, currentCircle);

        recyclerView.getAdapter().notifyDataSetChanged();
        editbar.hideInput();
        editbar.setVisibility(View.GONE);
        commentEnabled = true;

        // The integral step runs only when the configured switch equals "1".
        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            checkPublishPermission();
        }
    }

    @Override
    public void onInputShow() {
        // Focus follows the host's keyboard only while this page is visible, so a hidden page
        // neither grabs nor drops input focus.
        if (userVisible) {
            editbar.getEditText().requestFocus();
        }
    }

    @Override
    public void onInputHide() {
        if (userVisible) {
            editbar.getEditText().clearFocus();
        }
    }

    @Override
    public void showFollowError(String msg,ImageView view) {
        dismissLoading();
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void updateFollowState(ImageView view, int position) {
        // After a successful follow, the cursor is reset and the whole page reloaded, header lists
        // first and the feed after them; the view and position arguments are not used.
        dismissLoading();
        Toasty.normal(getContext(), "关注成功").show();
        pageId = "0";
        presenter.loadNewFriends();
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the page layout without a parent; the returned view is also kept in rootView.
        rootView = inflater.inflate(R.layout.circle_fs_fragment_circle_home, null);
        return rootView;
    }

    @Override
    public void initImmersionBar() {
        // With darkStatusBar set, the status bar only gets dark icons; otherwise it is also made
        // white and the content is fitted below it.
        if (darkStatusBar) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
    }

    @Override
    public void initData() {
        // Listeners are attached before the first load so that the refresh and mask callbacks are
        // in place when results arrive.
        initListeners();
        reloadFollowData();
    }

    public void setFollowOnly(boolean followOnly) {
        this.followOnly = followOnly;
    }

    public void setDarkStatusBar(boolean darkStatusBar) {
        this.darkStatusBar = darkStatusBar;
    }

    public void setHomeActivity(HomeActivityInterface homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToTop(Event.backToTopEvent event) {
        if (event == null) {
            return;
        }
        // Scrolls to the very top, header included, but only for events whose index is 2.
        if (event.getIndex() == 2) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent event) {
        if (event == null) {
            return;
        }
        if(homeActivity != null ){
            homeActivity.hideTabBar();
        }
        editbar.setVisibility(View.VISIBLE);
        editbar.showInput(getActivity());
        currentCircle = event.getBean();
        circlePosition = event.getPosition();
        postIndex = event.getPostIndex();
        if(postIndex < 0){
            editbar.setHint("评论");
        }else{
            editbar.setHint("回复:"+currentCircle.getPostList().get(postIndex).getUser().getNickName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseMessage(Event.praiseRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Applies a like change to every feed item with the event's id: type 1 marks it liked and
        // adds one to the count, and any other type unmarks it and subtracts one.
        int id = event.getId();
        for (int i = 0; i < circleList.size(); i++) {
            if (circleList.get(i).getId() == id) {
                if (event.getType() == 1) {
                    circleList.get(i).setLove(true);
                    circleList.get(i).setLoveCount(circleList.get(i).getLoveCount() + 1);
                } else {
                    circleList.get(i).setLove(false);
                    circleList.get(i).setLoveCount(circleList.get(i).getLoveCount() - 1);
                }
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage msg) {
        if (msg == null) {
            return;
        }

        // A login resets the cursor and reloads everything. A logout resets the cursor and puts
        // the login prompt on the mask, leaving the loaded lists as they are.
        if (msg.isLogin()) {
            pageId = "0";
            presenter.loadNewFriends();
        } else {
            pageId = "0";
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.circle_fs_follow_home_no_login,null);
            loadMask.setLoadingPage(emptyView);
            loadMask.setStatus(LoadingLayout.Loading);
            View emptyLogin = emptyView.findViewById(R.id.follow_home_empty_login);
            emptyLogin.setOnClickListener(view -> onLoginClick(view));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.circleRefresh refresh) {
        if (refresh == null) {
            return;
        }
        if (circleList == null) {
            return;
        }
        // Removes feed items whose id matches the event, notifying the installed adapter after
        // each removal.
        for (int i = 0; i < circleList.size(); i++) {
            if (circleList.get(i).getId() == refresh.getId()) {
                circleList.remove(i);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowNum(Event.FollowHomeRefresh refreshEvent) {
        // Any follow-home refresh event repeats the full login-checked load without resetting
        // pageId.
        reloadFollowData();
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration from createPresenter and the input listener added in
        // initListeners.
        super.onDestroy();
        BusFactory.getBus().unregister(this);
        if (homeActivity != null) {
            homeActivity.removeInputListener(this);
        }
    }

    @Override
    public void updateUnfollowState(int position) {
        dismissLoading();
        // Position -1, as sent by the header follow buttons and by onUnfollow, resets the cursor
        // and reloads everything. Any other position marks that recommended row as not followed
        // and redraws only that row.
        if(position == -1){
            pageId = "0";
            presenter.loadNewFriends();
        }else{
            recommendList.get(position).setFollow(false);
            recommendWrapper.notifyItemChanged(position);
        }
    }

    @Override
    public void showUnfollowError(String msg) {
        // Closes the loading dialog opened by the follow toggle and shows the error message.
        dismissLoading();
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void onUnfollow(CircleHomeBean bean) {
        // Menu callback from the feed item views: a follow flag of 1 sends a follow request for
        // the item's author, and any other value sends an unfollow. Position -1 makes the result
        // reload the whole page.
        if (bean.getFollowFlag() == 1) {
            presenter.follow(bean.getUser().getUsername(),null,-1);
        } else {
            presenter.unfollow(bean.getUser().getUsername(),-1);
        }
    }
}
