package com.elledor.webtv.commonlib.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.service.UserService;

/**
 * Check a logged-in user must pass before publishing or commenting: the account must have a
 * phone number (real-name rule).
 */
public class VerifyUtils {

    public interface VerifyCallBack {
        void onFail(String msg);

        void onSuccess();
    }

    /**
     * Answers at once through the callback: onSuccess when the user service knows the user's
     * phone number, onFail with the reason otherwise.
     */
    public static void verify(VerifyCallBack callBack) {
        UserService userService = (UserService) ARouter.getInstance().build("/user/userInfo").navigation();
        String phone = userService == null ? null : userService.getUserPhone();
        if (StringUtils.isEmpty(phone)) {
            callBack.onFail("请先绑定手机号");
        } else {
            callBack.onSuccess();
        }
    }
}
