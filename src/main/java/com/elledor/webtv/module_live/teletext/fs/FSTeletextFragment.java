/*
 * Shows a paged, pull-to-refresh list of teletext scenes under an optional banner header, and
 * opens a tapped scene, after a password check when the scene needs one. initView builds the
 * adapters and asks the presenter for the banner. The banner callback attaches the adapter and
 * requests a list page for the cursor lastId. Each page that arrives then triggers a
 * recommendation request, and its result is spliced into dataList. lastId and pageIndex are the
 * paging state: refresh and reload reset them to "0" and 0 and start again from the banner, while
 * load-more reuses lastId.
 */
package com.elledor.webtv.module_live.teletext.fs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.live.LiveFSListBean;
import com.elledor.webtv.commonlib.entity.live.TeleTextFSBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.R2;
import com.elledor.webtv.module_live.teletext.fs.item.FSCommonItemView;
import com.elledor.webtv.module_live.teletext.fs.item.FSFollowItemView;
import com.elledor.webtv.module_live.teletext.fs.item.FSLargeItemView;
import com.elledor.webtv.module_live.teletext.fs.item.FSThreeItemView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view in the presenter/model trio; the lint suppression covers the R2 ids used as
 * annotation values.
 */
@SuppressLint("NonConstantResourceId")
public class FSTeletextFragment extends BaseFragment implements FSTeletextContract.FSTeletextView {
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.back_btn)
    public ImageButton backBtn;
    /**
     * When true, the back button is removed and initImmersionBar styles the status bar.
     */
    private boolean backHidden;
    private String pageTitle;
    private MultiItemTypeAdapter<LiveFSListBean> multiAdapter;
    private HeaderAndFooterWrapper<LiveFSListBean> headerAdapter;
    /**
     * Backing list shared by both adapters and mutated in place, so notifyDataSetChanged on the
     * wrapper shows changes; rows are type 0 teletext items or type 1 recommendation blocks.
     */
    private List<LiveFSListBean> dataList = new ArrayList<>();
    private FSTeletextPresenter presenter;
    /**
     * Paging cursor sent to fetchDetail: the id of the last teletext loaded, or "0" before any
     * page arrives; "0" also makes errors and empty results use the full-screen mask instead of a
     * toast.
     */
    private String lastId = "0";
    /**
     * Count of pages appended since the last reset; 0 means the next page replaces dataList
     * instead of extending it.
     */
    private int pageIndex = 0;
    private View headerView;
    private XBanner banner;
    /**
     * True when the latest page had more than five items, so there is a sixth slot where a
     * recommendation block can go.
     */
    private boolean hasMore;
    private OtherDialog.Builder dialogBuilder;

    /**
     * Sets the fields directly and also stores them as arguments, so the values are still there
     * when the system recreates the fragment from its arguments.
     */
    public static FSTeletextFragment newInstance(boolean backHidden,String pageTitle) {
        FSTeletextFragment fragment = new FSTeletextFragment();
        fragment.setBackHidden(backHidden);
        fragment.setTitleText(pageTitle);
        Bundle args = new Bundle();
        args.putBoolean("backHidden", backHidden);
        args.putString("title", pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public void setBackHidden(boolean backHidden){
        this.backHidden = backHidden;
    }

    public void setTitleText(String pageTitle){
        this.pageTitle = pageTitle;
    }


    @Override
    public void initView() {
        // Arguments win over the fields because a recreated fragment has only its arguments; the
        // fields serve as the defaults.
        if (getArguments() != null) {
            backHidden = getArguments().getBoolean("backHidden", backHidden);
            pageTitle = getArguments().getString("title", pageTitle);
        }
        loadMask.setStatus(LoadingLayout.Loading);
        titleLayout.setVisibility(View.VISIBLE);
        if (backHidden){
            backBtn.setVisibility(View.GONE);
        }else {
            backBtn.setVisibility(View.VISIBLE);
        }
        title.setText(pageTitle);
        ARouter.getInstance().inject(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        presenter = new FSTeletextPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built on the same dataList instance, so later edits to dataList need no new adapter; the
        // four delegates split the rendering of rows between them.
        multiAdapter = new MultiItemTypeAdapter<>(getContext(), dataList);
        multiAdapter.addItemViewDelegate(new FSCommonItemView(getContext()));
        multiAdapter.addItemViewDelegate(new FSLargeItemView(getContext()));
        multiAdapter.addItemViewDelegate(new FSThreeItemView(getContext()));
        multiAdapter.addItemViewDelegate(new FSFollowItemView(getContext()));
        // Wrapping allows the banner header to be added later; the wrapper is attached to
        // recyclerView only in showTeletextList, once the banner request has returned.
        headerAdapter = new HeaderAndFooterWrapper<>(multiAdapter);
        // Starts the load chain: banner, then the first list page, then recommendations.
        presenter.loadBanner();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment_teletext_fushun, null);
    }

    @Override
    public void showTeletextList(List<TeleTextFSBean> list) {
        // A null or empty banner list skips the header, but the adapter is still attached and the
        // list still loads below.
        if (list != null && list.size() > 0) {
            loadMask.setStatus(LoadingLayout.Success);
            loadMask.setReloadButtonText("点击重试~");
            // The header is built once per fragment view; later refreshes do not rebuild it or
            // reset its banner data.
            if (headerView == null) {
                headerView = LayoutInflater.from(getContext()).inflate(R.layout.live_header_teletext_fushun, null);
                banner = headerView.findViewById(R.id.xBanner);
                headerAdapter.addHeaderView(headerView);
                banner.setBannerData(R.layout.live_item_teletext_fushun_header, list);
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        RoundedImageView image = view.findViewById(R.id.cover);
                        TextView title = view.findViewById(R.id.title);
                        TextView scan = view.findViewById(R.id.scan);
                        ImageView status = view.findViewById(R.id.status);
                        // Made visible first so the default case below can hide it when the status
                        // is not recognised.
                        scan.setVisibility(View.VISIBLE);
                        final TeleTextFSBean bean = (TeleTextFSBean) model;
                        // Four status codes each select their own status drawable; any other value
                        // hides the participant count.
                        switch (bean.getStatus()) {
                            case "2":
                                status.setImageResource(R.drawable.live_teletext_fs_status_on);
                                break;
                            case "3":
                                status.setImageResource(R.drawable.live_teletext_fs_status_end);
                                break;
                            case "6":
                                status.setImageResource(R.drawable.live_teletext_fs_status_forecast);
                                break;
                            case "7":
                                status.setImageResource(R.drawable.live_teletext_fs_status_review);
                                break;
                            default:
                                scan.setVisibility(View.GONE);
                                break;
                        }
                        scan.setText(bean.getHits() + "人参与");
                        title.setText(bean.getTitle());
                        Glide.with(FSTeletextFragment.this).load(bean.getCoverPic1()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)).into(image);
                    }
                });

                banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        TeleTextFSBean bean = (TeleTextFSBean) model;
                        Bundle bundle = new Bundle();
                        // The id is turned into a string by concatenation, as the route expects a
                        // string extra.
                        bundle.putString("id", bean.getId() + "");
                        RouterManager.navigate("/live/teletextVideo", bundle);
                    }
                });
            }
        }
        // Runs after every banner load, including refresh and reload, so the list request uses the
        // cursor those paths have just reset to "0".
        recyclerView.setAdapter(headerAdapter);
        presenter.loadDetail(lastId);
    }

    @Override
    public void showRecommendList(List<FollowHomeUserBean.RecommendListBean> result) {
        if (result != null && result.size() > 0) {
            if (hasMore) {
                // recommendation block goes after the fifth item of the latest page
                LiveFSListBean bean = new LiveFSListBean(result, null, 1);
                // pageIndex has already been incremented by showMoreTeletext, so after the first
                // page the index is 0*11+5 = 5, and after the third it is 2*11+5 = 27; inserting
                // shifts every later row down by one.
                dataList.add((pageIndex - 1) * 11 + 5, bean);
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onLoadEmpty() {
        // Both are finished because either a pull-to-refresh or a load-more may be in progress.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // No page has loaded yet, so the mask shows the empty state; otherwise the rows already
        // shown stay and a toast reports the end.
        if (lastId.equals("0")) {
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText("暂无直播");
            loadMask.setReloadButtonText("点击重试~");
        } else {
            showToast("没有更多了");
        }
    }

    @Override
    public void showError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (lastId.equals("0")) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(message);
            loadMask.setReloadButtonText("点击重试~");
        } else {
            showToast(message);
        }
    }

    @Override
    public void showMoreTeletext(List<TeleTextFSBean> list) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Page 0 comes from the first load, a refresh or a reload: old rows are cleared and the
        // refresh header is closed; later pages close the load-more footer instead.
        if (pageIndex == 0) {
            refresh.finishRefresh();
            dataList.clear();
        } else {
            refresh.finishLoadMore();
        }
        for (int i = 0; i < list.size(); i++) {
            LiveFSListBean listBean = new LiveFSListBean(null, list.get(i), 0);
            dataList.add(listBean);
        }
        headerAdapter.notifyDataSetChanged();
        // The presenter filters out empty lists, so the last element exists; its id becomes the
        // cursor for the next load-more.
        lastId = list.get(list.size() - 1).getId() + "";
        pageIndex++;
        hasMore = list.size() > 5;
        // A recommendation request follows every page, and showRecommendList decides whether to
        // insert it.
        presenter.loadRecommend();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Resetting the cursor and page count makes the next page replace the list and
                // restores full-screen error handling.
                lastId = "0";
                pageIndex = 0;
                presenter.loadBanner();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                lastId = "0";
                pageIndex = 0;
                presenter.loadBanner();

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more leaves pageIndex alone; showMoreTeletext advances it when the page
                // arrives.
                presenter.loadDetail(lastId);
            }
        });
        multiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The wrapper's count includes the header, so a mismatch with dataList means a
                // header is present.
                int itemCount = headerAdapter.getItemCount();
                int size = dataList.size();
                // a header shifts adapter positions by one
                if (itemCount != size) {
                    position--;
                }
                // Only type 0 teletext rows react to taps; recommendation blocks are ignored here.
                int type = dataList.get(position).getType();
                if (type == 0) {
                    if (dataList.get(position).getTextFSBean().getIsPsw() == 1) {
                        // Copied into an effectively final local so the anonymous input listener
                        // can use it.
                        int clickPosition = position;
                        dialogBuilder = new OtherDialog.Builder(getActivity())
                                .setContentView(R.layout.live_dialog_check_code)
                                .setText(R.id.title, "请输入直播密码")
                                .setCancelButton(R.id.negative_btn)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setInputListener(R.id.code, R.id.positive_btn, new OtherDialog.InputListener() {
                                    @Override
                                    public void onInput(View v, String text) {
                                        // Empty input keeps the dialog open and shows a toast;
                                        // non-empty input starts the check and closes the dialog.
                                        if (StringUtils.isNotEmpty(text)) {
                                            showLoading();
                                            // The answer returns asynchronously through the
                                            // presenter to onLoadResult, which closes this loading
                                            // indicator.
                                            presenter.loadTeletext(dataList.get(clickPosition).getTextFSBean().getId() + "", text);
                                            dialogBuilder.dismiss();
                                        } else {
                                            showToast("请输入密码");
                                        }
                                    }
                                });
                        dialogBuilder.show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataList.get(position).getTextFSBean().getId() + "");
                        RouterManager.navigate("/live/teletextVideo", bundle);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // The status bar is styled only when the back button is hidden.
        if (backHidden) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
    }

    @OnClick({R2.id.back_btn})
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onLoadResult(boolean success, String sceneId) {
        // Closes the loading indicator opened in the password dialog, whatever the outcome.
        dismissLoading();
        if (success) {
            Bundle bundle = new Bundle();
            // On success the scene id that was checked is the one opened.
            bundle.putString("id", sceneId);
            RouterManager.navigate("/live/teletextVideo", bundle);
        } else {
            showToast("密码错误");
        }
    }
}
