/*
 * Hosts a WebView that opens the address given in the "url" extra and shows the page's own title
 * in the header. Back steps move through the page's history before leaving the screen. initView
 * configures and loads the WebView, setListener routes the header back button through
 * onBackPressed, and onDestroy releases the WebView.
 */
package com.elledor.shop.shop.settled;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.shop.R;
import com.elledor.webtv.basiclib.base.BaseActivity;

/**
 * 商家入驻: shows the settling-in page whose address comes as the "url" extra.
 */
@Route(path = "/shop/settled")
public class ShopSettledActivity extends BaseActivity {

    private WebView webView;
    private TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_settled;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        title = findViewById(R.id.title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links stay in this page instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A null or empty page title leaves the header's existing text in place.
                if (pageTitle != null && !pageTitle.isEmpty()) {
                    title.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the header button also steps back through page
                // history first.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // webView is null until initView runs, hence the check. For example, after following two
        // links inside the page, two back presses step back and the third closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the base class tears down the activity; the WebView must
            // not be used after this.
            webView.destroy();
        }
        super.onDestroy();
    }
}
