package com.elledor.module_home.splash;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.module_home.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * The privacy policy page, opened from the splash's consent panel; its address comes from the
 * channel configuration.
 */
@Route(path = "/home/privacy_rule")
public class PrivacyRuleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_privacy_rule;
    }

    @Override
    public void initView() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CommonUtils.getInstance().getPrivacy());
    }
}
