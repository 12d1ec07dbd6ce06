/*
 * Relays calls in both directions between the play screen's view and model without changing them,
 * except that an empty comment count is replaced. It builds its own ShortVideoPlayModel and passes
 * itself in, so every network result comes back through these methods and then goes to the view.
 * It holds no state besides the two references.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public class ShortVideoPlayPresenter implements ShortVideoPlayContract.ShortVideoPlayPresenter{
    private ShortVideoPlayContract.ShortVideoPlayView view;
    private ShortVideoPlayModel model;

    public ShortVideoPlayPresenter(ShortVideoPlayContract.ShortVideoPlayView view) {
        this.view = view;
        this.model = new ShortVideoPlayModel(this);
    }

    @Override
    public void showLikeSuccess() {
        view.showLikeSuccess();
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void updateVideo(ShortVideoBean video) {
        view.updateVideo(video);
    }

    @Override
    public void showLoadError(String msg) {
        view.showLoadError(msg);
    }

    @Override
    public void requestVideos(String id,String page, int type) {
        model.requestVideos(id,page, type);
    }

    @Override
    public void requestCommentCount(String workId) {
        model.requestCommentCount(workId);
    }

    @Override
    public void requestVideoDetail(String workId, String phone) {
        model.requestVideoDetail(workId,phone);
    }

    @Override
    public void requestLike(String workId, String phone) {
        model.requestLike(workId,phone);
    }

    @Override
    public void appendVideos(List<ShortVideoBean> videos) {
        view.appendVideos(videos);
    }

    @Override
    public void setCommentCount(String s) {
        // An empty or missing count is shown as "0", so "" becomes "0" while "7" passes through
        // unchanged.
        view.setCommentCount(StringUtils.isEmpty(s)?"0":s);
    }

    @Override
    public void showRefreshError(String msg) {
        view.showRefreshError(msg);
    }
}
