/*
 * Copies the "dstusername" Intent extra into FollowUserActivity.dstUsername for ARouter's
 * @Autowired injection.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowUserActivity substitute = (FollowUserActivity)target;
    // With no extras Bundle, dstUsername keeps its current value. A Bundle without the key also
    // leaves it unchanged, because the current value is passed as the default.
    substitute.dstUsername = substitute.getIntent().getExtras() == null ? substitute.dstUsername : substitute.getIntent().getExtras().getString("dstusername", substitute.dstUsername);
  }
}
