/*
 * Copies the launching intent's "id" int extra into userGiftId and its "isCancel" boolean extra
 * into isCancel, and keeps each field's current value when the extra is absent.
 */
package com.elledor.shop.shop.gift.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopGiftDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopGiftDetailActivity substitute = (ShopGiftDetailActivity)target;
    // No null check is needed: these Intent getters fall back to the default when the intent has
    // no extras.
    substitute.userGiftId = substitute.getIntent().getIntExtra("id", substitute.userGiftId);
    substitute.isCancel = substitute.getIntent().getBooleanExtra("isCancel", substitute.isCancel);
  }
}
