/*
 * Copies the "title" extra of the launching intent into NanbuLiveListActivity.title when ARouter
 * injects that activity. If the intent has no extras, or no "title" key, the field keeps its
 * current value.
 */
package com.elledor.webtv.module_live.teletext.nanbu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for NanbuLiveListActivity's autowired fields.
 */
public class NanbuLiveListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NanbuLiveListActivity substitute = (NanbuLiveListActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    }
}
