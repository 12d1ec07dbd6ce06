/*
 * Settings screen for app-wide preferences: clearing the image cache and WebView session cookies,
 * a no-picture switch and font size kept in SpfManager, screen brightness, logout, and links to
 * version check, profile, privacy, user agreement, SDK list and account-cancel pages. initView
 * runs setupData, which fills the views from the Hawk "config" entry, Glide cache size, login
 * state, package info and stored preferences. setListener runs setListeners, which wires the
 * handlers. Clearing the cache posts a delayed CLEAR_END message to MyHandler, which refreshes the
 * size label and dismisses the loading dialog. Login changes arriving as EventBus LoginMessage
 * events toggle the logout and cancel buttons.
 */
package com.elledor.webtv.module_user.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.library.PopupView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCacheUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.ApkUpdateUtils;
import com.elledor.webtv.commonlib.utils.UpdateAPK;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.push.PushTools;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

@Route(path = "/users/setting")
public class SettingActivity extends BaseActivity {
    @BindView(R2.id.popup)
    public PopupView popup;
    @BindView(R2.id.wifiload)
    public Switch wifiload;
    @BindView(R2.id.unlogin)
    public Button unlogin;
    @BindView(R2.id.cancel)
    public TextView cancel;
    @BindView(R2.id.clear)
    public RelativeLayout clear;//清除缓存按钮布局
    @BindView(R2.id.cache_size)
    public TextView cacheSize;//缓存大小显示
    @BindView(4267)
    public TextView mVersionName;
    @BindView(3301)
    public ImageView backBtn;
    @BindView(R2.id.check_version)
    public RelativeLayout check_version;
    @BindView(R2.id.checkout_new)
    public TextView checkoutNew;
    @BindView(R2.id.user_my_home)
    public RelativeLayout user_my_home;
    @BindView(R2.id.user_my_privacy)
    public RelativeLayout user_my_privacy;
    @BindView(4049)
    public RelativeLayout shieldList;//屏蔽内容列表
    @BindView(R2.id.user_setting_text)
    public TextView userSettingText;
    @BindView(R2.id.brightness)
    public SeekBar brightness;
    /**
     * True until the brightness bar gets its first touch, so onBrightnessTouch can offer the
     * write-settings prompt at most once per activity instance.
     */
    private boolean firstTouch;
    private LoadingDialog.Builder loadingBuilder;
    /**
     * Installed version code read in setupData; it is compared with the cached VersionBean to
     * decide whether the "new" badge is shown.
     */
    private int versionCode;
    /**
     * Message code posted after clearing the cache and handled by MyHandler.
     */
    private final static int CLEAR_END = 0;//用于清除缓存回调
    /**
     * Set when any tab menu in the app config has typeId 17; it controls the shield-content row.
     */
    private boolean hasShieldList;//是否显示屏蔽内容列表
    /**
     * Created during field initialisation on the activity's thread, so delayed messages are
     * handled on that thread; pending ones are removed in onDestroy.
     */
    private final Handler handler = new MyHandler(this);
    private UpdateAPK updateApk;//升级更新类

    public SettingActivity() {
        this.firstTouch = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_setting;
    }

    /**
     * 初始化数据
     *
     */
    @Override
    public void initView() {
        setupData();
    }

    /**
     * 设置状态栏
     */
    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }


    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * 设置监听
     *
     */
    @Override
    public void setListener() {
        setListeners();
    }

    private void setupData() {
        // One builder is created here and reused by every clear; MyHandler dismisses it through
        // getLoadingBuilder once the delayed refresh runs.
        loadingBuilder = new LoadingDialog.Builder(this);
        loadingBuilder.setMessage("清理中...");
        loadingBuilder.setCancelable(false);
        loadingBuilder.setCancelOutside(true);
        // Requires Hawk to hold an AppConfigBean under "config" with a tab menu list. The loop
        // does not stop early, so any number of matching menus gives the same result.
        List<AppConfigBean.tabMenus> tabMenus = ((AppConfigBean) Hawk.get("config")).getTabMenus();
        for (int i = 0; i < tabMenus.size(); i++) {
            if (tabMenus.get(i).getTypeId() == 17) {
                hasShieldList = true;
            }
        }
        //是否需要显示屏蔽内容列表
        if (hasShieldList) {
            shieldList.setVisibility(View.VISIBLE);
        } else {
            shieldList.setVisibility(View.GONE);
        }
        // The ripple backgrounds need API 21 or newer; older devices keep the backgrounds set in
        // the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clear.setBackgroundResource(R.drawable.center_item_ripple);
            shieldList.setBackgroundResource(R.drawable.center_item_ripple);
            user_my_home.setBackgroundResource(R.drawable.center_item_ripple);
            check_version.setBackgroundResource(R.drawable.center_item_ripple);
            user_my_privacy.setBackgroundResource(R.drawable.center_item_ripple);
        }
        //获取缓存大小
        if (StringUtils.isEmpty(GlideCacheUtils.getInstance().getCacheSize(this))) {
            cacheSize.setVisibility(View.GONE);
        } else {
            cacheSize.setText("缓存大小：" + GlideCacheUtils.getInstance().getCacheSize(this));
        }
        //获取登录状态，来，看是否显示底部的退出登录按钮
        if (StringUtils.isNotEmpty(CommonUtils.getInstance().getUserName()) && Hawk.contains("login")) {
            unlogin.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
        } else {
            unlogin.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        }
        // 获取包管理器
        PackageManager pm = this.getPackageManager();
        // 获取包信息
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            mVersionName.setText("当前版本V" + packageInfo.versionName);
            versionCode = packageInfo.versionCode;
            VersionBean.DataBean versionBean = CommonUtils.getInstance().getVersionBean();
            // The badge shows only when a cached VersionBean exists and its code is higher:
            // installed 12 with server 13 shows it, but 13 with 13 does not.
            if (versionBean != null && versionCode < versionBean.getCode()) {
                checkoutNew.setVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Restores the controls: brightness from the system setting (0 if unreadable), the switch
        // from "noPicture" (default false), and the font-size popup position from "fontSize"
        // (default 2).
        brightness.setProgress(readScreenBrightness());
        wifiload.setChecked(SpfManager.getInstance(this).getBoolean("noPicture", false));
        popup.setPostion(SpfManager.getInstance(this).getInt("fontSize", 2));
    }

    /**
     * 清除缓存按钮事件监听
     */
    private void showClearCacheDialog(View view) {
        // Only the positive button starts clearing. The negative button has no listener attached.
        new CommonDialog.Builder(this)
                .setTitle("提示", R.color.global_black_lv1)
                .setMessage("是否要清除缓存，将会造成首次加载偏慢哟！", R.color.global_black_lv2)
                .setPositiveButton("确定", this::onClearCacheConfirmed, R.color.global_base)
                .setNegativeButton("取消", null, R.color.global_gray_lv2)
                .show();
	}

    /**
     * Shows the loading dialog, clears Glide caches and WebView session cookies, then posts
     * CLEAR_END after 1500 ms. The size label is refreshed only when that message arrives, not
     * when clearing returns.
     */
    private void onClearCacheConfirmed(View view) {
        //清除缓存操作
        loadingBuilder.show();
        GlideCacheUtils.getInstance().clearImageAllCache(this);
        clearWebCookies();
        //延迟刷新缓存大小
        handler.sendEmptyMessageDelayed(CLEAR_END, 1500);
    }

	private void onShieldListClick(View view) {
        // Logged in opens the shield list page. A false result and an error are handled the same
        // way: a toast, then the login route with request value 0.
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    RouterManager.navigate("/circle/circleShield");
                } else {
                    Toasty.normal(SettingActivity.this, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                    RouterManager.navigateToLogin(SettingActivity.this, 0);
                }
            }

            @Override
            public void onError(String msg) {
                Toasty.normal(SettingActivity.this, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                RouterManager.navigateToLogin(SettingActivity.this, 0);
            }
        });
	}

	private void onBackClick(View view) {
        //退出当前界面
        this.finish();
	}

	/**
     * 点击退出之后，清除登录状态。退出登录
     */
    private void showLogoutDialog(View view) {
        // Only the positive button leads to logout; cancelling leaves the account signed in.
        new CommonDialog.Builder(this)
                .setTitle("注销", R.color.global_black_lv1)
                .setMessage("确定要退出该账号！", R.color.global_black_lv2)
                .setPositiveButton("确定", this::logout, R.color.global_base)
                .setNegativeButton("取消", null, R.color.global_gray_lv2)
                .show();
	}

    /**
     * Tokens are removed from Hawk before the config entries are blanked. The LoginMessage(false)
     * event tells subscribers the user is logged out, and the screen then finishes without waiting
     * for the IM client to close.
     */
    private void logout(View view) {
        if (Hawk.contains("token")) {
            Hawk.delete("token");
        }
        if (Hawk.contains("login")) {
            Hawk.delete("login");
        }
        // Reads the user name for the push unbind before the "userName" config entry is blanked a
        // few lines below; running it after the reset would pass the cleared value.
        PushTools.unbindAccount(CommonUtils.getInstance().getUserName());
        CommonUtils.getInstance().setAppConfig("nickName", "");
        CommonUtils.getInstance().setAppConfig("loginToken", "");
        CommonUtils.getInstance().setAppConfig("userName", "");
        CommonUtils.getInstance().setAppConfig("inviteCode", "");
        PushTools.unregister();
        BusFactory.getBus().post(new Event.LoginMessage(false));
        Toasty.normal(this, "退出成功！").show();
        unlogin.setVisibility(View.GONE);
        //退出im
        if (LCChatKit.getInstance().getClient() != null) {
            // The close result and any AVIMException are ignored; nothing after this depends on
            // the callback.
            LCChatKit.getInstance().close(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {

                }
            });
        }
        finish();
    }

    private void onNoPictureChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored under the same "noPicture" key that setupData reads to restore the switch.
        SpfManager.getInstance(this).putBoolean("noPicture", isChecked);
    }

    private void onWriteSettingsConfirmed(View view) {
        openWriteSettings();
    }

    /**
     * Returning true swallows only the first ACTION_DOWN, on Android M and newer, when the app
     * cannot write system settings, so the bar doesn't move while the prompt is shown. Every later
     * touch returns false and the bar works normally. Without the permission, only the window
     * brightness changes, because the system write in writeScreenBrightness fails and the
     * exception is caught.
     */
    private boolean onBrightnessTouch(View v, MotionEvent event) {
        if (firstTouch) {
            firstTouch = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                new CommonDialog.Builder(this)
                        .setTitle("提示", R.color.global_black_lv1)
                        .setMessage("打开系统权限才能全局生效，是否去打开？", R.color.global_black_lv2)
                        .setPositiveButton("去打开", this::onWriteSettingsConfirmed, R.color.global_base)
                        .show();
                return true;
            }
        }
        return false;
    }

    private void onFontSizeSelected(int tag, int num, String text) {
        // Only num is persisted; it is the value setupData passes back to popup.setPostion, and
        // tag and text are ignored.
        SpfManager.getInstance(this).putInt("fontSize", num);
    }

    /**
     * 设置手动模式亮度
     *
     */
    private void writeScreenBrightness(int defvalue) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Divides by 255, the system brightness scale, to get the window's 0–1 fraction; for
        // example, progress 128 becomes about 0.50.
        float brightness = (float) defvalue / 255;
        lp.screenBrightness = Float.valueOf(brightness);
        //设置当前activity的屏幕亮度
        this.getWindow().setAttributes(lp);
        //保存数据
        try {
            // Writes the raw value to the system setting and notifies observers of that URI. Any
            // failure, such as missing write permission, is swallowed after the window brightness
            // has already been applied.
            Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, defvalue);
            Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            this.getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {

        }
    }

    /**
     * 清除WebView的会话Cookie
     */
    private void clearWebCookies() {
        // CookieSyncManager.getInstance throws unless createInstance has run first. Only session
        // cookies are removed; persistent cookies remain.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 当前亮度模式 'SCREEN_BRIGHTNESS_MODE_MANUAL' 0: 手动  'SCREEN_BRIGHTNESS_MODE_AUTOMATIC' 1: 自动
     */
    private int readBrightnessMode() {
        // Falls back to 0, manual mode, when the setting can't be read, so the slider listener
        // then skips switching modes.
        int mode = 0;
        try {
            mode = android.provider.Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
        }
        return mode;
    }

    /**
     * 当前亮度
     */
    private int readScreenBrightness() {
        // Returns 0 if the setting can't be read, which then becomes the slider's starting
        // position.
        int defVal = 0;
        try {
            defVal = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return defVal;
    }

    /**
     * 设置当前模式
     *
     */
    private void writeBrightnessMode(int value) {
        // Failures are printed and not thrown, so the slider keeps working even if the mode can't
        // be changed.
        try {
            Settings.System.putInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统权限界面
     */
    private void openWriteSettings() {
        // Opens this app's own entry in the system write-settings screen via the "package:" URI.
        // Below Android M nothing happens, because no permission screen is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 0);
        }
    }

    private void setListeners() {
        clear.setOnClickListener(this::showClearCacheDialog);
        shieldList.setOnClickListener(this::onShieldListClick);
        backBtn.setOnClickListener(this::onBackClick);
        unlogin.setOnClickListener(this::showLogoutDialog);
        wifiload.setOnCheckedChangeListener(this::onNoPictureChanged);
        brightness.setOnTouchListener(this::onBrightnessTouch);
        // Switches automatic mode (1) to manual (0) before writing, so the new level takes effect.
        // fromUser is not checked, so any progress change after this listener is attached also
        // writes the brightness.
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (getBrightnessMode(SettingActivity.this) == 1) {
                    setBrightnessMode(SettingActivity.this, 0);
                }
                setScreenBrightness(SettingActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
        popup.setOnItemClickListener(this::onFontSizeSelected);
        // Opens the account-cancellation tip page.
        cancel.setOnClickListener(view1 -> RouterManager.navigate("/users/userCancelTip"));
    }

    /**
     * Runs on the main thread and follows the same rule as setupData. A null message is ignored;
     * otherwise the logout and cancel buttons follow the login flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            if (message.isLogin()) {
                unlogin.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
            } else {
                unlogin.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removing all queued messages keeps a pending CLEAR_END from reaching this destroyed screen.
     * Update tasks are cancelled unless getForceUpgrade() returns 1, in which case they keep
     * running after the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 删除所有信息，如果不删除，会导致消息处理器中的变量的生命周期一致
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (ApkUpdateUtils.getInstance(this).getForceUpgrade() != 1){
            AllenVersionChecker.getInstance().cancelAllMission();
        }
    }

    /**
     * 获取亮度模式。
     *
     */
    public static int getBrightnessMode(SettingActivity context) {
        // Static wrappers so the anonymous SeekBar listener can call the instance helpers through
        // SettingActivity.this.
        return context.readBrightnessMode();
    }

    /**
     * 设置当前亮度模式
     *
     */
    public static void setBrightnessMode(SettingActivity context, int paramInt) {
        context.writeBrightnessMode(paramInt);
    }

    /**
     * 设置手动模式亮度
     *
     */
    public static void setScreenBrightness(SettingActivity context, int paramInt) {
        context.writeScreenBrightness(paramInt);
    }

    /**
     * 用于回调
     */
    public static class MyHandler extends Handler {
        /**
         * Holds the activity only weakly, so a delayed message does not keep a finished activity
         * in memory.
         */
        private final WeakReference<SettingActivity> activityRef;

        public MyHandler(SettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SettingActivity activity = activityRef.get();
            switch (msg.what) {
                // After clearing, an empty size is shown as "缓存大小：0" instead of hiding the label
                // as setupData does. The loading dialog from setupData is then dismissed.
                case CLEAR_END:
                    // 清除缓存回调
                    if (StringUtils.isEmpty(GlideCacheUtils.getInstance().getCacheSize(activity))) {
                        activity.cacheSize.setText("缓存大小：0");
                    } else {
                        activity.cacheSize.setText("缓存大小：" + GlideCacheUtils.getInstance().getCacheSize(activity));
                    }
                    getLoadingBuilder(activity).dismiss();
                    break;
                default:
                    break;
            }

        }
    }

    public static LoadingDialog.Builder getLoadingBuilder(SettingActivity activity) {
        // Returns the builder created in setupData; it is null until setupData has run.
        return activity.loadingBuilder;
    }

    /**
     * ButterKnife routes these view ids here; each branch matches the clicked view's id against
     * the R.id values.
     */
    @OnClick({R2.id.check_version, R2.id.user_my_home, R2.id.user_my_privacy, R2.id.user_rule,R2.id.sdk_list})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.check_version) {
            try {
                // The check compares the installed versionCode with the server's code. An older
                // install is handed to ApkUpdateUtils; an equal or newer one gets a toast. A null
                // or data-less response or an exception shows nothing; a request error shows a toast.
                int appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                // Sends a GET to the base URL plus "App_Config/version/check" with the site id.
                // appVersionCode is read before the request and captured by the callback.
                EasyHttp.get(CommonUtils.getInstance().getBaseUrl() + "App_Config/version/check")
                        .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                VersionBean version = new Gson().fromJson(s, VersionBean.class);
                                if (version != null && version.getData() != null) {
                                    int code = version.getData().getCode();
                                    if (appVersionCode < code) {
                                        ApkUpdateUtils.getInstance(SettingActivity.this).checkUpdate(version.getData());
                                    } else {
                                        ToastUtils.showToast(SettingActivity.this, "当前已经是最新版本了！");
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException apiException) {
                                ToastUtils.showToast(SettingActivity.this, "检查更新失败，请稍后重试！");

                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.user_my_home) {
            //个人主页
            RouterManager.navigate(this, "/user/account");
        } else if (i == R.id.user_my_privacy) {
            // The privacy, user agreement and SDK list entries all open "/adv/advDetail" with
            // sharing turned off. They differ only in title and URL source.
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私条款");
            bundle.putString("url", CommonUtils.getInstance().getPrivacy());
            bundle.putBoolean("hasShare", false);
            RouterManager.navigate("/adv/advDetail", bundle);
        } else if (i == R.id.user_rule) {
            //使用协议
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", "用户协议");
            bundle2.putString("url", "http://vod.webtv.example/customerUse.html");
            bundle2.putBoolean("hasShare", false);
            RouterManager.navigate("/adv/advDetail", bundle2);
        } else if (i == R.id.sdk_list) {
            Bundle bundle3 = new Bundle();
            bundle3.putString("title", "第三方SDK列表");
            bundle3.putString("url", CommonUtils.getInstance().getSdkListUrl());
            bundle3.putBoolean("hasShare", false);
            RouterManager.navigate("/adv/advDetail", bundle3);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed in onResume, so Umeng pairs each start with its
        // end and measures the time spent on this screen.
        MobclickAgent.onPageEnd("设置");
        MobclickAgent.onPause(this);
        //埋点--结束计时
        ActionLogUtils.getInstance().onPageEnd(this, "setting");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page timing that onPause ends, both under "设置" for Umeng and "setting" for
        // ActionLogUtils.
        MobclickAgent.onPageStart("设置");
        MobclickAgent.onResume(this);
        //埋点--开始计时
        ActionLogUtils.getInstance().onPageStart(this, "setting");
    }
}
