/*
 * Files a complaint about a comment, a user or a post. The ids come from the intent, and the
 * reason comes from the text of the checked radio button. submit checks that a reason is picked
 * and builds the form string, then posts it through CircleRequest with the button disabled. Both
 * callbacks clear the loading state and enable the button again. Only code 200 closes the page;
 * any other code shows the message CircleUtils maps to it.
 */
package com.elledor.webtv.module_circle.circle.complain;

import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.common.CircleRequest;
import com.elledor.webtv.module_circle.common.CircleUtils;

import es.dmoral.toasty.Toasty;

/**
 * 投诉：type 2 为评论（id 为评论id），10 为用户（username），其余为动态（id）
 */
@Route(path = "/circle/complain")
public class CircleComplainActivity extends BaseActivity {
    private RadioGroup reasons;
    private EditText content;
    private TextView submit;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_complain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("投诉");
        reasons = findViewById(R.id.typeLayout);
        content = findViewById(R.id.editText);
        submit = findViewById(R.id.sendBtn);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // When no button is checked the id is -1, and the lookup gives null.
        RadioButton checked = findViewById(reasons.getCheckedRadioButtonId());
        if (checked == null) {
            Toasty.normal(this, "请选择投诉原因！").show();
            return;
        }
        String type = getIntent().getStringExtra("type");
        String id = getIntent().getStringExtra("id");
        String username = getIntent().getStringExtra("username");
        String reason = checked.getText().toString();
        String detail = content.getText().toString().trim();
        // An empty type is sent as "1", and missing id or username values are sent as empty
        // strings. Only the free-text content passes through Uri.encode.
        String params = "&method=complain&type=" + (StringUtils.isEmpty(type) ? "1" : type)
                + "&id=" + (id == null ? "" : id)
                + "&dstUsername=" + (username == null ? "" : username)
                + "&reason=" + reason + "&content=" + Uri.encode(detail);
        submit.setEnabled(false);
        showLoading("提交中...");
        CircleRequest.post(params, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                submit.setEnabled(true);
                Toasty.normal(CircleComplainActivity.this, "网络异常，投诉失败！").show();
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                submit.setEnabled(true);
                // The status code is read from the response text. Only 200 counts as success; any
                // other code keeps the page open so the user can retry.
                int code = CircleRequest.code(result);
                if (code == 200) {
                    Toasty.normal(CircleComplainActivity.this, "投诉成功，我们会尽快处理！").show();
                    finish();
                } else {
                    Toasty.normal(CircleComplainActivity.this, CircleUtils.getInteractionMessage(code)).show();
                }
            }
        });
    }
}
