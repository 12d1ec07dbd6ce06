/*
 * When inject runs, reads the int extra couponId from the launching intent into
 * ShopCenterCouponDetailActivity.couponId. If the extra is absent, the field's current value is
 * the default, so it stays unchanged.
 */
package com.elledor.shop.shop.center.coupon.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCenterCouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCenterCouponDetailActivity substitute = (ShopCenterCouponDetailActivity)target;
    substitute.couponId = substitute.getIntent().getIntExtra("couponId", substitute.couponId);
  }
}
