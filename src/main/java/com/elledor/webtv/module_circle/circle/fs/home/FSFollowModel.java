/*
 * Makes the feed screen's network calls and reports each outcome to FSFollowPresenter. The follow,
 * unfollow, comment and new-friends requests post a form string to CircleUrl.uploadUrl. Each body
 * is encrypted with DESedeUtil under a key built around a millisecond timestamp, and the same
 * timestamp goes into the url query. loadTopics gets its url and key from DESedeUtil.getUrlMap
 * instead. EasyHttp callbacks become presenter calls, with server codes turned into text by
 * CircleUtils, while gainIntegral goes through the injected IntergralService.
 */
package com.elledor.webtv.module_circle.circle.fs.home;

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
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleCommentBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FSFollowModel implements FSFollowContract.FriendModel {

    /**
     * Receives every callback. It is set once in the constructor and never checked for null.
     */
    private FSFollowPresenter presenter;
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public FSFollowModel(FSFollowPresenter presenter) {
        this.presenter = presenter;
        // Injection happens here, so intergralService is filled before any request method can run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void follow(final String dstUsername, final ImageView followTv, final int position) {
        // The 17-digit stamp, in the device's default time zone, goes both into codeKey and into
        // the url. The stamp in the url therefore always matches the one inside the key.
        String timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String codeKey = "Z5" + timeFormat + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timeFormat;
        String username = CommonUtils.getInstance().getUserName();
        String data = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow&username=" + username + "&dstUsername=" + dstUsername;
        // setEncryptKey hands EasyHttp the same key that encrypted the body.
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey, data))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showFollowError("网络异常，关注失败！",  followTv);
                    }


                    @Override
                    public void onSuccess(String result) {
                        // The body is parsed as a generic ApiResult to read its code. Only 200
                        // counts as success; any other code becomes text through CircleUtils, and
                        // the button is handed back for the error display.
                        ApiResult apiResult = new Gson().fromJson(result, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.updateFollowState(followTv, position);
                        } else {
                            presenter.showFollowError(CircleUtils.getInteractionMessage(apiResult.getCode()), followTv);
                        }
                    }

                });
    }

    @Override
    public void unfollow(final String dstUsername, final int position) {
        String timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String codeKey = "Z5" + timeFormat + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timeFormat;
        String username = CommonUtils.getInstance().getUserName();
        String data = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unfollow&username=" + username + "&dstUsername=" + dstUsername;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey, data))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport failure gives a fixed message. Server-side failures below
                        // use the code mapping, following the same pattern as follow but with no
                        // view reference.
                        presenter.showUnfollowError( "取关失败");
                    }

                    @Override
                    public void onSuccess(String result) {
                        ApiResult apiResult = new Gson().fromJson(result, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            presenter.updateUnfollowState( position);
                        } else {
                            presenter.showUnfollowError( CircleUtils.getInteractionMessage(apiResult.getCode()));
                        }
                    }
                });
    }

    @Override
    public void sendComment(final String topicId, String content, final String replyId) {
        String timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String codeKey = "Z5" + timeFormat + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timeFormat;
        String username = CommonUtils.getInstance().getUserName();
        // Only content is Uri-encoded, because free text can contain & or =, which would split the
        // form. A null replyId is written as the text null.
        String data = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=createPost&username=" + username + "&reply=" + replyId + "&topicId=" + topicId + "&content=" + Uri.encode(content);
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey, data))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<CircleCommentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 155 gets a dedicated message; every other code goes through
                        // the shared CircleUtils mapping.
                        if (e.getCode() == 155) {
                            presenter.showCommentError( "您已经被管理员限制言论！");
                        } else {
                            presenter.showCommentError( CircleUtils.getInteractionMessage(e.getCode()));
                        }
                    }

                    @Override
                    public void onSuccess(CircleCommentBean result) {
                        // flag is 1 for a reply (non-empty replyId) and 0 for a top-level comment.
                        // The new post id travels in the first argument.
                        if (StringUtils.isNotEmpty(replyId)) {
                            presenter.showCommentSuccess(result.getPostId(), "评论成功！", 1);
                        } else {
                            presenter.showCommentSuccess(result.getPostId(), "评论成功！", 0);
                        }
                    }
                });
    }

    @Override
    public String gainIntegral(final Context mContext) {
        // Fires a coin request with fixed arguments. Errors are ignored, and success shows a toast
        // with the awarded amount using mContext, which the callback keeps until it runs. The
        // method returns before the result exists, so it always returns null.
        intergralService.gainCoin("7", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(CoinBean mDatas) {
                Toasty.normal(mContext, "成功评论，获得" + mDatas.getCoin() + "融币！").show();
            }

        });
        return null;
    }

    @Override
    public void loadNewFriends() {
        String timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String codeKey = "Z5" + timeFormat + "I2863";
        String url = CircleUrl.uploadUrl + "?timestamp=" + timeFormat;
        String username = CommonUtils.getInstance().getUserName();
        String data = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=newFriends&username=" + username;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey, data))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<FollowHomeUserBean>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.showNewFriendsError();
                    }


                    @Override
                    public void onSuccess(FollowHomeUserBean apiResult) {
                        // A successful call with a null body is treated as an error. The presenter
                        // therefore always gets either data or showNewFriendsError.
                        if (apiResult != null) {
                            presenter.showNewFriends(apiResult);
                        } else {
                            presenter.showNewFriendsError();
                        }
                    }
                });
    }

    @Override
    public void loadTopics(String lastId,boolean isFollow) {
        // Unlike the other requests, the url and key come from getUrlMap, under its "url" and
        // "codeKey" entries.
        Map<String, String> resultMap = DESedeUtil.getUrlMap(CircleUrl.uploadUrl);
        String url = resultMap.get("url");
        String data = "siteId=" + CommonUtils.getInstance().getSiteId();
        data += "&lastTopicId=" + lastId;
        // isFollow picks followUserTopicList, and false picks homePage. lastId "0" is handled as
        // the first page in the callbacks below.
        data = isFollow ? data+"&method=followUserTopicList" : data+"&method=homePage";
        data += "&username=" + CommonUtils.getInstance().getUserName();

        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(resultMap.get("codeKey"), data))
                .setEncrypt(true)
                .setEncryptKey(resultMap.get("codeKey"))
                .execute(new SimpleCallBack<List<CircleHomeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A first-page failure sends type 4 (load error); a failure on a later
                        // page sends type 5 (toast).
                        if ("0".equals(lastId)) {
                            presenter.showMessage(4, e.getMessage());
                        } else {
                            presenter.showMessage(5, e.getMessage());
                        }

                    }


                    @Override
                    public void onSuccess(List<CircleHomeBean> list) {
                        // For example, lastId "0" with 3 items gives showTopicList(list, false),
                        // and lastId "42" with 3 items gives showTopicList(list, true). lastId "0"
                        // with an empty or null list still calls showTopicList with that list and
                        // false. An empty later page sends type 3 (no more).
                        if (list != null && list.size() > 0) {
                            presenter.showTopicList(list, !"0".equals(lastId));
                        } else {
                            if ("0".equals(lastId)) {
                                presenter.showTopicList(list, false);
                            } else {
                                presenter.showMessage(3, "no more");
                            }
                        }
                    }
                });

    }

}
