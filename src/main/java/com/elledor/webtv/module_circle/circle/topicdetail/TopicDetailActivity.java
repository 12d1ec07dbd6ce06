/*
 * Shows the moments of one topic by hosting a CircleMomentFragment built from the "id" intent
 * extra, under a fixed title.
 */
package com.elledor.webtv.module_circle.circle.topicdetail;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.circle.moment.CircleMomentFragment;

/**
 * 话题详情：话题（id）下的动态列表
 */
@Route(path = "/circle/topic")
public class TopicDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_fragment_holder;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("话题");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // On recreation the fragment manager has already restored the fragment into
        // fragment_layout. Skipping the add then keeps a second list from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_layout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, CircleMomentFragment.newInstanceForTopic(getIntent().getStringExtra("id")))
                    .commit();
        }
    }
}
