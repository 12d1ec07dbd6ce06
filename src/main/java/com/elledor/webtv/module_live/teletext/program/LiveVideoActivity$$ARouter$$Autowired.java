/*
 * Fills LiveVideoActivity.id from the intent's "id" string extra during ARouter injection. A
 * missing extras bundle or a missing key leaves the field unchanged, so id stays null unless the
 * caller passed it.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for LiveVideoActivity's autowired fields.
 */
public class LiveVideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LiveVideoActivity substitute = (LiveVideoActivity)target;
        substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    }
}
