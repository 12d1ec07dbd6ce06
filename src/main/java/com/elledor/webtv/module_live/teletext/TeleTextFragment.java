/*
 * Shows a paged, pull-to-refresh list of all-media live items inside a host screen, and opens the
 * chosen item's teletext video page. TeleTextListPresenter fetches pages through getList and
 * reports back through showList, showEmpty, showNetworkError, showError and onPasswordChecked. The
 * fragment keeps the rows in items and the paging key in pageCursor. The first page is requested
 * only when the fragment first becomes visible; pull-down refresh and retry reset pageCursor to
 * "0", while load-more reuses the last row's id. Password-protected items go through a dialog and
 * a presenter check before navigating.
 */
package com.elledor.webtv.module_live.teletext;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TeleTextFragment extends BaseFragment implements TeleTextListContract.TeleTextListView {


    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.listview)
    public ListView listview;
    @BindView(R2.id.mTitle)
    public TextView mTitle;
    @BindView(R2.id.barlayout)
    public RelativeLayout barlayout;
    /**
     * Set by newInstance before the view exists; when it is null or empty, the title bar is hidden
     * and the immersion bar setup is skipped.
     */
    private String title;
    private View rootView;

    /**
     * Created in initView; every list request and password check goes through it, so no listener
     * may fire before initView has run.
     */
    private TeleTextListPresenter presenter;
    /**
     * Backing list shared with the adapter by reference, so it must be changed in place
     * (clear/addAll) and never reassigned after initViews.
     */
    private List<TeleTextBean> items;
    private CommonAdapter<TeleTextBean> adapter;
    /**
     * Paging key sent to getList. "0" asks for the first page; otherwise it holds the id of the
     * last row received, e.g. "153" after a page whose final item has id 153.
     */
    private String pageCursor = "0";
    /**
     * Kept in a field so the anonymous input listener can dismiss the dialog it belongs to.
     */
    private OtherDialog.Builder passwordDialog;

    /**
     * The argument is stored as the title, not as a list type; every request from this fragment
     * sends type "0".
     */
    public static TeleTextFragment newInstance(String title) {
        TeleTextFragment liveListFragment = new TeleTextFragment();
        liveListFragment.setTitle(title);
        return liveListFragment;
    }

    private void initViews() {
        // The mask stays in the loading state until the first presenter callback switches it to
        // Success, Empty, No_Network or Error.
        loadMask.setStatus(LoadingLayout.Loading);

        items = new ArrayList<>();
        // No title means the fragment is embedded without its own bar, so the whole bar layout is
        // removed.
        if (TextUtils.isEmpty(title)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(StringUtils.isEmpty(title)?"全媒体直播":title);
        }
        //下拉刷新
        refresh.setEnableLoadMore(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more fires automatically when the list is scrolled to the bottom, with no need to
        // drag the footer.
        refresh.setEnableAutoLoadMore(true);
        adapter = new CommonAdapter<TeleTextBean>(getContext(), R.layout.live_item_teletext_list, items) {
            @Override
            public void convert(ViewHolder holder, TeleTextBean teleTextBean, int position) {
                holder.setText(R.id.item_live_title, teleTextBean.getTitle());
                // When the hit count is null or empty, "0" is shown instead, e.g. "0人参与".
                String views = teleTextBean.getHits();
                if (!StringUtils.isEmpty(views)) {
                    holder.setText(R.id.item_live_friends, views + "人参与");
                } else {
                    holder.setText(R.id.item_live_friends, "0人参与");
                }
                ImageView imageView = (ImageView) holder.getView(R.id.item_live_logo);
                ImageView tagIv = (ImageView) holder.getView(R.id.item_live_tagtype);
                tagIv.setImageResource(R.drawable.icon_lives_media);

                ImageView statusView = holder.getView(R.id.live_status);

                Glide.with(TeleTextFragment.this.getContext()).load(teleTextBean.getCoverPic())
                        .apply(new RequestOptions().error(R.drawable.icon_live_no_img))
                        .into(imageView);
                // getStatus must be a numeric string, or parseInt throws. Codes 2 and 6 show the
                // live icon, 3 the ended icon and 7 the replay icon; any other code hides statusView.

                switch (Integer.parseInt(teleTextBean.getStatus())) {
                    case 2:       //正在直播
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_live);
                        break;
                    case 3:      //暂无直播
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_end);
                        break;
                    case 6:      //正在直播
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_live);
                        break;
                    case 7:     //暂无直播，回看
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_review);
                        break;
                    default:
                        statusView.setVisibility(View.GONE);
                        break;
                }
            }
        };
        listview.setAdapter(adapter);
    }

    /**
     * Resets the cursor so the presenter treats the request as a first page, and showList then
     * replaces the rows instead of appending.
     */
    private void loadFirstPage() {
        pageCursor = "0";
        presenter.getList(pageCursor, "0");
    }

    private void bindListeners() {
        loadMask.setOnReloadListener(this::onLoadMaskClick);
        refresh.setOnRefreshListener(this::onPullDownRefresh);
        refresh.setOnLoadMoreListener(this::onLoadMore);
        listview.setOnItemClickListener((parent, view, position, id) -> onListItemClick(parent, view, position, id));

    }

    /**
     * The button reads "加载中..." while the request runs; each first-page callback sets it back to
     * "点击重试~~".
     */
    private void onLoadMaskClick(View view) {
        loadMask.setReloadButtonText("加载中...");
        pageCursor = "0";
        presenter.getList(pageCursor, "0");
    }

    /**
     * 上拉加载的事件监听
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // pageCursor is not reset, so the presenter receives the last id from the previous
        // showList and returns the rows after it.
        presenter.getList(pageCursor, "0");
    }

    /**
     * 下拉刷新的事件监听
     */
    private void onPullDownRefresh(RefreshLayout refreshLayout) {
        // 刷新列表
        pageCursor = "0";
        presenter.getList(pageCursor, "0");
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        //行为事件
        ActionLogUtils.getInstance().logAction("flowScene", "home", "teletextDetail");
        //如果需要密码弹框
        if (items.get(position).getIsPsw() == 1){
            //弹框提示
            passwordDialog = new OtherDialog.Builder(getContext())
                    .setContentView(R.layout.live_dialog_check_code)
                    .setText(R.id.title,"请输入直播密码")
                    .setCancelButton(R.id.negative_btn)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setInputListener(R.id.code, R.id.positive_btn, new OtherDialog.InputListener() {
                        @Override
                        public void onInput(View view, String input) {
                            // Empty input shows a toast and leaves the dialog open, since it
                            // cannot be cancelled by touch or the back key.
                            if (StringUtils.isNotEmpty(input)) {
                                showLoading();
                                // The bean is passed along so onPasswordChecked can navigate with
                                // its id; the loading indicator is cleared in that callback.
                                presenter.checkPassword(""+items.get(position).getId(),input,items.get(position));
                                passwordDialog.dismiss();
                            }else {
                                showToast("请输入密码");
                            }

                        }
                    });
            passwordDialog.show();
        }else {
            // The video page is opened only on API 21 (Lollipop) or later; older systems get a
            // toast.
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = new Bundle();
                bundle.putString("id", items.get(position).getId() + "");
                RouterManager.navigate("/live/teletextVideo",bundle);
            } else {
                showToast("此功能暂时不支持在当前手机系统版本上使用！");
            }
        }

    }

    @Override
    public void onPasswordChecked(boolean isEffect, TeleTextBean bean) {
        dismissLoading();
        if (isEffect){
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId() + "");
                RouterManager.navigate("/live/teletextVideo",bundle);
            } else {
                showToast("此功能暂时不支持在当前手机系统版本上使用！");
            }
        }else{
            showToast("密码错误");
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void initImmersionBar() {
        // Status bar styling is applied only when the fragment shows its own title bar, matching
        // the visibility rule in initViews.
        if (StringUtils.isNotEmpty(title)){
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    @Override
    public void initView() {
        // The presenter is created before initViews so it already exists when the listeners and
        // the first load use it.
        presenter = new TeleTextListPresenter(this);
        initViews();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from the host container
        // rather than from the layout file.
        rootView = inflater.inflate(R.layout.live_fragment_teletext_list, null);
        return rootView;
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {
        // The list loads lazily on first visibility and is not reloaded on later visibility
        // changes.
        loadFirstPage();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void setListener() {
        bindListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume so the analytics
        // counts the time in between.
        MobclickAgent.onPageEnd("底部全媒体列表");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("底部全媒体列表");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void showList(List<TeleTextBean> allList, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // A load-more result is appended to the rows; a first-page result clears them first and
        // replaces them.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            items.clear();
        }
        // allList must hold at least one item, because the next cursor is read from its last
        // element's id.
        pageCursor = allList.get(allList.size() - 1).getId() + "";
        items.addAll(allList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showEmpty(String error, boolean isLoadMore) {
        // On load-more, the rows already shown stay in place and only a toast appears; on a first
        // page, the mask switches to its empty state with the message.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(error, ToastUtils.TYPE_NORMAL);
        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText(error);
        }
    }

    @Override
    public void showNetworkError(String message, boolean isLoadMore) {
        // Same split as showEmpty: a failed load-more keeps the list and shows a toast, while a
        // failed first page shows the no-network mask with its retry button.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(message, ToastUtils.TYPE_NORMAL);
        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.No_Network);
            loadMask.setNoNetworkText(message);
        }
    }

    @Override
    public void showError(String message, boolean isLoadMore) {
        // A first-page error replaces the list with the error mask; tapping it calls
        // onLoadMaskClick, which requests page "0" again.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(message, ToastUtils.TYPE_NORMAL);
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setErrorText(message);
        }
    }
}
