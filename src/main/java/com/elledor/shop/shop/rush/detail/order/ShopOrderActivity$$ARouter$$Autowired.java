/*
 * Fills ShopOrderActivity from its launching intent when inject runs: the int extra "id" goes into
 * userGiftId and the boolean extra "isMine" goes into isMine. Either field keeps its current value
 * when its extra is absent.
 */
package com.elledor.shop.shop.rush.detail.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopOrderActivity substitute = (ShopOrderActivity)target;
    substitute.userGiftId = substitute.getIntent().getIntExtra("id", substitute.userGiftId);
    substitute.isMine = substitute.getIntent().getBooleanExtra("isMine", substitute.isMine);
  }
}
