package com.elledor.webtv.module_news.news.normal;

import android.text.Html;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;
import com.elledor.webtv.module_news.news.video.VideoNewsActivity;

/**
 * 普通新闻: an article's detail (title, source, its text), praise, collect and latest comments;
 * the video news page without a player.
 */
@Route(path = "/news/normal")
public class NormalNewsActivity extends VideoNewsActivity {

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_normal;
    }

    @Override
    public void setNewsDetail(NormalNewsBean bean) {
        super.setNewsDetail(bean);
        if (bean != null && bean.getContent() != null) {
            ((TextView) findViewById(R.id.content)).setText(Html.fromHtml(bean.getContent(), Html.FROM_HTML_MODE_LEGACY));
        }
    }
}
