/*
 * Shows the coin wallet. initView sets up the toolbar and puts a fresh GlodFragment in the
 * container. loadWalletData posts the encrypted "wallet" request for the current user to the
 * WALLET address and passes an answer that has a coin list to the fragment. No network, a request
 * error or a missing coin list each end in showLoadError. Both the success and the error paths
 * drop the result when the activity is finishing or the fragment has no view.
 */
package com.elledor.cloud.webtv.module_integral.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.cloud.webtv.module_integral.wallet.goldcoin.GlodFragment;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.WallerBean;
import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Coin wallet opened through "/inter/waller". It hosts GlodFragment and loads the wallet (the
 * chart's coin list and the first page of records) for it; the fragment pages on by itself.
 */
@Route(path = "/inter/waller")
public class WalletActivity extends BaseActivity {
    /**
     * Created in initView. loadWalletData and showLoadError reach the fragment's view and refresh
     * layout through this field, so initView must have run before either is called.
     */
    private GlodFragment glodFragment;

    @Override
    public int getLayoutId() {
        return R.layout.inter_activity_wallet;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        ((TextView) findViewById(R.id.wallet_title)).setText("我的融币");
        // The toolbar becomes the action bar so that its up arrow reaches onOptionsItemSelected.
        // Its own title is hidden, and the wallet_title text shows the title instead.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // replace drops any fragment already in the container. commitNow attaches the new one
        // synchronously, so later calls find it in place.
        glodFragment = new GlodFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.wallet_container, glodFragment)
                .commitNow();
    }

    /**
     * The first load waits for onPostCreate: the fragment's views exist from onStart on.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadWalletData();
    }

    /**
     * Loads the wallet and hands it to the fragment; failures show the fragment's error page.
     */
    public void loadWalletData() {
        // When offline the error page is shown straight away and no request is made.
        if (!NetUtil.isNetworkConnected(IntegralApplication.getAppContext())) {
            showLoadError("无网络连接，请检查您的网络...");
            return;
        }
        // WALLET holds the same address as TASK_CENTER, read once from CommonUtils; the body's
        // name selects the wallet method.
        Map<String, String> map = DESedeUtil.getUrlMap(IntergralUrl.WALLET);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "wallet");
            jsonObject.put("version", PathConfigConstant.SELECTED_MODE);
            jsonObject.put("username", CommonUtils.getInstance().getUserName());
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is encrypted with codeKey, and the same key is given to EasyHttp for the
        // exchange.
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<WallerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        showLoadError(TextUtils.isEmpty(e.getMessage()) ? "钱包获取失败！" : e.getMessage());
                    }

                    @Override
                    public void onSuccess(WallerBean wallerBean) {
                        // The answer can arrive after the user has left or after the fragment's
                        // view is gone; in that case nothing is shown.
                        if (isFinishing() || glodFragment.getView() == null) {
                            return;
                        }
                        // showWalletData needs the chart's coin list.
                        if (wallerBean == null || wallerBean.getCoinList() == null) {
                            showLoadError("钱包获取失败！");
                        } else {
                            glodFragment.showWalletData(wallerBean);
                        }
                    }
                });
    }

    private void showLoadError(String message) {
        if (isFinishing() || glodFragment.getView() == null) {
            return;
        }
        // Stops any pull-to-refresh in progress before the fragment shows the error, so the
        // refresh indicator does not stay visible.
        glodFragment.refresh.finishRefresh();
        glodFragment.showLoadError(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
