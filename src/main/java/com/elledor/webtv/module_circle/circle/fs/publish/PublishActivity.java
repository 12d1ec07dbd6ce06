/*
 * Screen for posting a titled text entry. It checks both fields, disables the button, shows a
 * loader and asks the presenter to publish. The presenter answers through onPublishSuccess or
 * onPublishFailed, and each of these hides the loader and re-enables the button. setListener reads
 * publishBtn, which initView assigns.
 */
package com.elledor.webtv.module_circle.circle.fs.publish;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.circle.CirclePostBean;
import com.elledor.webtv.module_circle.R;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;

/**
 * 抚顺关注：发布帖子（标题与正文）
 */
@Route(path = "/circle/fsPublish")
public class PublishActivity extends BaseActivity implements PublishContract.PublishView {
    private PublishPresenter presenter;
    private EditText titleEdit;
    private EditText contentEdit;
    private TextView publishBtn;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_fs_publish;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("发布");
        titleEdit = findViewById(R.id.title2);
        contentEdit = findViewById(R.id.editText);
        publishBtn = findViewById(R.id.publish_btn);
        presenter = new PublishPresenter(this);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        publishBtn.setOnClickListener(v -> publish());
    }

    private void publish() {
        // Both fields are trimmed before the checks, so a title or body made only of spaces counts
        // as empty.
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            Toasty.normal(this, "标题不能为空！").show();
            return;
        }
        if (StringUtils.isEmpty(content)) {
            Toasty.normal(this, "内容不能为空！").show();
            return;
        }
        // The button is disabled before sending to block repeat submits. Every outcome callback
        // enables it again.
        publishBtn.setEnabled(false);
        showLoading("提交中...");
        try {
            // Arguments follow publish(content, picUrl, channelId): the title goes in the third
            // slot, and picUrl is empty because this screen picks no picture.
            presenter.publish(content, "", title);
        } catch (UnsupportedEncodingException e) {
            onPublishFailed();
        }
    }

    @Override
    public void onPublishSuccess(CirclePostBean bean) {
        dismissLoading();
        publishBtn.setEnabled(true);
        // Topic status "0" shows a "waiting for review" notice. A null bean or any other status
        // shows plain success, and the screen closes either way.
        if (bean != null && "0".equals(bean.getTopicStatus())) {
            Toasty.normal(this, "发布成功，请等待审核！").show();
        } else {
            Toasty.normal(this, "发布成功！").show();
        }
        finish();
    }

    /**
     * This screen never calls requestToken, so the token callback has nothing to do.
     */
    @Override
    public void onTokenReceived(UpTokenBean bean) {
    }

    @Override
    public void onPublishFailed() {
        dismissLoading();
        publishBtn.setEnabled(true);
        Toasty.normal(this, "发布失败，请稍后重试！").show();
    }
}
