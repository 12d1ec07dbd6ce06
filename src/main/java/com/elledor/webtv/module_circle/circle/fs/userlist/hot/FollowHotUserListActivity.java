/*
 * Shows two recommended-user lists, hot and other, each in a RecyclerView under a LoadingLayout
 * mask, and lets the user follow or unfollow entries or open their pages. initData creates the
 * presenter, builds both adapters and then asks the presenter for data. The presenter reports back
 * through the HotUserListView callbacks, which refill the shared hotUsers and otherUsers lists and
 * refresh their wrappers. A follow-button click records in listType which list it came from, and
 * the success callbacks read it back to pick the list and wrapper to update. Any change sets
 * dataChanged, which makes onDestroy post one home refresh event.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.hot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.FollowRecUserListBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by the path string; the annotated view fields below are assigned by
 * FollowHotUserListActivity_ViewBinding when the activity is bound.
 */
@Route(path = "/circle/follow_hot_user_list", extras = 1)
public class FollowHotUserListActivity extends BaseActivity implements FollowHotUserListContract.HotUserListView {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.more_user_list)
    public RecyclerView mMoreUserList;
    @BindView(R2.id.hot_more_user)
    public TextView mHotMore;
    @BindView(R2.id.other_rec_layout)
    public RelativeLayout mOtherRecLayout;
    //presenter
    private FollowHotUserListPresenter presenter;

    /**
     * Backing lists created in initLists and given to the adapters. showRecommendList clears and
     * refills these same objects rather than replacing them, because the adapters were built
     * around them.
     */
    private List<FollowRecUserListBean.HotRecommendListBean> hotUsers;
    private List<FollowRecUserListBean.OtherRecommendListBean> otherUsers;

    /**
     * Raw types: each adapter binds one bean class, and each EmptyWrapper wraps its adapter to
     * show the empty layout when its list has no items. All change notifications go through the
     * wrappers, not the adapters.
     */
    private CommonAdapter hotAdapter, otherAdapter;
    private EmptyWrapper hotWrapper, otherWrapper;
    // 1: hot list, 2: other list
    private int listType;
    /**
     * Set when a follow or unfollow succeeds or a refresh event arrives. On destroy it triggers a single
     * FollowHomeRefresh post.
     */
    private boolean dataChanged;

    /**
     * Must run before loadFollowData and setListener, since it creates the lists and adapters both
     * of them use. It puts the mask in its loading state until a presenter callback replaces that
     * state.
     */
    private void initLists() {
        loadMask.setStatus(LoadingLayout.Loading);
        hotUsers = new ArrayList<>();
        otherUsers = new ArrayList<>();
        //推荐关注热门用户列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.circle_recycleview_divider2));
        recyclerView.addItemDecoration(itemDecoration);
        // Binds one hot-user row. The follow click captures the bean a and its position b at bind
        // time, and that position is what comes back to onFollowSuccess or onUnfollowSuccess.
        hotAdapter = new CommonAdapter<FollowRecUserListBean.HotRecommendListBean>(this, R.layout.circle_item_follow_user_list, hotUsers) {
            @Override
            public void convert(ViewHolder holder, final FollowRecUserListBean.HotRecommendListBean a, final int b) {
                ImageView headIcon = holder.getView(R.id.head_icon);
                Glide.with(FollowHotUserListActivity.this).load(a.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(FollowHotUserListActivity.this)))
                        .into(headIcon);

                TextView userName = holder.getView(R.id.nickName);
                userName.setText(a.getNickName());

                TextView followBtn = holder.getView(R.id.follow_btn);
                followBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // listType is set before the request so the success callback knows the
                        // position refers to hotUsers. The ImageView argument is null, so the
                        // position is the only link back to the row.
                        showLoading();
                        listType = 1;
                        // The current follow state picks the request: a followed user gets an
                        // unfollow request, and any other user gets a follow request.
                        if (a.isFollow()) {
                            presenter.unfollowUser(a.getUsername(), null, b);
                        } else {
                            presenter.followUser(a.getUsername(), null, b);
                        }
                    }
                });

                if (a.isVipUser()) {
                    holder.setVisible(R.id.follow_user_level, true);
                } else {
                    holder.setVisible(R.id.follow_user_level, false);
                }

                // Text, color, icon and background are set in both branches because a recycled row
                // view keeps whatever its previous binding left.
                if (a.isFollow()) {
                    followBtn.setText("已关注");
                    followBtn.setTextColor(ContextCompat.getColor(FollowHotUserListActivity.this, R.color.follow_btn_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user_pre), null, null, null);
                    followBtn.setBackground(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user_item_pre_bg));
                } else {
                    followBtn.setText("关注Ta");
                    followBtn.setTextColor(ContextCompat.getColor(FollowHotUserListActivity.this, R.color.white));
                    followBtn.setBackground(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user_item_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user), null, null, null);
                }
                // Hidden first, then shown only for a non-empty signature, so a recycled row never
                // keeps an earlier user's signature.
                TextView userSign = holder.getView(R.id.user_sign);
                userSign.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(a.getUserSign())) {
                    userSign.setVisibility(View.VISIBLE);
                    userSign.setText(a.getUserSign());
                }

                // Tapping the level icon opens the level page for this user, passing the username
                // under the key "userName".
                final ImageView hotUserLevel = holder.getView(R.id.hot_user_level);
                showUserLevelIcon(a.getUserLv(), hotUserLevel);
                hotUserLevel.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", a.getUsername());
                    RouterManager.navigate("/circle/follow_user_level", bundle);
                });
            }
        };
        // While hotUsers is empty the wrapper shows the empty layout instead of rows.
        hotWrapper = new EmptyWrapper(hotAdapter);
        hotWrapper.setEmptyView(R.layout.circle_layout_follow_hot_emptyview);
        recyclerView.setAdapter(hotWrapper);
        //其他推荐
        LinearLayoutManager otherManager = new LinearLayoutManager(this);
        otherManager.setOrientation(RecyclerView.VERTICAL);
        mMoreUserList.setLayoutManager(otherManager);
        // Same row binding as the hot list, but for OtherRecommendListBean. Its follow click sets
        // listType to 2, so the success callbacks index otherUsers.
        otherAdapter = new CommonAdapter<FollowRecUserListBean.OtherRecommendListBean>(this, R.layout.circle_item_follow_user_list, otherUsers) {
            @Override
            public void convert(ViewHolder holder, final FollowRecUserListBean.OtherRecommendListBean a, final int b) {
                ImageView headIcon = holder.getView(R.id.head_icon);
                Glide.with(FollowHotUserListActivity.this).load(a.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(FollowHotUserListActivity.this)))
                        .into(headIcon);

                TextView userName = holder.getView(R.id.nickName);
                userName.setText(a.getNickName());

                TextView followBtn = holder.getView(R.id.follow_btn);
                followBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        listType = 2;
                        if (a.isFollow()) {
                            presenter.unfollowUser(a.getUsername(), null, b);
                        } else {
                            presenter.followUser(a.getUsername(), null, b);
                        }
                    }
                });
                if (a.isVipUser()) {
                    holder.setVisible(R.id.follow_user_level, true);
                } else {
                    holder.setVisible(R.id.follow_user_level, false);
                }
                if (a.isFollow()) {
                    followBtn.setText("已关注");
                    followBtn.setTextColor(ContextCompat.getColor(FollowHotUserListActivity.this, R.color.follow_btn_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user_pre), null, null, null);
                    followBtn.setBackground(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user_item_pre_bg));
                } else {
                    followBtn.setText("关注Ta");
                    followBtn.setTextColor(ContextCompat.getColor(FollowHotUserListActivity.this, R.color.white));
                    followBtn.setBackground(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user_item_bg));
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(FollowHotUserListActivity.this, R.drawable.circle_follow_user), null, null, null);
                }
                TextView userSign = holder.getView(R.id.user_sign);
                userSign.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(a.getUserSign())) {
                    userSign.setVisibility(View.VISIBLE);
                    userSign.setText(a.getUserSign());
                }
                final ImageView hotUserLevel = holder.getView(R.id.hot_user_level);
                showUserLevelIcon(a.getUserLv(), hotUserLevel);
                showUserLevelIcon(a.getUserLv(), hotUserLevel);
                hotUserLevel.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", a.getUsername());
                    RouterManager.navigate("/circle/follow_user_level", bundle);
                });
            }
        };
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.circle_recycleview_divider2));
        mMoreUserList.addItemDecoration(itemDecoration2);
        otherWrapper = new EmptyWrapper(otherAdapter);
        otherWrapper.setEmptyView(R.layout.circle_layout_follow_hot_emptyview);
        mMoreUserList.setAdapter(otherWrapper);
    }

    /**
     * Single entry point for fetching. It is used at start and again whenever one of the refresh
     * events arrives.
     */
    private void loadFollowData() {
        presenter.loadData();
    }

    /**
     * position is the b captured at bind time, and listType is whatever the latest follow-button
     * click set. For example, tapping the third hot row sets listType 1 and position 2, so
     * hotUsers.get(2) is marked followed and only that row is rebound.
     */
    @Override
    public void onFollowSuccess(String msg, ImageView followBtn, int position) {
        Toasty.normal(this, msg).show();
        dismissLoading();
        if (listType == 1) {
            hotUsers.get(position).setFollow(true);
            hotWrapper.notifyItemChanged(position);
        } else {
            otherUsers.get(position).setFollow(true);
            otherWrapper.notifyItemChanged(position);
        }
        // Follow success and unfollow success both set this flag.
        dataChanged = true;
    }


    /**
     * Fills both lists from one response. The mask switches to its success state, and the reload
     * label is reset from the loading text the reload listener may have set.
     */
    @Override
    public void showRecommendList(FollowRecUserListBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        hotUsers.clear();
        hotUsers.addAll(bean.getHotRecommendList());
        hotWrapper.notifyDataSetChanged();
        // The hot "more" link is shown only when there are hot users. An empty hot list hides it,
        // while the wrapper shows the empty layout.
        if (hotUsers == null || hotUsers.size() == 0) {
            mHotMore.setVisibility(View.GONE);
        } else {
            mHotMore.setVisibility(View.VISIBLE);
        }
        otherUsers.clear();
        otherUsers.addAll(bean.getOtherRecommendList());
        otherWrapper.notifyDataSetChanged();
        // With no other recommendations, the whole section, both its header layout and its list,
        // is hidden.
        if (otherUsers == null || otherUsers.size() == 0) {
            mOtherRecLayout.setVisibility(View.GONE);
            mMoreUserList.setVisibility(View.GONE);
        } else {
            mOtherRecLayout.setVisibility(View.VISIBLE);
            mMoreUserList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_follow_hot_user_list;
    }
        
    /**
     * Puts the mask in its error state with the presenter's message. Its reload button then
     * triggers the listener set in setListener.
     */
    @Override
    public void showLoadError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Order matters. The presenter must exist before any row is clicked, since follow clicks call
     * it. The lists must exist before loadFollowData, since showRecommendList writes into them.
     */
    @Override
    public void initData() {
        presenter = new FollowHotUserListPresenter(this);
        initLists();
        loadFollowData();
    }

    /**
     * Both "more" links open the same route and differ only in the listType they pass: 1 for the
     * hot list and 2 for the other list, the same meaning listType has here.
     */
    @OnClick({R2.id.back_btn, R2.id.hot_more_user, R2.id.rec_more_user})
    public void btnClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.hot_more_user) {
            Bundle bundle = new Bundle();
            bundle.putInt("listType", 1);
            RouterManager.navigate("/circle/follow_rec_user_list", bundle);
        } else if (v.getId() == R.id.rec_more_user) {
            Bundle bundle = new Bundle();
            bundle.putInt("listType", 2);
            RouterManager.navigate("/circle/follow_rec_user_list", bundle);
        }
    }


    /**
     * Shows the presenter's message with a retry button, using the mask's no-network state.
     */
    @Override
    public void showEmptyError(String msg) {
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void initImmersionBar(ImmersionBar barProperties) {
        setDefaultImmersionBar();
    }

    /**
     * Dereferences loadMask, presenter and hotAdapter, so it needs initData to have run first.
     */
    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The loading label stays on the button until showRecommendList or an error
                // callback resets it.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadData();
            }
        });
        // A row tap in the hot list opens that user's page, with position indexing hotUsers
        // directly. The other list gets no row-click listener here.
        hotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("dstusername", hotUsers.get(position).getUsername());
                RouterManager.navigate("/circle/follow_user", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * A failed follow only hides the loading dialog and shows the message; the list and
     * dataChanged stay as they were.
     */
    @Override
    public void showFollowFailed(String msg) {
        dismissLoading();
        Toasty.normal(this, msg).show();
    }

    @Override
    public void showUnfollowFailed(String msg) {
        dismissLoading();
        Toasty.normal(this, msg).show();
    }


    /**
     * Mirrors onFollowSuccess: listType picks the list, the entry at position is marked not
     * followed, and only that row is rebound.
     */
    @Override
    public void onUnfollowSuccess(String msg, ImageView followBtn, int position) {
        Toasty.normal(this, msg).show();
        dismissLoading();
        if (listType == 1) {
            hotUsers.get(position).setFollow(false);
            hotWrapper.notifyItemChanged(position);
        } else {
            otherUsers.get(position).setFollow(false);
            otherWrapper.notifyItemChanged(position);
        }
        dataChanged = true;
    }

    /**
     * Posts at most one FollowHomeRefresh for this screen's whole lifetime, however many follows,
     * unfollows or refresh events set the flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataChanged) {
            BusFactory.getBus().post(new Event.FollowHomeRefresh());
        }
    }

    /**
     * Both subscribers run on the main thread, mark the data as changed and reload both lists.
     * They differ only in the event type they accept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowNum(Event.FollowHotRefresh event) {
        dataChanged = true;
        loadFollowData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowNum(Event.FollowUserInfoRefresh event) {
        dataChanged = true;
        loadFollowData();
    }

    /**
     * Levels 1 to 7 each map to their own drawable and leave the view visible. Any other value,
     * such as 0 or 8, hides the icon.
     */
    private void showUserLevelIcon(int userLevel, ImageView userHotLevel) {
        userHotLevel.setVisibility(View.VISIBLE);
        switch (userLevel) {
            case 1:
                userHotLevel.setImageResource(R.drawable.icon_follow_user_level1);
                break;
            case 2:
                userHotLevel.setImageResource(R.drawable.icon_follow_user_level2);
                break;
            case 3:
                userHotLevel.setImageResource(R.drawable.icon_follow_user_level3);
                break;
            case 4:
                userHotLevel.setImageResource(R.drawable.icon_follow_user_level4);
                break;
            case 5:
                userHotLevel.setImageResource(R.drawable.icon_follow_user_level5);
                break;
            case 6:
                userHotLevel.setImageResource(R.drawable.icon_follow_user_level6);
                break;
            case 7:
                userHotLevel.setImageResource(R.drawable.icon_follow_user_level7);
                break;
            default:
                userHotLevel.setVisibility(View.GONE);
                break;
        }
    }
}
