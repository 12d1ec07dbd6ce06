/*
 * Performs each circle detail request as an encrypted POST and turns the reply into calls on the
 * view the model was built with. Every public method builds its own method name and arguments as a
 * query-style string and hands it to post. post prefixes the site and user, encrypts the text with
 * a per-request key built from a timestamp, and sends it. Replies typed as a bean or a list go
 * straight to the view. Replies read as a raw string are parsed for their code: 200 means success,
 * and other codes are turned into a message by CircleUtils.
 */
package com.elledor.webtv.module_circle.circle.detail;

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

/**
 * 圈子详情model：详情、评论分页、评论、点赞、关注、私信权限与删除
 */
public class CircleDetailModel implements CircleDetailContract.CircleDetailModel {
    /**
     * Receives every result directly; the model holds no other state between requests.
     */
    private final CircleDetailContract.CircleDetailView view;

    public CircleDetailModel(CircleDetailContract.CircleDetailView view) {
        this.view = view;
    }

    /** 以当前用户和站点拼好参数后加密发送 */
    private <T> void post(String params, SimpleCallBack<T> callBack) {
        // The pattern yields 17 digits, down to the millisecond. The same value goes into the URL
        // and into the key below.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // The key wraps the timestamp between two fixed fragments, so it differs for each
        // millisecond. It encrypts the body and is also handed to the request through
        // setEncryptKey.
        String key = "Z5" + timestamp + "I2863";
        // params must begin with "&" because it is appended right after the username. For example,
        // "&method=topicInfo&topicId=12" gives "siteId=…&username=…&method=topicInfo&topicId=12".
        String data = "siteId=" + CommonUtils.getInstance().getSiteId()
                + "&username=" + CommonUtils.getInstance().getUserName() + params;
        EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(DESedeUtil.encrypt(key, data))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(callBack);
    }

    /**
     * Parses a raw reply as an ApiResult and returns its code. It returns -1 when Gson yields
     * null, as it does for an empty string. Malformed JSON makes fromJson throw.
     */
    private static int code(String result) {
        ApiResult apiResult = new Gson().fromJson(result, ApiResult.class);
        return apiResult == null ? -1 : apiResult.getCode();
    }

    @Override
    public void getDetail(String topicId) {
        post("&method=topicInfo&topicId=" + topicId, new SimpleCallBack<CircleHomeBean>() {
            @Override
            public void onError(ApiException e) {
                // Only a network failure gets the fixed "check your network" text through
                // showNetworkError. Every other error code goes through getInteractionMessage to
                // showError.
                if (e.getCode() == ApiException.NETWORK_ERROR) {
                    view.showNetworkError("网络异常，请检查网络！");
                } else {
                    view.showError(CircleUtils.getInteractionMessage(e.getCode()));
                }
            }

            @Override
            public void onSuccess(CircleHomeBean bean) {
                // A successful reply with no body is shown as a post that does not exist or has
                // been deleted.
                if (bean == null) {
                    view.showError("该动态不存在或已被删除！");
                } else {
                    view.setDetail(bean);
                }
            }
        });
    }

    @Override
    public void loadMoreComments(String topicId, String lastPostId) {
        // lastPostId is inserted as given. The returned list goes to setMoreComments without a
        // null or empty check.
        post("&method=getPostInfo&topicId=" + topicId + "&lastPostId=" + lastPostId,
                new SimpleCallBack<List<CircleHomeBean.PostList>>() {
                    @Override
                    public void onError(ApiException e) {
                        view.loadMoreError(CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.PostList> postLists) {
                        view.setMoreComments(postLists);
                    }
                });
    }

    @Override
    public void comment(String topicId, String content, String reply) {
        // Only content is passed through Uri.encode, so text such as "a&b" becomes "a%26b" and
        // stays one parameter. topicId and reply are inserted as given.
        post("&method=createPost&topicId=" + topicId + "&content=" + Uri.encode(content) + "&reply=" + reply,
                new SimpleCallBack<String>() {
                    // The write operations ignore the exception's code on failure and always show
                    // a fixed network-failure message.
                    @Override
                    public void onError(ApiException e) {
                        view.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onSuccess(String result) {
                        int code = code(result);
                        // 200 counts one new comment. 155 gets its own message that an
                        // administrator has restricted the user's speech. Any other code,
                        // including -1 from an unparseable reply, goes to getInteractionMessage.
                        if (code == 200) {
                            view.commentSuccess("评论成功！", 1);
                        } else if (code == 155) {
                            view.commentError("您已经被管理员限制言论！");
                        } else {
                            view.commentError(CircleUtils.getInteractionMessage(code));
                        }
                    }
                });
    }

    @Override
    public void praise(String topicId) {
        post("&method=loveTopic&topicId=" + topicId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                view.praiseError("网络异常，点赞失败！");
            }

            @Override
            public void onSuccess(String result) {
                int code = code(result);
                if (code == 200) {
                    view.praiseSuccess();
                } else {
                    view.praiseError(CircleUtils.getInteractionMessage(code));
                }
            }
        });
    }

    @Override
    public void cancelPraise(String topicId) {
        post("&method=cancleLove&topicId=" + topicId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                view.cancelPraiseError("网络异常，取消失败！");
            }

            @Override
            public void onSuccess(String result) {
                int code = code(result);
                if (code == 200) {
                    view.cancelPraiseSuccess();
                } else {
                    view.cancelPraiseError(CircleUtils.getInteractionMessage(code));
                }
            }
        });
    }

    @Override
    public void follow(String dstUsername) {
        post("&method=follow&dstUsername=" + dstUsername, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                view.followError("网络异常，关注失败！");
            }

            @Override
            public void onSuccess(String result) {
                int code = code(result);
                if (code == 200) {
                    view.followSuccess("关注成功！");
                } else {
                    view.followError(CircleUtils.getInteractionMessage(code));
                }
            }
        });
    }

    @Override
    public void chat(String dstUsername) {
        // mailPermit answers with a ShieldResultBean rather than a code. Chat is allowed unless
        // the reply marks a block or a gag.
        post("&method=mailPermit&dstUsername=" + dstUsername, new SimpleCallBack<ShieldResultBean>() {
            @Override
            public void onError(ApiException e) {
                view.chatError(CircleUtils.getInteractionMessage(e.getCode()));
            }

            @Override
            public void onSuccess(ShieldResultBean bean) {
                // The block flag is tested before the gag flag, so when both are set the refusal
                // message wins. A null bean falls through to startChat.
                if (bean != null && bean.isDefriend()) {
                    view.chatError("对不起，对方拒绝和你聊天！");
                } else if (bean != null && bean.isGag()) {
                    view.chatError("对不起，管理员禁言了你！");
                } else {
                    view.startChat();
                }
            }
        });
    }

    @Override
    public void deletePost(String topicId) {
        post("&method=deleteTopic&topicId=" + topicId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                view.deletePostError("网络异常，删除失败！");
            }

            @Override
            public void onSuccess(String result) {
                int code = code(result);
                if (code == 200) {
                    view.deletePostSuccess();
                } else {
                    view.deletePostError(CircleUtils.getInteractionMessage(code));
                }
            }
        });
    }

    @Override
    public void deleteComment(String postId) {
        post("&method=deletePost&postId=" + postId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                view.deleteCommentError("网络异常，删除失败！");
            }

            @Override
            public void onSuccess(String result) {
                int code = code(result);
                if (code == 200) {
                    view.deleteCommentSuccess();
                } else {
                    view.deleteCommentError(CircleUtils.getInteractionMessage(code));
                }
            }
        });
    }
}
