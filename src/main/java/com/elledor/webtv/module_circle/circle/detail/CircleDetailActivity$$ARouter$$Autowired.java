/*
 * Fills a CircleDetailActivity's fields from the router. inject copies the "id" extra into topicId
 * and resolves the service registered at the "/intergral/service" route into intergralService.
 */
package com.elledor.webtv.module_circle.circle.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class CircleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailActivity substitute = (CircleDetailActivity)target;
    // getExtras() is checked first because an intent with no extras returns null. The current
    // topicId is also the default, so a missing extras bundle or a missing "id" key leaves the
    // field as it was.
    substitute.topicId = substitute.getIntent().getExtras() == null ? substitute.topicId : substitute.getIntent().getExtras().getString("id", substitute.topicId);
    substitute.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
  }
}
