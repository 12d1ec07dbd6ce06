/*
 * Lists the users the current user has blocked and lets each one be unblocked, or blocked again,
 * with a tap. initData creates CircleShieldPresenter and sets up the list. setListener wires the
 * mask, pull-to-refresh and the back button, then requests the list, so it needs initData to have
 * run first. Results return through the show methods: a loaded list replaces the adapter's data,
 * while a block or unblock result shows a toast and flips one row's icon.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：屏蔽好友列表
 */
@Route(path = "/circle/circleShield")
public class CircleShieldActivity extends BaseActivity implements CircleShieldContract.CircleShieldView {
    @BindView(R2.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R2.id.title)
    public TextView mTitle;

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.back_btn)
    public ImageView backBtn;

    /**
     * The same list object is handed to the adapter, so it is only ever cleared and refilled,
     * never replaced.
     */
    private List<CircleHomeBean.User> users;
    /**
     * Holds the usernames unblocked on this screen since the last load. It is typed Object because
     * its entries come from View.getTag. When it is empty, every row shows as blocked.
     */
    private final Set<Object> unblockedUsers = new HashSet<>();
    private CommonAdapter adapter;
    private EmptyWrapper emptyWrapper;
    private CircleShieldPresenter presenter;

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        bindListeners();
        presenter.loadBlockedList();
    }

    private void bindListeners() {
        // Pull-to-refresh and the mask's reload button both repeat the same list request; only
        // reload changes the button text.
        loadMask.setOnReloadListener(v -> onReload(v));
        refresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        backBtn.setOnClickListener(v -> onBackClick(v));
    }


    @Override
    public void initData() {
        presenter = new CircleShieldPresenter(this);
        setupViews();

    }

    private void setupViews() {
        loadMask.setStatus(LoadingLayout.Loading);
        mTitle.setText("屏蔽列表");
        users = new ArrayList<>();

        refresh.setRefreshHeader(new MaterialHeader(this));
        // Only pull-down refresh is used, because the list arrives in a single request with no
        // paging.
        refresh.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.circle_recycleview_divider2));
        mRecyclerView.addItemDecoration(divider);
        adapter = new CommonAdapter<CircleHomeBean.User>(this, R.layout.circle_item_circle_shield, users) {
            @Override
            public void convert(ViewHolder holder, CircleHomeBean.User user, int position) {
                ImageView headIcon = holder.getView(R.id.head_icon);
                TextView nickName = holder.getView(R.id.nickName);
                ImageView shield = holder.getView(R.id.status);
                Glide.with(CircleShieldActivity.this)
                        .load(user.getLogo())
                        .apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default) //加载中默认显示图片
                        .error(R.drawable.comment_head_default)  //加载失败默认显示图片
                        .transform(new GlideCircleTransform(CircleShieldActivity.this)))
                        .into(headIcon);

                nickName.setText(user.getNickName());
                // The tag ties the icon to this row's username, which showBlocked and
                // showUnblocked read back. It is reset on every bind because recycled rows receive
                // new users.
                shield.setTag(user.getUsername());
                // Rows start out blocked, so the icon is off unless this user was unblocked here
                // since the last load.
                shield.setImageResource(unblockedUsers.contains(user.getUsername()) ? R.drawable.circle_shield_on : R.drawable.circle_shield_off);

                shield.setOnClickListener(v -> {
                    // The row's state is read from the icon itself. If the icon is the off
                    // drawable (blocked), the tap asks to unblock; otherwise it asks to block
                    // again. Comparing constant states matches drawables loaded from the same
                    // resource.
                    if (shield.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(CircleShieldActivity.this, R.drawable.circle_shield_off).getConstantState())) {
                        presenter.unblock(user.getUsername(), shield);
                    } else {
                        presenter.block(user.getUsername(), shield);
                    }

                });
            }
        };

        // The RecyclerView gets the wrapper rather than the adapter, so the empty layout appears
        // when there are no users. For the same reason, change notifications must go to the
        // wrapper.
        emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_circleuser_emptyview);
        mRecyclerView.setAdapter(emptyWrapper);

    }


    private void onReload(View v) {
        loadMask.setReloadButtonText("加载中...");
        presenter.loadBlockedList();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadBlockedList();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    @Override
    public void showUnblocked(String msg, ImageView shield) {
        Toasty.normal(this, msg).show();
        // Recording the username keeps the on icon on this row after it is recycled and rebound.
        unblockedUsers.add(shield.getTag());
        shield.setImageResource(R.drawable.circle_shield_on);
    }

    @Override
    public void showBlocked(String msg, ImageView shield) {
        Toasty.normal(this, msg).show();
        // Removing the username returns the row to the default off icon when it is rebound.
        unblockedUsers.remove(shield.getTag());
        shield.setImageResource(R.drawable.circle_shield_off);

    }

    @Override
    public void showUserList(List<CircleHomeBean.User> users) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Clearing unblockedUsers along with the list means a fresh load shows every returned user
        // as blocked.
        this.users.clear();
        unblockedUsers.clear();
        this.users.addAll(users);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showBlockError(String msg) {
        Toasty.normal(this, msg).show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_shield;
    }

    @Override
    public void showLoadError(String str) {
        // finishRefresh ends the pull-down animation whether the request came from refresh, reload
        // or the first load.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(str);
    }

    @Override
    public void showUnblockError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void showNetworkError(String str) {
        refresh.finishRefresh();
        // Unlike showLoadError, this puts the mask into its no-network state with the given text.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(str);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

}
