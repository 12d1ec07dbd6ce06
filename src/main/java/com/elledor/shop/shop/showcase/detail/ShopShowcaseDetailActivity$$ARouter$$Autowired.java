/*
 * Copies the int extra "itemId" from the intent that started a ShopShowcaseDetailActivity into its
 * itemId field, once inject is handed that activity as its target.
 */
package com.elledor.shop.shop.showcase.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopShowcaseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other kind of object.
    ShopShowcaseDetailActivity substitute = (ShopShowcaseDetailActivity)target;
    // When the extra is absent, getIntExtra returns the field's current value, so the activity's
    // own default stays.
    substitute.itemId = substitute.getIntent().getIntExtra("itemId", substitute.itemId);
  }
}
