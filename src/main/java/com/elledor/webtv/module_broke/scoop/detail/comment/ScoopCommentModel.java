/*
 * Posts a comment for a broke item to BrokeUrl.commentAddUrl, sending the item id and text
 * together with the current user's name, nickname and head icon taken from CommonUtils. The reply
 * arrives asynchronously. An error, a false reply and any other reply each end in exactly one call
 * to the presenter's showResult: the exception message with false, a fixed failure text with
 * false, or a fixed success text with true.
 */
package com.elledor.webtv.module_broke.scoop.detail.comment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_broke.common.BrokeUrl;

public class ScoopCommentModel implements ScoopCommentContract.ScoopCommentModel {
    /**
     * Kept so that the callback, which runs after submitComment has returned, can report back.
     */
    private ScoopCommentPresenter presenter;
    public ScoopCommentModel(ScoopCommentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void submitComment(String brokeId, String content) {
        EasyHttp.post(BrokeUrl.commentAddUrl)
                .params("brokeId",brokeId)
                .params("userName", CommonUtils.getInstance().getUserName())
                .params("content",content)
                .params("nickName",CommonUtils.getInstance().getNickName())
                .params("headIcon",CommonUtils.getInstance().getHeadicon())
                .execute(new SimpleCallBack<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showResult(e.getMessage(),false);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A false result is reported as a failure. The success text tells the user
                        // the comment awaits review.
                        if (Boolean.FALSE.equals(aBoolean)) {
                            presenter.showResult("留言失败！",false);
                            return;
                        }
                        presenter.showResult("留言成功，等待审核！",true);
                    }
                });
    }
}
