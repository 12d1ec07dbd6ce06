/*
 * ARouter injector that copies the "code" extra from the launching intent into
 * UserAccountModifyActivity.code.
 */
package com.elledor.webtv.module_user.setting.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserAccountModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserAccountModifyActivity substitute = (UserAccountModifyActivity)target;
    // Without extras, or without the key, the field keeps its current value, which is null by
    // default.
    substitute.code = substitute.getIntent().getExtras() == null ? substitute.code : substitute.getIntent().getExtras().getString("code", substitute.code);
  }
}
