/*
 * Fills ShopRushPurchaseDetailActivity.giftId from the int extra "id" when inject runs. The
 * extra's key differs from the field's name. A missing extra leaves the current giftId in place,
 * because that value is the default.
 */
package com.elledor.shop.shop.rush.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopRushPurchaseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopRushPurchaseDetailActivity substitute = (ShopRushPurchaseDetailActivity)target;
    substitute.giftId = substitute.getIntent().getIntExtra("id", substitute.giftId);
  }
}
