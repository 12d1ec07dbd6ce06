package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;

/**
 * ARouter provider of the user module (path /user/userInfo): login check, user centre page and
 * the stored phone number.
 */
public interface UserService extends IProvider {
    /**
     * Asynchronous: the answer goes to the callback.
     */
    void checkUserLogin(LoginCallBack callBack);

    BaseFragment getUserCenterFragment(HomeActivityInterface activityInterface);

    String getUserPhone();

    /**
     * Result of checkUserLogin: onResult with the login state, or onError when the check failed.
     */
    interface LoginCallBack {
        void onResult(boolean isLogin);

        void onError(String msg);
    }
}
