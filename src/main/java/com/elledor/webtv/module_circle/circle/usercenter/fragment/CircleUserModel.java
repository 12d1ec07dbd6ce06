/*
 * Sends the three encrypted POST requests behind the user-center circle screen and passes each
 * result or error to the presenter. Every request follows the same steps. It formats the current
 * time as a 17-digit yyyyMMddHHmmssSSS timestamp and puts that timestamp in the query string. It
 * builds a key string around the timestamp and encrypts a form-style body of site id, method name
 * and user name with DESedeUtil under that key. It then passes the same key to setEncryptKey. The
 * three methods differ only in the method name, the extra paging parameter and the callback they
 * use.
 */
package com.elledor.webtv.module_circle.circle.usercenter.fragment;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircleUserModel implements CircleUserContract.CircleUserModel {

    /**
     * Every callback reports to this presenter; the model keeps no other state.
     */
    private CircleUserPresenter presenter;

    public CircleUserModel(CircleUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFansList() {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(now);
        // The key contains the timestamp, so it changes from request to request. The same string
        // encrypts the body and is given to EasyHttp as the encryption key.
        String vtokens = "Z5" + timestamp + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;

        // The fans list is requested for the user name held by CommonUtils.
        String dstUserName = CommonUtils.getInstance().getUserName();
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=fansList&username=" + dstUserName;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(vtokens, content))
                .setEncrypt(true)
                .setEncryptKey(vtokens)
                .execute(new SimpleCallBack<List<CircleHomeBean.User>>() {

                    @Override
                    public void onError(ApiException e) {
                        // A failed user list is reported through showUserListError, which shows a
                        // toast and empties the strip.
                        presenter.showUserListError(CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.User> t) {
                        presenter.showUsers(t);
                    }
                });
    }

    @Override
    public void loadMoreTopics(final String lastTopicId) {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(now);
        String vtokens = "Z5" + timestamp + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;

        String dstUserName = CommonUtils.getInstance().getUserName();
        // username and dstUserName are both the CommonUtils user name, so the request is for that
        // user's own topics.
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=moreUserTopic&username=" + dstUserName + "&dstUserName=" + dstUserName + "&lastTopicId=" + lastTopicId;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(vtokens, content))
                .setEncrypt(true)
                .setEncryptKey(vtokens)
                .execute(new SimpleCallBack<List<CircleHomeBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        // "0" gives false (first page) and "29" gives true (follow-on page), which
                        // tells the view whether to show the full error mask or just a toast.
                        presenter.showLoadError(CircleUtils.getInteractionMessage(e.getCode()), !"0".equals(lastTopicId));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean> t) {
                        // A null or empty page is routed to showLoadError with a "no more content"
                        // message, so appendTopics only ever receives a non-empty list.
                        if (t != null && t.size() > 0) {
                            presenter.appendTopics(t, !"0".equals(lastTopicId));
                        } else {
                            presenter.showLoadError("暂无更多内容！", !"0".equals(lastTopicId));
                        }
                    }
                });
    }

    @Override
    public void loadFollowList() {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(now);
        String vtokens = "Z5" + timestamp + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;

        String dstUserName = CommonUtils.getInstance().getUserName();
        // The request is the same as for the fans list except that the method is followList.
        String content = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=followList&username=" + dstUserName;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(vtokens, content))
                .setEncrypt(true)
                .setEncryptKey(vtokens)
                .execute(new SimpleCallBack<List<CircleHomeBean.User>>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.showUserListError(CircleUtils.getInteractionMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.User> t) {
                        presenter.showUsers(t);
                    }
                });
    }
}
