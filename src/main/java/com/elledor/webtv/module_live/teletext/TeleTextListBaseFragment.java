/*
 * Shows a paged teletext live list in a RecyclerView with pull-to-refresh and load-more. Requests
 * go through a TeleTextListPresenter, which answers through showList, showEmpty, showNetworkError,
 * showError and onPasswordChecked. Every list request carries pageCursor and the subclass's
 * getListType. A result with isLoadMore true is appended to the rows; any other result replaces
 * them. Subclasses can change what a tap opens, skip the password step and fill extra row fields.
 */
package com.elledor.webtv.module_live.teletext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Teletext live list shared by the new, Sandu and Nanbu live pages: cursor paging (the last id
 * shown, "0" for the first page), status icons, and the password dialog for locked lives.
 * The first page is requested when the page first becomes visible.
 */
public abstract class TeleTextListBaseFragment extends BaseFragment implements TeleTextListContract.TeleTextListView {
    protected RelativeLayout titleLayout;
    protected ImageButton backBtn;
    protected TextView title;
    protected SmartRefreshLayout refresh;
    protected RecyclerView recyclerView;
    protected LoadingLayout loadMask;

    protected TeleTextListPresenter presenter;
    /**
     * The adapter receives this list by reference, and clicks index into it by position, so it is
     * only cleared and appended to, never replaced.
     */
    protected List<TeleTextBean> items = new ArrayList<>();
    private CommonAdapter<TeleTextBean> adapter;
    /**
     * Only loadFirstPage and showList change this value. A failed load leaves it as it was, so the
     * next load-more asks for the same page again.
     */
    private String pageCursor = "0";
    private String titleText;
    private boolean showBack;
    /**
     * The input listener uses this field to dismiss the dialog after the password is sent.
     */
    private OtherDialog.Builder passwordDialog;

    /**
     * The type sent with every list request.
     */
    protected abstract String getListType();

    /**
     * Opens one live; by default its video page.
     */
    protected void openLive(TeleTextBean bean) {
        // The id is passed as a string; for example, id 15 becomes "15".
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId() + "");
        RouterManager.navigate("/live/teletextVideo", bundle);
    }

    /**
     * Whether a live marked isPsw asks for its password before opening.
     */
    protected boolean checksPassword() {
        return true;
    }

    /**
     * Hook for extra fields of a row (e.g. tags); nothing by default.
     */
    protected void convertExtra(ViewHolder holder, TeleTextBean bean) {
    }

    /**
     * An empty title hides the title bar.
     */
    public void setTitleText(String titleText) {
        // Read only in initView, so it has to be set before the view is built. Later calls do not
        // change the title shown.
        this.titleText = titleText;
    }

    /**
     * Shows the back button, for pages opened as an activity.
     */
    public void setShowBack(boolean showBack) {
        // Read only in initView, so it has to be set before the view is built.
        this.showBack = showBack;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment_list, null);
    }

    @Override
    public void initView() {
        // Depends on getView returning the view from createView; getView is null until
        // onCreateView has returned.
        View root = getView();
        titleLayout = root.findViewById(R.id.title_layout);
        backBtn = root.findViewById(R.id.back_btn);
        title = root.findViewById(R.id.title);
        refresh = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadMask = root.findViewById(R.id.load_mask);

        presenter = new TeleTextListPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        // The bar is hidden only when there is no title and no back button. An empty title with
        // showBack true still shows the bar so the button is visible.
        titleLayout.setVisibility(StringUtils.isEmpty(titleText) && !showBack ? View.GONE : View.VISIBLE);
        title.setText(titleText);
        backBtn.setVisibility(showBack ? View.VISIBLE : View.GONE);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<TeleTextBean>(getContext(), R.layout.live_item_teletext_list, items) {
            @Override
            public void convert(ViewHolder holder, TeleTextBean bean, int position) {
                holder.setText(R.id.item_live_title, bean.getTitle());
                // A missing hit count is shown as "0人参与".
                holder.setText(R.id.item_live_friends, (StringUtils.isEmpty(bean.getHits()) ? "0" : bean.getHits()) + "人参与");
                holder.setImageResource(R.id.item_live_tagtype, R.drawable.icon_lives_media);
                ImageView cover = holder.getView(R.id.item_live_logo);
                Glide.with(TeleTextListBaseFragment.this).load(bean.getCoverPic())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.icon_live_no_img))
                        .into(cover);
                // A zero icon hides the status view. Visibility is set on every bind because rows
                // are recycled.
                int statusIcon = statusIcon(bean.getStatus());
                holder.setVisible(R.id.live_status, statusIcon != 0);
                if (statusIcon != 0) {
                    holder.setImageResource(R.id.live_status, statusIcon);
                }
                // Runs last, so a subclass can overwrite anything set above.
                convertExtra(holder, bean);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 2 and 6 live, 3 ended, 7 review; 0 for any other status.
     */
    private int statusIcon(String status) {
        // The status arrives as a string; null and any unlisted value give 0.
        if (status == null) {
            return 0;
        }
        switch (status) {
            case "2":
            case "6":
                return R.drawable.icon_lives_live;
            case "3":
                return R.drawable.icon_lives_end;
            case "7":
                return R.drawable.icon_lives_review;
            default:
                return 0;
        }
    }

    @Override
    public void onFirstUserVisible() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resetting the cursor before the request makes a refresh start from the first page, even
        // after several load-more pages.
        pageCursor = "0";
        presenter.getList(pageCursor, getListType());
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> getActivity().finish());
        loadMask.setOnReloadListener(v -> {
            // The retry button shows a loading text until the next answer; showList and
            // showProblem set it back.
            loadMask.setReloadButtonText("加载中...");
            loadFirstPage();
        });
        refresh.setOnRefreshListener(refreshLayout -> loadFirstPage());
        // Load-more sends the current cursor. For example, it sends "40" when the last row shown
        // has id 40.
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.getList(pageCursor, getListType()));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes items directly, since the adapter was built over that list.
                onLiveClick(items.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void onLiveClick(TeleTextBean bean) {
        // Only isPsw equal to 1 counts as locked. A subclass that returns false from
        // checksPassword opens every live directly.
        if (checksPassword() && bean.getIsPsw() == 1) {
            passwordDialog = new OtherDialog.Builder(getContext())
                    .setContentView(R.layout.live_dialog_check_code)
                    .setText(R.id.title, "请输入直播密码")
                    .setCancelButton(R.id.negative_btn)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setInputListener(R.id.code, R.id.positive_btn, new OtherDialog.InputListener() {
                        @Override
                        public void onInput(View view, String input) {
                            // An empty input keeps the dialog open and shows a toast. A non-empty
                            // input shows loading, sends the check and closes the dialog before
                            // the answer arrives.
                            if (StringUtils.isNotEmpty(input)) {
                                showLoading();
                                presenter.checkPassword(bean.getId() + "", input, bean);
                                passwordDialog.dismiss();
                            } else {
                                showToast("请输入密码");
                            }
                        }
                    });
            passwordDialog.show();
        } else {
            openLive(bean);
        }
    }

    @Override
    public void onPasswordChecked(boolean isEffect, TeleTextBean bean) {
        // Loading was shown when the password was sent, and it is dismissed on either answer.
        dismissLoading();
        if (isEffect) {
            openLive(bean);
        } else {
            showToast("密码错误");
        }
    }

    @Override
    public void showList(List<TeleTextBean> list, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // isLoadMore decides which refresh indicator to finish and whether the old rows are kept.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            items.clear();
        }
        // The cursor moves to the last row of this batch. For example, a batch ending with id 57
        // makes the next load-more send "57".
        pageCursor = list.get(list.size() - 1).getId() + "";
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String error, boolean isLoadMore) {
        showProblem(LoadingLayout.Empty, error, isLoadMore);
    }

    @Override
    public void showNetworkError(String message, boolean isLoadMore) {
        showProblem(LoadingLayout.No_Network, message, isLoadMore);
    }

    @Override
    public void showError(String message, boolean isLoadMore) {
        showProblem(LoadingLayout.Error, message, isLoadMore);
    }

    /**
     * A load-more problem is a toast and keeps the rows; a first-page one switches the mask.
     */
    private void showProblem(int status, String message, boolean isLoadMore) {
        // On load-more the mask stays at Success, so the rows already loaded remain visible and
        // only a toast reports the problem.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(message);
            return;
        }
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        // Each status writes its own text field; Empty, for example, sets only the empty text and
        // leaves the error text untouched.
        loadMask.setStatus(status);
        if (status == LoadingLayout.Empty) {
            loadMask.setEmptyText(message);
        } else if (status == LoadingLayout.No_Network) {
            loadMask.setNoNetworkText(message);
        } else {
            loadMask.setErrorText(message);
        }
    }
}
