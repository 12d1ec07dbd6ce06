/*
 * Copies intent extras into UnionTypeActivity's fields when ARouter injects it. The serializable
 * "data" extra becomes dataBean, and the "tag" string replaces tag only when the intent has
 * extras.
 */
package com.elledor.webtv.module_news.news.union.union;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.entity.news.UnionTypeBean;

public class UnionTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnionTypeActivity substitute = (UnionTypeActivity)target;
    substitute.dataBean = (UnionTypeBean) substitute.getIntent().getSerializableExtra("data");
    // If extras exist but hold no "tag" key, getString returns the field's current value as its
    // default, so tag stays as it was.
    substitute.tag = substitute.getIntent().getExtras() == null ? substitute.tag : substitute.getIntent().getExtras().getString("tag", substitute.tag);
  }
}
