/*
 * Binds one video-type scoop entry into a reused list row. It picks the row by news type and fills
 * in the author, date, title and summary. It maps the status and timestamps onto the progress
 * view, sizes and loads the cover, and makes the cover area open the video player. Title, summary
 * and status icon visibility is set in both branches each time, because rows are recycled. The
 * showPlateTag flag is shared by all rows and read on every bind, and a click first stops any
 * audio the shared MediaManager is playing.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.view.BrokeProcessView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ScoopVideoViewDelegete implements ItemViewDelegate<ScoopListBean>, ScoopItemContract.ScoopItemView {
    public final static String LOG_TAG = "SCV";

    /**
     * Placeholder and error image for the cover, built once and reused on every bind.
     */
    private RequestOptions requestOptions;
    private boolean showPlateTag; // 是否显示话题
    private Activity activity;

    /**
     * The activity serves as the Glide request context and as the source of resources and span
     * styles.
     */
    public ScoopVideoViewDelegete(boolean showPlateTag, Activity activity) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.requestOptions = new RequestOptions().error(R.drawable.video_list_portrait_default)
                .placeholder(R.drawable.video_list_portrait_default);
    }

    public ScoopVideoViewDelegete(boolean showPlateTag, Activity activity, boolean isTopic) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
        this.requestOptions = new RequestOptions().error(R.drawable.video_list_portrait_default)
                .placeholder(R.drawable.video_list_portrait_default);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_video;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        // Only entries whose news type is 1 use this layout, and getBrokeNews() must be non-null
        // here and in convert.
        return item.getBrokeNews().getType() == 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, ScoopListBean bean, int position) {
        ImageView headIcon = holder.getView(R.id.head_icon); // 头像
        TextView nickName = holder.getView(R.id.nickname); // 昵称
        BrokeProcessView processView = holder.getView(R.id.process_view); // 爆料进度
        // An isAnonymous value of 0 gets the default head image, not circle-cropped, and a fixed
        // nickname. Any other value loads the creator avatar cropped to a circle, with the author
        // name.
        if (bean.getBrokeNews().getIsAnonymous() == 0) {
            Glide.with(activity).load(R.drawable.scoop_head_default)
                    .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                    .into(headIcon);
            nickName.setText("匿名用户");
        } else {
            Glide.with(activity).load(bean.getBrokeNews().getCreatorAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)
                            .transform(new GlideCircleTransform(activity))).into(headIcon);
            nickName.setText(bean.getBrokeNews().getAuthor());
        }

        TextView publishDate = holder.getView(R.id.publish_date); // 个人爆料时间
        publishDate.setText(DateUtils.formatTime(bean.getBrokeNews().getPublishtime()));

        TextView title = holder.getView(R.id.title); // 标题
        // A transparent highlight keeps a pressed span in the title from painting a background.
        title.setHighlightColor(activity.getResources().getColor(R.color.Transparent));
        // The title row is hidden only when both the plate name and the news title are empty, so
        // either one is enough to show it.
        if (!StringUtils.isNotEmpty(bean.getBrokePlate().getName())&&!StringUtils.isNotEmpty(bean.getBrokeNews().getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            // Stored so that listeners reading the view tag get the bean bound last.
            title.setTag(bean);
            if(showPlateTag){
                String tag = "#" + bean.getBrokePlate().getName() + "#";
                String titleStr = bean.getBrokeNews().getTitle() == null ? "" : bean.getBrokeNews().getTitle();
                // With the tag shown, tag plus title is capped at 40 characters before the
                // ellipsis. For a 7-character tag and a 50-character title, 57 exceeds 40, so the
                // title keeps its first 33 characters and gets "..." appended. Math.max keeps the
                // cut at 0 when the tag alone is longer than 40, which leaves only "...".
                if (titleStr.length() + tag.length() > 40) {
                    titleStr = titleStr.substring(0, Math.max(0, 40 - tag.length())) + "...";
                }
                SpannableString tagAndTitle = new SpannableString(tag + " " + titleStr);
                // The tag span covers the tag only; the title span starts right after it, so it
                // also styles the separating space.
                tagAndTitle.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_tag), 0, tag.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // After truncation titleStr is at least "...", so only an untruncated empty title
                // skips the second span.
                if (StringUtils.isNotEmpty(titleStr))
                    tagAndTitle.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), tag.length(), tagAndTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(tagAndTitle);
            }else{
                String titleStr = bean.getBrokeNews().getTitle() == null ? "" : bean.getBrokeNews().getTitle();
                // Without the tag the title alone is capped at 35 characters, so a 50-character
                // title becomes its first 35 characters plus "...".
                if (titleStr.length() > 35) {
                    titleStr = titleStr.substring(0, 35) + "...";
                }
                SpannableString titleStr2 = new SpannableString(titleStr);
                titleStr2.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), 0, titleStr2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(titleStr2);
            }
        }

        TextView summary = holder.getView(R.id.summary); // 简介
        // Empty content hides the summary; otherwise the full content is shown without clipping.
        if (StringUtils.isEmpty(bean.getBrokeNews().getContent())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
            summary.setText(bean.getBrokeNews().getContent());
        }

        int like = bean.getAttention();
        TextView likeNum = holder.getView(R.id.like_num);
        // The count is the bean's attention figure followed by a fixed suffix label.
        likeNum.setText(like + "人关注");
        ImageView status = holder.getView(R.id.status);
        // Status 2 and 23 hide the icon and show the review state. Status 21 shows the handling
        // icon and 22 the completed icon. Other values hide the icon and show the review state.
        switch (bean.getBrokeNews().getStatus()) {
            case 2:
                status.setVisibility(View.GONE);
                processView.setBrokeState(BrokeProcessView.BrokeState.review);
                break;
            case 21:
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.broke_status_doing_icon);
                processView.setBrokeState(BrokeProcessView.BrokeState.handle);
                break;
            case 22:
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.broke_status_complete_icon);
                processView.setBrokeState(BrokeProcessView.BrokeState.complete);
                break;
            case 23:
                status.setVisibility(View.GONE);
                processView.setBrokeState(BrokeProcessView.BrokeState.review);
                break;
            default:
                status.setVisibility(View.GONE);
                processView.setBrokeState(BrokeProcessView.BrokeState.review);
                break;
        }

        // The progress level follows the latest non-empty timestamp, checked in the order
        // processed, processing, publish. A processed time always gives lv4 whatever the status.
        // In the other three cases status 22 or 23 gives lv5; otherwise processing gives lv3,
        // publish gives lv2 and no time gives lv1. Only the times for stages reached are passed to
        // the view.
        if (StringUtils.isNotEmpty(bean.getBrokeNews().getProcessedTime())) { // 已处理
            processView.setProcess(BrokeProcessView.Process.lv4);
            processView.setHandleToCompleteTime(bean.getBrokeNews().getProcessedTime());
            // A null processing time is passed on as an empty string.
            processView.setCheckToHandleTime(bean.getBrokeNews().getProcessingTime() == null ? "" : bean.getBrokeNews().getProcessingTime());
            processView.setCommitToCheckTime(bean.getBrokeNews().getPublishtime());
        } else if (StringUtils.isNotEmpty(bean.getBrokeNews().getProcessingTime())) { // 正在处理
            if (bean.getBrokeNews().getStatus() == 23 || bean.getBrokeNews().getStatus() == 22)
                processView.setProcess(BrokeProcessView.Process.lv5);
            else
                processView.setProcess(BrokeProcessView.Process.lv3);
            processView.setCheckToHandleTime(bean.getBrokeNews().getProcessingTime());
            processView.setCommitToCheckTime(bean.getBrokeNews().getPublishtime());
        } else if (StringUtils.isNotEmpty(bean.getBrokeNews().getPublishtime())) { // 审核通过
            if (bean.getBrokeNews().getStatus() == 23 || bean.getBrokeNews().getStatus() == 22)
                processView.setProcess(BrokeProcessView.Process.lv5);
            else
                processView.setProcess(BrokeProcessView.Process.lv2);
            processView.setCommitToCheckTime(bean.getBrokeNews().getPublishtime());
        } else {
            if (bean.getBrokeNews().getStatus() == 23 || bean.getBrokeNews().getStatus() == 22)
                processView.setProcess(BrokeProcessView.Process.lv5);
            else
                processView.setProcess(BrokeProcessView.Process.lv1);
        }

        // 计算封面大小
        ImageView videoCover = holder.getView(R.id.video_cover); // 封面
        // The longer cover side is capped at 600 px, a non-positive side falls back to 600, and
        // the other side is 9/16 of it by integer division. A 1920x1080 cover gives 600x337,
        // 400x300 gives 400x225 and 720x1280 gives 337x600. Equal sides, including both 0, take
        // the height branch and give 337x600.
        ViewGroup.LayoutParams lp = videoCover.getLayoutParams();
        if (bean.getVideoCoverWidth() > bean.getVideoCoverHeight()) {
            lp.width = bean.getVideoCoverWidth() > 600 ? 600 : bean.getVideoCoverWidth() > 0 ? bean.getVideoCoverWidth() : 600;
            lp.height = lp.width * 9 / 16;
        } else {
            lp.height = bean.getVideoCoverHeight() > 600 ? 600 : bean.getVideoCoverHeight() > 0 ? bean.getVideoCoverHeight() : 600;
            lp.width = lp.height * 9 / 16;
        }
        // Reapplying the modified params requests a new layout at the computed size.
        videoCover.setLayoutParams(lp);

        Glide.with(activity).load(bean.getBrokeNews().getCoverImgUrl()).apply(requestOptions).into(videoCover);

        // 点击跳转视频播放
        RelativeLayout videoLayout = holder.getView(R.id.video_layout);
        videoLayout.setTag(bean);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean from the tag set during the latest bind, which shadows the bean
                // parameter.
                ScoopListBean bean = (ScoopListBean) v.getTag();
                // 播放视频前先停止正在播放的音频
                MediaManager manager = MediaManager.getInstance();
                // When audio is playing, getCurrentButton() and getCurrentBean() are dereferenced,
                // so both must be set. The button's text is reset to that bean's audio duration
                // after its animation stops.
                if (manager.isPlaying()) {//判断是否有音频在播放
                    manager.stop();
                    manager.getCurrentButton().stopAnimation();
                    manager.getCurrentButton().setContent(manager.getCurrentBean().getBrokeNews().getAudioDuration());
                }
                Bundle bundle = new Bundle();
                // The player route receives the video URL and the cover URL under these two keys.
                bundle.putString("IntentKey_VideoUrl", bean.getBrokeNews().getUrl());
                bundle.putString("IntentKey_VideoCover", bean.getBrokeNews().getCoverImgUrl());
                //Bundle bundle 中存入视频播放链接
                RouterManager.navigate("/player/videoEmptyControl", bundle);
            }
        });
    }

    /**
     * Only rows bound after this call pick up the new value; rows on screen keep their text until
     * they are rebound.
     */
    public void setShowPlateTag(boolean showPlateTag){
        this.showPlateTag = showPlateTag;
    }

    /**
     * A span that forwards clicks to a listener. updateDrawState turns off the underline and does
     * not call super, so the default link colour is not applied and the text keeps the colours of
     * other spans.
     */
    public class Clickable extends ClickableSpan {
        private View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // The listener is dereferenced here, so a span built with null throws on click.
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Expects the clicked view's tag to hold a ScoopListBean, and opens the plate page with the
     * plate id as a string and the plate name as the title.
     */
    private View.OnClickListener topicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean bean = (ScoopListBean) v.getTag();

            Bundle bundle = new Bundle();
            bundle.putString("id", "" + bean.getBrokePlate().getId());
            bundle.putString("title", bean.getBrokePlate().getName());
            RouterManager.navigate("/broke/scoopTopic", bundle);
        }
    };

    /**
     * Expects a ScoopListBean tag and opens the detail page with the news id converted to a
     * string.
     */
    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean bean = (ScoopListBean) v.getTag();

            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getBrokeNews().getId() + "");
            RouterManager.navigate("/broke/detail", bundle);
        }
    };
}
