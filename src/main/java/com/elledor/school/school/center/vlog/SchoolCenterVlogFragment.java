/*
 * Shows the signed-in user's vlogs in a two-column grid under a horizontal strip of theme tags,
 * with pull-to-refresh and load-more. Loading runs in two steps: loadThemes returns themes to
 * showThemes, which selects the first theme and calls loadVlogs; results then reach showVlogs or
 * showLoadFailure. The fields themeId and lastId hold the shared query state: theme clicks,
 * refresh and showMessage reset the cursor, and showVlogs advances it. A login EventBus event
 * restarts the flow or switches to the login prompt, so the fragment registers in initData and
 * unregisters in onDestroy.
 */
package com.elledor.school.school.center.vlog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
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
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolCenterVlogFragment extends BaseFragment implements SchoolCenterVlogContract.SchoolCenterVlogView {
    @BindView(R2.id.vlog_recycler)
    public RecyclerView vlogRecycler;
    @BindView(R2.id.recommendRefresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    private String userId;
    private String nickname;
    private String avatarUrl;
    /**
     * Backing lists handed to the adapters by reference; they are only cleared and refilled in
     * place, so the adapters keep seeing the same list objects.
     */
    private List<SchoolThemeBean> themes = new ArrayList<>();
    private List<SchoolVlogBean> vlogs = new ArrayList<>();
    private CommonAdapter<SchoolThemeBean> themeAdapter;
    private CommonAdapter<SchoolVlogBean> vlogAdapter;
    private SchoolCenterVlogPresenter presenter;
    /**
     * Wraps vlogAdapter so the theme strip sits as a header row at position 0, which shifts every
     * vlog position by one.
     */
    private HeaderAndFooterWrapper<SchoolVlogBean> wrapperAdapter;
    /**
     * Selected theme id sent with each vlog request; 0 when no theme is selected.
     */
    private int themeId = 0;
    /**
     * Paging cursor: 0 for a first page, otherwise the id of the last vlog loaded, set in
     * showVlogs.
     */
    private int lastId = 0;

    @Override
    public void showMessage(String message) {
        showToast(message, ToastUtils.TYPE_NORMAL);
        // Drops the theme filter and the cursor, then reloads the list from the start with theme
        // 0.
        themeId = 0;
        lastId = 0;
        presenter.loadVlogs(userId, 0, 0);
    }

    public static SchoolCenterVlogFragment newInstance() {
        SchoolCenterVlogFragment fragment = new SchoolCenterVlogFragment();
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_center_vlog, null);
    }
    @Override
    public void initData() {
        // The mask shows the loading state until the first result or failure replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        BusFactory.getBus().register(this);
        presenter = new SchoolCenterVlogPresenter(this);
        userId = CommonUtils.getInstance().getUserName();
        avatarUrl = CommonUtils.getInstance().getHeadicon();
        nickname = CommonUtils.getInstance().getNickName();
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        // The theme strip lives in an inflated header view rather than in the fragment layout, so
        // it scrolls together with the grid.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_school_center_vlog_header, null);
        RecyclerView themeRecycler = headerView.findViewById(R.id.theme_recycler);
        themeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        themeAdapter = new CommonAdapter<SchoolThemeBean>(getContext(), R.layout.item_school_center_vlog_theme, themes) {
            @Override
            public void convert(ViewHolder holder, SchoolThemeBean themeBean, int position) {
                holder.setText(R.id.title, "#" + themeBean.getName() + "#");
                // Selected flags are set in showThemes and in the click handler; this only renders
                // them.
                if (themeBean.isSelected()) {
                    holder.setTextColorRes(R.id.title, R.color.white);
                    holder.setBackgroundRes(R.id.title, R.drawable.school_reporter_home_act_sign);
                } else {
                    holder.setTextColorRes(R.id.title, R.color.global_black_lv1);
                    holder.setBackgroundRes(R.id.title, R.color.white);
                }
            }
        };
        themeRecycler.setAdapter(themeAdapter);

        vlogRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        vlogAdapter = new CommonAdapter<SchoolVlogBean>(getContext(), R.layout.item_school_vlog_home, vlogs) {
            @Override
            public void convert(ViewHolder holder, SchoolVlogBean vlogBean, int position) {
                // Every card shows the current user's nickname and avatar fields rather than data
                // taken from the vlog.
                holder.setText(R.id.nickName, nickname);
                if (vlogBean.getTag()!=null) {
                    holder.setText(R.id.tagName, "#" + vlogBean.getTag().getName() + "#");
                } else {
                    holder.setText(R.id.tagName, "");
                }
                holder.setText(R.id.description, vlogBean.getInfo());
                RoundedImageView cover = holder.getView(R.id.cover);
                RoundedImageView headCover = holder.getView(R.id.head_cover);
                // The cover is loaded from the video URL itself, with the default cover as
                // placeholder and error image.
                Glide.with(SchoolCenterVlogFragment.this)
                        .load(vlogBean.getVideoUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                        .into(cover);
                Glide.with(SchoolCenterVlogFragment.this)
                        .load(avatarUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                        .into(headCover);
            }
        };
        wrapperAdapter = new HeaderAndFooterWrapper(vlogAdapter);
        wrapperAdapter.addHeaderView(headerView);
        vlogRecycler.setAdapter(wrapperAdapter);
        // Without a user name nothing is requested, and the mask shows the login prompt instead.
        if (StringUtils.isNotEmpty(userId)) {
            presenter.loadThemes(userId);
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("请先登录");
        }
    }

    @Override
    public void showLoadFailure(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed next-page load only stops the footer and keeps the list on screen; a failed
        // reload replaces the content with the error mask.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // Being offline takes priority over the message. Otherwise the text picks the image:
            // text containing the fixed empty-content substring gets the empty picture, and
            // anything else gets the error picture.
            if (!NetUtil.isNetworkConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (error.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(error);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(error);
                }
            }
        }
    }

    @Override
    public void showVlogs(List<SchoolVlogBean> newVlogs, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A reload clears the list before adding; a next page appends.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            vlogs.clear();
        }
        // The last item's id becomes the cursor for the next load-more; for example, a page ending
        // with id 42 makes the next request pass lastId 42.
        lastId = newVlogs.get(newVlogs.size()-1).getId();
        vlogs.addAll(newVlogs);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showThemes(List<SchoolThemeBean> newThemes) {
        // Each new theme's selected flag is rewritten: only index 0 is selected, and its id
        // becomes themeId.
        themes.clear();
        for (int i=0; i<newThemes.size(); i++) {
            SchoolThemeBean themeBean = newThemes.get(i);
            if (i==0) {
                themeId = themeBean.getId();
                themeBean.setSelected(true);
            } else {
                themeBean.setSelected(false);
            }
            themes.add(themeBean);
        }
        themeAdapter.notifyDataSetChanged();
        // A theme reload always restarts paging from the first page.
        lastId = 0;
        presenter.loadVlogs(userId, themeId, lastId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message!=null) {
            if (message.isLogin()) {
                // On login, the user fields are re-read before the theme reload, so cards and
                // requests use the new account.
                userId = CommonUtils.getInstance().getUserName();
                avatarUrl = CommonUtils.getInstance().getHeadicon();
                nickname = CommonUtils.getInstance().getNickName();
                presenter.loadThemes(userId);
            } else {
                // On logout, the empty userId makes the reload button show the login prompt
                // instead of sending a request.
                userId = "";
                loadMask.setStatus(LoadingLayout.Error);
                loadMask.setErrorText("请先登录");
            }
        }
    }
    @Override
    public void initImmersionBar() {

    }
    @Override
    public void setListener() {
        themeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Works as a single-selection toggle. Tapping the selected theme clears the filter
                // (themeId 0); tapping another theme selects only that one. Example: with theme id
                // 5 selected, tapping theme id 7 deselects 5, sets themeId 7 and lastId 0, and
                // reloads.
                for (int i=0; i<themes.size(); i++) {
                    if (i==position) {
                        if (themes.get(i).isSelected()) {
                            themes.get(i).setSelected(false);
                            themeId = 0;
                            lastId = 0;
                        } else {
                            themes.get(i).setSelected(true);
                            themeId = themes.get(i).getId();
                            lastId = 0;
                        }
                    } else {
                        themes.get(i).setSelected(false);
                    }
                }
                themeAdapter.notifyDataSetChanged();
                presenter.loadVlogs(userId, themeId, lastId);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vlogAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position counts the header row; when the wrapper's item count differs
                // from the vlog count, one is subtracted. For example, a header plus 4 vlogs gives
                // a count of 5, so a tap at position 3 opens vlog index 2.
                if (vlogRecycler.getAdapter().getItemCount()  != vlogs.size()) {
                    if (position>=1) {
                        position = position-1;
                    } else {
                        position = 0;
                    }
                }
                Bundle bundle = new Bundle();
                // The entire current list travels in a bundle, together with the tapped index and
                // type 1.
                bundle.putSerializable("bean", (Serializable) vlogs);
                ARouter.getInstance()
                        .build("/school/vlog_play")
                        .withInt("position",position)
                        .withInt("type",1)
                        .withBundle("list", bundle)
                        .navigation();
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the themes, which in turn reload the first vlog
                // page.
                presenter.loadThemes(userId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current theme and the cursor left by the last showVlogs.
                presenter.loadVlogs(userId, themeId, lastId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() { //重新加载
            @Override
            public void onReload(View v) {
                if (StringUtils.isEmpty(userId)) {
                    loadMask.setStatus(LoadingLayout.Error);
                    loadMask.setErrorText("请先登录");
                } else {
                    // The button shows a loading label here; showVlogs and showLoadFailure set it
                    // back to the retry text.
                    loadMask.setReloadButtonText("加载中...");
                    presenter.loadThemes(userId);
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so login events stop arriving after the
        // fragment is destroyed.
        BusFactory.getBus().unregister(this);
    }
    @Override
    public void initView() {

    }

}
