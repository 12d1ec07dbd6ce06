/*
 * Fills FSTeletextActivity's title field from the launching intent's extras when inject is called
 * with that activity.
 */
package com.elledor.webtv.module_live.teletext.fs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FSTeletextActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FSTeletextActivity substitute = (FSTeletextActivity)target;
        // The existing title is kept when the intent has no extras or no "title" key.
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    }
}
