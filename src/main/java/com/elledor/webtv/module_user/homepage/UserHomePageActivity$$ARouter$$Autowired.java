/*
 * Fills the home page activity's three service fields by asking ARouter for the provider
 * registered under each path. These are the same paths named in the activity's @Autowired
 * annotations.
 */
package com.elledor.webtv.module_user.homepage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.ActivitiesService;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.commonlib.service.CircleService;

public class UserHomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a UserHomePageActivity; any other object throws
    // ClassCastException before any field is set.
    UserHomePageActivity substitute = (UserHomePageActivity)target;
    substitute.brokeService = (BrokeService) ARouter.getInstance().build("/broke/service").navigation();
    substitute.activitiesService = (ActivitiesService) ARouter.getInstance().build("/act/service").navigation();
    substitute.circleService = (CircleService) ARouter.getInstance().build("/circles/services").navigation();
  }
}
