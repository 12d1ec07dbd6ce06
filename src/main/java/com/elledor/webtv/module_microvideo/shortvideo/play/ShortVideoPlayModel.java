/*
 * Sends the play screen's network requests through EasyHttp and reports each outcome to the
 * presenter, never to the view. The four requests fetch a list page, a video's detail, a share
 * count and a like, and they are independent of one another. Results arrive in callbacks, so a
 * reply can come after the user has moved to another page. The activity guards against this in
 * updateVideo.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ShortVideoPlayModel implements ShortVideoPlayContract.ShortVideoPlayModel {
    private ShortVideoPlayPresenter presenter;


    public ShortVideoPlayModel(ShortVideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestVideos(String id,String page, int type) {
        String url = "";
        switch (type) {
            case 0:
                url = "";
                break;
            case 1:
                url = VideoUrl.SHORT_VIDEO_ACT_LIST;
                break;
            case 2:
                url = VideoUrl.SHORT_VIDEO_VOTE_LIST;
                break;
            case 3:
                url = VideoUrl.SHORT_VIDEO_TOPIC_LIST;
                break;
            case 4:
                url = VideoUrl.RECORDER_ACT_LIST;
                break;
            case 5:
                url = VideoUrl.RECORDER_VOTE_LIST;
                break;
            case 6:
                url = VideoUrl.RECORDER_TOPIC_LIST;
                break;
            case 7:
                url = VideoUrl.SHORT_VIDEO_RECOMMEND_LIST;
                break;
            case 8:
                url = VideoUrl.RECORDER_RECOMMEND_LIST;
                break;
            default:
                url = VideoUrl.SHORT_VIDEO_RECOMMEND_LIST;
                break;
        }

        // The one id is sent as actId, tagId and phone, so each endpoint finds it under the name
        // it reads.
        EasyHttp.get(url)
                .params("actId", id)
                .params("tagId", id)
                .params("phone", id)
                .params("page", page)
                .execute(new SimpleCallBack<List<ShortVideoBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Code 202 gets the same "no more content" message as an empty page. Any
                        // other error gets a generic failure message.
                        if (e.getCode() == 202) {
                            presenter.showRefreshError("暂无更多内容！");
                        } else {
                            presenter.showRefreshError("获取失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<ShortVideoBean> beans) {
                        // A null or empty list counts as the end of the data. appendVideos is not
                        // called, so page does not advance.
                        if (beans != null && beans.size()>0) {
                            presenter.appendVideos(beans);
                        } else {
                            presenter.showRefreshError("暂无更多内容！");
                        }
                    }
                });
    }

    @Override
    public void requestCommentCount(String workId) {

        // The body is read as a raw string and parsed as ApiResult by hand. Request errors are
        // ignored, so the displayed count simply stays as it was.
        EasyHttp.get(VideoUrl.WORK_SHARE_COUNT)
                .params("workId", workId)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        Gson gson = new Gson();
                        ApiResult result = gson.fromJson(t, ApiResult.class);
                        if (result.getCode() == 200) {
                            Object data = result.getData();
                            // Gson reads untyped JSON numbers as Double, so 12 arrives as 12.0.
                            // Whole numbers are printed through longValue as "12", and fractions
                            // such as 12.5 are printed through toString.
                            if (data instanceof Number && ((Number) data).doubleValue() % 1 == 0) {
                                presenter.setCommentCount(String.valueOf(((Number) data).longValue()));
                            } else if (data != null) {
                                presenter.setCommentCount(data.toString());
                            }
                        } else {
                            String code = result.getCode() + "";
                        }

                    }
                });
    }

    @Override
    public void requestVideoDetail(String workId, String phone) {
        // Each reply ends in exactly one of updateVideo or showLoadError, and a null body counts
        // as a failure.
        EasyHttp.get(VideoUrl.WORK_DETAIL)
                .params("workId", workId)
                .params("phone", phone)
                .execute(new SimpleCallBack<ShortVideoBean>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.showLoadError("详情数据获取失败！");
                    }

                    @Override
                    public void onSuccess(ShortVideoBean t) {
                        if (t != null) {
                            presenter.updateVideo(t);
                        } else {
                            presenter.showLoadError("详情数据获取失败！");
                        }

                    }
                });
    }

    @Override
    public void requestLike(String workId, String phone) {
        EasyHttp.get(VideoUrl.WORK_LIKE)
                .params("workId", workId)
                .params("phone",phone)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage("点赞失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(String t) {
                        Gson gson = new Gson();
                        ApiResult result = gson.fromJson(t,ApiResult.class);
                        // 200 means the like succeeded. 205 gets no message at all, and every
                        // other code shows the failure message.
                        if(result.getCode() == 200){
                            // 点赞成功
                            presenter.showLikeSuccess();
                        }else if(result.getCode() != 205){
                            presenter.showMessage("点赞失败，请稍后再试！");
                        }
                    }
                });
    }
}
