/*
 * Relays the car-post add screen's requests to FSCarAddModel, and relays the model's results back
 * to the view, without changing any value. The constructor gives the model this presenter, so
 * publish success or failure and upload-token success or failure arrive here and go to the same
 * view. The isHeader flag goes out and comes back unchanged.
 */
package com.elledor.webtv.module_circle.circle.car.add;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public class FSCarAddPresenter implements FSCarAddContract.FSCarAddPresenter {
    public FSCarAddContract.FSCarAddView view;
    private FSCarAddModel model;

    public FSCarAddPresenter(FSCarAddContract.FSCarAddView view) {
        this.view = view;
        this.model = new FSCarAddModel(this);
    }

    @Override
    public void onPublishError(String msg) {
        view.onPublishError(msg);
    }

    @Override
    public void onPublishSuccess() {
        view.onPublishSuccess();
    }

    @Override
    public void publishTopic(String title, String topicContent, String jsonPic, String themeId) {
        model.publishTopic(title, topicContent, jsonPic, themeId);
    }

    @Override
    public void getUpToken(boolean isHeader) {
        model.getUpToken(isHeader);
    }

    @Override
    public void onUpTokenLoaded(UpTokenBean bean, boolean isHeader) {
        view.onUpTokenLoaded(bean, isHeader);
    }

    @Override
    public void onUpTokenError(boolean isHeader) {
        view.onUpTokenError(isHeader);

    }
}
