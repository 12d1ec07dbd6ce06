/*
 * Fills MixLiveListActivity's type and title fields from the launching intent's extras when
 * ARouter injects that activity. Each field keeps its current value when the intent has no extras
 * or lacks that key, so a field the caller did not send stays as it was.
 */
package com.elledor.webtv.module_live.teletext.mixlive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for MixLiveListActivity's autowired fields.
 */
public class MixLiveListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MixLiveListActivity substitute = (MixLiveListActivity)target;
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    }
}
