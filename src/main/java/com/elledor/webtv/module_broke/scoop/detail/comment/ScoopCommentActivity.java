/*
 * Screen for writing a comment on a broke item: a tap on the comment button sends the item id and
 * the typed text through ScoopCommentPresenter to the model, and the outcome returns through
 * showResult. showResult hides the loading indicator, toasts the message and closes the screen
 * only when the submit succeeded. The presenter is built in initView, and createPresenter returns
 * null.
 */
package com.elledor.webtv.module_broke.scoop.detail.comment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;

@Route(path = "/broke/comment",extras = 1)
public class ScoopCommentActivity extends BaseActivity implements ScoopCommentContract.ScoopCommentView{

    @BindView(R2.id.content)
    public EditText content;

    // 新闻id
    @Autowired(name = "id")
    public String brokeId;

    private ScoopCommentPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_comment_add;
    }

    @Override
    public void initView() {
        // onClick calls this presenter, so initView has to run before any click can be handled.
        presenter = new ScoopCommentPresenter(this);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showResult(String message, boolean result) {
        dismissLoading();
        showToast(message);
        if (result){
            finish();
        }
    }

    @OnClick({R2.id.back_btn,R2.id.comment_btn})
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.back_btn){
            finish();
        }else if (id == R.id.comment_btn){
            // Only empty text is rejected; text made of spaces alone passes and is submitted.
            if (TextUtils.isEmpty(content.getText().toString())){
                showToast("留言内容不能为空！");
            }else {
                // The loading indicator is dismissed only in showResult, so every outcome of the
                // submit has to reach showResult or the indicator stays up.
                showLoading();
                // 提交留言
                presenter.submitComment(brokeId,content.getText().toString());
            }
        }
    }
}
