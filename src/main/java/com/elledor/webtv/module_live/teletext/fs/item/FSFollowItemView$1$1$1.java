/*
 * Handles the response to a follow request sent by FSFollowItemView$1$1. When the code is 200, it
 * marks the clicked user as followed and refreshes that row. For any other code it shows a toast
 * with the text the circle service gives for that code.
 */
package com.elledor.webtv.module_live.teletext.fs.item;

import android.widget.Toast;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;

public class FSFollowItemView$1$1$1 extends SimpleCallBack<String> {
    public final FSFollowItemView$1$1 loginCallback;

    public FSFollowItemView$1$1$1(FSFollowItemView$1$1 loginCallback) {
        this.loginCallback = loginCallback;

    }

    @Override
    public void onError(ApiException e) {
        // Transport failures leave the follow flag unchanged and only show a fixed toast.
        Toast.makeText(FSFollowItemView.getContext(this.loginCallback.itemAdapter.followItemView), "网络异常，关注失败！", 0).show();
    }

    @Override
    public void onSuccess(String o) {
        // The body is parsed only for its code. The position captured at click time is reused, so
        // it must still point to the same user in the list.
        ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
        if (apiResult.getCode() == 200) {
            ((FollowHomeUserBean.RecommendListBean) FSFollowItemView.getRecommendList(this.loginCallback.itemAdapter.followItemView).get(this.loginCallback.position)).setFollow(true);
            // The refresh rebinds the row through the adapter's convert, which redraws the button
            // in its followed style.
            FSFollowItemView.getAdapter(this.loginCallback.itemAdapter.followItemView).notifyItemChanged(this.loginCallback.position);
            return;
        }
        Toast.makeText(FSFollowItemView.getContext(this.loginCallback.itemAdapter.followItemView), this.loginCallback.itemAdapter.followItemView.circleService.getCircleMsgUtils(apiResult.getCode()), 0).show();
    }
}
