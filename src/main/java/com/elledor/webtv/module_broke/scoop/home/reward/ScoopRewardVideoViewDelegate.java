/*
 * Renders a scoop list entry whose type is not 0 as a video card. Text and reward are filled as in
 * the other reward delegates, then the cover image is sized from the stored cover dimensions and
 * loaded with Glide. Tapping the card stops any audio that MediaManager is playing, restores that
 * audio button's label, and routes to the video player with the entry's video and cover URLs.
 */
package com.elledor.webtv.module_broke.scoop.home.reward;

import android.content.Context;
import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ScoopRewardVideoViewDelegate implements ItemViewDelegate<ScoopListBean> {
    private Context context;

    public ScoopRewardVideoViewDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_reward_video;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        // Every type other than 0 lands here whatever its images, so together with the two type 0
        // delegates each item matches exactly one layout.
        return item.getBrokeNews().getType() != 0;
    }

    @Override
    public void convert(ViewHolder holder, ScoopListBean scoopListBean, int position) {
        holder.setText(R.id.title, scoopListBean.getBrokeNews().getTitle());
        holder.setText(R.id.nickname, "报料人：" + scoopListBean.getBrokeNews().getAuthor());
        holder.setText(R.id.publish_date, DateUtils.formatTime(scoopListBean.getBrokeNews().getPublishtime()));
        // Both branches set visibility, so a recycled row never keeps the reward of an earlier
        // item.
        if (scoopListBean.getBrokeNews().getRewardAmount() == 0) {
            holder.setVisible(R.id.reward, false);
        } else {
            holder.setVisible(R.id.reward, true);
            TextView reward = (TextView) holder.getView(R.id.reward);
            SpanUtils spanUtils = new SpanUtils(context);
            spanUtils.append("¥").setSpans(new TextAppearanceSpan(context, R.style.broke_reward_tag))
                    .append(scoopListBean.getBrokeNews().getRewardAmount() + "").setSpans(new TextAppearanceSpan(context, R.style.broke_reward_content));
            reward.setText(spanUtils.create());
        }

        ImageView imageView = (ImageView) holder.getView(R.id.video_cover);
        //设置比例
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        int w = scoopListBean.getVideoCoverWidth();
        int h = scoopListBean.getVideoCoverHeight();
        // The longer side is capped at 600, and is replaced by 600 when it is not positive; the
        // other side follows a 9:16 ratio. A 1280x720 cover gives 600 by 337, a 480x270 cover
        // gives 480 by 270, and a portrait 1080x1920 cover gives 337 wide by 600 high. Equal
        // sides, including both 0, take the portrait branch.
        if (w > h) {
            para.width = scoopListBean.getVideoCoverWidth() > 600 || scoopListBean.getVideoCoverWidth() <= 0 ? 600 : scoopListBean.getVideoCoverWidth();
            para.height = para.width * 9 / 16;
        } else {
            para.height = scoopListBean.getVideoCoverHeight() > 600 || scoopListBean.getVideoCoverHeight() <= 0 ? 600 : scoopListBean.getVideoCoverHeight();
            para.width = para.height * 9 / 16;
        }
        imageView.setLayoutParams(para);

        // The same default drawable fills the view while the image loads and when the load fails.
        Glide.with(context).load(scoopListBean.getBrokeNews().getCoverImgUrl()).apply(new RequestOptions()
                .error(R.drawable.video_list_portrait_default)
                .placeholder(R.drawable.video_list_portrait_default)
        ).into(imageView);

        RelativeLayout videoLayout = (RelativeLayout) holder.getView(R.id.video_layout);
        // The click handler reads the entry back from the tag. The tag is reset on each bind, so a
        // recycled card opens its current item.
        videoLayout.setTag(scoopListBean);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScoopListBean scoopListBean = (ScoopListBean) view.getTag();
                //拿到实例
                MediaManager mediaInstance = MediaManager.getInstance();
                // Audio is stopped only when it is playing, and its button is reset to the
                // duration of the entry that was playing, so audio and video do not play at the
                // same time.
                if (mediaInstance.isPlaying()) {
                    mediaInstance.stop();
                    mediaInstance.getCurrentButton().stopAnimation();
                    mediaInstance.getCurrentButton().setContent(mediaInstance.getCurrentBean().getBrokeNews().getAudioDuration());
                }
                //启动播放器
                Bundle bundle = new Bundle();
                bundle.putString("IntentKey_VideoUrl", scoopListBean.getBrokeNews().getUrl());
                bundle.putString("IntentKey_VideoCover", scoopListBean.getBrokeNews().getCoverImgUrl());
                RouterManager.navigate("/player/videoEmptyControl", bundle);
            }
        });
    }
}
