package com.elledor.webtv.commonlib.adv;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.R;

/**
 * The web page that adverts, messages and outside links open ("/adv/advDetail", "/news/title"):
 * the "title" extra over the page of the "url" extra.
 */
@Route(path = "/adv/advDetail")
public class AdvDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.commonlib_activity_adv_detail;
    }

    @Override
    public void initView() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
