/*
 * Fills the injectable field of FSFollowItemView. inject takes the object passed to it as an
 * FSFollowItemView and sets its circleService to the service that the ARouter singleton returns
 * for path "/circles/services".
 */
package com.elledor.webtv.module_live.teletext.fs.item;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.CircleService;

public class FSFollowItemView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class throws ClassCastException here.
    FSFollowItemView substitute = (FSFollowItemView)target;
    substitute.circleService = (CircleService) ARouter.getInstance().build("/circles/services").navigation();
  }
}
