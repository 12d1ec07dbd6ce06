/*
 * Stand-in for old AgentWeb (com.just.library; not served by Maven Central): builds a real
 * android.webkit.WebView into the given parent with the given settings and clients, then loads
 * the URL.
 */
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * The Builder only stores the parent, the indicator flag, the settings, the clients and the title
 * callback, and createAgentWeb builds the WebView from them at once. It adds the view to the
 * parent and, when the indicator is on, a horizontal bar 3 dp high that hides once progress
 * reaches 100. The call to go loads the URL.
 */
public class AgentWeb {
    private final WebView webView;
    private final WebCreator webCreator;

    private AgentWeb(Builder builder) {
        webView = new WebView(builder.activity);
        WebSettings settings = builder.webSettings != null ? builder.webSettings : new WebDefaultSettingsManager();
        settings.toSetting(webView);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.receivedTitleCallback;
        final ProgressBar progressBar = builder.useIndicator
                ? new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal) : null;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
                }
            }
        });
        if (builder.parent != null) {
            builder.parent.addView(webView, builder.layoutParams);
            if (progressBar != null) {
                builder.parent.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (3 * builder.activity.getResources().getDisplayMetrics().density)));
            }
        }
        webCreator = new WebCreator(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView get() {
            return webView;
        }
    }

    /** The builder chain: parent, indicator, settings, clients, then createAgentWeb/ready/go. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private WebSettings webSettings;
        private WebViewClient webViewClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback receivedTitleCallback;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public Builder defaultProgressBarColor() {
            return this;
        }

        public Builder setWebSettings(WebSettings webSettings) {
            this.webSettings = webSettings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.receivedTitleCallback = callback;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
