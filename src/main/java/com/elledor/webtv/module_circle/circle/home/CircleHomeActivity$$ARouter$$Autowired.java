/*
 * Copies the Intent extra "title" into CircleHomeActivity.title to support its @Autowired field.
 */
package com.elledor.webtv.module_circle.circle.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleHomeActivity substitute = (CircleHomeActivity)target;
    // With no extras, or no "title" key, the field keeps its current value, which is null unless
    // something set it earlier.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
