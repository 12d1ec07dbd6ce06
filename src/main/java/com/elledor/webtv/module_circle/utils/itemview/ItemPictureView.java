/*
 * Binds moments that have no video and at least one picture. It hides the video area and fills the
 * picture grid with a new adapter over the item's picture list, loading each thumbnail
 * center-cropped with a default cover for the placeholder and the error image.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 图文圈子动态：图片按三列排开，一张图时单列
 */
public class ItemPictureView extends CircleMomentItemView {

    public ItemPictureView(Activity activity, boolean canComment) {
        super(activity, canComment);
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // Together with the text and video delegates, this check puts every moment into exactly
        // one type: video first, then pictures, then text.
        return !isVideo(item) && hasPictures(item);
    }

    @Override
    protected void convertMedia(ViewHolder holder, CircleHomeBean item, int position) {
        holder.getView(R.id.videoLayout).setVisibility(View.GONE);
        RecyclerView pictures = holder.getView(R.id.recycler_view);
        // Set visible on every bind, because the text and video delegates hide this same view id
        // in the shared layout.
        pictures.setVisibility(View.VISIBLE);
        // A single picture gets one column. Any other count uses three columns; for example, four
        // pictures fill one row of three plus one picture on the next row.
        pictures.setLayoutManager(new GridLayoutManager(activity, item.getPicList().size() == 1 ? 1 : 3));
        // A new layout manager and adapter are set on every bind, so the grid shows only this
        // item's pictures.
        pictures.setAdapter(new CommonAdapter<CircleHomeBean.PicList>(activity, R.layout.circle_item_moment_picture, item.getPicList()) {
            @Override
            public void convert(ViewHolder picHolder, CircleHomeBean.PicList pic, int index) {
                ImageView cover = picHolder.getView(R.id.cover);
                Glide.with(activity).load(pic.getThumb())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default).centerCrop())
                        .into(cover);
            }
        });
    }
}
