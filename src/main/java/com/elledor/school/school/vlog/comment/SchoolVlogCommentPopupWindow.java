package com.elledor.school.school.vlog.comment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.school.R;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogCommentBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet with the comments of one vlog, paged by the id of the last comment, and an input
 * to post a new one (login required).
 */
public class SchoolVlogCommentPopupWindow extends BasePopupWindow implements SchoolVlogCommentContract.SchoolVlogCommentView {
    /**
     * initViews reads this right after super(context), so it relies on onCreatePopupView having
     * run inside the superclass constructor.
     */
    private View popupView;
    private SmartRefreshLayout refresh;
    private TextView emptyTip;
    private EditText commentInput;
    private CommonAdapter<SchoolVlogCommentBean> adapter;
    /**
     * The adapter's backing list; it is changed in place and followed by notifyDataSetChanged,
     * never replaced.
     */
    private List<SchoolVlogCommentBean> commentList = new ArrayList<>();
    private SchoolVlogCommentPresenter presenter;
    private Activity activity;
    private int vlogId;
    /**
     * Paging cursor for loadComments: 0 asks for the first page, and showComments sets it to the
     * id of the last loaded comment.
     */
    private int lastId = 0;

    public SchoolVlogCommentPopupWindow(Activity context, int vlogId) {
        super(context);
        this.activity = context;
        this.vlogId = vlogId;
        // The presenter must exist before initViews wires listeners that call it, and the views
        // must exist before the first load can report back.
        presenter = new SchoolVlogCommentPresenter(this);
        initViews();
        presenter.loadComments(vlogId, lastId);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_school_vlog_comment, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(600, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.dismiss_view);
    }

    private void initViews() {
        refresh = (SmartRefreshLayout) popupView.findViewById(R.id.refresh);
        emptyTip = popupView.findViewById(R.id.empty_tip);
        commentInput = popupView.findViewById(R.id.comment_input);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);

        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is off; the first page loads from the constructor and again after a
        // direct post, and the footer only loads more.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current cursor, so each pull asks for comments after the last one
                // shown.
                presenter.loadComments(vlogId, lastId);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<SchoolVlogCommentBean>(getContext(), R.layout.item_school_vlog_comment, commentList) {
            @Override
            public void convert(ViewHolder holder, SchoolVlogCommentBean bean, int position) {
                RoundedImageView head = holder.getView(R.id.head_icon);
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
                // Trimming makes a whitespace-only entry count as empty and stops it before the
                // login check.
                final String content = commentInput.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showMessage("请输入评论内容！");
                    return;
                }
                // The login check answers through a callback, so content is final and captured for
                // it.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            presenter.sendComment(CommonUtils.getInstance().getUserName(), content, vlogId);
                        } else {
                            showMessage("尚未登录或登录已失效！");
                            // The typed text stays in the input, so it can be sent after logging
                            // in.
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

    @Override
    public void showComments(List<SchoolVlogCommentBean> list, boolean isAdd) {
        // isAdd true appends a later page and stops the footer spinner; false replaces the list
        // with a first page.
        if (isAdd) {
            refresh.finishLoadMore();
        } else {
            commentList.clear();
        }
        // the id of the last comment is the cursor for the next page
        lastId = list.get(list.size() - 1).getId();
        commentList.addAll(list);
        // Hides a tip an earlier first-page error may have shown.
        emptyTip.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, boolean isAdd) {
        // A later-page error only toasts, keeping the list; a first-page error shows in the empty
        // tip over the list.
        if (isAdd) {
            refresh.finishLoadMore();
            // A message containing "暂无" becomes a "no more comments" toast; any other message is
            // shown as is.
            showMessage(msg.contains("暂无") ? "暂无更多评论！" : msg);
        } else {
            emptyTip.setVisibility(View.VISIBLE);
            // A first page with "暂无" shows the be-the-first prompt instead of the raw message.
            emptyTip.setText(msg.contains("暂无") ? "暂无评论，快来抢沙发吧~" : msg);
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerifyState(boolean isVerify) {
        // The input is cleared in both outcomes.
        commentInput.setText("");
        // When isVerify is true the comment awaits review and will not be in the list yet, so
        // nothing reloads.
        if (isVerify) {
            showMessage("评论成功，审核通过后显示！");
        } else {
            showMessage("评论成功！");
            // reload from the first page so the new comment shows
            lastId = 0;
            // Resetting to 0 makes showComments replace the list rather than append to it.
            presenter.loadComments(vlogId, lastId);
        }
    }
}
