/*
 * Requests the topic tag list for the current site and reports the outcome to the presenter. Each
 * call builds a per-request key from the current timestamp, encrypts the request parameters with
 * it, and posts them to the circle endpoint with the same timestamp in the query. Results go back
 * through showTags, or through showTopicError with type 1 for no data and type 2 for failures.
 */
package com.elledor.webtv.module_circle.circle.home;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircleHomeModel implements CircleHomeContract.CircleModel{
    private CircleHomePresenter presenter;
    public CircleHomeModel(CircleHomePresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void getTopic() {
        // A new formatter per call gives a 17-digit millisecond timestamp; the same string goes
        // into both the key and the URL, so the two always match for one request.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = simpleDateFormat.format(new Date());
        // key = fixed prefix + timestamp + fixed suffix
        String sign = "XX" + time + "XXXXX";

        // The site id and method name are encrypted with the per-request key, and the same key is
        // handed to EasyHttp through setEncryptKey.
        String tag = DESedeUtil.encrypt(sign,"siteId="+ CommonUtils.getInstance().getSiteId()+"&method=tagList");

        EasyHttp.post(CircleUrl.baseUrl+"?timestamp="+time).upString(tag).setEncrypt(true).setEncryptKey(sign)
                .execute(new SimpleCallBack<List<CircleHomeBean.TagList>>() {
                    @Override
                    public void onSuccess(List<CircleHomeBean.TagList> tagList) {

                        // Only a null list counts as empty; a non-null but empty list still goes
                        // to showTags.
                        if (tagList != null) {
                            presenter.showTags(tagList);
                        } else {
                            presenter.showTopicError(1,"暂无任何话题！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Any request or API failure maps to type 2, with the shown text chosen
                        // from the error code.
                        presenter.showTopicError(2, CircleUtils.getInteractionMessage(e.getCode()));
                    }
                });

    }
}
