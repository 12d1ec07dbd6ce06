/*
 * Shows the terms-of-use page in a WebView with JavaScript off, DOM storage on, a single-column
 * layout and no zooming. The screen closes on its back button. initView triggers all of the setup,
 * and the immersion bar uses the base class's default styling.
 */
package com.elledor.webtv.module_user.login;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_user.R;

@Route(path = "/users/clause")
public class ClauseActivity extends BaseActivity {


    private WebView webView;

    private void initWebView() {
        // findViewById returns null unless the content view holding R.id.webview is already in
        // place, so this setup depends on the layout from getLayoutId being set first.
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        //缓存相关的
        settings.setDomStorageEnabled(true);//开启本地DOM存储
        settings.setUseWideViewPort(false); //webview关闭viewport
        // Together with the disabled wide viewport, SINGLE_COLUMN asks the WebView to reflow the
        // page to the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);  //WebView不支持缩放手势
        settings.setBuiltInZoomControls(false);//不能进行缩放
        webView.loadUrl("http://terms.example/customerUse.html");
        findViewById(R.id.login_back).setOnClickListener(v -> finish());
        registerWebView(webView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_clause;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
