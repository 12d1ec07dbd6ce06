/*
 * Fills ShopCouponListActivity's titleName from the launching intent's "title" string extra, and
 * keeps the field's current value when the intent has no extras or no such key.
 */
package com.elledor.shop.shop.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCouponListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCouponListActivity substitute = (ShopCouponListActivity)target;
    // The null check is needed because getExtras returns null when the intent carries no extras.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("title", substitute.titleName);
  }
}
