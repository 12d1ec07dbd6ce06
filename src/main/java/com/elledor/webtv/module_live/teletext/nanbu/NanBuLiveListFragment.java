/*
 * Fills in the Nanbu parts of the shared teletext list by overriding TeleTextListBaseFragment. It
 * supplies the list type "0", a tags line for each row, and navigation to the Nanbu detail route
 * with the bean's id as a string. tagText is static and is also used by NanBuLiveDetailActivity to
 * build the same tag line.
 */
package com.elledor.webtv.module_live.teletext.nanbu;

import android.os.Bundle;

import com.elledor.webtv.commonlib.entity.live.NanBuLiveTagBean;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.teletext.TeleTextListBaseFragment;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Nanbu's live list: each row also shows the live's tags, and a tap opens the Nanbu detail page.
 */
public class NanBuLiveListFragment extends TeleTextListBaseFragment {

    public static NanBuLiveListFragment newInstance() {
        return new NanBuLiveListFragment();
    }

    @Override
    protected String getListType() {
        return "0";
    }

    @Override
    protected void convertExtra(ViewHolder holder, TeleTextBean bean) {
        String tags = tagText(bean.getTagList());
        // The tags view is shown only when at least one tag has a non-empty name.
        holder.setVisible(R.id.item_live_tags, tags.length() > 0);
        holder.setText(R.id.item_live_tags, tags);
    }

    @Override
    protected void openLive(TeleTextBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId() + "");
        RouterManager.navigate("/live/nanbuDetail", bundle);
    }

    /**
     * Tag names joined with spaces, each marked with "#".
     */
    public static String tagText(List<NanBuLiveTagBean> tagList) {
        StringBuilder builder = new StringBuilder();
        if (tagList != null) {
            for (NanBuLiveTagBean tag : tagList) {
                // Null and empty names are skipped, so they add neither a "#" nor a separator.
                if (tag.getTagName() == null || tag.getTagName().isEmpty()) {
                    continue;
                }
                // Two spaces are placed only between entries. For example, the names "news", ""
                // and "sports" give "#news  #sports", and a null list gives "".
                if (builder.length() > 0) {
                    builder.append("  ");
                }
                builder.append('#').append(tag.getTagName());
            }
        }
        return builder.toString();
    }
}
