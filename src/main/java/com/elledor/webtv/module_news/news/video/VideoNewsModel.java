/*
 * Performs the network and coin requests for the video news screen and reports each result to the
 * presenter given at construction. Requests are GET calls through EasyHttp that send the site
 * title as tagName, often with the site id and user name from CommonUtils. Collect, cancel
 * collect, comment, praise and cancel praise all go to the one httpCodeUrl endpoint and differ by
 * a method parameter. Coin rewards go through the IntergralService that ARouter injects in the
 * constructor, and read and visit reports ignore their outcome.
 */
package com.elledor.webtv.module_news.news.video;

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

public class VideoNewsModel implements VideoNewsContract.VideoNewsModel {
    /**
     * Receives every result callback; the callbacks run whenever EasyHttp or the coin service
     * delivers them.
     */
    private VideoNewsPresenter presenter;

    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public VideoNewsModel(VideoNewsPresenter presenter) {
        this.presenter = presenter;
        // This fills intergralService. gainCoin and gainReadCoin dereference it, so they depend on
        // this injection having run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void reportRead(String newsId) {
        // Fire-and-forget: both callbacks are empty, so the presenter never learns whether the
        // read was recorded.
        EasyHttp.get(NewsUrl.NEWS_READ)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("newsId",newsId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
    }

    @Override
    public void gainReadCoin(String newsId) {
        // Asks for the fixed "readNews" coin type and sends the result to the read-coin callbacks
        // instead of the general gain-coin ones.
        intergralService.gainCoin("", "readNews", new IntergralService.GainCoinCallBack() {
            @Override
            public void onError(String msg) {
                presenter.readCoinError(msg);
            }

            @Override
            public void onSuccess(CoinBean coinBean) {
                presenter.readCoinSuccess(coinBean);
            }
        });
    }

    @Override
    public void reportVisit(String newsId) {
        // Same fire-and-forget pattern as reportRead, sending the site id through String.valueOf
        // instead of string concatenation.
        EasyHttp.get(NewsUrl.NEWS_VISIT)
                .params("newsId", newsId)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                    }
                });
    }

    @Override
    public void getNewsDetail(String newsId) {
        String userName = CommonUtils.getInstance().getUserName();
        // The user name is sent with the detail request, so the result can depend on who is logged
        // in.
        EasyHttp.get(NewsUrl.NEWS_DETAIL)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("userName", userName)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("newsId", newsId)
                .execute(new SimpleCallBack<NormalNewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 becomes status 2, the empty view with a no-content message. Any
                        // other ApiException becomes status 1, the error view. Status 0 is never
                        // produced here.
                        if (e.getCode() == 202) {
                            presenter.setStatus(2, "暂无任何内容！");
                        } else {
                            presenter.setStatus(1, "解析出错，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(NormalNewsBean bean) {
                        presenter.setNewsDetail(bean);
                    }
                });
    }

    @Override
    public void cancelCollect(String articleId) {
        String httpCodeUrl = CommonUtils.getInstance().getHttpCodeUrl();
        String userName = CommonUtils.getInstance().getUserName();
        // Collect and cancel collect share this request shape and differ only in the method value
        // and the messages they report.
        EasyHttp.get(httpCodeUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("method", "deleteCollectArticle")
                .params("userName", userName)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("articleID", articleId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.cancelCollectError("网络异常，请稍后重试!");
                    }

                    @Override
                    public void onSuccess(String rs) {
                        // Success means the body contains the substring "SUCCESS". Any other body
                        // reports a retry message, and a transport error reports a separate
                        // network message.
                        if (rs.contains("SUCCESS")) {
                            presenter.cancelCollectSuccess();
                        } else {
                            presenter.cancelCollectError("取消失败，请稍后重试！");
                        }
                    }
                });
    }

    @Override
    public void collect(String articleId) {
        String httpCodeUrl = CommonUtils.getInstance().getHttpCodeUrl();
        String userName = CommonUtils.getInstance().getUserName();
        EasyHttp.get(httpCodeUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("method", "collectArticle")
                .params("userName", userName)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("articleID", articleId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.collectError("网络异常，请稍后重试！");
                    }

                    @Override
                    public void onSuccess(String rs) {
                        if (rs.contains("SUCCESS")) {
                            presenter.collectSuccess("成功收藏");
                        } else {
                            presenter.collectError("收藏失败，请稍后重试！");
                        }
                    }
                });
    }

    @Override
    public void addComment(String title, String catalogId, String catalogType, String articleId, String commentUser, String content) {
        String httpCodeUrl = CommonUtils.getInstance().getHttpCodeUrl();
        String headicon = CommonUtils.getInstance().getHeadicon();
        // Besides the given fields, the request adds the site id, the user's head icon as logo and
        // a fixed loopback ip.
        EasyHttp.get(httpCodeUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("method", "addComment")
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("Title", title)
                .params("catalogId", catalogId)
                .params("catalogType", catalogType)
                .params("articleId", articleId)
                .params("commentUser", commentUser)
                .params("content", content)
                .params("ip", "127.0.0.1")
                .params("logo", headicon)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.commentError("网络异常，跟帖失败，请稍后重试!");
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s.contains("SUCCESS")) {
                            // The comment rule is parsed as an int: 0 gives the published message
                            // and any other number gives the awaiting-review message. A
                            // non-numeric rule throws NumberFormatException inside this callback,
                            // and no presenter method is called.
                            if (Integer.parseInt(CommonUtils.getInstance().getCommentRule()) == 0) {
                                presenter.commentSuccess("跟帖成功!");
                            } else {
                                presenter.commentSuccess("跟帖成功，等待审核!");
                            }
                        } else {
                            presenter.commentError("跟帖失败，请稍后重试!");
                        }
                    }
                });
    }

    @Override
    public void gainCoin(String siteID, String type) {
        // Passes siteID and type through unchanged and relays the result to the general gain-coin
        // callbacks.
        intergralService.gainCoin(siteID, type, new IntergralService.GainCoinCallBack() {
            @Override
            public void onError(String msg) {
                presenter.gainCoinError(msg);
            }

            @Override
            public void onSuccess(CoinBean coinBean) {
                presenter.gainCoinSuccess(coinBean);
            }
        });
    }

    /**
     * 取消点赞
     */
    @Override
    public void cancelPraise(String id) {
        // Sends only the site title, method name and ID, with no user name or site id, unlike
        // collect.
        EasyHttp.get(CommonUtils.getInstance().getHttpCodeUrl())
                .params("tagName",CommonUtils.getInstance().getSiteTitle())
                .params("method", "getCancelGoodViewCount")
                .params("ID", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.cancelPraiseError("出错了,请稍后重试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Any body containing the digit 0 counts as success, for example "0" or
                        // "120". A body such as "15" reports the error.
                        if (s.contains("0")) {
                            presenter.cancelPraiseSuccess();
                        } else {
                            presenter.cancelPraiseError("出错了,请稍后重试！");
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    @Override
    public void praise(String id) {
        EasyHttp.get(CommonUtils.getInstance().getHttpCodeUrl())
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("method", "getGoodViewCount")
                .params("ID", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.praiseError("出错了,请稍后重试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Uses the same contains-"0" rule as cancelPraise to decide success.
                        if (s.contains("0")) {
                            presenter.praiseSuccess();
                        } else {
                            presenter.praiseError("出错了,请稍后重试！");
                        }
                    }
                });
    }
}
