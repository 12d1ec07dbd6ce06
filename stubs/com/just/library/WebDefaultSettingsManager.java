/* Stand-in for old AgentWeb's WebDefaultSettingsManager (not served by Maven Central): default settings for the WebView. */
package com.just.library;

import android.webkit.WebView;

/**
 * Turns on JavaScript, DOM storage, overview mode and zoom without on-screen controls, and sets
 * UTF-8 as the default encoding.
 */
public class WebDefaultSettingsManager implements WebSettings<android.webkit.WebSettings> {
    private android.webkit.WebSettings webSettings;

    public WebDefaultSettingsManager() {
    }

    @Override
    public WebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public android.webkit.WebSettings getWebSettings() {
        return webSettings;
    }
}
