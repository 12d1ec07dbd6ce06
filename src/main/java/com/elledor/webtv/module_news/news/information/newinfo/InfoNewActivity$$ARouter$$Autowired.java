/*
 * Fills the activity's injected fields when ARouter injection runs on it. The broke service is
 * looked up by its route path, and id is read from the extras of the launching intent.
 */
package com.elledor.webtv.module_news.news.information.newinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.BrokeService;

public class InfoNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InfoNewActivity substitute = (InfoNewActivity)target;
    substitute.brokeService = (BrokeService) ARouter.getInstance().build("/broke/service").navigation();
    // Keeps the current id when the intent has no extras or no "id" key, so a value already on the
    // field survives.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
