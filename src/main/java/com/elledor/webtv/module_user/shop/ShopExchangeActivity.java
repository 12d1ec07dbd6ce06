/*
 * Hosts ShopHomeFragment under the title "积分兑换". initView sets the title and puts a new fragment
 * into the container, telling it whether a user name is stored. The back button closes the page.
 */
package com.elledor.webtv.module_user.shop;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.score.ShopHomeFragment;

/**
 * Points exchange: the score shop's goods list in one page.
 */
@Route(path = "/users/exchange")
public class ShopExchangeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_exchange;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("积分兑换");
        // replace, not add, so the container never holds two fragments. The flag is true only when
        // the stored user name is non-empty, and it is fixed when the fragment is created.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout, ShopHomeFragment.newInstance(!TextUtils.isEmpty(CommonUtils.getInstance().getUserName())))
                .commit();
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
