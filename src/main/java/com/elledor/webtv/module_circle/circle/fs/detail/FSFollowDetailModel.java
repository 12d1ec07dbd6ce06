/*
 * Sends the detail screen's network requests and turns each reply into a call on the presenter.
 * Every method follows the same steps: it takes a millisecond timestamp, puts it in the URL,
 * builds the encryption key from it, joins the form fields into one query-style string, encrypts
 * that string with the key, posts it, and maps the reply to a presenter success or error call. The
 * presenter is fixed at construction, and so is the cached user name that every request except
 * unfollowUser sends.
 */
package com.elledor.webtv.module_circle.circle.fs.detail;

import android.net.Uri;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.ShieldResultBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FSFollowDetailModel implements FSFollowDetailContract.CircleDetailModel {

    /**
     * Receives every outcome; no request method returns a result itself.
     */
    private FSFollowPresenter presenter;

    // 创建时缓存的当前用户名
    public String userName;

    /**
     * The user name is read only here, so if the signed-in user changes later, requests that use
     * userName still carry the old name until a new model is made.
     */
    public FSFollowDetailModel(FSFollowPresenter presenter) {
        this.presenter = presenter;
        userName = CommonUtils.getInstance().getUserName();
    }

    @Override
    public void unfollowUser(String dstUserName) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The
        // pattern gives a 17-digit string down to milliseconds, and that one string goes into both
        // the URL and the key, so both come from the same clock reading.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        // 每次请求的加密密钥由时间戳生成
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=unfollow";
        // Unlike the other requests, this one reads the user name at call time instead of using
        // the cached field.
        String username = "&username=" + CommonUtils.getInstance().getUserName();
        String dstUsername  = "&dstUsername=" + dstUserName;
        // Fields are joined in a fixed order; for example, site id 3 with users a and b gives
        // siteId=3&method=unfollow&username=a&dstUsername=b.
        String data = siteId + method + username + dstUsername;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // A network failure and a non-200 reply both end in a toast here, not in an
                    // unfollow-specific error callback.
                    presenter.showToast("取关失败");
                }

                @Override
                public void onSuccess(String o) {
                    // The body is parsed as a generic ApiResult, and only code 200 counts as
                    // success. Any other code is turned into a message by CircleUtils.
                    ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                    if (apiResult.getCode() == 200) {
                        presenter.unfollowSuccess();
                    } else {
                        presenter.showToast(CircleUtils.getInteractionMessage(apiResult.getCode()));
                    }
                }
            });
    }

    @Override
    public void followUser(String dstUserName) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=follow";
        String username = "&username=" + userName;
        String dstUsername  = "&dstUsername=" + dstUserName;
        String data = siteId + method + username + dstUsername;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // A network failure gets a fixed message, while a server refusal below gets
                    // the message mapped from its code.
                    presenter.followError("网络异常，关注失败！");
                }

                @Override
                public void onSuccess(String o) {
                    ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                    if (apiResult.getCode() == 200) {
                        presenter.followSuccess("关注成功！");
                    } else {
                        presenter.followError(CircleUtils.getInteractionMessage(apiResult.getCode()));
                    }
                }
            });
    }

    @Override
    public void loadTopicInfo(String topicId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=topicInfo";
        String username = "&username=" + userName;
        String topic  = "&topicId=" + topicId;
        String data = siteId + method + username + topic;
        String content = DESedeUtil.encrypt(key,data);

        // The callback is typed, so onSuccess gets an already converted CircleHomeBean, and no
        // code-200 check is made here as it is in the String callbacks.
        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key).execute(new SimpleCallBack<CircleHomeBean>() {
            @Override
            public void onError(ApiException e) {
                // The 1 tells the presenter that the topic itself failed to load; loadPosts sends
                // 2 for the comment list.
                presenter.showLoadError(1,CircleUtils.getInteractionMessage(e.getCode()));
            }

            @Override
            public void onSuccess(CircleHomeBean o) {
                presenter.showTopicInfo(o);
            }
        });
    }
    @Override
    public void loadPosts(String topicId,String lastPostId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=getPostInfo";
        String username = "&username=" + userName;
        String topic  = "&topicId=" + topicId;
        // lastPostId is sent as given; a null becomes the text null through string concatenation.
        String lastId  = "&lastPostId=" + lastPostId;
        String data = siteId + method + username + topic + lastId;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncryptKey(key).setEncrypt(true).execute(new SimpleCallBack<List<CircleHomeBean.PostList>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showLoadError(2,CircleUtils.getInteractionMessage(e.getCode()));
            }

            @Override
            public void onSuccess(List<CircleHomeBean.PostList> o) {
                presenter.showPosts(o);
            }
        });
    }

    @Override
    public void checkMailPermit(String dstUsername) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=mailPermit";
        String username = "&username=" + userName;
        String user = "&dstUsername=" + dstUsername;
        String data = siteId + method + username + user;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key)
            .execute(new SimpleCallBack<ShieldResultBean>() {
                @Override
                public void onError(ApiException e) {
                    // A failed check reports code 0, the same as a refusal.
                    presenter.mailPermitResult(0,CircleUtils.getInteractionMessage(e.getCode()));
                }

                @Override
                public void onSuccess(ShieldResultBean o) {
                    // Blocking by the other user is checked before a gag by an administrator, so
                    // when both are set only the first message is shown. Code 1 is sent only when
                    // neither flag is set.
                    if (o.isDefriend()) {
                        presenter.mailPermitResult(0,"对不起，对方拒绝和你聊天！");
                    } else if (o.isGag()) {
                        presenter.mailPermitResult(0,"对不起，管理员禁言了你！");
                    } else {
                        presenter.mailPermitResult(1, "success");
                    }
                }
            });
    }

    @Override
    public void deletePost(String postId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=deletePost";
        String username = "&username=" + userName;
        String postid = "&postId=" + postId;
        String data = siteId + method + username + postid;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.deletePostError("网络异常，删除失败！");
            }

            @Override
            public void onSuccess(String o) {
                ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                if (apiResult.getCode() == 200) {
                    presenter.deletePostSuccess();
                } else {
                    // Every non-200 code gets this fixed message saying the comment may already be
                    // deleted, not the message mapped from the code.
                    String msg = "评论或已删除，请刷新后重试！";
                    presenter.deletePostError(msg);
                }
            }
        });

    }

    @Override
    public void createPost(String topicId, String content, String reply) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=createPost";
        String username = "&username=" + userName;
        String topic  = "&topicId=" + topicId;
        // The comment text is URI-encoded so that & or = inside it cannot split the field string;
        // for example, a&b is sent as a%26b. The reply value is appended unencoded.
        String c = "&content=" + Uri.encode(content);
        String r = "&reply=" + reply;
        String data = siteId + method + username + topic + c + r;
        String encode = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(encode).setEncrypt(true).setEncryptKey(key).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.commentError("网络异常，评论失败！");
            }

            @Override
            public void onSuccess(String o) {
                ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                if (apiResult.getCode() == 200) {
                    // On code 200 the returned data is read for postStatus. NEW means the comment
                    // awaits review and is reported with pass 1; any other status, or none, gives
                    // pass 0.
                    String data=apiResult.getData().toString();
                    try {
                        JSONObject object=new JSONObject(data);
                        String status=object.optString("postStatus");
                        if("NEW".equals(status)){
                            presenter.commentSuccess("评论成功，请等待审核",1);
                        }else{
                            presenter.commentSuccess("评论成功！",0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        presenter.commentSuccess("评论成功！",0);
                    }
                } else if (apiResult.getCode() == 155) {
                    presenter.commentError("您已经被管理员限制言论！");
                } else {
                    presenter.commentError(CircleUtils.getInteractionMessage(apiResult.getCode()));
                }
            }
        });
    }

    @Override
    public void cancelLove(String topicId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        // The method value is sent exactly as written here, spelling included.
        String method = "&method=cancleLove";
        String username = "&username=" + userName;
        String topic  = "&topicId=" + topicId;
        String data = siteId + method + username + topic;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A network failure gets a fixed message; a non-200 reply gets the mapped message
                // below.
                presenter.cancelLoveError("网络异常，取消失败！");
            }

            @Override
            public void onSuccess(String o) {
                ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                if (apiResult.getCode() == 200) {
                    presenter.cancelLoveSuccess();
                } else {
                    presenter.cancelLoveError(CircleUtils.getInteractionMessage(apiResult.getCode()));
                }
            }
        });
    }

    @Override
    public void loveTopic(String topicId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=loveTopic";
        String username = "&username=" + userName;
        String topic  = "&topicId=" + topicId;
        String data = siteId + method + username + topic;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Same split as cancelLove: fixed text for network failure, mapped text for a
                // server refusal.
                presenter.likeError("网络异常，点赞失败！");
            }

            @Override
            public void onSuccess(String o) {
                ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                if (apiResult.getCode() == 200) {
                    presenter.likeSuccess();
                } else {
                    presenter.likeError(CircleUtils.getInteractionMessage(apiResult.getCode()));
                }
            }
        });
    }

    @Override
    public void deleteTopic(String topicId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = sdf.format(new Date());
        String postUrl = CircleUrl.uploadUrl + "?timestamp=" + timeStamp;
        String key = "Z5" + timeStamp + "I2863";
        String siteId  = "siteId=" + CommonUtils.getInstance().getSiteId();
        String method = "&method=deleteTopic";
        String username = "&username=" + userName;
        String topic  = "&topicId=" + topicId;
        String data = siteId + method + username + topic;
        String content = DESedeUtil.encrypt(key,data);

        EasyHttp.post(postUrl).upString(content).setEncrypt(true).setEncryptKey(key).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.deleteTopicError("网络异常，删除失败！");
            }

            @Override
            public void onSuccess(String o) {
                ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                if (apiResult.getCode() == 200) {
                    presenter.deleteTopicSuccess();
                } else {
                    // Every non-200 code is reported with this fixed message saying the topic may
                    // already be deleted.
                    String msg = "该主题或已删除，删除失败！";
                    presenter.deleteTopicError(msg);
                }
            }
        });
    }

}
