/*
 * Copies the "id" extra from the launching intent into ScoopCommentActivity.brokeId when the
 * activity is injected; if the intent has no extras at all, the field is left as it was.
 */
package com.elledor.webtv.module_broke.scoop.detail.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScoopCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScoopCommentActivity substitute = (ScoopCommentActivity)target;
    // The field's current value is also the default passed to getString, so a bundle that lacks
    // the "id" key leaves brokeId unchanged instead of setting it to null.
    substitute.brokeId = substitute.getIntent().getExtras() == null ? substitute.brokeId : substitute.getIntent().getExtras().getString("id", substitute.brokeId);
  }
}
