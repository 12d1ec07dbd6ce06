/*
 * Copies the int extra "shopId" from the intent that started a ShopShowcaseListActivity into its
 * shopId field, once inject is handed that activity as its target.
 */
package com.elledor.shop.shop.showcase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopShowcaseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other kind of object.
    ShopShowcaseListActivity substitute = (ShopShowcaseListActivity)target;
    // When the intent has no "shopId" extra, getIntExtra returns the field's current value, so the
    // default set in the activity stays.
    substitute.shopId = substitute.getIntent().getIntExtra("shopId", substitute.shopId);
  }
}
