/* Stand-in for old AgentWeb's ChromeClientCallbackManager (not served by Maven Central). */
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
