/*
 * Fills FSCarDetailActivity's topicId from the launching intent's int extra "topicId". When that
 * extra is absent, the field keeps the value it already held, which is 0 for a fresh activity.
 */
package com.elledor.webtv.module_circle.circle.car.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FSCarDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FSCarDetailActivity substitute = (FSCarDetailActivity)target;
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
  }
}
