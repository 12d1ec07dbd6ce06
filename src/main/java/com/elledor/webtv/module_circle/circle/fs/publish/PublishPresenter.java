/*
 * Sits between the publish screen and PublishModel. The view calls publish or requestToken, and
 * the presenter forwards each call to the model. The model reports back through onPublishSuccess,
 * onPublishFailed and onTokenReceived, and each of these passes its result straight to the view.
 * The presenter builds its own model and passes itself as that model's callback target.
 */
package com.elledor.webtv.module_circle.circle.fs.publish;

import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.circle.CirclePostBean;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 功能：发布presenter类
 */
public class PublishPresenter implements PublishContract.PublishPresenter {

    private PublishContract.PublishView view;
    private PublishModel model;

    public PublishPresenter(PublishContract.PublishView view) {
        this.view = view;
        this.model = new PublishModel(this);
    }

    @Override
    public void onPublishSuccess(CirclePostBean bean) {
        view.onPublishSuccess(bean);
    }

    @Override
    public void onTokenReceived(UpTokenBean bean) {
        view.onTokenReceived(bean);
    }

    @Override
    public void onPublishFailed() {
        view.onPublishFailed();
    }

    @Override
    public void publish(String content, String picUrl, String channelId) throws UnsupportedEncodingException {
        // Builds the saveTopic parameters. The channel id goes under "title" and the picture URL
        // under "logo". The site id becomes text by concatenation, and type is fixed at "1".
        HashMap<String, String> maps = new HashMap<>();

        maps.put("method", "saveTopic");
        maps.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        maps.put("username", CommonUtils.getInstance().getUserName());
        maps.put("content", content);
        maps.put("title", channelId);
        maps.put("logo", picUrl);
        maps.put("type", "1");
        model.submitPublish(maps);
    }

    @Override
    public void requestToken() {
        model.getToken();
    }
}
