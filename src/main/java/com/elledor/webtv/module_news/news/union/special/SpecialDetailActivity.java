/*
 * Shows a special's news list under its title. The title comes from the intent's title extra, and
 * the list is a NewListFragment for the id extra, added to the same title-list layout the home tab
 * uses.
 */
package com.elledor.webtv.module_news.news.union.special;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;

/**
 * 专题详情: the news of a special's catalog ("id") under its title ("title").
 */
@Route(path = "/news/detailSpecial")
public class SpecialDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.news_fragment_title_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        // After recreation the manager already holds the tagged list, so adding is skipped to
        // avoid a duplicate.
        if (getSupportFragmentManager().findFragmentByTag("list") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, NewListFragment.newInstance(getIntent().getStringExtra("id")), "list")
                    .commit();
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
