/*
 * Shows the followed users for the user name held by CommonUtils in a pull-to-refresh
 * RecyclerView, acting as the view in a view, presenter and model trio. initData builds
 * FollowUserListPresenter, which builds the model that posts the requests and reports back through
 * the presenter into the show and on methods here. Every load here goes through
 * loadDefaultUserList: the first open, pull-down, the reload button, a successful unfollow and a
 * FollowHomeRefresh bus event. showUserList refills the shared userList that the adapter draws.
 * Tapping a row edits the stored pubMsg map, which decides which rows show the publish marker,
 * then opens that user's page after a delay.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowUserList;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, with the given extras flags, so it can be opened by
 * path.
 */
@Route(path = "/circle/follow_user_list", extras = 1)
public class FollowUserListActivity extends BaseActivity implements FollowUserListContract.UserListView {
    /**
     * Row adapter over userList. The RecyclerView holds emptyWrapper, not this adapter, so a
     * change in the item count has to be notified on the wrapper.
     */
    private CommonAdapter adapter;
    private FollowUserListPresenter presenter;
    /**
     * One list instance, created in setupViews and passed to the adapter by reference.
     * showUserList clears and refills it instead of replacing it, so the adapter keeps reading the
     * same object.
     */
    private List<FollowUserList> userList;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Wraps the adapter and shows the empty layout in place of rows when userList has no items.
     */
    private EmptyWrapper emptyWrapper;
    @BindView(R2.id.back_btn)
    public ImageView mBackBtn;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_follow_user_list;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void initData() {
        // Order matters here: the presenter and the shared userList must exist before the first
        // load can call back into showUserList.
        presenter = new FollowUserListPresenter(this);
        // Registration pairs with the unregister in onDestroy. Without it the refresh subscriber
        // below never receives FollowHomeRefresh.
        BusFactory.getBus().register(this);
        setupViews();
        presenter.loadDefaultUserList();
    }

    private void setupViews() {
        // The mask stays in Loading until showUserList or one of the error callbacks sets another
        // status.
        loadMask.setStatus(LoadingLayout.Loading);
        userList = new ArrayList<>();

        // Only pull-down refresh is used, because each request returns the whole list at once.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(this));
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);//设置线性布局// 设置布局管理器
        //设置分隔线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.circle_recycleview_divider2));
        recyclerView.addItemDecoration(divider);
        //设置Adapter
        adapter = new CommonAdapter<FollowUserList>(this, R.layout.circle_item_follow_user_list, userList) {
            @Override
            public void convert(ViewHolder holder, FollowUserList dataBean, int position) {
                ImageView headIcon = holder.getView(R.id.head_icon);
                ImageView userLevelIcon = holder.getView(R.id.follow_user_level);
                // The avatar is cut to a circle by GlideCircleTransform. The default head image
                // serves as the placeholder and as the fallback when the load fails.
                Glide.with(FollowUserListActivity.this)
                        .load(dataBean.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.comment_head_default)
                                .placeholder(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(FollowUserListActivity.this)))//设置圆角
                        .into(headIcon);

                TextView nickName = holder.getView(R.id.nickName);
                nickName.setText(dataBean.getNickName());

                TextView followBtn = holder.getView(R.id.follow_btn);
                // This button calls onFollowClick, which sends an unfollow for this row's user
                // name.
                followBtn.setOnClickListener(v -> onFollowClick(dataBean, v));

                // The VIP marker is visible only for VIP users. Setting GONE in the else branch
                // clears a marker left on a recycled row.
                if (dataBean.isVipUser()) {
                    userLevelIcon.setVisibility(View.VISIBLE);
                } else {
                    userLevelIcon.setVisibility(View.GONE);
                }

                ImageView userLevelIcon2 = holder.getView(R.id.hot_user_level);
                // setUserLevelIcon hides this icon for any level outside 1 to 7.
                setUserLevelIcon(dataBean.getUserLv(), userLevelIcon2);
                // Opens the level page and passes this row's user name under the key "userName".
                userLevelIcon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userName", dataBean.getUsername());
                        RouterManager.navigate("/circle/follow_user_level", bundle);
                    }
                });

                //设置用户签名
                TextView userSign = holder.getView(R.id.user_sign);
                // Hidden first, so the signature is shown only when it is non-empty and a recycled
                // row never keeps another user's text.
                userSign.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(dataBean.getUserSign())) {
                    userSign.setVisibility(View.VISIBLE);
                    userSign.setText(dataBean.getUserSign());
                }

                // The publish marker is hidden by default and shown only if a key of the stored
                // pubMsg map equals this row's user name. For example, with keys {userA, userB},
                // only those two rows show it.
                holder.setVisible(R.id.publish_btn, false);
                // The Hawk.contains check skips the map lookup when nothing is stored. The map
                // itself is read through CommonUtils.getPubMsg.
                if (Hawk.contains("pubMsg")) {
                    Map<String, String> pubMsg = CommonUtils.getInstance().getPubMsg();
                    for (Map.Entry<String, String> entry : pubMsg.entrySet()) {
                        String key = entry.getKey();
                        if (dataBean.getUsername().equals(key)) {
                            holder.setVisible(R.id.publish_btn, true);
                            break;
                        }
                    }
                }
            }
        };
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_follow_user_emptyview);
        recyclerView.setAdapter(emptyWrapper);
    }

    @Override
    public void setListener() {
        // 设置下拉刷新事件监听
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadDefaultUserList();
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDefaultUserList();
            }
        });

        // A row tap removes the tapped user from pubMsg and saves the rest to both the app config
        // and Hawk. It then redraws so that row's publish marker disappears, and after 500 ms
        // opens the user's page.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Map<String, String> pubMsg = (Map<String, String>) Hawk.get("pubMsg");
                // Copies every entry except the tapped user's. For example, {userA, userB} with
                // userA tapped becomes {userB}. If nothing was stored, an empty map is saved.
                Map<String, String> finalPubMsg = new HashMap<>();
                if (pubMsg != null) {
                    for (Map.Entry<String, String> entry : pubMsg.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (!userList.get(position).getUsername().equals(key)) {
                            finalPubMsg.put(key, value);
                        }
                    }
                }
                CommonUtils.getInstance().setAppConfig("pubMsg", finalPubMsg);
                Hawk.put("pubMsg", finalPubMsg);
                // Rebinds the rows so convert runs again and hides the marker for the removed key.
                adapter.notifyDataSetChanged();

                // The name is read now, so the delayed navigation targets the row that was tapped
                // even if userList is refilled within the 500 ms.
                final String dstUsername = userList.get(position).getUsername();
                // The page opens 500 ms later with the user name under "dstusername".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("dstusername", dstUsername);
                        RouterManager.navigate("/circle/follow_user", bundle);
                    }
                }, 500);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        mBackBtn.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onFollowClick(FollowUserList dataBean, View v) {
        // The null ImageView and position 0 only travel back to onUnfollowSuccess, which ignores
        // them and reloads the whole list.
        presenter.unfollow(dataBean.getUsername(), null, 0);
    }

    /**
     * Reached through dispatchLoadError type 1, which loadDefaultUserList reports. It stops the
     * refresh spinner and switches the mask to Error with the message and a retry button.
     */
    @Override
    public void showLoadError(String msg) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Reached through dispatchLoadError type 0, which loadUserList reports. It uses the No_Network
     * state of the mask instead of Error.
     */
    @Override
    public void showRefreshError(String msg) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showFollowError(String msg) {
        Toasty.normal(this, msg).show();
    }

    /**
     * Shows only the message. The ImageView and position are not used here.
     */
    @Override
    public void onFollowSuccess(String msg, ImageView imageView, int position) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void showUnfollowError(String msg) {
        Toasty.normal(this, msg).show();
    }

    /**
     * After the toast, the list is requested again so the unfollowed user drops out, and
     * FollowHomeRefresh is posted for other subscribers. This activity also subscribes to that
     * event, so refresh below may request the list once more.
     */
    @Override
    public void onUnfollowSuccess(String msg, ImageView imageView, int position) {
        Toasty.normal(this, msg).show();
        presenter.loadDefaultUserList();
        BusFactory.getBus().post(new Event.FollowHomeRefresh());
    }

    /**
     * The parameter shadows the field, so this.userList is the list shared with the adapter. The
     * wrapper is notified so it can switch between rows and the empty view.
     */
    @Override
    public void showUserList(List<FollowUserList> userList) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        this.userList.clear();
        this.userList.addAll(userList);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends FollowHomeRefresh delivery to this activity once it is destroyed.
        BusFactory.getBus().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.FollowHomeRefresh followHomeRefresh) {
        if (followHomeRefresh != null) {
            presenter.loadDefaultUserList();
        }
    }

    /**
     * Maps levels 1 to 7 onto their drawables, for example 3 to icon_follow_user_level3. Any other
     * value, such as 0 or 8, hides the icon. The icon is made VISIBLE first so a recycled row that
     * had it hidden shows it again.
     */
    private void setUserLevelIcon(int levelValue, ImageView userLevelIcon) {
        userLevelIcon.setVisibility(View.VISIBLE);
        switch (levelValue) {
            case 1:
                userLevelIcon.setImageResource(R.drawable.icon_follow_user_level1);
                break;
            case 2:
                userLevelIcon.setImageResource(R.drawable.icon_follow_user_level2);
                break;
            case 3:
                userLevelIcon.setImageResource(R.drawable.icon_follow_user_level3);
                break;
            case 4:
                userLevelIcon.setImageResource(R.drawable.icon_follow_user_level4);
                break;
            case 5:
                userLevelIcon.setImageResource(R.drawable.icon_follow_user_level5);
                break;
            case 6:
                userLevelIcon.setImageResource(R.drawable.icon_follow_user_level6);
                break;
            case 7:
                userLevelIcon.setImageResource(R.drawable.icon_follow_user_level7);
                break;
            default:
                userLevelIcon.setVisibility(View.GONE);
        }
    }
}
