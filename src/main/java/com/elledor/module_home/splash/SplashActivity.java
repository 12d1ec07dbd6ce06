package com.elledor.module_home.splash;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.elledor.module_home.R;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.ARouterPathConstant;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.orhanobut.hawk.Hawk;

/**
 * The launcher. Until the privacy policy is accepted (the "privacy" flag, true by default, that
 * ComminApplication reads before starting the SDKs) it asks for consent; refusing leaves the app.
 * Then it fetches the app config, stores it under "config" for HomeModel and opens the home
 * screen. A failed fetch keeps the config stored by an earlier start, if any.
 */
@Route(path = "/home/splash")
public class SplashActivity extends BaseActivity {
    private View privacyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_splash;
    }

    @Override
    public void initView() {
        privacyLayout = findViewById(R.id.privacy_layout);
        findViewById(R.id.privacy_rule).setOnClickListener(v ->
                ARouter.getInstance().build(ARouterPathConstant.HOME_PRIVACY_RULE).navigation(this));
        findViewById(R.id.privacy_agree).setOnClickListener(v -> agree());
        findViewById(R.id.privacy_refuse).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        if (SpfManager.getInstance(this).getBoolean("privacy", true)) {
            privacyLayout.setVisibility(View.VISIBLE);
        } else {
            loadConfig();
        }
    }

    /** Accepted: the SDKs the flag holds back start with the next start of the app. */
    private void agree() {
        SpfManager.getInstance(this).putBoolean("privacy", false);
        privacyLayout.setVisibility(View.GONE);
        loadConfig();
    }

    private void loadConfig() {
        // The map SDKs refuse every call (location, weather, geocoding) until they are told the
        // policy was shown and accepted.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        EasyHttp.get(HomeUrl.appConfigUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<AppConfigBean>() {
                    @Override
                    public void onSuccess(AppConfigBean bean) {
                        if (bean != null) {
                            Hawk.put("config", bean);
                        }
                        toHome();
                    }

                    @Override
                    public void onError(ApiException e) {
                        toHome();
                    }
                });
    }

    private void toHome() {
        if (isFinishing()) {
            return;
        }
        ARouter.getInstance().build(ARouterPathConstant.HOME_HOME_ACT).navigation(this);
        finish();
    }
}
