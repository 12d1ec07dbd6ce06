/*
 * Loads the logged-in user's profile from the server with the stored user name and site id, then
 * fills the form: nickname, introduction, sex buttons, and the head image through Glide. Saving
 * requires a nickname, then posts an encrypted form to the edit URL. On a 200 result it stores the
 * new nickname and sex locally, posts LoginMessage(true) on the bus, and closes.
 */
package com.elledor.webtv.module_user.setting.userinfo;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.Map;

/**
 * The logged-in user's profile: head, nickname, sex and introduction; nickname, sex and
 * introduction can be edited.
 */
@Route(path = "/users/userInfo")
public class UserInfoActivity extends BaseActivity {
    private ImageView headIcon;
    private TextView phoneNum;
    private EditText nickname;
    private EditText introduction;
    private RadioButton male;
    private RadioButton female;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        headIcon = findViewById(R.id.head_icon);
        phoneNum = findViewById(R.id.phone_num);
        nickname = findViewById(R.id.nickname);
        introduction = findViewById(R.id.introduction);
        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
    }

    @Override
    public void initData() {
        // The phone label is filled from the stored user name at once. The other fields wait for
        // the request; if it fails they stay empty but can still be edited and saved.
        String username = CommonUtils.getInstance().getUserName();
        phoneNum.setText(StringUtils.formatPhoneNum(username));
        EasyHttp.get(UserUrl.GET_USER_INFO_URL)
                .params("username", username)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("网络异常，用户信息获取失败！");
                    }

                    @Override
                    public void onSuccess(UserInfoBean user) {
                        showUserInfo(user);
                    }
                });
    }

    private void showUserInfo(UserInfoBean user) {
        // The callback may arrive after the user leaves. isFinishing keeps it from touching views
        // or starting a Glide load on a closing activity, and a null body leaves the form as it
        // is.
        if (user == null || isFinishing()) {
            return;
        }
        nickname.setText(user.getNickName());
        introduction.setText(user.getIntroduction());
        // Codes M and F check the matching button. Any other value, such as C or null, leaves both
        // unchecked.
        male.setChecked("M".equals(user.getSex()));
        female.setChecked("F".equals(user.getSex()));
        // The default head is shown while loading and when the load fails.
        Glide.with(this)
                .load(user.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                .into(headIcon);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.commit_btn).setOnClickListener(v -> save());
    }

    private void save() {
        final String name = nickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        // Sex is M or F from whichever button is checked, otherwise C. For example, with neither
        // button checked a profile saved as C stays C.
        final String sex = male.isChecked() ? "M" : female.isChecked() ? "F" : "C";
        showLoading();
        Map<String, String> map = DESedeUtil.getUrlMap(UserUrl.EDIT_USER_INFO_URL);
        EasyHttp.post(map.get("url"))
                .upString(DESedeUtil.encrypt(map.get("codeKey"),
                        "siteId=" + CommonUtils.getInstance().getSiteId() + "&username=" + CommonUtils.getInstance().getUserName()
                                + "&nickname=" + Uri.encode(name) + "&sex=" + sex + "&introduction=" + Uri.encode(introduction.getText().toString().trim())))
                .setEncrypt(true)
                .setEncryptKey(map.get("codeKey"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        showToast("网络繁忙，请稍后再试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        ApiResult result = new Gson().fromJson(response, ApiResult.class);
                        if (result != null && result.getCode() == 200) {
                            // Only the nickname and sex sent just now are cached locally; the
                            // introduction is not stored in the config.
                            CommonUtils.getInstance().setAppConfig("nickName", name);
                            CommonUtils.getInstance().setAppConfig("sex", sex);
                            BusFactory.getBus().post(new Event.LoginMessage(true));
                            showToast("保存成功！");
                            finish();
                        } else {
                            // Any answer other than 200 keeps the screen open so the user can
                            // retry.
                            showToast(result == null || result.getMessage() == null ? "保存失败！" : result.getMessage());
                        }
                    }
                });
    }
}
