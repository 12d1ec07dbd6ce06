/*
 * Builds createTopic parameter maps for the three kinds of circle post and forwards the remaining
 * requests to the model, while passing each model callback straight to the view. The presenter
 * creates its own AddCircleModel with itself as the callback target, so results of the calls it
 * starts come back here and are relayed one-to-one. Each publish method fills method, siteId,
 * username, content, position, type and tags from its arguments and CommonUtils. The methods
 * differ only in how uploads become urls and videoThumb.
 */
package com.elledor.webtv.module_circle.circle.add;

import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;

import java.util.HashMap;
import java.util.List;

public class AddCirclePresenter implements AddCircleContract.AddCirclePresenter {
    private AddCircleContract.AddCircleView view;
    /**
     * Created in the constructor and never replaced; it holds a reference back to this presenter.
     */
    private AddCircleModel model;

    public AddCirclePresenter(AddCircleContract.AddCircleView addCircleView) {
        this.view = addCircleView;
        this.model = new AddCircleModel(this);
    }

    @Override
    public void publishWithImages(final String content, String tags, String place,
                                  int shareStatus, List<UploadBean> urlBeans) {
        StringBuffer url_list = new StringBuffer();
        // The outer loop walks positions 0 to size-1, and the inner loop appends every bean whose
        // index equals that position, so URLs come out in index order. For beans with indices 2,
        // 0, 1 the result is url0,url1,url2, with a comma after each one, the last included. A
        // bean whose index is negative or not below the list size is left out, and two beans with
        // the same index are both added.
        for (int t = 0; t < urlBeans.size(); t++) {
            for (int k = 0; k < urlBeans.size(); k++) {
                UploadBean uploadServiceBean = urlBeans.get(k);
                int testId = uploadServiceBean.getIndex();//图集发送过来的排序位置
                if (testId == t) {
                    url_list.append(uploadServiceBean.getUrl() + ",");//实际显示位置
                }
            }
        }
        String userId = CommonUtils.getInstance().getUserName();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "createTopic");
        params.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        params.put("username", userId);
        params.put("content", content);
        params.put("position", place);
        params.put("type", shareStatus + "");
        params.put("tags", tags);
        params.put("urls", url_list.toString());
        model.submitTopic(params);
    }

    @Override
    public void publishWithVideo(final String content, String tags, String place,
                                 int shareStatus, List<UploadBean> videoBeans) {
        String videoUrl = "";
        String videoThumbUrl = "";
        HashMap<String, String> params = new HashMap<>();
        // Only types 3 and 4 are used and other items are ignored; when several items share a
        // type, the last one in the list wins. With no type-3 item the map has no urls key at all.
        for (int k = 0; k < videoBeans.size(); k++) {
            UploadBean uploadServiceBean = videoBeans.get(k);
            String url = uploadServiceBean.getUrl();
            int type = uploadServiceBean.getType();
            if (type == 3) {//视频
                videoUrl = url;
                params.put("urls", videoUrl);
            } else if (type == 4) {//视频封面
                videoThumbUrl = url;
                params.put("videoThumb", videoThumbUrl);
            }
        }

        String userId = CommonUtils.getInstance().getUserName();

        params.put("method", "createTopic");
        params.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        params.put("username", userId);
        params.put("content", content);
        params.put("position", place);
        params.put("type", shareStatus + "");
        params.put("tags", tags);
        model.submitTopic(params);
    }

    @Override
    public void onSiteInfo(int siteInfo, boolean isImageModel) {
        view.onSiteInfo(siteInfo, isImageModel);
    }

    @Override
    public void showError(String errorMessage) {
        view.showError(errorMessage);
    }

    @Override
    public void gainCoin(String taskCode) {
        model.gainCoin(taskCode);
    }

    @Override
    public void loadTags() {
        model.loadTags();
    }

    @Override
    public void onTokenError() {
        view.onTokenError();
    }

    @Override
    public void submitTopic(HashMap<String, String> params) {
        model.submitTopic(params);
    }

    @Override
    public void loadSiteInfo(boolean isImageModel) {
        model.loadSiteInfo(isImageModel);
    }

    @Override
    public void onUpToken(UpTokenBean upToken, boolean isImageModel) {
        view.onUpToken(upToken, isImageModel);
    }

    @Override
    public void getToken() {
        // Always requests the token with isImageModel false, so onUpToken reports false for tokens
        // fetched this way.
        model.loadUpToken(false);
    }

    @Override
    public void onCoinGained(CoinBean coinResult) {
        view.onCoinGained(coinResult);
    }

    @Override
    public void showMessage(String errorMessage) {
        view.showMessage(errorMessage);
    }

    @Override
    public void onTopicCreated(int topicId) {
        view.onTopicCreated(topicId);
    }

    @Override
    public void onTagsLoaded(List<CircleHomeBean.TagList> tags) {
        view.onTagsLoaded(tags);
    }

    @Override
    public void onTagsError() {
        view.onTagsError();
    }

    @Override
    public void publishWithTags(String content, StringBuffer tags, String place, int shareStatus) {
        String userId = CommonUtils.getInstance().getUserName();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "createTopic");
        params.put("siteId", CommonUtils.getInstance().getSiteId() + "");
        params.put("username", userId);
        params.put("content", content);
        params.put("position", place);
        params.put("type", shareStatus + "");
        params.put("tags", tags.toString());
        model.submitTopic(params);
    }
}
