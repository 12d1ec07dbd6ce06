/*
 * Binds every moment with a non-empty video address, whether or not it also has pictures. It hides
 * the picture grid, shows the video area with the video thumbnail center-cropped, and routes a tap
 * on that area to /player/videoEmptyControl with the video address and thumbnail.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 视频圈子动态：显示封面，点击封面打开播放页
 */
public class ItemVideoView extends CircleMomentItemView {

    public ItemVideoView(Activity activity, boolean canComment) {
        super(activity, canComment);
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // Pictures are not checked here, so a moment with both a video and pictures is shown as a
        // video.
        return isVideo(item);
    }

    @Override
    protected void convertMedia(ViewHolder holder, CircleHomeBean item, int position) {
        holder.getView(R.id.recycler_view).setVisibility(View.GONE);
        View videoLayout = holder.getView(R.id.videoLayout);
        videoLayout.setVisibility(View.VISIBLE);
        ImageView cover = holder.getView(R.id.videoCover);
        Glide.with(activity).load(item.getVideoThumb())
                .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).centerCrop())
                .into(cover);
        // The listener is replaced on each bind and reads the item from that bind, so a recycled
        // row opens the video it currently shows.
        videoLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("IntentKey_VideoUrl", item.getVideo());
            bundle.putString("IntentKey_VideoCover", item.getVideoThumb());
            RouterManager.navigate("/player/videoEmptyControl", bundle);
        });
    }
}
