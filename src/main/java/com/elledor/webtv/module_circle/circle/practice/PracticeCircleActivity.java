/*
 * Circle home that falls back to the title 实践圈 when the inherited title is null or empty, and
 * fills it in before delegating to super.initData.
 */
package com.elledor.webtv.module_circle.circle.practice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.module_circle.circle.home.CircleHomeActivity;

/**
 * 实践圈：以"实践圈"为标题打开的圈子首页（话题与动态）
 */
@Route(path = "/circle/pra_circle")
public class PracticeCircleActivity extends CircleHomeActivity {

    @Override
    public void initData() {
        if (title == null || title.isEmpty()) {
            title = "实践圈";
        }
        super.initData();
    }
}
