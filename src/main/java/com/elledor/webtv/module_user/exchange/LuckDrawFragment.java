/*
 * Shows a lottery web page inside a fragment. On first data load it posts an encrypted request for
 * the page address, then embeds the returned URL in an AgentWeb browser placed inside
 * advWebLayout. loadMask covers the area while loading; it switches to an error state with a retry
 * button when the request fails or returns no URL, and its reload listener repeats the same
 * request. actId must be set through newInstance or setActId before initData runs, because it is
 * read only when the request body is built. canGoBack lets the host send the back key into the web
 * page's history.
 */
package com.elledor.webtv.module_user.exchange;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.just.library.WebDefaultSettingsManager;
import com.just.library.WebSettings;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.LuckDrawUrlBean;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckDrawFragment extends BaseFragment {
    @BindView(R2.id.adv_web_layout)
    public LinearLayout advWebLayout;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Stays null until a request succeeds with a non-null URL; canGoBack checks for that.
     */
    private AgentWeb agentWeb;

    /**
     * Activity id sent as actId in every lottery-URL request; it is 0 if never set.
     */
    private int actId;

    /**
     * Stores actId directly on the new instance through setActId.
     */
    public static LuckDrawFragment newInstance(int actId) {
        LuckDrawFragment args = new LuckDrawFragment();
        args.setActId(actId);
        return args;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_luckdraw, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Shows the loading state before the network call, so the area stays covered until a
        // callback picks Success or Error.
        loadMask.setStatus(LoadingLayout.Loading);
        requestLotteryUrl();
    }

    @Override
    public void setListener() {
        // Retry taps go to reloadLotteryUrl, which runs the same request again.
        loadMask.setOnReloadListener(this::reloadLotteryUrl);
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    /**
     * Builds a JSON body naming the getLotteryUrl call and encrypts it with the codeKey from the
     * integral URL map. It posts the body to that map's url entry. The callback then picks the
     * mask state and, when the URL is usable, creates the web view.
     */
    private void requestLotteryUrl(){
        String userName = CommonUtils.getInstance().getUserName();
        Map<String, String> map = DESedeUtil.getUrlMap(CommonUtils.getInstance().getIntegralUrl());
        JSONObject paramJo = new JSONObject();
        try {
            paramJo.put("siteId", CommonUtils.getInstance().getSiteId());
            paramJo.put("version", 1);
            paramJo.put("name", "getLotteryUrl");
            paramJo.put("username", userName);
            paramJo.put("actId", actId);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the request still goes out with the
            // fields added so far.
            e.printStackTrace();
        }
        // The same codeKey is used both to encrypt the body and as the request's encrypt key.
        EasyHttp.post(map.get("url")).upString(DESedeUtil.encrypt(map.get("codeKey"), paramJo.toString())).setEncrypt(true).setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<LuckDrawUrlBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request shows the same error text and retry label as a response
                        // without a URL.
                        loadMask.setReloadButtonText("点击重试~");
                        loadMask.setErrorText("暂无抽奖活动！");
                        loadMask.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(LuckDrawUrlBean luckDrawUrlBean) {
                        // Only a null URL counts as no active lottery; an empty string still goes
                        // to the web view.
                        if (luckDrawUrlBean.getUrl() != null) {
                            loadMask.setStatus(LoadingLayout.Success);
                            loadMask.setReloadButtonText("点击重试~");
                            // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the page
                            // fills advWebLayout.
                            agentWeb = AgentWeb.with(getActivity())
                                    .setAgentWebParent(advWebLayout, new LinearLayout.LayoutParams(-1, -1))
                                    .useDefaultIndicator()
                                    .defaultProgressBarColor()
                                    .setWebSettings(new CustomSettings())
                                    .createAgentWeb()
                                    .ready()
                                    .go(luckDrawUrlBean.getUrl());
                        }else {
                            loadMask.setReloadButtonText("点击重试~");
                            loadMask.setErrorText("暂无抽奖活动！");
                            loadMask.setStatus(LoadingLayout.Error);
                        }
                    }
                });
    }

    private void reloadLotteryUrl(View v){
        // The retry button shows a loading label while the request runs; both callback paths set
        // it back to the retry text.
        loadMask.setReloadButtonText("加载中...");
        requestLotteryUrl();
    }

    /**
     * Returns false when no page has loaded yet. Otherwise it returns true only if the web view
     * went back in its own history, so on false the host must handle back itself.
     */
    public boolean canGoBack(){
        return (agentWeb != null)&&agentWeb.back();
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    /**
     * Settings applied when AgentWeb builds the web view: base defaults first, then location
     * storage, DOM storage, image loading, file-access limits and zoom.
     */
    public class CustomSettings extends WebDefaultSettingsManager {
        @Override
        public WebSettings toSetting(WebView webView) {
            super.toSetting(webView);
            // 设置定位
            String externalPath = Environment.getExternalStorageDirectory().getPath() + "/baidudata";
            File externalPathFile = new File(externalPath);
            if (!externalPathFile.exists()) {
                externalPathFile.mkdirs();
            }
            getWebSettings().setGeolocationDatabasePath(externalPath);
            getWebSettings().setDomStorageEnabled(true);
            getWebSettings().setBlockNetworkImage(false);
            getWebSettings().setAllowFileAccess(false);//禁用file协议
            getWebSettings().setAllowFileAccessFromFileURLs(false);//禁止file协议下的JS访问其他file
            getWebSettings().setAllowUniversalAccessFromFileURLs(false);//禁止file协议下的JS跨域访问
            // The wide viewport plus built-in zoom controls let the page use its own viewport
            // width and be pinch-zoomed.
            getWebSettings().setUseWideViewPort(true);
            getWebSettings().setSupportZoom(true);
            getWebSettings().setBuiltInZoomControls(true);
            // Returns this, so AgentWeb gets the same settings manager whose WebSettings were just
            // changed.
            return this;
        }
    }
}
