/*
 * When ARouter injection runs on FSUserLevelActivity, copies the "userName" intent extra into its
 * userName field.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.level;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FSUserLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FSUserLevelActivity substitute = (FSUserLevelActivity)target;
    // If the intent has no extras, or the extras lack "userName", the field keeps the value it
    // already held, which may be null.
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("userName", substitute.userName);
  }
}
