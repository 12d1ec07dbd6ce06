/*
 * Declares the three roles of the circle-post screen as nested interfaces. The view receives
 * results. The presenter accepts requests from the view and also receives callbacks from the
 * model. The model does the network work. A request flows from view to presenter to model, and
 * each model response comes back through the presenter method with the same name as the view
 * callback, such as onUpToken or onTagsLoaded. The isImageModel flag passes unchanged through
 * site-info and upload-token requests, so the view can tell which kind of post each answer belongs
 * to.
 */
package com.elledor.webtv.module_circle.circle.add;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;

import java.util.HashMap;
import java.util.List;

public class AddCircleContract {
    public interface AddCircleView{

        void onSiteInfo(int mode, boolean isImageModel);

        void showError(String message);

        void onTokenError();

        void onUpToken(UpTokenBean bean, boolean isImageModel);

        void onCoinGained(CoinBean bean);

        void showMessage(String message);

        void onTopicCreated(int topicId);

        void onTagsLoaded(List<CircleHomeBean.TagList> tags);

        void onTagsError();


    }

    public interface AddCirclePresenter{
        void publishWithImages(String content, String departmentId, String place, int shareStatus, List<UploadBean> images);

        void publishWithVideo(String content, String departmentId, String place, int shareStatus, List<UploadBean> images);

        /**
         * siteInfo is the mode value taken from the site-info reply, or 0 when that request fails.
         */
        void onSiteInfo(int siteInfo, boolean isImageModel);

        void showError(String message);

        void gainCoin(String taskCode);

        void loadTags();

        void onTokenError();

        void submitTopic(HashMap<String, String> params);

        void loadSiteInfo(boolean isImageModel);

        void onUpToken(UpTokenBean upToken, boolean isImageModel);

        void getToken();

        void onCoinGained(CoinBean coinResult);

        void showMessage(String message);

        void onTopicCreated(int topicId);

        void onTagsLoaded(List<CircleHomeBean.TagList> tags);

        void onTagsError();

        void publishWithTags(String weList, StringBuffer departmentId, String place, int shareStatus);
    }

    public interface AddCircleModel{
        void gainCoin(String code);

        void loadTags();

        void loadUpToken(boolean isImageModel);

        void submitTopic(HashMap<String, String> params);

        void loadSiteInfo(boolean isImageModel);
    }
}
