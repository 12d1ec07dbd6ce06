/*
 * Fetches the signed-in user's list of followed items over an encrypted POST and reports the
 * result to the presenter. Each call stamps the current time to the millisecond, builds a DESede
 * key from that stamp, and sends the stamp as a query parameter. The form body (username, brokeId,
 * siteId) travels encrypted under that same key. The callback sends a non-empty list to
 * showAttentionList, and turns an empty result or an error into a numeric error type chosen by
 * whether brokeId is "0".
 */
package com.elledor.webtv.module_broke.scoop.attention;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScoopMyAttentionModel implements ScoopMyAttentionContract.ScoopMyAttentionModel{
    /**
     * Receives every outcome from the callbacks below; it is set once in the constructor.
     */
    private ScoopMyAttentionPresenter presenter;

    public ScoopMyAttentionModel(ScoopMyAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadAttention(String brokeId) {
        final String userName = CommonUtils.getInstance().getUserName();
        // The pattern yields 17 digits (year, month, day, hour, minute, second, milliseconds), so
        // two calls in the same millisecond share both timestamp and key.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = format.format(new Date());
        // DESede key for this request, derived from the timestamp sent in the URL
        final String key = "KEY_PREFIX" + timestamp + "KEY_SUFFIX";

        // The URL timestamp, the body encryption and setEncryptKey all use one timestamp value, so
        // the query stamp and the key stay in step within a call.
        EasyHttp.post(BrokeUrl.attentionListEncryptUrl + "?timestamp=" + timestamp)
                .upString(DESedeUtil.encrypt(key, "username=" + userName + "&brokeId=" + brokeId + "&siteId="+CommonUtils.getInstance().getSiteId()))
                .setEncrypt(true)
                .setEncryptKey(key)
                .execute(new SimpleCallBack<List<ScoopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is handled like an empty list below: type 2 when brokeId is
                        // "0", else type 3. Any other code gives type 4 or 5 by the same test.
                        if (e.getCode() == 202) {
                            if ("0".equals(brokeId))
                                presenter.dispatchError(2, "您还没有关注任何内容！");
                            else
                                presenter.dispatchError(3, "no more");
                        } else {
                            if ("0".equals(brokeId))
                                presenter.dispatchError(4, "解析出错，加载失败！");
                            else
                                presenter.dispatchError(5, "解析出错，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<ScoopListBean> list) {
                        // A null or empty list is not passed on; it ends in the same 2/3 error
                        // types as a 202 error.
                        if (list != null && list.size() > 0) {
                            // The flag is false only for brokeId "0". For example, "0" gives
                            // showAttentionList(list, false) and "57" gives
                            // showAttentionList(list, true).
                            presenter.showAttentionList(list, !"0".equals(brokeId));
                        } else {
                            if ("0".equals(brokeId))
                                presenter.dispatchError(2, "您还没有关注任何内容！");
                            else
                                presenter.dispatchError(3, "no more");
                        }
                    }
                });
    }
}
