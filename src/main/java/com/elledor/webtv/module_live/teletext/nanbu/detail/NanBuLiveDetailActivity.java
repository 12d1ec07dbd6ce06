package com.elledor.webtv.module_live.teletext.nanbu.detail;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.module_live.teletext.detail.TeleTextActivity;
import com.elledor.webtv.module_live.teletext.nanbu.NanBuLiveListFragment;

/**
 * Nanbu's live detail: the teletext detail page with the live's tags. The id arrives in "id".
 */
@Route(path = "/live/nanbuDetail")
public class NanBuLiveDetailActivity extends TeleTextActivity {

    @Override
    public void showDetail(TeleTextBean bean) {
        super.showDetail(bean);
        String tagText = NanBuLiveListFragment.tagText(bean.getTagList());
        tags.setVisibility(tagText.isEmpty() ? View.GONE : View.VISIBLE);
        tags.setText(tagText);
    }
}
