/*
 * Publishes a circle post. The page is set up from the intent's type, and the topic tags are
 * loaded into a multi-select flow layout. Publishing is a two-step chain through the presenter. A
 * click checks the text and asks for the site mode; onSiteInfo then sends the post with the
 * selected tag ids. onTopicCreated reports success, may request a coin reward and closes the page.
 * Every failure goes through showError, which clears the loading state and enables the button
 * again.
 */
package com.elledor.webtv.module_circle.circle.add;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.module_circle.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表圈子动态（type 1 图文，2 视频）：正文加可多选的话题，先查站点审核模式再提交
 */
@Route(path = "/circle/add")
public class AddCircleActivity extends BaseActivity implements AddCircleContract.AddCircleView {
    private AddCirclePresenter presenter;
    private EditText content;
    private TextView publishBtn;
    private TagFlowLayout tagLayout;
    /**
     * Kept in the same order as the adapter's data, so the positions from getSelectedList can be
     * looked up here.
     */
    private final List<CircleHomeBean.TagList> tags = new ArrayList<>();
    private int type;
    /** 站点审核模式，1 为先审后发 */
    private int siteMode;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_add_circle;
    }

    @Override
    public void initView() {
        // Any value other than 2 is treated as a text-and-image post.
        type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.title)).setText(type == 2 ? "发表视频" : "发表图文");
        content = findViewById(R.id.editText);
        publishBtn = findViewById(R.id.publish_btn);
        tagLayout = findViewById(R.id.topic_flow_layout);
        presenter = new AddCirclePresenter(this);
    }

    @Override
    public void initData() {
        presenter.loadTags();
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        publishBtn.setOnClickListener(v -> {
            if (StringUtils.isEmpty(content.getText().toString().trim())) {
                Toasty.normal(this, "内容不能为空！").show();
                return;
            }
            // The button stays disabled until showError or onTopicCreated runs, which blocks
            // duplicate submits.
            publishBtn.setEnabled(false);
            showLoading("提交中...");
            // Passes true for text-and-image posts and false for video posts.
            presenter.loadSiteInfo(type != 2);
        });
    }

    /**
     * Joins the ids of the selected tags with commas in the order the selection set gives them.
     * Choosing positions 0 and 2 with ids 5 and 9 gives "5,9"; no selection gives an empty buffer.
     */
    private StringBuffer selectedTags() {
        StringBuffer buffer = new StringBuffer();
        for (Integer index : tagLayout.getSelectedList()) {
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append(tags.get(index).getId());
        }
        return buffer;
    }

    @Override
    public void onSiteInfo(int mode, boolean isImageModel) {
        // Stored so onTopicCreated can say whether the post still waits for review.
        siteMode = mode;
        presenter.publishWithTags(content.getText().toString().trim(), selectedTags(), "", type);
    }

    /**
     * The shared failure path: it clears the loading state, enables the button again and shows the
     * message. onTokenError and showMessage also end here.
     */
    @Override
    public void showError(String message) {
        dismissLoading();
        publishBtn.setEnabled(true);
        Toasty.normal(this, message).show();
    }

    @Override
    public void onTokenError() {
        showError("获取上传凭证失败！");
    }

    @Override
    public void onUpToken(UpTokenBean bean, boolean isImageModel) {
    }

    @Override
    public void onCoinGained(CoinBean bean) {
        Toasty.normal(this, "发表成功，获得" + bean.getCoin() + "融币！").show();
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void onTopicCreated(int topicId) {
        dismissLoading();
        publishBtn.setEnabled(true);
        Toasty.normal(this, siteMode == 1 ? "发表成功，请等待审核！" : "发表成功！").show();
        // The reward is requested only when the integral switch is "1"; the page then finishes
        // without waiting for it.
        if ("1".equals(CommonUtils.getInstance().getIntegralSwitch())) {
            presenter.gainCoin("6");
        }
        finish();
    }

    @Override
    public void onTagsLoaded(List<CircleHomeBean.TagList> list) {
        // Replaced rather than appended, so a reload cannot leave stale positions; a null list
        // gives an empty tag area.
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        tagLayout.setAdapter(new TagAdapter<CircleHomeBean.TagList>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, CircleHomeBean.TagList tag) {
                TextView view = (TextView) LayoutInflater.from(AddCircleActivity.this)
                        .inflate(R.layout.circle_item_add_circle_tag, tagLayout, false);
                view.setText("#" + tag.getName() + "#");
                return view;
            }
        });
    }

    @Override
    public void onTagsError() {
        // Hides the tag area when loading fails, so a post can still be sent without tags.
        tagLayout.setVisibility(View.GONE);
    }
}
