/*
 * Makes the network and service calls for the comment screen and reports each outcome to the
 * presenter. Comment pages come from a GET request carrying the site, the article and the cursor.
 * Posts are sent as a POST form to the site's code URL, and coin rewards go through the integral
 * service that ARouter injects. Whether a load was the first page depends on the cursor being "0".
 * That choice decides replace or append on success, and which result code is sent on an empty
 * result or a failure.
 */
package com.elledor.webtv.module_news.news.comment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class CommentModel implements CommentContract.CommentModel {
    private CommentPresenter presenter;

    /**
     * Filled by ARouter.inject in the constructor; loadCoin relies on it being set.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public CommentModel(CommentPresenter presenter) {
        this.presenter = presenter;
        // Runs in the constructor so intergralService is set before any loadCoin call.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void loadComments(String articleId, String commentId) {
        EasyHttp
                .get(NewsUrl.COMMENT_LIST)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("newsId", articleId)
                .params("commentID", commentId)
                .execute(new SimpleCallBack<List<NormalNewsBean.ArticleComment>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 is handled like an empty result. It sends code 2
                        // (full-screen empty) for the first page and code 3 (stop indicators, keep
                        // the list) for later pages.
                        if (e.getCode() == 202) {
                            if ("0".equals(commentId)) {
                                presenter.dispatchLoadResult(2, "暂无任何评论！");
                            } else {
                                presenter.dispatchLoadResult(3, "no more");
                            }
                        } else {
                            // Any other error sends a full-screen error (code 4) for the first
                            // page but only a toast (code 5) for later pages, so comments already
                            // loaded stay visible.
                            if ("0".equals(commentId)) {
                                presenter.dispatchLoadResult(4, "解析出错，加载失败！");
                            } else {
                                presenter.dispatchLoadResult(5, "解析出错，加载失败！");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<NormalNewsBean.ArticleComment> articleComments) {
                        // A null or empty list is never passed on as data. It maps to the same
                        // empty or no-more codes as error 202.
                        if (articleComments != null && articleComments.size() > 0) {
                            // The first page replaces the list and any other cursor appends; for
                            // example, cursor "120" gives isAdd true.
                            if ("0".equals(commentId)) {
                                presenter.onCommentsLoaded(articleComments, false);
                            } else {
                                presenter.onCommentsLoaded(articleComments, true);
                            }
                        } else {
                            if ("0".equals(commentId)) {
                                presenter.dispatchLoadResult(2, "暂无任何评论！");
                            } else {
                                presenter.dispatchLoadResult(3, "no more");
                            }
                        }
                    }
                });
    }

    @Override
    public void loadCoin() {
        // The result goes back through the presenter to showCoinReward or showCoinError.
        intergralService.gainCoin("4", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onSuccess(CoinBean coinBean) {
                presenter.onCoinGained(coinBean);
            }

            @Override
            public void onError(String message) {
                presenter.onCoinError(message);
            }
        });
    }

    @Override
    public void postComment(String articleTitle, String catalogId, String catalogType, String articleId, String commentName, String commentContent) {
        // Posts go to the site-wide URL from CommonUtils with method=addComment, not to a NewsUrl
        // constant.
        String url = CommonUtils.getInstance().getHttpCodeUrl();
        String iconUrl = CommonUtils.getInstance().getHeadicon();
        EasyHttp.post(url)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("method", "addComment")
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("Title", articleTitle)
                .params("catalogId", catalogId)
                .params("catalogType", catalogType)
                .params("articleId", articleId)
                .params("commentUser", commentName)
                .params("content", commentContent)
                .params("ip", "127.0.0.1")
                .params("logo", iconUrl)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.onPostFailed("网络异常，跟帖失败，请稍后重试!");
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Success is judged by the response body containing SUCCESS. Any other
                        // body is reported as a failure, and a transport or API error gets its own
                        // failure message.
                        if (result.contains("SUCCESS")) {
                            presenter.onPostSuccess("跟帖成功，等待审核!");
                        } else {
                            presenter.onPostFailed("跟帖失败，请稍后重试!");
                        }
                    }
                });
    }
}
