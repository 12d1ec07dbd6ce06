/*
 * When ARouter injection runs, fills FollowRecUserListActivity's listType field from the launching
 * intent's int extra "listType". The field's current value is the fallback, so a missing extra
 * leaves it unchanged.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowRecUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowRecUserListActivity substitute = (FollowRecUserListActivity)target;
    substitute.listType = substitute.getIntent().getIntExtra("listType", substitute.listType);
  }
}
