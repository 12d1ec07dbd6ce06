/*
 * Fills UserCenterModel's intergralService field by building the /intergral/service route through
 * ARouter and casting the result. inject receives the target as Object and casts it to
 * UserCenterModel, so any other type fails at the cast.
 */
package com.elledor.webtv.module_user.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class UserCenterModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCenterModel substitute = (UserCenterModel)target;
    substitute.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
  }
}
