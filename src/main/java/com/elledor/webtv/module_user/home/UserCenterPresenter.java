/*
 * Passes messages between a UserCenterView and a UserCenterModel with no logic of its own. The
 * load methods, userSign and submitCode send requests down to the model. The model is built with
 * this presenter, so its results come back through the show methods, which pass them to the view
 * unchanged. The presenter keeps no data between calls beyond these two references.
 */
package com.elledor.webtv.module_user.home;

import com.elledor.webtv.commonlib.entity.circle.FollowUserInfoBean;
import com.elledor.webtv.commonlib.entity.intergral.ExchangerRateBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;

import java.util.List;

public class UserCenterPresenter implements UserCenterContract.UserCenterPresenter {

    /**
     * Set only in the constructor and never replaced, so every show callback reaches the view
     * given at construction.
     */
    private UserCenterContract.UserCenterView view;

    private UserCenterModel model;

    /**
     * Each presenter creates its own model and hands it this. The model therefore talks back only
     * to this presenter.
     */
    public UserCenterPresenter(UserCenterContract.UserCenterView view) {
        this.view = view;
        model = new UserCenterModel(this);
    }

    /**
     * The exchange-rate failure path carries no message, unlike showErrorMessage and
     * showUserInfoError.
     */
    @Override
    public void showExchangerRateError() {
        view.showExchangerRateError();
    }

    @Override
    public void showFollowUserInfo(FollowUserInfoBean followUserInfo) {
        view.showFollowUserInfo(followUserInfo);
    }

    @Override
    public void showExchangerRate(ExchangerRateBean exchangerRateBean) {
        view.showExchangerRate(exchangerRateBean);
    }

    @Override
    public void showLuckDraw(List<LuckDrawAdvBean> luckDrawAdvBeans) {
        view.showLuckDraw(luckDrawAdvBeans);
    }

    @Override
    public void showSignInfo(IntegralUserInfoBean integralUserInfoBean) {
        view.showSignInfo(integralUserInfoBean);
    }

    @Override
    public void loadSignInfo() {
        model.loadSignInfo();
    }

    @Override
    public void userSign() {
        model.userSign();
    }

    /**
     * 加载用户信息
     */
    @Override
    public void loadUserInfo(String token) {
        // The token is handed on as it is. Any check for a missing or empty token is left to the
        // model.
        model.loadUserInfo(token);
    }

    @Override
    public void loadLuckDraw() {
        model.loadLuckDraw();
    }

    @Override
    public void submitCode(String code) {
        // The code goes to the model unchanged, and its outcome comes back through
        // showSubmitSuccess or the error callbacks.
        model.submitCode(code);
    }

    /**
     * 展示用户信息
     */
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        view.showUserInfo(userInfoBean);
    }

    /**
     * 加载兑换率信息
     */
    @Override
    public void loadExchangerRate() {
        model.loadExchangerRate();
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showErrorMessage(String errorInfo) {
        view.showErrorMessage(errorInfo);
    }

    @Override
    public void showSubmitSuccess(String msg) {
        view.showSubmitSuccess(msg);
    }

    @Override
    public void showUserInfoError(String msg) {
        view.showUserInfoError(msg);
    }

    @Override
    public void showSignInfoError(String msg) {
        view.showSignInfoError(msg);
    }

    /**
     * Unlike showSignInfoError, the sign failure callback takes no text, so the view must supply
     * its own wording.
     */
    @Override
    public void showSignError() {
        view.showSignError();
    }
}
