/*
 * Shows the lucky-draw web page for one activity id. newInstance stores the id and title both in
 * fields and in the arguments. initView reads them back, sets up the WebView and a loading mask,
 * and posts an encrypted getLotteryUrl request; the returned url is loaded into the WebView. A
 * failed request or a reply without a url switches the mask to its error state, and the mask's
 * reload button repeats the request. canGoBack lets the host step back through the page's history.
 */
package com.elledor.webtv.module_news.luckydraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.LuckDrawUrlBean;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.weavey.loading.lib.LoadingLayout;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab of the lucky draw: asks the service for the draw page of this tab's activity and shows
 * it.
 */
public class LuckDrawHomeFragment extends BaseFragment {

    public LoadingLayout loadMask;
    public WebView webView;

    private String actId;
    private String title;
    private HomeActivityInterface homeActivityInterface;

    /**
     * homeActivityInterface lives only in the field. A fragment that the system re-creates from
     * its arguments gets actId and title back, but a null interface.
     */
    public static LuckDrawHomeFragment newInstance(String actId, String title, HomeActivityInterface homeActivityInterface) {
        LuckDrawHomeFragment fragment = new LuckDrawHomeFragment();
        fragment.actId = actId;
        fragment.title = title;
        fragment.homeActivityInterface = homeActivityInterface;
        Bundle args = new Bundle();
        args.putString("actId", actId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_luckdraw, container, false);
    }

    @Override
    public void initView() {
        // getView is non-null only once createView has returned, so initView must run after it.
        View root = getView();
        Bundle args = getArguments();
        // Arguments take precedence over the fields, which matters after re-creation, when the
        // fields are empty.
        if (args != null) {
            actId = args.getString("actId");
            title = args.getString("title");
        }
        ((TextView) root.findViewById(R.id.toolbar_title)).setText(title);
        loadMask = root.findViewById(R.id.load_mask);
        webView = root.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        // A plain WebViewClient keeps links opened by the draw page inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        loadMask.setStatus(LoadingLayout.Loading);
        requestLotteryUrl();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            requestLotteryUrl();
        });
    }

    private void requestLotteryUrl() {
        // The map built from the integral url supplies the two values read below: the endpoint
        // under url and the key under codeKey.
        Map<String, String> map = DESedeUtil.getUrlMap(CommonUtils.getInstance().getIntegralUrl());
        JSONObject paramJo = new JSONObject();
        // A JSONException here is only printed, and the request still goes out with whatever was
        // put.
        try {
            paramJo.put("siteId", CommonUtils.getInstance().getSiteId());
            paramJo.put("version", 1);
            paramJo.put("name", "getLotteryUrl");
            paramJo.put("username", CommonUtils.getInstance().getUserName());
            paramJo.put("actId", actId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parameter JSON, encrypted with codeKey, is the request body, and the same key is set
        // on the request as its encryption key.
        EasyHttp.post(map.get("url")).upString(DESedeUtil.encrypt(map.get("codeKey"), paramJo.toString())).setEncrypt(true).setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<LuckDrawUrlBean>() {
                    @Override
                    public void onError(ApiException e) {
                        showNoDraw();
                    }

                    @Override
                    public void onSuccess(LuckDrawUrlBean bean) {
                        // A missing bean or url gives the same no-draw state as a failed request.
                        if (bean != null && bean.getUrl() != null) {
                            loadMask.setStatus(LoadingLayout.Success);
                            // Puts back the retry text that the reload listener replaced while
                            // loading.
                            loadMask.setReloadButtonText("点击重试~");
                            webView.loadUrl(bean.getUrl());
                        } else {
                            showNoDraw();
                        }
                    }
                });
    }

    private void showNoDraw() {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText("暂无抽奖活动！");
        loadMask.setStatus(LoadingLayout.Error);
    }

    /** Goes back in the draw page; false when it has no page to go back to. */
    public boolean canGoBack() {
        // Steps the page back as a side effect. Before initView, webView is null and this returns
        // false.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public HomeActivityInterface getHomeActivityInterface() {
        return homeActivityInterface;
    }
}
