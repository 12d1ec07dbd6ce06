package com.elledor.webtv.module_user.util;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;

/**
 * Login state of the app: the user name and profile kept in the app config, and the "login" mark
 * (the way the user logged in) kept in Hawk.
 */
public class LoginUtils {

    /**
     * Answers from the stored state: logged in when a user name is stored and the login mark is set.
     */
    public static void checkLogin(LoginCallBack callBack) {
        String userName = CommonUtils.getInstance().getUserName();
        boolean login = !TextUtils.isEmpty(userName) && !"null".equals(userName) && Hawk.contains("login");
        callBack.onResult(login);
    }

    /**
     * Stores the profile of a user who just logged in and tells the app through a LoginMessage.
     *
     * @param loginType how the user logged in, e.g. "accountLogin"
     */
    public static void saveLoginInfo(UserInfoBean user, String loginType) {
        if (user == null) {
            return;
        }
        CommonUtils.getInstance().setAppConfig("userName", nonNull(user.getUsername()));
        CommonUtils.getInstance().setAppConfig("nickName", nonNull(user.getNickName()));
        CommonUtils.getInstance().setAppConfig("headicon", nonNull(user.getLogo()));
        CommonUtils.getInstance().setAppConfig("sex", nonNull(user.getSex()));
        CommonUtils.getInstance().setAppConfig("phoneNum", nonNull(user.getTelphone()));
        CommonUtils.getInstance().setAppConfig("inviteCode", nonNull(user.getInviteCode()));
        if (Hawk.contains("token")) {
            CommonUtils.getInstance().setAppConfig("loginToken", Hawk.get("token"));
        }
        Hawk.put("login", loginType);
        BusFactory.getBus().post(new Event.LoginMessage(true));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public interface LoginCallBack {
        void onResult(boolean isLogin);

        void onError(String msg);
    }
}
