/*
 * Sends each circle request as one encrypted POST to CircleUrl.baseUrl and turns the reply into a
 * call on the presenter it was built with, so every result, success or failure, goes back through
 * that presenter. Each request makes a millisecond timestamp, adds it to the URL query and builds
 * a per-request key from a fixed prefix, that timestamp and a fixed suffix. The body is a
 * form-style string encrypted with DESedeUtil under that key, and the key is also set on the
 * request. Coin rewards are the exception: they go through the injected IntergralService instead.
 */
package com.elledor.webtv.module_circle.circle.add;

import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.circle.CircleCheckTypeBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.CirclePostBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddCircleModel implements AddCircleContract.AddCircleModel {
    /**
     * Callback target for every response; set once in the constructor.
     */
    private final AddCircleContract.AddCirclePresenter presenter;
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;

    public AddCircleModel(AddCircleContract.AddCirclePresenter addCirclePresenter) {
        this.presenter = addCirclePresenter;
        // Fills the @Autowired intergralService field through ARouter; gainCoin dereferences that
        // field, so it relies on this call having run.
        ARouter.getInstance().inject(this);
    }

    /**
     * 获取积分service
     * @param taskCode
     */
    @Override
    public void gainCoin(String taskCode) {

        // The service makes the request. Its error text is passed up as a plain message rather
        // than as an error, and a success hands the CoinBean up unchanged.
        intergralService.gainCoin(taskCode, "gainCoin",new IntergralService.GainCoinCallBack() {
            @Override
            public void onError(String errorMessage) {
                presenter.showMessage(errorMessage);
            }

            @Override
            public void onSuccess(CoinBean coinResult) {
                presenter.onCoinGained(coinResult);
            }
        });
    }

    @Override
    public void loadTags() {
        // Seventeen digits down to the millisecond; this one string is used both in the URL query
        // and inside the key.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String cSalt = "Z5" + timestamp + "I" + "YOUR_SALT";
        ((PostRequest)EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(DESedeUtil.encrypt(cSalt, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=tagList"))
                .setEncrypt(true)
                .setEncryptKey(cSalt))
                .execute(new SimpleCallBack<List<CircleHomeBean.TagList>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure carries no detail upward, only the fact that tags could not be
                        // loaded.
                        presenter.onTagsError();
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.TagList>  tagLists) {
                        presenter.onTagsLoaded(tagLists);
                    }
                });
    }

    @Override
    public void loadUpToken(final boolean isImageModel) {


        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String cSalt = "Z5" + timestamp + "I" + "YOUR_SALT";
        ((PostRequest)EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(DESedeUtil.encrypt(cSalt, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=getUpToken&type=2"))
                .setEncrypt(true).setEncryptKey(cSalt))
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any failure becomes onTokenError; isImageModel is forwarded only on
                        // success.
                        presenter.onTokenError();
                    }

                    @Override
                    public void onSuccess(UpTokenBean upToken) {
                        presenter.onUpToken(upToken,isImageModel);
                    }
                });

    }

    @Override
    public void submitTopic(HashMap<String, String> params) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String cSalt = "Z5" + timestamp + "I" + "YOUR_SALT";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        // Builds key=value pairs joined by &, with each value URL-encoded by Uri.encode and each
        // key left as it is; pair order follows HashMap iteration and is not fixed. For
        // method=createTopic and content "a b" the plain text is, for example,
        // method=createTopic&content=a%20b before encryption.
        Iterator it = params.entrySet().iterator();
        StringBuilder builder = new StringBuilder();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The separator goes before every pair except the first, so the string has no leading
            // or trailing &.
            if (builder.length() > 0) builder.append("&");
            builder.append(entry.getKey()).append("=").append(entry.getValue() == null ? null : Uri.encode(entry.getValue().toString()));
        }
        String postData = DESedeUtil.encrypt(cSalt, builder.toString());
        ((PostRequest)EasyHttp.post(url)
                .upString(postData)
                .setEncrypt(true).setEncryptKey(cSalt))
                .execute(new SimpleCallBack<CirclePostBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 155 gets its own fixed message saying the user is barred from
                        // posting; every other code is turned into text by
                        // CircleUtils.getInteractionMessage.
                        if(e.getCode() == 155){
                            presenter.showError("提交失败，您已被管理员限制言论！");
                        }else{
                            presenter.showError(CircleUtils.getInteractionMessage(e.getCode()));
                        }
                    }

                    @Override
                    public void onSuccess(CirclePostBean circlePostBean) {
                        // Only the new topic id reaches the presenter.
                        presenter.onTopicCreated(circlePostBean.getTopicId());
                    }
                });
    }

    @Override
    public void loadSiteInfo(final boolean isImageModel) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String cSalt = "Z5" + timestamp + "I" + "YOUR_SALT";
        ((PostRequest)EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + timestamp)
                .upString(DESedeUtil.encrypt(cSalt, "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=siteInfo"))
                .setEncrypt(true)
                .setEncryptKey(cSalt))
                .execute(new SimpleCallBack<CircleCheckTypeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed site-info request still calls back, with mode 0, so the view
                        // gets an answer for the pending isImageModel choice either way.
                        presenter.onSiteInfo(0, isImageModel);
                    }

                    @Override
                    public void onSuccess(CircleCheckTypeBean circleCheckTypeBean) {
                        presenter.onSiteInfo(circleCheckTypeBean.getMode(), isImageModel);
                    }
                });
    }
}
