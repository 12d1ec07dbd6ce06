/*
 * Copies the title, id and type extras from the activity's launch intent into its fields, then
 * fills brokeService from the route "/broke/service". When the intent has no extras, or a key is
 * absent, each field keeps the value it had before inject ran.
 */
package com.elledor.webtv.module_news.news.information.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.BrokeService;

public class InformationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InformationActivity substitute = (InformationActivity)target;
    // getString takes the current field value as its default, so a missing "title" key leaves
    // mTitle as it was rather than setting it to null.
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.brokeService = (BrokeService) ARouter.getInstance().build("/broke/service").navigation();
  }
}
