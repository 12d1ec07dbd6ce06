/*
 * Edits the user's personal introduction. initData injects the "introduce" extra and fills the
 * text box with it, and the submit button sends the text as an encrypted form post. A key for each
 * request is built from the current timestamp, which is also sent as a query parameter. On a
 * response code of 200 the screen posts a login event on the shared bus and closes; other codes
 * show the server's message, and transport errors show a failure toast.
 */
package com.elledor.webtv.module_user.follow;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的关注-个人介绍修改
 *
 */
@Route(path = "/users/followIntroduce", extras = 1)
public class FollowIntroduceActivity extends BaseActivity {

    @BindView(R2.id.introduce_content)
    public EditText mIntroduceContent;

    @Autowired(name = "introduce")
    public String mIntroduceStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_follow_introduce;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Injection must run before the field is read; with no extra, mIntroduceStr stays null and
        // the box is left empty.
        ARouter.getInstance().inject(this);
        if (!StringUtils.isEmpty(mIntroduceStr)) {
            mIntroduceContent.setText(mIntroduceStr);
            String content = "签名：" + mIntroduceStr;
        }
    }

    @Override
    public void initImmersionBar(@NonNull ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {

    }

    /**
     * The annotation takes R2 ids while the comparisons below use R ids; both name the same two
     * buttons.
     */
    @OnClick({R2.id.back_btn, R2.id.post_introduce})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.post_introduce) {
            submitIntroduce();
        }
    }

    private void submitIntroduce() {
        String str = mIntroduceContent.getText().toString();
        // Empty input is rejected locally with a toast and no request is sent.
        if (StringUtils.isEmpty(str)) {
            showToast("输入不能为空");
            return;
        }
        // Millisecond timestamp, 17 digits from year to milliseconds. The same value goes into
        // codeKey and into the timestamp query parameter, so the key and the URL always carry the
        // same instant.
        String timeStr = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String codeKey = "KEY_PREFIX" + timeStr + "KEY_SUFFIX";
        String api = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + timeStr;
        String username = CommonUtils.getInstance().getUserName();
        // Only the user text is URL-encoded; method, username and siteId are appended unchanged.
        String sb = "userSign=" + Uri.encode(str)
                + "&method=updateUserSign"
                + "&username=" + username
                + "&siteId=" + CommonUtils.getInstance().getSiteId();
        // Both callbacks dismiss this loading dialog first.
        showLoading("加载中");
        EasyHttp.post(api).upString(DESedeUtil.encrypt(codeKey, sb))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        showToast("发布失败");
                    }


                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();

                        // The body arrives as a raw string and is parsed into ApiResult here; only
                        // code 200 counts as saved.
                        ApiResult apiResult = new Gson().fromJson(data, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            // 保存成功
                            showToast("发布成功");
                            // Posts LoginMessage(true) so bus subscribers are notified before this
                            // screen finishes.
                            BusFactory.getBus().post(new Event.LoginMessage(true));
                            finish();
                        } else {
                            showToast(apiResult.getMessage());
                        }
                    }
                });
    }

}
