/*
 * When the login button is tapped, first checks that the host's rule box is ticked and the WeChat
 * app is installed, then sends WeChat an authorisation request.
 */
package com.elledor.webtv.module_user.login.wx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.login.NewLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Quick log-in through WeChat: asks the WeChat app for an authorisation code. The answer goes to
 * the app's WeChat entry activity, which opens the binding screen.
 */
public class WXLoginFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment_wx, container, false);
    }

    @Override
    public void setListener() {
        getView().findViewById(R.id.login_btn).setOnClickListener(v -> wxLogin());
    }

    private void wxLogin() {
        // The rule check applies only when the host is NewLoginActivity; any other host skips it.
        if (getActivity() instanceof NewLoginActivity && !((NewLoginActivity) getActivity()).isRuleChecked()) {
            showToast("请先阅读并同意使用条款和隐私条款");
            return;
        }
        String appId = CommonUtils.getInstance().getShareWeixinAppid();
        // The API object is created with the app id from the shared config and registered with it
        // just before sending. The request asks for the snsapi_userinfo scope, and its fixed state
        // string is returned with WeChat's answer.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId, true);
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
