/*
 * Sets the play screen's starting list position, activity id, page and type from the intent's
 * "position", "actId", "page" and "type" extras when ARouter injects it. Two keys differ from
 * their field names, so callers must use these keys.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoPlayActivity substitute = (ShortVideoPlayActivity)target;
    // Each field keeps its current value when the intent has no such extra.
    substitute.curPosition = substitute.getIntent().getIntExtra("position", substitute.curPosition);
    // Only this string read needs the null check on getExtras; the int reads already return their
    // default when the intent carries no extras.
    substitute.activityId = substitute.getIntent().getExtras() == null ? substitute.activityId : substitute.getIntent().getExtras().getString("actId", substitute.activityId);
    substitute.page = substitute.getIntent().getIntExtra("page", substitute.page);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
