package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;

import java.util.List;

/**
 * ARouter provider of the integral (points) module (path /intergral/service). Every call is
 * asynchronous and answers through its callback.
 */
public interface IntergralService extends IProvider {
    /**
     * Credits the user with coins for a task.
     */
    void gainCoin(String siteId, String type, GainCoinCallBack callBack);

    void getExchangerRate(ExchangerRate callBack);

    void getLuckDraw(LuckDraw callBack);

    void getSignInfo(SignInCallBack callBack);

    interface GainCoinCallBack {
        void onSuccess(CoinBean coinBean);

        void onError(String msg);
    }

    interface ExchangerRate {
        void onSuccess(ExchangerRateBean data);

        void onError(String msg);
    }

    interface LuckDraw {
        void onSuccess(List<LuckDrawAdvBean> data);

        void onError(String msg);
    }

    interface SignInCallBack {
        void onSuccess(IntegralUserInfoBean bean);

        void onError(String msg);
    }
}
