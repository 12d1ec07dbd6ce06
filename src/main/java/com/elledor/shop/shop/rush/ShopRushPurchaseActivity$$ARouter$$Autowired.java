/*
 * Copies the int extra "shopId" from the launching intent into ShopRushPurchaseActivity.shopId
 * when inject receives the activity. The field's current value is passed as the default, so a
 * missing extra leaves it unchanged.
 */
package com.elledor.shop.shop.rush;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopRushPurchaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopRushPurchaseActivity substitute = (ShopRushPurchaseActivity)target;
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
  }
}
