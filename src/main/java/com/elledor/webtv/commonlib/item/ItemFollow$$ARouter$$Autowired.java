/*
 * Injects the circle service into an ItemFollow: inject looks up the serialization service, casts
 * the target to ItemFollow, and fills its circleService field by navigating to the
 * "/circles/services" route.
 */
package com.elledor.webtv.commonlib.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.CircleService;

public class ItemFollow$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ItemFollow substitute = (ItemFollow)target;
    substitute.circleService = (com.elledor.webtv.commonlib.service.CircleService) ARouter.getInstance().build("/circles/services").navigation();
  }
}
