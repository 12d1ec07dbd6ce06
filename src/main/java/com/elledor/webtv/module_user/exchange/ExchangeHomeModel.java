/*
 * Fetches the ranking counts with one encrypted POST and passes the result or the error message to
 * the presenter that created this model.
 */
package com.elledor.webtv.module_user.exchange;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowCountBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExchangeHomeModel implements ExchangeHomeContract.ExchangeHomeModel {
    private ExchangeHomePresenter  presenter;

    public ExchangeHomeModel(ExchangeHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getCount() {
        // The millisecond timestamp goes both into the query string and into the per-request key,
        // so both must come from this one value.
        String s = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "XX" + s + "XXXXX";
        // The form-style body is encrypted with the same key later given to setEncryptKey, and
        // setEncrypt(true) marks the request as encrypted. The site id appears twice in the body.
        EasyHttp.post(CommonUtils.getInstance().getFollowUrl()+ "?timestamp="
                + s)
                .upString(DESedeUtil.encrypt(key,"siteId=" + CommonUtils.getInstance().getSiteId()
                                    + "&method=statisticsTopic&siteId=" + CommonUtils.getInstance().getSiteId()))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<FollowCountBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the exception's message is passed on; the popup shows it as its
                        // error text.
                        presenter.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FollowCountBean countBean) {
                        presenter.showCount(countBean);
                    }
                });
    }
}
