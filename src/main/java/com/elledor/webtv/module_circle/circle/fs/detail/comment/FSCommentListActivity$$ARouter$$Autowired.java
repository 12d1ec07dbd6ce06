/*
 * Copies the launching intent's "id" extra into FSCommentListActivity.topicId. The field keeps its
 * current value when the intent has no extras or lacks that key. It also looks up the router's
 * SerializationService.
 */
package com.elledor.webtv.module_circle.circle.fs.detail.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FSCommentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FSCommentListActivity substitute = (FSCommentListActivity)target;
    substitute.topicId = substitute.getIntent().getExtras() == null ? substitute.topicId : substitute.getIntent().getExtras().getString("id", substitute.topicId);
  }
}
