/*
 * Declares the view, presenter and model roles of the publish flow. The presenter receives both
 * user calls (publish, requestToken) and the model's results, which it passes on to the view
 * through three methods with the same names. The model takes the request as a string map and
 * fetches an upload token separately.
 */
package com.elledor.webtv.module_circle.circle.fs.publish;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.circle.CirclePostBean;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 功能：发布契约类
 */
public interface PublishContract {

    interface PublishView {
        void onPublishSuccess(CirclePostBean bean);

        void onTokenReceived(UpTokenBean bean);

        void onPublishFailed();
    }

    interface PublishPresenter {
        void onPublishSuccess(CirclePostBean bean);

        void onTokenReceived(UpTokenBean bean);

        void onPublishFailed();

        /**
         * Callers must handle UnsupportedEncodingException; PublishActivity treats it as a failed
         * publish.
         */
        void publish(String content, String picUrl, String channelId) throws UnsupportedEncodingException;

        void requestToken();
    }

    interface PublishModel {
        void submitPublish(HashMap<String, String> maps);

        void getToken();
    }
}
