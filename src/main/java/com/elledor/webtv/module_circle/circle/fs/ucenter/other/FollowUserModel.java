/*
 * Sends the profile screen's network requests and turns each reply into a presenter callback.
 * Every method builds a parameter string with the site id, a method name and the current user's
 * name. It encrypts that string with a key built from fixed text around a millisecond timestamp,
 * and posts it to CircleUrl.uploadUrl with the same timestamp in the query string. User info and
 * topic pages go straight to the presenter as parsed beans. Follow, unfollow, block and unblock
 * parse a generic ApiResult and count only code 200 as success. The presenter reference is the
 * only state kept.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.other;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;
import com.elledor.webtv.commonlib.entity.circle.ShieldResultBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FollowUserModel implements FollowUserContract.CircleUserModel {
    /**
     * Receives every outcome; the model never calls the view itself.
     */
    private FollowUserPresenter presenter;
    public FollowUserModel(FollowUserPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void loadUserInfo(String userName,String dstUserName,String lastId) {
        // The pattern gives 17 digits with no separators: 4 year, 2 each for month, day, hour,
        // minute and second, then 3 for milliseconds.
        String timestampSrc = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // The key and the URL must use this one timestamp string, so the clock is read once and
        // the result is reused for both.
        String encryptKey = "<KEY_PREFIX>"+timestampSrc+"<KEY_SUFFIX>";
        // The request URL carries the timestamp in plain text in its query string.
        String strength = CircleUrl.uploadUrl+"?timestamp="+timestampSrc;
        String username = CommonUtils.getInstance().getUserName();

        // Built as key=value pairs joined by &; this request spells the target key dstUserName,
        // while mailPermit, follow, unfollow, block and unblock use dstUsername.
        String params = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=ucenter&username=" + username+"&dstUserName="+dstUserName+"&lastId="+lastId;
        // The encrypted parameter string is uploaded as the body, and the same key is handed to
        // the request through setEncryptKey.
        EasyHttp.post(strength)
                .upString(DESedeUtil.encrypt(encryptKey,params))
                .setEncrypt(true).setEncryptKey(encryptKey)
                .execute(new SimpleCallBack<FollowUserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any failure is reported as type 1, which the presenter routes to
                        // showUserInfoError.
                        presenter.showLoadResult(1,"解析异常，加载失败！");
                    }

                    @Override
                    public void onSuccess(FollowUserInfoBean response) {
                        // The bean goes on as parsed; the presenter hands it directly to the
                        // activity.
                        presenter.showUserInfo(response);
                    }
                });

    }

    @Override
    public void checkPermission(String dstUsername) {
        String timestampSrc = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String encryptKey = "<KEY_PREFIX>"+timestampSrc+"<KEY_SUFFIX>";
        String strength = CircleUrl.uploadUrl+"?timestamp="+timestampSrc;
        String username = CommonUtils.getInstance().getUserName();

        String params = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=mailPermit&username=" + username+"&dstUsername="+dstUsername;
        EasyHttp.post(strength)
                .upString(DESedeUtil.encrypt(encryptKey,params))
                .setEncrypt(true).setEncryptKey(encryptKey)
                .execute(new SimpleCallBack<ShieldResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException code is turned into a message by CircleUtils, and the
                        // result is reported as type 0, which the screen shows as a denial.
                        presenter.checkPermissionResult(0, CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(ShieldResultBean response) {
                        // Checked in order: being defriended takes precedence over being gagged,
                        // and chat is allowed with type 1 only when neither flag is set.
                        if(response.isDefriend()){
                            presenter.checkPermissionResult(0,"对不起，对方拒绝和你聊天！");
                        }else if(response.isGag()){
                            presenter.checkPermissionResult(0,"对不起，管理员禁言了你！");
                        }else{

                            presenter.checkPermissionResult(1,"success");//可以进聊天界面
                        }
                    }
                });

    }

    @Override
    public void follow(String dstUserName) {
        String timestampSrc = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String encryptKey = "<KEY_PREFIX>"+timestampSrc+"<KEY_SUFFIX>";
        String strength = CircleUrl.uploadUrl+"?timestamp="+timestampSrc;
        String username = CommonUtils.getInstance().getUserName();

        String params = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=follow&username=" + username+"&dstUsername="+dstUserName;
        EasyHttp.post(strength)
                .upString(DESedeUtil.encrypt(encryptKey,params))
                .setEncrypt(true).setEncryptKey(encryptKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport failures carry the network message; a reply that arrives with
                        // a bad code gets the parse message below instead.
                        presenter.showFollowError("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String response) {
                        ApiResult apiResult = new Gson().fromJson(response,ApiResult.class);
                        // Only code 200 counts as success; any other code, for example 500, is
                        // reported with the parse-failure message.
                        if(apiResult.getCode() == 200){
                            presenter.showFollowSuccess("关注成功！");
                        }else{
                            presenter.showFollowError("解析异常，关注失败！");
                        }
                    }
                });

    }

    @Override
    public void unfollow(String dstUserName) {
        String timestampSrc = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String encryptKey = "<KEY_PREFIX>"+timestampSrc+"<KEY_SUFFIX>";
        String strength = CircleUrl.uploadUrl+"?timestamp="+timestampSrc;
        String username = CommonUtils.getInstance().getUserName();

        String params = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=unfollow&username=" + username+"&dstUsername="+dstUserName;
        EasyHttp.post(strength)
                .upString(DESedeUtil.encrypt(encryptKey,params))
                .setEncrypt(true).setEncryptKey(encryptKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showUnfollowError("网络异常，取关失败！");
                    }

                    @Override
                    public void onSuccess(String response) {
                        ApiResult apiResult = new Gson().fromJson(response,ApiResult.class);
                        // Uses the same rule as follow: 200 succeeds, and every other code reports
                        // failure through showUnfollowError.
                        if(apiResult.getCode() == 200){
                            presenter.showUnfollowSuccess("取关成功！");
                        }else{
                            presenter.showUnfollowError("解析异常，取关失败！");
                        }
                    }
                });

    }

    @Override
    public void loadMoreTopics(String userName,String dstUserName,String lastTopicId) {
        String timestampSrc = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String encryptKey = "<KEY_PREFIX>"+timestampSrc+"<KEY_SUFFIX>";
        String strength = CircleUrl.uploadUrl+"?timestamp="+timestampSrc;
        String username = CommonUtils.getInstance().getUserName();

        // Uses method moreUserTopic, with the target under dstUserName and the last shown topic's
        // id under lastTopicId.
        String params = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=moreUserTopic&username=" + username+"&dstUserName="+dstUserName+"&lastTopicId="+lastTopicId;
        EasyHttp.post(strength)
                .upString(DESedeUtil.encrypt(encryptKey,params))
                .setEncrypt(true).setEncryptKey(encryptKey)
                .execute(new SimpleCallBack<List<CircleHomeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Type 2 routes to showTopicError.
                        presenter.showLoadResult(2,"解析异常，获取失败！");
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean> response) {
                        // A null or empty page is not treated as an error. For example, a reply of
                        // [] reports type 3, which the presenter turns into showNoMoreTopics.
                        if(response!=null&&response.size()>0){
                            presenter.showMoreTopics(response);
                        }else {
                            presenter.showLoadResult(3,"no more");
                        }
                    }
                });

    }

    @Override
    public void block(String dstUsername) {
        String timestampSrc = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String encryptKey = "<KEY_PREFIX>"+timestampSrc+"<KEY_SUFFIX>";
        String strength = CircleUrl.uploadUrl+"?timestamp="+timestampSrc;
        String username = CommonUtils.getInstance().getUserName();

        String params = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=block&username=" + username+"&dstUsername="+dstUsername;
        EasyHttp.post(strength)
                .upString(DESedeUtil.encrypt(encryptKey,params))
                .setEncrypt(true).setEncryptKey(encryptKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showBlockError("网络异常，屏蔽失败！");
                    }

                    @Override
                    public void onSuccess(String response) {
                        ApiResult apiResult = new Gson().fromJson(response,ApiResult.class);
                        // Success requires code 200; any other code reports the parse-failure
                        // message through showBlockError.
                        if(apiResult.getCode() == 200){
                            presenter.showBlockSuccess("您已屏蔽该用户！");
                        }else{
                            presenter.showBlockError("解析异常，屏蔽失败！");
                        }
                    }
                });

    }

    @Override
    public void unblock(String dstUsername) {
        String timestampSrc = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String encryptKey = "<KEY_PREFIX>"+timestampSrc+"<KEY_SUFFIX>";
        String strength = CircleUrl.uploadUrl+"?timestamp="+timestampSrc;
        String username = CommonUtils.getInstance().getUserName();

        String params = "siteId="+ CommonUtils.getInstance().getSiteId()+"&method=unblock&username=" + username+"&dstUsername="+dstUsername;
        EasyHttp.post(strength)
                .upString(DESedeUtil.encrypt(encryptKey,params))
                .setEncrypt(true).setEncryptKey(encryptKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport failures use the network message; a non-200 reply below uses
                        // the parse message.
                        presenter.showUnblockError("网络异常，取消失败！");
                    }

                    @Override
                    public void onSuccess(String response) {
                        ApiResult apiResult = new Gson().fromJson(response,ApiResult.class);
                        // Only code 200 counts as unblocked; any other code reports failure
                        // through showUnblockError.
                        if(apiResult.getCode() == 200){
                            presenter.showUnblockSuccess("解除屏蔽成功！");
                        }else{
                            presenter.showUnblockError("解析异常，取消失败！");
                        }
                    }
                });

    }
}
