/*
 * Result screen opened through the "/shop/rush_purchase_result" route; its type extra picks one of
 * three layouts: 1 for success with a coupon button, 2 for failure with a retry label, 3 for sold
 * out. ARouter injects type and id, and initView fills the message, icon and button label from
 * type. The back button and the system back key return RESULT_OK. The result button returns
 * RESULT_OK for type 1, 20 for type 2 and 30 for type 3. The coupon button opens the gift detail
 * route for the injected id.
 */
package com.elledor.shop.shop.rush.detail;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

@Route(path = "/shop/rush_purchase_result")
public class ShopRushPurchaseResultActivity extends BaseActivity {
    /**
     * The caller compares against these codes to tell a retry request (type 2) from a sold-out
     * notice (type 3); both differ from RESULT_OK.
     */
    private static final int RETRY_RESULT_CODE = 20;
    private static final int EMPTY_RESULT_CODE = 30;

    @BindView(R2.id.coupon_btn)
    public TextView couponBtn;

    @BindView(R2.id.status_tag)
    public ImageView statusTag;

    @BindView(R2.id.message_txt)
    public TextView messageTxt;

    @BindView(R2.id.result_btn)
    public TextView resultBtn;

    /**
     * Injected from the "type" extra. A value outside 1–3 leaves the layout's defaults, and the
     * result button then finishes without calling setResult.
     */
    @Autowired(name = "type")
    public int type;

    /**
     * Injected from the "id" extra. 0, which is also the field's default, makes the coupon button
     * do nothing.
     */
    @Autowired(name = "id")
    public int userGiftId;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_rush_purchase_result;
    }

    @Override
    public void initView() {
        switch (type) {
            case 1:
                // Only the success case shows the coupon button; types 2 and 3 keep the layout's
                // visibility for it.
                couponBtn.setVisibility(View.VISIBLE);
                messageTxt.setText("恭喜你，成功抢到！");
                statusTag.setImageResource(R.drawable.shop_rush_purchase_success_icon);
                resultBtn.setText("完成");
                break;
            case 2:
                messageTxt.setText("抱歉，抢购失败！");
                statusTag.setImageResource(R.drawable.shop_rush_purchase_fail_icon);
                resultBtn.setText("再次抢购");
                break;
            case 3:
                messageTxt.setText("很遗憾，已抢空！");
                statusTag.setImageResource(R.drawable.shop_rush_purchase_empty_icon);
                resultBtn.setText("完成");
                break;
        }
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R2.id.back_btn, R2.id.result_btn, R2.id.coupon_btn})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (i == R.id.result_btn) {
            // Type 1 closes the same way back does, while types 3 and 2 return the custom codes.
            if (type == 1) {
                setResult(Activity.RESULT_OK);
            } else if (type == 3) {
                setResult(EMPTY_RESULT_CODE);
            } else if (type == 2) {
                setResult(RETRY_RESULT_CODE);
            }
            finish();
        } else if (i == R.id.coupon_btn) {
            if (userGiftId != 0) {
                ARouter.getInstance().build("/shop/gift_detail")
                        .withInt("id", userGiftId)
                        .navigation();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }
}
