/*
 * Fills FSCarAddActivity's tagId and titleName from the launching intent, reading the int extra
 * "tagId" and the string extra "title"; either field keeps its current value when its extra is
 * absent.
 */
package com.elledor.webtv.module_circle.circle.car.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FSCarAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FSCarAddActivity substitute = (FSCarAddActivity)target;
    substitute.tagId = substitute.getIntent().getIntExtra("tagId", substitute.tagId);
    // Checked because getExtras can return null when the intent carries no extras at all.
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("title", substitute.titleName);
  }
}
