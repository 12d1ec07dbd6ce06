/*
 * Provides the user module's UserService under the router path "/user/userInfo". Login checks go
 * to LoginUtils, and its result or error is passed straight back to the caller's callback. The
 * user-center screen is built as a UserCenterNewFragment for the given activity interface. The
 * phone number is read from the "userName" entry of AppConfigUtil, and init keeps the supplied
 * context.
 */
package com.elledor.webtv.module_user.serviceimp;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_user.home.UserCenterNewFragment;
import com.elledor.webtv.module_user.util.LoginUtils;

@Route(path = "/user/userInfo")
public class UserServiceImpl implements UserService {

    private Context mContext;

    /**
     * 检查登录
     *
     * @param callBack 回调
     */
    @Override
    public void checkUserLogin(LoginCallBack callBack) {
        // Adapts LoginUtils' callback to the UserService one: each result or error message is
        // forwarded once, unchanged.
        LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                callBack.onResult(isLogin);
            }

            @Override
            public void onError(String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * 获取用户中心Fragment
     */
    @Override
    public BaseFragment getUserCenterFragment(HomeActivityInterface activityInterface) {
        return UserCenterNewFragment.newInstance(activityInterface);
    }

    /**
     * 获取用户电话
     */
    @Override
    public String getUserPhone() {

        // The phone number is read from the "userName" key, so the cast requires a String value
        // stored under that key.
        return (String) AppConfigUtil.getInstance().get("userName");
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }
}
