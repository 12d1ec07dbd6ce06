/*
 * Shows another user's profile page: a header with avatar, nickname, signature, level badge and
 * follow and fan counts, plus a paged list of that user's topics. The page also lets the viewer
 * follow or unfollow, chat with, block or unblock, or report that user. initData reads the
 * viewer's name, builds FollowUserPresenter and the views, then requests the first page with
 * lastId "0". Results arrive in the show… callbacks, and showUserInfo rebuilds the header and list
 * only while lastId is "0"; otherwise it appends topics. lastId is the paging cursor shared by
 * reload, pull-to-refresh and load-more. followEnabled and shieldEnabled block repeated taps until
 * a callback answers, and any successful follow change sets needsRefresh so onDestroy posts a
 * refresh event.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.msg.chat.ChatMessageActivity;
import com.elledor.webtv.module_circle.utils.itemview.FSFollowImageItemView;
import com.elledor.webtv.module_circle.utils.itemview.FSFollowNoImageItemView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/circle/follow_user",extras = 1)
public class FollowUserActivity extends BaseActivity implements FollowUserContract.CircleUserView {
    @BindView(R2.id.headIcon)
    public ImageView headIcon;
    @BindView(R2.id.nickName)
    public TextView nickName;
    @BindView(R2.id.followNum)
    public TextView followNum;
    @BindView(R2.id.fansNum)
    public TextView fansNum;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.u_appbar)
    public AppBarLayout appBar;
    @BindView(R2.id.toolbarLayout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.u_toolbar)
    public Toolbar mUsertoolbar;
    @BindView(R2.id.u_followbtn)
    public TextView followBtn;
    @BindView(R2.id.u_user_des)
    public TextView mUserDes;
    @BindView(R2.id.u_user_tochat)
    public ImageView mUserToChat;
    @BindView(R2.id.u_user_level)
    public ImageView mUserLevel;

    /**
     * Profile owner, injected from the "dstusername" extra. initViews and onCreateOptionsMenu call
     * equals on it, so it must be non-null by the time initData runs.
     */
    @Autowired(name = "dstusername")
    public String dstUsername;
    /**
     * Viewer's own name, read in initData and sent with every loadUserInfo request.
     */
    private String ownUsername;

    private FollowUserPresenter presenter;

    /**
     * Backing list handed to the adapter. It is changed in place with clear and addAll, so the
     * adapter keeps the same list and only needs a notify through emptyWrapper.
     */
    private List<CircleHomeBean> topicList;
    private MultiItemTypeAdapter adapter;
    /**
     * This wrapper, not adapter, is the RecyclerView's adapter, so every change notification goes
     * through it, letting it switch to the empty layout when topicList is empty.
     */
    private EmptyWrapper emptyWrapper;

    /**
     * False while a login check or a follow or unfollow request is pending. The onError and
     * not-logged-in branches, and the four follow and unfollow result callbacks, set it back to
     * true.
     */
    private boolean followEnabled = true;
    /**
     * Reset to true by each block and unblock callback, by the login-check error, and by the
     * not-logged-in branch.
     */
    private boolean shieldEnabled = true;        // 屏蔽用户操作是否能用

    /**
     * Paging cursor. "0" asks for the first page and also tells showUserInfo to rebuild the header
     * and replace the list.
     */
    private String lastId = "0";
    /**
     * Null until the first page arrives. The collapsed title, the chat peer and the complaint
     * target each fall back when it is null.
     */
    private FollowUserInfoBean userInfo;
    /**
     * Starts null, so the first offset event always applies one of the three styles.
     */
    private CollapsingToolbarLayoutState collapsingState;
    /**
     * Set by a successful follow or unfollow so that onDestroy posts FollowUserInfoRefresh once.
     */
    private boolean needsRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_follow_ucenter;
    }

    @Override
    public void initData() {
        // ownUsername must be set before initViews compares it with dstUsername. initViews must
        // also build topicList and the adapters before the first result can be added to them.
        ownUsername = CommonUtils.getInstance().getUserName();
        presenter = new FollowUserPresenter(this);
        initViews();
        presenter.loadUserInfo(ownUsername, dstUsername, lastId);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paints the status bar dark on API 23 and above, the same colour the expanded-state
        // branch of the offset listener uses.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            Window window=getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xFF393E3F);
        }
    }

    private void initViews() {
        topicList = new ArrayList<>();
        // The mask stays in Loading until showUserInfo2 sets Success, or an error callback sets
        // No_Network or Error.
        loadMask.setStatus(LoadingLayout.Loading);
        adapter = new MultiItemTypeAdapter(this, topicList);
        // Both delegates go on one MultiItemTypeAdapter, which picks a delegate for each item in
        // topicList.
        adapter.addItemViewDelegate(new FSFollowImageItemView(this, true,null));
        adapter.addItemViewDelegate(new FSFollowNoImageItemView(this, true,null));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.circle_follow_recycleview_divider));
        recyclerView.addItemDecoration(decoration);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        refresh.setNestedScrollingEnabled(true);

        // The title TextView stays blank until the app bar is fully collapsed, when the offset
        // listener fills in the nickname.
        title.setText("");
        setSupportActionBar(mUsertoolbar);
        toolbarLayout.setFocusable(false);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_circle_content_emptyview);
        recyclerView.setAdapter(emptyWrapper);

        // 不能关注自己
        if (dstUsername.equals(ownUsername)) {
            followBtn.setVisibility(View.GONE);
        } else {
            followBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the header for a first-page result and keeps the bean in userInfo for later use. An
     * empty signature leaves mUserDes with whatever text it already had.
     */
    private void showUserInfo2(FollowUserInfoBean bean) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        this.userInfo = bean;
        nickName.setText(bean.getUser().getNickName());
        if (!StringUtils.isEmpty(bean.getUserSign())) {
            mUserDes.setText(bean.getUserSign());
        }
        setUserLevelIcon(bean.getUserLv());
        // The button text doubles as the follow state: onFollowClick compares it with "已关注" to
        // choose unfollow or follow. The success callbacks set the same two texts.
        if (bean.isFollow()) {
            // 关注切换状态
            followBtn.setText("已关注");
            followBtn.setTextColor(ContextCompat.getColor(this, R.color.follow_btn_bg));
            followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.circle_follow_user_pre), null, null, null);
            followBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_follow_user_item_pre_bg));
        } else {
            followBtn.setText("关注Ta");
            followBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
            followBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_follow_user_item_bg));
            followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.circle_follow_user), null, null, null);
        }

        Glide.with(this.getApplicationContext())
                .load(userInfo.getUser().getLogo())
                .apply(new RequestOptions()
                        .error(R.drawable.comment_head_default)
                        .placeholder(R.drawable.comment_head_default)
                        .transform(new GlideCircleTransform(this)))
                .into(headIcon);
        // Prefixing "" makes the argument a String, so setText never reads a numeric count as a
        // resource id.
        followNum.setText("" + userInfo.getFollowCount());
        fansNum.setText("" + userInfo.getFansCount());
    }

    /**
     * Levels 1 to 7 each get their own badge. Any other value, such as 0 or 8, hides the badge
     * instead.
     */
    private void setUserLevelIcon(int userLv) {
        switch (userLv) {
            case 1:
                mUserLevel.setImageResource(R.drawable.icon_follow_user_level1);
                break;
            case 2:
                mUserLevel.setImageResource(R.drawable.icon_follow_user_level2);
                break;
            case 3:
                mUserLevel.setImageResource(R.drawable.icon_follow_user_level3);
                break;
            case 4:
                mUserLevel.setImageResource(R.drawable.icon_follow_user_level4);
                break;
            case 5:
                mUserLevel.setImageResource(R.drawable.icon_follow_user_level5);
                break;
            case 6:
                mUserLevel.setImageResource(R.drawable.icon_follow_user_level6);
                break;
            case 7:
                mUserLevel.setImageResource(R.drawable.icon_follow_user_level7);
                break;
            default:
                mUserLevel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setListener() {
        // All listener wiring lives in bindListeners. It sets a listener on adapter, so initViews
        // must have run first.
        bindListeners();
    }

    private void onChatClick(View view) {
        // A login-check error is ignored, so the tap then does nothing. When logged in,
        // presenter.checkPermission decides whether chat opens.
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    presenter.checkPermission(dstUsername);
                } else {
                    Toasty.normal(FollowUserActivity.this, "尚未登录或登录已失效！").show();
                    RouterManager.navigateToLogin(FollowUserActivity.this, 0);
                }
            }
        });
    }

    private void onFollowClick(View view) {
        // 防止重复请求接口
        if (followEnabled) {
            // Cleared before the asynchronous login check, so a second tap before any answer is
            // ignored.
            followEnabled = false;
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onError(String s) {
                    followEnabled = true;
                }

                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        // Example: after showFollowSuccess the text is "已关注", so the next tap
                        // unfollows. The initial "关注Ta" text, or any other, leads to follow.
                        if ("已关注".equals(followBtn.getText().toString())) {
                            presenter.unfollow(dstUsername);
                        } else {
                            presenter.follow(dstUsername);
                        }
                    } else {
                        // The viewer is not logged in, so no request goes out; the flag is
                        // re-enabled here, since no result callback will do it.
                        RouterManager.navigateToLogin(FollowUserActivity.this, 0);
                        Toasty.normal(FollowUserActivity.this, "尚未登录或登录已失效").show();
                        followEnabled = true;
                    }
                }
            });
        }
    }

    private void onUserLevelClick(View view) {
        Bundle bundle = new Bundle();
        // The level page receives the profile owner under the key "userName".
        bundle.putString("userName", dstUsername);
        RouterManager.navigate("/circle/follow_user_level", bundle);
    }

    private void bindListeners() {
        mUserToChat.setOnClickListener(v -> onChatClick(v));
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Resetting the cursor makes showUserInfo treat the answer as a first page,
                // rebuilding the header and replacing the list.
                lastId="0";
                presenter.loadUserInfo(ownUsername, dstUsername, lastId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging the same way as reload.
                lastId="0";
                presenter.loadUserInfo(ownUsername, dstUsername, lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the current cursor, so the answer is appended. If the first page had no
                // topics, lastId is still "0", and this load-more fetches and rebuilds the first
                // page again.
                presenter.loadUserInfo(ownUsername, dstUsername, lastId);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The topic id goes to the detail page as a String under the key "id".
                bundle.putString("id", "" + topicList.get(position).getId());
                RouterManager.navigate("/circle/follow_detail",bundle);
            }
        });
        mUsertoolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item id is read but not used, and returning false leaves the click unhandled
                // here.
                item.getItemId();
                return false;
            }
        });

        followBtn.setOnClickListener(v -> onFollowClick(v));

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is fully expanded and -getTotalScrollRange()
                // when fully collapsed. Example, with a range of 300: 0 is EXPANDED, -300 is
                // COLLAPSED, and -120 is INTERNEDIATE. Each branch acts only on a change of state,
                // so repeated offsets in one band do no work. The M check covers
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists from API 23.
                int currentVersion = Build.VERSION.SDK_INT;

                //完全展开时verticalOffset==0
                if (verticalOffset == 0) {
                    //如果当前状态不是完全展开的话，则触发状态的切换
                    if (collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                        //设置工具栏的标题文本为空
                        title.setText("");
                        //设置展开后的标题颜色
                        toolbarLayout.setExpandedTitleTextColor(getResources().getColorStateList(R.color.white));
                        //设置返回的图片
                        mUsertoolbar.setNavigationIcon(R.drawable.btn_back_default);
                        //设置右上角按钮
                        mUsertoolbar.setOverflowIcon(ContextCompat.getDrawable(FollowUserActivity.this, R.drawable.icon_user_more));
                        //设置状态栏
                        if (currentVersion >= Build.VERSION_CODES.M ) {
                            Window window = getWindow();
                            //设置状态栏颜色
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            //设置系统状态栏的背景颜色
                            window.setStatusBarColor(0xFF393E3F);
                            //设置状态栏的文字样式，文字颜色
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                    //当verticalOffset的绝对值大于等于给appBarLayout定义的总的滑动区域大小时
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //避免重复设置
                    if (collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {

                        //设置标题文本
                        title.setText(userInfo == null ? "" : userInfo.getUser().getNickName());
                        //设置折叠之后的字体颜色
                        toolbarLayout.setCollapsedTitleTextColor(getResources().getColorStateList(R.color.global_black_lv1));

                        //设置返回的图片
                        mUsertoolbar.setNavigationIcon(R.drawable.btn_back_default);
                        //设置右上角按钮
                        mUsertoolbar.setOverflowIcon(ContextCompat.getDrawable(FollowUserActivity.this, R.drawable.icon_user_more_pre));

                        // The collapsed title shows the nickname only if userInfo was loaded by
                        // then. A later load does not update it until the bar leaves this state
                        // and collapses again.
                        collapsingState = CollapsingToolbarLayoutState.COLLAPSED; //标记一下状态
                        //设置状态栏
                        if (currentVersion >= Build.VERSION_CODES.M) {
                            Window window = getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            //设置系统状态栏的背景颜色，为白色
                            window.setStatusBarColor(Color.WHITE);
                            //设置状态栏的文字样式，文字颜色为黑色
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                    //否则为中间状态
                } else {
                    // This clears the collapsing layout's own title, not the title TextView set in
                    // the other two branches.
                    if (collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        //清空标题
                        toolbarLayout.setTitle("");
                        collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE;//更新状态为中间值
                    }
                }
            }
        });

        mUserLevel.setOnClickListener(v -> onUserLevelClick(v));

    }

    @Override
    public void showUserInfo(FollowUserInfoBean bean) {
        // A page left before the answer came has its views unbound.
        if (refresh == null) {
            return;
        }
        // The same callback answers reload, pull-to-refresh and load-more, so both indicators are
        // finished whichever one started the request.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Example: after a refresh, lastId is "0", so the header is redrawn and the list replaced
        // with the new topics. After a load-more, lastId holds the last id, so the topics are
        // appended.
        if ("0".equals(lastId)) {
            showUserInfo2(bean);
            topicList.clear();
            topicList.addAll(bean.getTopicList());
        } else {
            topicList.addAll(bean.getTopicList());
        }
        // lastId becomes the id of the last topic received, e.g. topics with ids 35, 34, 30 give
        // "30" for the next load-more. An empty topic list keeps lastId, so a load-more past the
        // end does not fetch the first page again.
        if (!bean.getTopicList().isEmpty()) {
            // If the id cannot be read, the cursor falls back to "0", and the next load-more is
            // handled as a first page.
            try {
                lastId="" + bean.getTopicList().get(bean.getTopicList().size()-1).getId();
            }catch (Exception e){
                lastId = "0";
            }
        }

        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showFollowSuccess(String msg) {
        // The event and the toast go out before the null check, so other listeners hear of the
        // follow even when the page is already gone.
        BusFactory.getBus().post(new Event.HomeFollowRefresh(dstUsername, true));
        Toasty.normal(this, msg).show();
        // A page left before the answer came has its views unbound.
        if (followBtn == null) {
            return;
        }
        // Writes the same text that onFollowClick tests for, so the next tap unfollows.
        followBtn.setText("已关注");
        followBtn.setTextColor(ContextCompat.getColor(this, R.color.follow_btn_bg));
        followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.circle_follow_user_pre), null, null, null);
        followBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_follow_user_item_pre_bg));
        followEnabled = true;
        needsRefresh = true;
    }

    @Override
    public void showFollowError(String error) {
        // The button text is unchanged, so the next tap retries the same action.
        Toasty.normal(this, error).show();
        followEnabled = true;
    }

    @SuppressLint("NewApi")
    @Override
    public void showUnfollowSuccess(String msg) {
        // Mirrors showFollowSuccess with false in the event and the "关注Ta" text, so the next tap
        // follows.
        BusFactory.getBus().post(new Event.HomeFollowRefresh(dstUsername, false));
        Toasty.normal(this, msg).show();
        if (followBtn == null) {
            return;
        }
        followBtn.setText("关注Ta");
        followBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        followBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_follow_user_item_bg));
        followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.circle_follow_user), null, null, null);
        followEnabled = true;
        needsRefresh = true;
    }

    @Override
    public void showUnfollowError(String error) {
        Toasty.normal(this, error).show();
        followEnabled = true;
    }

    @Override
    public void showLoadError(String error) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(error);
    }

    @Override
    public void showTopicError(String msg) {
        // The list and lastId are unchanged, so the next load-more retries the same cursor.
        refresh.finishLoadMore();
        Toasty.normal(this, msg).show();
    }

    @Override
    public void showMoreTopics(List<CircleHomeBean> list) {
        refresh.finishLoadMore();
        // The cursor becomes the last topic's id: topics with ids 12, 9, 7 give "7". The list must
        // be non-empty here.
        this.lastId="" + list.get(list.size()-1).getId();
        topicList.addAll(list);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showNoMoreTopics(String no_more) {
        // Only stops the load-more indicator; the message is not shown.
        refresh.finishLoadMore();
    }

    @Override
    public void showBlockSuccess(String msg) {
        // The block and unblock callbacks only toast and re-enable shieldEnabled. The menu title
        // is not changed here, so the "屏蔽" test in onOptionsItemSelected keeps seeing the same
        // title.
        Toasty.normal(this, msg).show();
        shieldEnabled = true;
    }

    @Override
    public void showBlockError(String error) {
        Toasty.normal(this, error).show();
        shieldEnabled = true;
    }

    @Override
    public void showUnblockSuccess(String msg) {
        Toasty.normal(this, msg).show();
        shieldEnabled = true;
    }

    @Override
    public void showUnblockError(String error) {
        Toasty.normal(this, error).show();
        shieldEnabled = true;
    }

    @Override
    public void showUserInfoError(String error) {
        // Unlike showLoadError, this uses the mask's Error page and also finishes load-more.
        if (refresh == null) {
            return;
        }
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(error);
    }

    @Override
    public void allowChat() {
        // The peer id comes from the loaded profile, or from dstUsername before it has loaded.
        Intent intent = new Intent(this, ChatMessageActivity.class);
        intent.putExtra(LCIMConstants.PEER_ID, userInfo == null ? dstUsername : userInfo.getUser().getUsername());
        startActivity(intent);
    }

    @Override
    public void showPermissionDenied(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Three ids are handled: complaint, shield and the home arrow. Every path ends in
        // super.onOptionsItemSelected, whose result is returned.
        if (id == R.id.complain) {
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onError(String s) {

                }

                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        Bundle bundle = new Bundle();
                        // The complaint page receives type "10" as a String, together with the
                        // username of the user to report.
                        bundle.putString("type", "10");
                        // Reads userInfo, so the complaint targets the profile that was loaded, or
                        // dstUsername before it has loaded.
                        bundle.putString("username", userInfo == null ? dstUsername : userInfo.getUser().getUsername());
                        RouterManager.navigate("/circle/complain",bundle);
                    } else {
                        Toasty.normal(FollowUserActivity.this, "尚未登录或登录已失效").show();
                        RouterManager.navigateToLogin(FollowUserActivity.this, 0);
                    }
                }
            });
        } else if (id == R.id.shield) {
            // 点击屏蔽
            if (shieldEnabled) {
                // Blocks repeated taps until a login result or a block or unblock callback
                // answers.
                shieldEnabled = false;

                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String s) {
                        shieldEnabled = true;
                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            // The menu item's title chooses the action: "屏蔽" blocks, any other
                            // title unblocks.
                            if ("屏蔽".equals(item.getTitle().toString())) {
                                presenter.block(dstUsername);
                            } else {
                                presenter.unblock(dstUsername);
                            }
                        } else {
                            Toasty.normal(FollowUserActivity.this, "尚未登录或登录已失效").show();
                            RouterManager.navigateToLogin(FollowUserActivity.this, 0);
                            shieldEnabled = true;
                        }
                    }
                });
            }
        } else if (id == android.R.id.home) {
            // The toolbar's home arrow closes the page.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (dstUsername.equals(ownUsername)) {

        }
        // Returning true lets the menu be shown; this method adds no items of its own.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts FollowUserInfoRefresh at most once per page, and only after a follow or unfollow
        // succeeded.
        if (needsRefresh) {
            BusFactory.getBus().post(new Event.FollowUserInfoRefresh());
        }
    }

    //切换状态机
    public enum CollapsingToolbarLayoutState {
        //展开
        EXPANDED,
        //折叠
        COLLAPSED,
        //中间状态
        INTERNEDIATE
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计页面
        MobclickAgent.onPageStart("圈子个人主页");
        MobclickAgent.onResume(this);
        ActionLogUtils.getInstance().onPageStart(this,"circleUser");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计页面
        MobclickAgent.onPageEnd("圈子个人主页");
        MobclickAgent.onPause(this);
        ActionLogUtils.getInstance().onPageEnd(this,"circleUser");
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The page's presenter is the FollowUserPresenter field built in initData, not one
        // returned from this method.
        return null;
    }
}
