/*
 * Shows one web page inside the fragment's layout using AgentWeb. The URL must be set through
 * newInstance() or setUrl() before initView(), which loads it straight away. Links with http or
 * https schemes load in the WebView, other schemes go to the system as a view intent, and an SSL
 * error cancels the load.
 */
package com.elledor.webtv.module_user.exchange;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.WebDefaultSettingsManager;
import com.just.library.WebSettings;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;

import java.io.File;

public class LinkFragment extends BaseFragment {

    @BindView(R2.id.webView_layout)
    public LinearLayout webLayout;

    /**
     * Read once by initView(); changing it afterwards does not reload the page.
     */
    private String url;//网页链接
    private AgentWeb agentWeb;
    private WebViewClient webViewClient;
    private WebView webView;



    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops the load when the certificate check fails instead of going on
                // with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }


                // Any other scheme is opened with ACTION_VIEW. If no app takes it, the exception
                // is printed and the link still counts as handled, so the WebView never tries to
                // load it.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        };


        // The web view fills webLayout, which the view binding must already have set.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebSettings(new CustomSettings())
                .setWebViewClient(webViewClient)
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // Keeps a reference to the WebView that AgentWeb created.
        webView = agentWeb.getWebCreator().get();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exchange_link,container,false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    /**
     * Factory that stores the URL on a new instance; the exchange activity passes an empty string
     * when its lucky-draw request fails.
     */
    public static LinkFragment newInstance(String url){
        LinkFragment linkFragment = new LinkFragment();
        linkFragment.setUrl(url);
        return linkFragment;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Adds to the default settings: a geolocation database folder on external storage, created
     * when absent; DOM storage and image loading on; file access from pages off; wide viewport and
     * zoom on.
     */
    public class CustomSettings extends WebDefaultSettingsManager {

        @Override
        public WebSettings toSetting(WebView view) {
            super.toSetting(view);

            String path = Environment.getExternalStorageDirectory().getPath()
                    + "/baidudata";

            File file = new File(path);
            // The result of mkdirs() is not checked; the path is set on the settings either way.
            if (!file.exists()) {
                file.mkdirs();
            }
            getWebSettings().setGeolocationDatabasePath(path);
            getWebSettings().setDomStorageEnabled(true);
            getWebSettings().setBlockNetworkImage(false);
            getWebSettings().setAllowFileAccess(false);
            getWebSettings().setAllowFileAccessFromFileURLs(false);
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);


            getWebSettings().setUseWideViewPort(true);
            getWebSettings().setSupportZoom(true);
            getWebSettings().setBuiltInZoomControls(true);


            return this;
        }
    }
}
