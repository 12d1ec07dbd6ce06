/*
 * When ARouter injects a ScoopMineActivity, copies the "title" string extra from its launch intent
 * into the title field. The field keeps its current value when the intent has no extras or no such
 * key.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScoopMineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScoopMineActivity substitute = (ScoopMineActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
