/*
 * Defines the three roles of a model-view-presenter split for the user center. The model starts
 * loads and actions, and the view renders results and errors. The presenter carries both sets: the
 * request methods it takes from the UI and the show methods that the model calls back into so that
 * results reach the view.
 */
package com.elledor.webtv.module_user.home;

import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;

import java.util.List;

public interface UserCenterContract {
    /**
     * Every method returns void, so results come back later through presenter callbacks instead of
     * return values.
     */
    interface UserCenterModel{
        void loadSignInfo();
        void userSign();
        void loadUserInfo(String username);
        void loadLuckDraw();
        void submitCode(String code);
        void loadExchangerRate();
    }

    /**
     * The exchange-rate and sign error callbacks carry no text, while the other error callbacks
     * take a message to display.
     */
    interface UserCenterView{
        void showSignInfo(IntegralUserInfoBean msg);
        void showFollowUserInfo(FollowUserInfoBean msg);
        void showUserInfo(UserInfoBean bean);
        void showLuckDraw(List<LuckDrawAdvBean> list);
        void showErrorMessage(String msg);
        void showSubmitSuccess(String msg);
        void showUserInfoError(String msg);
        void showSignInfoError(String msg);
        void showExchangerRateError();
        void showExchangerRate(ExchangerRateBean bean);
        void showSignError();
    }
    /**
     * Mirrors the other two interfaces so that one object can take requests from the UI and also
     * receive the model's results for the view.
     */
    interface UserCenterPresenter{
        void loadSignInfo();
        void userSign();
        void loadUserInfo(String username);
        void loadLuckDraw();
        void submitCode(String code);
        void showSignInfo(IntegralUserInfoBean msg);
        void showFollowUserInfo(FollowUserInfoBean msg);
        void showUserInfo(UserInfoBean bean);
        void showLuckDraw(List<LuckDrawAdvBean> list);
        void showErrorMessage(String msg);
        void showSubmitSuccess(String msg);
        void showUserInfoError(String msg);
        void showSignInfoError(String msg);
        void showExchangerRateError();
        void showExchangerRate(ExchangerRateBean bean);
        void showSignError();
        void loadExchangerRate();
    }
}
