/*
 * Shows a fixed help page in a WebView under the route /users/commonProblem, with a loading mask
 * over it until the page finishes. initData does all of the setup through initWebView. No
 * presenter is used, since createPresenter returns null.
 */
package com.elledor.webtv.module_user.problem;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.weavey.loading.lib.LoadingLayout;

@Route(path = "/users/commonProblem")
public class ProblemActivity extends BaseActivity {
    @BindView(R2.id.webView)
    public WebView webView;
    @BindView(R2.id.load_mask)
    public LoadingLayout load_mask;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_problem;
    }

    @Override
    public void initData() {
        initWebView();
    }

    private void initWebView() {
        // The mask enters its loading state before the load starts. Only onPageFinished below
        // switches it to success, so a page that never finishes leaves the mask loading.
        load_mask.setStatus(LoadingLayout.Loading);
        this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        // Scripts are off and DOM storage is on. Network images still load because image blocking
        // is switched off.
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);

        // Turning off the wide viewport and using the single-column layout fit the page to the
        // screen width. Zoom gestures and the zoom controls are both disabled.
        settings.setUseWideViewPort(false);
        //加载页面的排版方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        webView.loadUrl("http://share.example/introduceIndex/indexIn.html");
        // Whenever a page in this view finishes loading, the mask switches to its success state
        // and the WebView shows through.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
               load_mask.setStatus(LoadingLayout.Success);
            }
        });
        registerWebView(webView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }
}
