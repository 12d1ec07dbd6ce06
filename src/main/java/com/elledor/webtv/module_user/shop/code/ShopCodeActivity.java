/*
 * Shows an order's exchange code. It reads "id", "deadline" and "start" from the intent extras and
 * shows them as text. It also draws the id as a 200 dp QR code into the cover image through
 * UserShareUtil. A missing extra shows as an empty string.
 */
package com.elledor.webtv.module_user.shop.code;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.share.UserShareUtil;

/**
 * The exchange code of an order: the order id as text and QR code, with its validity. Extras: "id",
 * "deadline", "start".
 */
@Route(path = "/users/code")
public class ShopCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_code;
    }

    @Override
    public void initView() {
        // Extras are null when the page is opened without any, and every value then falls back to
        // "".
        Bundle extras = getIntent().getExtras();
        String id = extras == null ? "" : extras.getString("id", "");
        String deadline = extras == null ? "" : extras.getString("deadline", "");
        String start = extras == null ? "" : extras.getString("start", "");
        ((TextView) findViewById(R.id.code)).setText(id);
        ((TextView) findViewById(R.id.date)).setText("兑换时间：" + (start == null ? "" : start));
        ((TextView) findViewById(R.id.deadline)).setText("有效期至：" + deadline);
        // The instance is not kept; constructing it draws the code. An empty id draws nothing, and
        // the cover keeps its layout image.
        new UserShareUtil(this, 200, id, (ImageView) findViewById(R.id.cover));
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
