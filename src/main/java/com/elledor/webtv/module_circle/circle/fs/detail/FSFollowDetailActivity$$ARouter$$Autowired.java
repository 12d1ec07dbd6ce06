/*
 * Fills the detail screen's router-injected fields when inject is called with that activity. The
 * topic id is read from the launching intent's extras, and the integral service is looked up by
 * its route path.
 */
package com.elledor.webtv.module_circle.circle.fs.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class FSFollowDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FSFollowDetailActivity substitute = (FSFollowDetailActivity)target;
    // If the intent has no extras, or the extras have no "id" key, topicId keeps its current
    // value.
    substitute.topicId = substitute.getIntent().getExtras() == null ? substitute.topicId : substitute.getIntent().getExtras().getString("id", substitute.topicId);
    substitute.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
  }
}
