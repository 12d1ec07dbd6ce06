/*
 * Mediates between InformationActivity and an InformationModel it creates, forwarding requests to
 * the model and passing replies to the activity unless it is finishing.
 */
package com.elledor.webtv.module_news.news.information.info;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public class InformationPresenter implements InformationContract.InformationPresenter {
    /**
     * Holds the concrete activity rather than the view interface, because isFinishing comes from
     * the activity.
     */
    private InformationActivity view;
    private InformationModel model;

    public InformationPresenter(InformationActivity view) {
        this.view = view;
        model = new InformationModel(this);
    }

    @Override
    public void handleResult(int what, String msg) {
        // A page left before the answer came has its views unbound.
        if (view.isFinishing()) {
            return;
        }
        // Code 0 shows the no-network state, 1 the error state and 2 the empty state; any other
        // code is ignored.
        switch (what) {
            case 0:
                view.showError(msg);
                break;
            case 1:
                view.showEmpty(msg);
                break;
            case 2:
                view.showLoadFailed(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSections(List<SectionBean> sections) {
        if (!view.isFinishing()) {
            view.showSections(sections);
        }
    }

    @Override
    public void requestSections(String id, String type) {
        model.requestSections(id, type);
    }
}
