/*
 * The constructor builds the presenter, wires the views and requests page 1 at once. From then on,
 * page is the next page to ask for and advances only when a load returns comments. Loaded rows go
 * into commentList, the list the adapter draws from. An error on a later page only toasts, while a
 * first-page error goes to the empty tip. A successful post resets page to 1 and reloads.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet with the comments of one short video, paged, and an input to post one (login
 * required). A posted comment raises the count by one and tells the play screen through
 * Event.refreshCommentNum.
 */
public class ShortVideoCommentPopupWindow extends BasePopupWindow implements ShortVideoCommentContract.ShortVideoCommentView {
    private View popupView;
    private TextView titleText;
    private TextView emptyTip;
    private EditText commentInput;
    private SmartRefreshLayout refresh;
    private CommonAdapter<ShortVideoCommentBean> adapter;
    private List<ShortVideoCommentBean> commentList = new ArrayList<>();
    private ShortVideoCommentPresenter presenter;
    private Activity activity;
    private String workId;
    // Negative when the caller has no count: the title then shows no number.
    private int commentNumber;
    /**
     * The next page to request: it goes up by one after each page that had comments and returns to
     * 1 after a post; after pages 1 and 2 load it is 3.
     */
    private int page = 1;

    public ShortVideoCommentPopupWindow(Activity context, String workId, int commentNumber) {
        super(context);
        this.activity = context;
        this.workId = workId;
        this.commentNumber = commentNumber;
        presenter = new ShortVideoCommentPresenter(this);
        // Must run before the first load, because the response callbacks write to titleText,
        // emptyTip, refresh and the adapter.
        initViews();
        presenter.loadComments(workId, page);
    }

    @Override
    public View onCreatePopupView() {
        // initViews reads popupView right after super(context) returns, so this has to have run
        // inside the superclass constructor.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.micro_popup_short_video_comment, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the sheet in from 600 px below its place over 300 ms.
        return getTranslateAnimation(600, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.dismiss_view);
    }

    private void initViews() {
        titleText = popupView.findViewById(R.id.comment_title);
        emptyTip = popupView.findViewById(R.id.empty_tip);
        commentInput = popupView.findViewById(R.id.comment_input);
        refresh = (SmartRefreshLayout) popupView.findViewById(R.id.refresh);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        showTitle();

        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is off; only the footer's load-more is used, and it asks for whatever
        // the page field holds.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadComments(workId, page);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<ShortVideoCommentBean>(getContext(), R.layout.micro_item_short_video_comment, commentList) {
            @Override
            public void convert(ViewHolder holder, ShortVideoCommentBean bean, int position) {
                RoundedImageView head = holder.getView(R.id.head_icon);
                // The default head image shows while loading and when the avatar fails to load.
                Glide.with(getContext()).load(bean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default))
                        .into(head);
                holder.setText(R.id.nickName, bean.getNickName());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.date, bean.getCreateDate());
            }
        };
        recyclerView.setAdapter(adapter);

        popupView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupView.findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are cut, so a comment of only spaces counts as empty
                // and is not sent.
                final String content = commentInput.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showMessage("请输入评论内容！");
                    return;
                }
                // Login is checked at send time, not when the popup opens; the typed text stays in
                // the box while the user goes to log in.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            // The current user name from CommonUtils goes as the request's phone
                            // field.
                            presenter.sendComment(workId, CommonUtils.getInstance().getUserName(), content);
                        } else {
                            showMessage("尚未登录或登录已失效！");
                            RouterManager.navigateToLogin(activity, 0);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showMessage(msg);
                    }
                });
            }
        });
    }

    private void showTitle() {
        // A count of 12 shows "12条评论", and -1 shows the plain title.
        titleText.setText(commentNumber < 0 ? "评论" : commentNumber + "条评论");
    }

    @Override
    public void showComments(List<ShortVideoCommentBean> comments, boolean isAdd) {
        // The footer is stopped on every outcome, here and in showLoadError, so its loading state
        // never hangs.
        refresh.finishLoadMore();
        // A first-page result replaces the list; this is how the reload after a post drops the old
        // rows.
        if (!isAdd) {
            commentList.clear();
        }
        commentList.addAll(comments);
        adapter.notifyDataSetChanged();
        // Advanced only here, so a page that failed or came back empty is requested again on the
        // next load-more.
        page++;
        // The model only delivers non-empty pages, so this always hides a tip left by an earlier
        // error.
        emptyTip.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError(String msg, boolean isAdd) {
        refresh.finishLoadMore();
        // A later page only toasts and keeps the rows already shown. A first-page error writes its
        // message into the tip, which stays hidden while rows exist, as when the reload after a
        // post fails.
        if (isAdd) {
            showMessage(msg);
        } else {
            emptyTip.setText(msg);
            emptyTip.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reloads the list from the first page, so the new comment shows.
     */
    @Override
    public void showCommentSuccess() {
        commentInput.setText("");
        showMessage("评论成功！");
        // With no count known, neither the title nor the play screen's count is touched.
        if (commentNumber >= 0) {
            commentNumber++;
            showTitle();
            BusFactory.getBus().post(new Event.refreshCommentNum(commentNumber + ""));
        }
        page = 1;
        presenter.loadComments(workId, page);
    }

    @Override
    public void showMessage(String msg) {
        Toasty.normal(getContext(), msg).show();
    }
}
