/*
 * Issues the two comment requests, a paged GET for a work's comments and a POST that adds one, and
 * turns every outcome into a presenter call. When loading, the page number decides whether the
 * result is appended or replaces the list. An empty result and the server's no-data code both
 * become the same no-more-comments error.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.comment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

/**
 * Comment requests of a short video; each reports its outcome to the presenter.
 */
public class ShortVideoCommentModel implements ShortVideoCommentContract.ShortVideoCommentModel {
    private ShortVideoCommentPresenter presenter;

    public ShortVideoCommentModel(ShortVideoCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadComments(String workId, final int page) {
        // Page 1 gives false, so the popup replaces its list or fills the empty tip; page 2 and up
        // give true, so it appends or only toasts.
        final boolean isAdd = page > 1;
        EasyHttp.get(VideoUrl.WORK_COMMENT_LIST)
                .params("workId", workId)
                .params("page", page + "")
                .execute(new SimpleCallBack<List<ShortVideoCommentBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // 202: the server has nothing (more).
                        presenter.showLoadError(e.getCode() == 202 ? "暂无更多评论！" : "评论获取失败！", isAdd);
                    }

                    @Override
                    public void onSuccess(List<ShortVideoCommentBean> comments) {
                        // A null or empty list is handled like the 202 case, so paging past the
                        // last comment ends with the no-more message instead of an empty append.
                        if (comments != null && !comments.isEmpty()) {
                            presenter.showComments(comments, isAdd);
                        } else {
                            presenter.showLoadError("暂无更多评论！", isAdd);
                        }
                    }
                });
    }

    @Override
    public void sendComment(String workId, String phone, String content) {
        EasyHttp.post(VideoUrl.WORK_COMMENT_ADD)
                .params("workId", workId)
                .params("phone", phone)
                .params("content", content)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The server's own error text is dropped; the user always sees the fixed
                        // retry message.
                        presenter.showMessage("评论失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.showCommentSuccess();
                    }
                });
    }
}
