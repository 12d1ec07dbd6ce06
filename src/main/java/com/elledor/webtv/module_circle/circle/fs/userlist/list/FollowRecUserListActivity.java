/*
 * Shows a paged list of recommended users, with a title chosen by listType, pull-to-refresh,
 * load-more and a follow button on each row. initView injects the route argument, creates a
 * FollowRecUserListPresenter, builds the views, then asks for the first page. The presenter
 * answers through the UserListView methods, which stop the refresh spinners, switch the
 * LoadingLayout state and merge pages into userList. Paging is keyed by lastId, the id of the last
 * user received, where 0 means start over. A follow change made here, or a FollowUserInfoRefresh
 * event, sets hasFollowChanged, which makes onDestroy post a FollowHotRefresh event.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.FollowUserList;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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
 * 圈子 关注 列表列表
 */
@Route(path = "/circle/follow_rec_user_list", extras = 1)
public class FollowRecUserListActivity extends BaseActivity implements FollowRecUserListContract.UserListView {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.back_btn)
    public ImageView mBcakBtn;
    @BindView(R2.id.title)
    public TextView mTtitle;

    /**
     * Filled by ARouter injection from the intent extra of the same name. A value of 1 selects the
     * hot-recommendation title and anything else the other title; the value is also sent with
     * every load request.
     */
    @Autowired(name = "listType")
    public int listType;

    /**
     * Backing list shared with the adapter. It is changed in place and assigned only once in
     * setupViews, so the adapter always sees the current data.
     */
    private List<FollowUserList> userList;
    private CommonAdapter adapter;
    /**
     * Wraps the adapter so that an empty userList shows the empty layout. All change notifications
     * go to this wrapper, not to the inner adapter.
     */
    private EmptyWrapper emptyWrapper;
    /**
     * Paging cursor. A value of 0 requests the first page and makes showUserList replace the list
     * rather than append; after each non-empty page it holds the last user's id.
     */
    private int lastId = 0;
    private FollowRecUserListPresenter presenter;
    // 关注状态改变
    private boolean hasFollowChanged;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_follow_user_list;
    }

    @Override
    public void initView() {
        // Injection must come first because setupViews picks the title from listType and the first
        // load sends it.
        ARouter.getInstance().inject(this);
        presenter = new FollowRecUserListPresenter(this);
        // setupViews creates userList, the adapter and emptyWrapper, which showUserList uses, so
        // it runs before the first load request.
        setupViews();
        presenter.loadUserList(listType, lastId);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null because this screen does not use the base-class presenter; its own
        // presenter is created in initView instead.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    private void setupViews() {
        if (listType == 1) {
            mTtitle.setText("热门推荐");
        } else {
            mTtitle.setText("其他推荐");
        }
        // The mask stays in the loading state until showUserList or one of the error callbacks
        // replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        userList = new ArrayList<>();
        refresh.setEnableLoadMore(true);
        refresh.setEnableAutoLoadMore(true);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 列表分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.circle_recycleview_divider2);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Each bind resets every piece of row state (sign visibility, VIP badge, button look,
        // level icon), because RecyclerView reuses holders that last showed other users.
        adapter = new CommonAdapter<FollowUserList>(this, R.layout.circle_item_follow_user_list, userList) {
            @Override
            public void convert(ViewHolder holder, FollowUserList o, int position) {
                ImageView headIcon = holder.getView(R.id.head_icon);
                Glide.with(FollowRecUserListActivity.this).load(o.getLogo()).
                        apply(new RequestOptions().error(R.drawable.comment_head_default).
                                placeholder(R.drawable.comment_head_default).
                                transform(new GlideCircleTransform(FollowRecUserListActivity.this))).into(headIcon);
                TextView nickName = holder.getView(R.id.nickName);
                nickName.setText(o.getNickName());
                TextView user_sign = holder.getView(R.id.user_sign);
                // Hidden first and shown again only for a non-empty sign, so a reused row never
                // keeps the previous user's sign.
                user_sign.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(o.getUserSign())) {
                    user_sign.setVisibility(View.VISIBLE);
                    user_sign.setText(o.getUserSign());
                }
                if (o.isVipUser()) {
                    holder.setVisible(R.id.follow_user_level, true);
                } else {
                    holder.setVisible(R.id.follow_user_level, false);
                }
                TextView followBtn = holder.getView(R.id.follow_btn);
                // The listener captures this bind's user and position. On success, that position
                // selects which row to update.
                followBtn.setOnClickListener(v -> {
                    toggleFollow(o, position, v);
                });
                // isFollow picks the button style: a followed user gets the "already following"
                // text with the pressed drawables, and otherwise the "follow" text is shown in
                // white.
                if (o.isFollow()) {
                    followBtn.setText("已关注");
                    followBtn.setTextColor(ContextCompat.getColor(FollowRecUserListActivity.this, R.color.follow_btn_bg));
                    Drawable drawable = ContextCompat.getDrawable(FollowRecUserListActivity.this, R.drawable.circle_follow_user_pre);
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    followBtn.setBackground(ContextCompat.getDrawable(FollowRecUserListActivity.this, R.drawable.circle_follow_user_item_pre_bg));
                } else {
                    followBtn.setText("关注Ta");
                    followBtn.setTextColor(ContextCompat.getColor(FollowRecUserListActivity.this, R.color.white));
                    followBtn.setBackground(ContextCompat.getDrawable(FollowRecUserListActivity.this, R.drawable.circle_follow_user_item_bg));
                    Drawable drawable = ContextCompat.getDrawable(FollowRecUserListActivity.this, R.drawable.circle_follow_user);
                    followBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // 用户等级
                ImageView hotUserLevel = holder.getView(R.id.hot_user_level);
                // Levels 1 to 7 get an icon and any other level hides it (see setUserLevelIcon).
                // Tapping the icon opens the level screen for this row's user name.
                setUserLevelIcon(o.getUserLv(), hotUserLevel);
                hotUserLevel.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", o.getUsername());
                    RouterManager.navigate("/circle/follow_user_level", bundle);
                });
            }
        };
        emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_follow_rec_emptyview);
        recyclerView.setAdapter(emptyWrapper);
    }

    @Override
    public void setListener() {
        // Pull-to-refresh resets lastId to 0 so the next showUserList clears the list before
        // adding the page.
        refresh.setOnRefreshListener(refreshLayout -> {
            lastId = 0;
            presenter.loadUserList(listType, lastId);
        });
        // Load-more keeps lastId, so the request continues after the last user already shown.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            presenter.loadUserList(listType, lastId);
        });
        // Reloading from the error mask also restarts from the first page and relabels the button
        // while loading. showUserList and the error methods set the label back.
        loadMask.setOnReloadListener(v -> {
            lastId = 0;
            loadMask.setReloadButtonText("加载中...");
            presenter.loadUserList(listType, lastId);
        });
        // Registered on the inner adapter, so position indexes userList directly. It relies on
        // setupViews having built the adapter before this runs.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("dstusername", userList.get(position).getUsername());
                RouterManager.navigate("/circle/follow_user", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        mBcakBtn.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void showToast(String toastMessage) {
        dismissLoading();
        Toasty.normal(this, toastMessage).show();
    }

    @Override
    public void showUserList(List<FollowUserList> list) {
        // Both spinners are stopped, whichever of refresh or load-more triggered the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // Example: a first page with ids 30, 25, 18 clears the list, adds three users and sets
        // lastId to 18. The next load-more sends 18; a reply of 12, 7 is appended and lastId
        // becomes 7.
        if (lastId == 0) {
            userList.clear();
        }
        userList.addAll(list);
        // An empty page leaves lastId unchanged, so a later load-more sends the same cursor again.
        // If lastId is 0, an empty page leaves the list empty and the empty view shows.
        if (list.size() > 0) {
            lastId = list.get(list.size() - 1).getId();
        }
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showErrorToast(String message) {
        dismissLoading();
        Toasty.normal(this, message).show();

    }

    @Override
    public void onFollowSuccess(String toastMessage, ImageView imageView, int position) {
        Toasty.normal(this, toastMessage).show();
        dismissLoading();
        // Only the local flag changes and only that row is redrawn; nothing is reloaded. The
        // position is the one captured when the row was bound.
        userList.get(position).setFollow(true);
        emptyWrapper.notifyItemChanged(position);
        hasFollowChanged = true;
    }

    @Override
    public void onUnfollowSuccess(String toastMessage, ImageView imageView, int position) {
        Toasty.normal(this, toastMessage).show();
        dismissLoading();
        userList.get(position).setFollow(false);
        emptyWrapper.notifyItemChanged(position);
        hasFollowChanged = true;
    }

    @Override
    public void showLoadError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // A load error switches the whole mask to its no-network state with the message, while
        // showRefreshError uses the error state. Both stop the spinners first.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(message);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showRefreshError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Other screens are told to refresh only if follow state may have changed while this
        // screen was open.
        if (hasFollowChanged) {
            BusFactory.getBus().post(new Event.FollowHotRefresh());
        }
    }

    /**
     * Runs on the main thread. It restarts paging from 0 and marks follow state as changed, so the
     * destroy event still fires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowNum(Event.FollowUserInfoRefresh event) {
        lastId = 0;
        hasFollowChanged = true;
        presenter.loadUserList(listType, lastId);
    }

    /**
     * 关注 或者取关
     *
     * @param o
     * @param position
     */
    private void toggleFollow(FollowUserList o, int position, View v) {
        // The loading indicator is dismissed by the follow and unfollow success callbacks and by
        // the two toast methods.
        showLoading();
        if (o.isFollow()) {
            // The current isFollow value decides which request is sent. No image view is passed,
            // so rows are updated by position alone.
            presenter.unfollow(o.getUsername(), null, position);
        } else {
            presenter.follow(o.getUsername(), null, position);
        }
    }

    private void setUserLevelIcon(int level, ImageView imageView) {
        // Made visible first so that an icon hidden for an earlier user comes back. The default
        // case hides it again, for example for level 0 or 8.
        imageView.setVisibility(View.VISIBLE);
        switch (level) {
            case 1:
                imageView.setImageResource(R.drawable.icon_follow_user_level1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_follow_user_level2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_follow_user_level3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_follow_user_level4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_follow_user_level5);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_follow_user_level6);
                break;
            case 7:
                imageView.setImageResource(R.drawable.icon_follow_user_level7);
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }
}
