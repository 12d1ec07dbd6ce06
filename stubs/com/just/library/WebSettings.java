/* Stand-in for old AgentWeb's WebSettings contract (com.just.library; not served by Maven Central). */
package com.just.library;

import android.webkit.WebView;

public interface WebSettings<T extends android.webkit.WebSettings> {
    /** Applies the settings to the view; returns this. */
    WebSettings toSetting(WebView webView);

    T getWebSettings();
}
