/*
 * Copies launch arguments into a ShopCouponAdvActivity when ARouter injects into it. advId is read
 * from the "advId" int extra and titleName from the "title" string extra. Each field keeps its
 * current value when its extra is missing.
 */
package com.elledor.shop.shop.coupon.adv;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCouponAdvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCouponAdvActivity substitute = (ShopCouponAdvActivity)target;
    substitute.advId = substitute.getIntent().getIntExtra("advId", substitute.advId);
    // getExtras() returns null when the Intent carries no extras at all, so this check keeps the
    // existing titleName rather than calling getString on null.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("title", substitute.titleName);
  }
}
