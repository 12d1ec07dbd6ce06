/*
 * Sends the friend-circle requests (follow, unfollow, comment, new-friends list and paged friend
 * moments) as encrypted POSTs and reports each outcome to the FriendMomentPresenter that created
 * it. Every request is built the same way. A millisecond timestamp goes into both the URL query
 * and the DESede key, and a form-style parameter string with siteId, method and username is
 * encrypted with that key as the body. Each callback reaches the presenter through getPresenter
 * and turns success, empty data or failure into one presenter call. rewardCommentCoin instead uses
 * the IntergralService that ARouter injects in the constructor.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleCommentBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的好友圈模型层
 */
public class FriendMomentModel implements FriendMomentContract.FriendModel {
    //智能注入
    @Autowired(name="/intergral/service")
    public IntergralService intergralService;

    private FriendMomentPresenter presenter;

    public FriendMomentModel(FriendMomentPresenter friendPresenter){
        this.presenter = friendPresenter;
        //注入model到ARouter
        ARouter.getInstance().inject(this);
    }

    /**
     * Static accessor the anonymous callbacks use to reach the presenter of a given model.
     */
    public static FriendMomentPresenter getPresenter(FriendMomentModel model) {
        return model.presenter;
    }

    @Override
    public void follow(String dstUsername, final ImageView view, final int position) {
        // The timestamp is 17 digits, from year down to milliseconds. It is computed once, so the
        // key and the URL query carry the same value.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // The key wraps the timestamp in fixed text, so it differs per request. It is used both
        // for DESedeUtil.encrypt on the body and for setEncryptKey on the request.
        String app_key = "XX" + timestamp + "YYYYY";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        // dstUsername is the account to follow; username is the logged-in user read from
        // CommonUtils.
        PostRequest request = (PostRequest) EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(app_key,
                "siteId=" + CommonUtils.getInstance().getSiteId()
                        + "&method=follow"
                        + "&username=" + username
         + "&dstUsername=" + dstUsername)
                ).setEncrypt(true).setEncryptKey(app_key);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The response arrives as raw text and is parsed into ApiResult here. Code 200
                // counts as success; any other code becomes a message through
                // CircleUtils.getInteractionMessage.
                ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                if (apiResult.getCode() == 200) {
                    // The tapped icon and row position go back untouched so the view updates the
                    // right item.
                    FriendMomentModel.getPresenter(FriendMomentModel.this).onFollowSuccess(view, position);
                } else {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showFollowFailure(CircleUtils.getInteractionMessage(apiResult.getCode()), view);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A transport failure gets a fixed network-error message instead of a code-based
                // one.
                FriendMomentModel.getPresenter(FriendMomentModel.this).showFollowFailure("网络异常，关注失败！", view);
            }
        });
    }

    /**
     * Same request building and result handling as follow, but with method=unfollow and the
     * unfollow callbacks.
     */
    @Override
    public void unfollow(String dstUsername, final ImageView view, final int position) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String app_key = "XX" + timestamp + "YYYYY";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        PostRequest request = (PostRequest) EasyHttp
                .post(url)
                .upString(DESedeUtil.encrypt(app_key,
                        "siteId=" + CommonUtils.getInstance().getSiteId()
                                + "&method=unfollow"
                                + "&username=" + username
                + "&dstUsername=" + dstUsername)).setEncrypt(true)
                .setEncryptKey(app_key);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                if (apiResult.getCode() == 200) {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).onUnfollowSuccess(view, position);
                } else {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showUnfollowFailure(CircleUtils.getInteractionMessage(apiResult.getCode()), view);
                }
            }

            @Override
            public void onError(ApiException e) {
                FriendMomentModel.getPresenter(FriendMomentModel.this).showUnfollowFailure("网络异常，取消关注失败！", view);
            }
        });
    }

    /**
     * Posts a comment on topicId with method=createPost; reply is sent as given and also decides
     * the result type. Only content is Uri-encoded, so an & or = in the text cannot split the
     * parameter string.
     */
    @Override
    public void comment(String topicId, String content, final String reply) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String app_key = "XX" + timestamp + "YYYYY";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        PostRequest postRequest = (PostRequest) EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(app_key,
                                "siteId=" + CommonUtils.getInstance().getSiteId()
                                + "&method=createPost"
                                + "&username=" + username
                                        + "&reply=" + reply
                        + "&topicId=" + topicId
                        + "&content=" + Uri.encode(content))
                ).setEncrypt(true).setEncryptKey(app_key);
        // The callback is typed, so it receives a CircleCommentBean directly and makes no code-200
        // check of its own.
        postRequest.execute(new SimpleCallBack<CircleCommentBean>() {
            @Override
            public void onSuccess(CircleCommentBean commentBean) {
                // Type is 1 when a non-empty reply id was sent and 0 otherwise; for example, reply
                // "" gives 0. The post id from the response becomes the presenter's first
                // argument.
                if (StringUtils.isNotEmpty(reply)) {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).onCommentSuccess(commentBean.getPostId(), "评论成功！", 1);
                } else {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).onCommentSuccess(commentBean.getPostId(), "评论成功！", 0);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Error code 155 has its own fixed message; every other code goes through
                // CircleUtils.getInteractionMessage.
                if (e.getCode() == 155) {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showCommentError("您已经被管理员限制言论！");
                } else {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showCommentError(CircleUtils.getInteractionMessage(e.getCode()));
                }
            }


        });
    }

    /**
     * Asks IntergralService to grant coins, passing "7" and "gainCoin", and shows the granted
     * amount in a toast on success. The grant is asynchronous, so the method returns null and the
     * amount reaches the user only through the toast.
     */
    @Override
    public String rewardCommentCoin(final Context context) {
        //调取积分接口发放评论积分
        intergralService.gainCoin("7", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onSuccess(CoinBean coinBean) {
                Toasty.normal(context,"成功评论，获得"+coinBean.getCoin()+"融币！").show();
            }

            @Override
            public void onError(String s) {

            }
        });
        return null;
    }

    /**
     * Requests newly added friends for the current user with method=newFriends; no paging value is
     * sent.
     */
    @Override
    public void loadNewFriends() {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String app_key = "XX" + timestamp + "YYYYY";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        PostRequest postRequest = (PostRequest) EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(app_key, "siteId=" + CommonUtils.getInstance().getSiteId()
                        + "&method=newFriends" + "&username=" + username)
                ).setEncrypt(true).setEncryptKey(app_key);
        postRequest.execute(new SimpleCallBack<List<CircleHomeBean.User>>() {
            @Override
            public void onSuccess(List<CircleHomeBean.User> users) {
                // A null or empty list and a failed request both end in showEmptyFriends, so the
                // view sees the same result for either.
                if (users != null && users.size() > 0) {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showNewFriends(users);
                } else {
                    //显示无最新好友
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showEmptyFriends();
                }
            }

            @Override
            public void onError(ApiException e) {
                FriendMomentModel.getPresenter(FriendMomentModel.this).showEmptyFriends();
            }
        });
    }

    /**
     * Loads one page of moments after lastTopicId with method=friendTends. lastMomentId "0" marks
     * a first page or pull-to-refresh; any other value marks a load-more.
     */
    @Override
    public void loadFriendMoments(final String lastMomentId) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String app_key = "XX" + timestamp + "YYYYY";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        String username = CommonUtils.getInstance().getUserName();
        PostRequest postRequest = (PostRequest) EasyHttp
                .post(url)
                .upString(DESedeUtil.encrypt(app_key,
                        "siteId=" + CommonUtils.getInstance().getSiteId()
                                + "&method=friendTends"
                                + "&username=" + username
                        + "&lastTopicId=" + lastMomentId)).setEncrypt(true)
                .setEncryptKey(app_key);
        postRequest.execute(new SimpleCallBack<List<CircleHomeBean>>() {
            @Override
            public void onSuccess(List<CircleHomeBean> circleHomeBeans) {
                // A non-empty page goes to showMoments with isLoadMore false for "0" and true for
                // any other id.
                if (circleHomeBeans!=null&&circleHomeBeans.size()>0){//有新的帖子
                    if ("0".equals(lastMomentId)){
                        //下拉刷新
                        FriendMomentModel.getPresenter(FriendMomentModel.this).showMoments(circleHomeBeans,false);
                    }else {
                        FriendMomentModel.getPresenter(FriendMomentModel.this).showMoments(circleHomeBeans,true);
                    }
                }else {//没有新的帖子
                    // Status codes for FriendMomentPresenter.showStatus: an empty first page sends
                    // 2 with a fixed message, and an empty later page sends 3 with "no more".
                    if ("0".equals(lastMomentId)){
                        FriendMomentModel.getPresenter(FriendMomentModel.this).showStatus(2,"暂无好友动态！");
                    }else {
                        FriendMomentModel.getPresenter(FriendMomentModel.this).showStatus(3, "no more");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors split the same way: 4 for a failed first page and 5 for a failed
                // load-more, both with a code-based message.
                if ("0".equals(lastMomentId)){
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showStatus(4,CircleUtils.getInteractionMessage(e.getCode()));
                }else {
                    FriendMomentModel.getPresenter(FriendMomentModel.this).showStatus(5,CircleUtils.getInteractionMessage(e.getCode()));
                }
            }
        });
    }
}
