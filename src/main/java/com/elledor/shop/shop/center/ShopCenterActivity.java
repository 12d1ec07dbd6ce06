/*
 * Shows the shop user center page. Its buttons either close the page or navigate by ARouter path
 * to the coupon, shop and gift screens.
 */
package com.elledor.shop.shop.center;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

@Route(path = "/shop/center", extras = 1)
public class ShopCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_center;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * The annotation uses R2 ids because annotation values must be compile-time constants, while
     * the body compares against R ids at runtime. This is also why the body uses an if chain
     * rather than a switch.
     */
    @OnClick({R2.id.back_btn, R2.id.coupon_btn, R2.id.shop_btn, R2.id.gift_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            // Only the back button closes this activity, and the other three just start navigation
            // to their route.
            finish();
        } else if (id == R.id.coupon_btn) {
            ARouter.getInstance().build("/shop/center_coupon_list").navigation();
        } else if (id == R.id.shop_btn) {
            ARouter.getInstance().build("/shop/center_shop").navigation();
        } else if (id == R.id.gift_btn) {
            ARouter.getInstance().build("/shop/gift_list").navigation();
        }
    }
}
