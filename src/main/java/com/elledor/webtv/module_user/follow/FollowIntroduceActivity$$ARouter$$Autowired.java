/*
 * ARouter injector for FollowIntroduceActivity. It copies the "introduce" string extra into
 * mIntroduceStr, and keeps the field's current value when the intent has no extras or no such key.
 */
package com.elledor.webtv.module_user.follow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowIntroduceActivity substitute = (FollowIntroduceActivity)target;
    substitute.mIntroduceStr = substitute.getIntent().getExtras() == null ? substitute.mIntroduceStr : substitute.getIntent().getExtras().getString("introduce", substitute.mIntroduceStr);
  }
}
