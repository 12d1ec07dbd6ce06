/*
 * Sits between the fragment and the model: getTopic forwards to the model it creates, and the
 * model's results return through showTags and showTopicError to the fragment.
 */
package com.elledor.webtv.module_circle.circle.home;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public class CircleHomePresenter implements CircleHomeContract.CirclePresenter {
    private CircleHomeFragment fragment;
    private CircleHomeModel model;
    public CircleHomePresenter(CircleHomeFragment fragment){
        this.fragment = fragment;
        // Passing this gives the model its callback target; one model is created per presenter.
        model = new CircleHomeModel(this);
    }
    @Override
    public void showTags(List<CircleHomeBean.TagList> tagList) {
        fragment.showTags(tagList);
    }

    @Override
    public void showTopicError(int errType, String content) {
        // Type 0 shows a message, 1 the empty state, 2 the load-failed state; any other value is
        // ignored.
        switch (errType){
            case 0:
                fragment.showErrorMessage(content);
                break;
            case 1:
                fragment.showEmpty(content);
                break;
            case 2:
                fragment.showLoadFailed(content);
                break;
        }
    }

    @Override
    public void getTopic() {
        model.getTopic();
    }
}
