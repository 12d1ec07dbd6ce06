/*
 * ARouter injector for UserFansActivity. inject resolves the provider registered at
 * /circles/services and stores it in circleService. initData dereferences that field, so injection
 * has to happen before initData.
 */
package com.elledor.webtv.module_user.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.CircleService;

public class UserFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserFansActivity substitute = (UserFansActivity)target;
    substitute.circleService = (CircleService) ARouter.getInstance().build("/circles/services").navigation();
  }
}
