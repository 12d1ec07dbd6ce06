/*
 * Reads ShopListActivity's typeId from the intent's "typeId" int extra and its titleName from the
 * "title" string extra; each keeps its current value when its extra is missing.
 */
package com.elledor.shop.shop.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopListActivity substitute = (ShopListActivity)target;
    substitute.typeId = substitute.getIntent().getIntExtra("typeId", substitute.typeId);
    // getExtras returns null for an intent without extras, hence this check; getIntExtra above
    // needs none.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("title", substitute.titleName);
  }
}
