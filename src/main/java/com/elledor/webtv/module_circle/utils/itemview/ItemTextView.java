/*
 * Binds moments with neither a video nor any picture. It hides both the picture grid and the video
 * area of the shared layout, leaving only the common author, text, counter and comment parts.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.app.Activity;
import android.view.View;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 纯文字圈子动态
 */
public class ItemTextView extends CircleMomentItemView {

    public ItemTextView(Activity activity, boolean canComment) {
        super(activity, canComment);
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        return !isVideo(item) && !hasPictures(item);
    }

    @Override
    protected void convertMedia(ViewHolder holder, CircleHomeBean item, int position) {
        holder.getView(R.id.recycler_view).setVisibility(View.GONE);
        holder.getView(R.id.videoLayout).setVisibility(View.GONE);
    }
}
