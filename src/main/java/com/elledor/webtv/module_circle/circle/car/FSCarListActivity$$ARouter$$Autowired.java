/*
 * Copies route extras into FSCarListActivity when ARouter injects it: tagId from the int extra
 * tagId and titleName from the string extra title. Each field keeps its current value when the
 * extra is absent, including when the intent has no extras.
 */
package com.elledor.webtv.module_circle.circle.car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FSCarListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FSCarListActivity substitute = (FSCarListActivity)target;
    substitute.tagId = substitute.getIntent().getIntExtra("tagId", substitute.tagId);
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("title", substitute.titleName);
  }
}
