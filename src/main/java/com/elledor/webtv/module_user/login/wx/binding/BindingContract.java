/*
 * Pairs the screen's callbacks with the presenter's two requests: sendCode ends in onCodeSent or
 * onCodeError, and bindAccount ends in onBindSuccess or onBindError.
 */
package com.elledor.webtv.module_user.login.wx.binding;

import com.elledor.webtv.commonlib.entity.user.UserInfoBean;

public interface BindingContract {
    interface BindingView {
        void onBindSuccess(UserInfoBean usermodel);
        void onBindError(String msg);
        void onCodeSent();
        void onCodeError(String msg);
    }

    interface BindingPresenterModel {
        void sendCode(String phone);
        void bindAccount(String wccode, String name, String phone, String code, String invitation, String gender, String iconurl);
    }
}
