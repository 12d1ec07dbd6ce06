/*
 * Runs the login screen by swapping three login fragments inside R.id.frameLayout. Two tab buttons
 * drive the swaps: each carries a String tag naming the mode it will switch to. After every switch
 * both tabs are rewritten so that neither offers the mode already on screen. The terms and privacy
 * links open a shared detail page through the router, and a finishActivity event on the bus closes
 * the screen.
 */
package com.elledor.webtv.module_user.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.login.code.CodeLoginFragment;
import com.elledor.webtv.module_user.login.normal.NormalLoginFragment;
import com.elledor.webtv.module_user.login.wx.WXLoginFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/users/login")
public class NewLoginActivity extends BaseActivity{
    /**
     * The quick-login fragment is created once in initView. The other two are created on first use
     * and then reused, so switching back shows the same instance.
     */
    private WXLoginFragment wxLoginFragment;
    private NormalLoginFragment normalLoginFragment;
    private CodeLoginFragment codeLoginFragment;
    @BindView(R.id.userandcode)
    public TextView userandcode;
    @BindView(R.id.wxandcode)
    public TextView wxandcode;
    @BindView(R.id.clause)
    public TextView clause;
    @BindView(R.id.privacy)
    public TextView privacy;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.ruleChk)
    public CheckBox ruleChk;
    private FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_wxlogin;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    @Override
    public void initView() {
        // This registration pairs with the unregister in onDestroy; without it, getMessage would
        // never be called.
        BusFactory.getBus().register(this);
        fragmentManager = getSupportFragmentManager();
        wxLoginFragment =  new WXLoginFragment();
        // The first fragment uses add because the container is still empty; every later switch
        // replaces whatever is shown.
        fragmentManager.beginTransaction().add(R.id.frameLayout,wxLoginFragment).commit();
    }
    /**
     * Delivered on the main thread; any non-null finishActivity event closes this screen, whatever
     * else it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.finishActivity finishActivity){
       if(finishActivity !=null){
           finish();
       }
    }

    @Override
    public void setListener() {

    }



    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // Asks for dark status-bar text and icons and lets the content extend under the status
        // bar.
        immersionBar.statusBarDarkFont(true).fullScreen(true).init();
    }


    @OnClick({R.id.login_back, R.id.wxandcode, R.id.userandcode, R.id.clause, R.id.privacy})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_back) {
            finish();
        } else if (id == R.id.wxandcode) {
            switchWxTab(view);
        } else if (id == R.id.userandcode) {
            switchUserTab(view);
        } else if (id == R.id.clause) {
            // Both links open the same /adv/advDetail route with a bundle holding title, url, an
            // empty id and hasShare false. The terms link uses the fixed address that
            // ClauseActivity also loads, while the privacy address is read from CommonUtils at
            // click time.
            Bundle bundle = new Bundle();
            bundle.putString("title", "使用条款");
            bundle.putString("url", "http://terms.example/customerUse.html");
            bundle.putString("id", "");
            bundle.putBoolean("hasShare", false);
            RouterManager.navigate("/adv/advDetail", bundle);
        } else if (id == R.id.privacy) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私条款");
            bundle.putString("url", CommonUtils.getInstance().getPrivacy());
            bundle.putString("id", "");
            bundle.putBoolean("hasShare", false);
            RouterManager.navigate("/adv/advDetail", bundle);
        }
    }

    private void switchUserTab(View view) {
        //选择账号密码or验证码
        String type = (String) view.getTag();
        // The tag must be a String, since a null tag throws at equals. A "user" tag shows the
        // password fragment and turns this tab into the code option; a "code" tag shows the code
        // fragment and turns it back into the password option. Either way the other tab is reset
        // to offer WeChat login; for example, tapping "user" leaves the tags at userandcode="code"
        // and wxandcode="wx".
        if (type.equals("user")) {
            title.setText("账号密码登录");
            setCodeTab(userandcode);
            if (normalLoginFragment == null) {
                normalLoginFragment = new NormalLoginFragment ();
            }
            fragmentManager.beginTransaction().replace(R.id.frameLayout, normalLoginFragment).commit();
        } else if (type.equals("code")) {
            title.setText("手机验证登录");
            setUserTab(userandcode);
            if (codeLoginFragment == null) {
                codeLoginFragment = new CodeLoginFragment ();
            }
            fragmentManager.beginTransaction().replace(R.id.frameLayout, codeLoginFragment).commit();
        }
        setWxTab( wxandcode);
    }


    private void switchWxTab(View view) {
        String type = (String) view.getTag();
        // Mirrors switchUserTab for the other tab. A "wx" tag shows the quick-login fragment and
        // turns this tab into the code option; a "code" tag shows the code fragment and restores
        // the WeChat option. userandcode ends up offering password login, so a tap on "wx" leaves
        // wxandcode="code" and userandcode="user".
        if (type.equals("wx")) {
            title.setText("快捷登录");
            setCodeTab( wxandcode);
            fragmentManager.beginTransaction().replace(R.id.frameLayout, wxLoginFragment).commit();
        } else if (type.equals("code")) {
            title.setText("手机验证登录");
            setWxTab( wxandcode);
            if (codeLoginFragment == null) {
                codeLoginFragment = new CodeLoginFragment ();
            }
            fragmentManager.beginTransaction().replace(R.id.frameLayout, codeLoginFragment).commit();
        }
        setUserTab( userandcode);
    }


    /**
     * Each of the three setters rewrites a tab's text, top icon and tag together, so after any
     * switch the tag read by the switch methods matches what the tab shows.
     */
    private void setWxTab(TextView wxandcode) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.login_wechat_icon);
        wxandcode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        wxandcode.setTag("wx");
        wxandcode.setText("微信登录");
    }

    private void setCodeTab(TextView tab) {
        tab.setText("手机验证码登录");
        tab.setTag("code");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.login_mobilecode_icon);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }


    private void setUserTab( TextView userandcode) {
        userandcode.setText("账号密码登录");
        userandcode.setTag("user");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.login_password_icon);
        userandcode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this activity once it is destroyed.
        BusFactory.getBus().unregister(this);
    }

    /**
     * Lets callers holding this activity read whether ruleChk is ticked.
     */
    public  boolean isRuleChecked(){
        return ruleChk.isChecked();
    }

}
