package com.elledor.webtv.module_user.login;

import com.elledor.webtv.commonlib.entity.user.UserInfoBean;

/**
 * Account log-in, SMS code and registration against the user service.
 */
public interface LoginContract {
    /** Code types sent with a captcha request. */
    String CODE_LOGIN = "1";
    String CODE_REGISTER = "2";
    String CODE_MODIFY = "3";

    interface LoginView {
        void onLoginSuccess(UserInfoBean user);

        void onLoginError(String msg);

        void onCodeSent();

        void onCodeError(String msg);
    }

    interface LoginPresenterModel {
        void sendCode(String phone, String type);

        void passwordLogin(String username, String password);

        void codeLogin(String phone, String code);

        void register(String phone, String code, String nickname, String password, String inviteCode);
    }
}
