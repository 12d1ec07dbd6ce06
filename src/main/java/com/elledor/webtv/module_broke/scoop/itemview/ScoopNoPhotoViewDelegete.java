/*
 * Renders one text-only list entry in a RecyclerView adapter: avatar and name, publish date,
 * title, summary, follower count, status icon and a progress view. convert fills each view on
 * every bind and sets visibility and progress times in both branches of each choice, so that a
 * recycled holder does not show values from a previous item. The showPlate flag, given at
 * construction or later through setShowPlate, chooses between a title prefixed with the plate name
 * and a plain title. convert stores the bound bean as the title view's tag, and the two click
 * listeners read it back to build navigation bundles; Clickable adapts such a listener to a text
 * span.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.utils.view.BrokeProcessView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ScoopNoPhotoViewDelegete implements ItemViewDelegate<ScoopListBean>,ScoopItemContract.ScoopItemView {
    /**
     * When true, the title is prefixed with a "#name#" plate tag and capped near 40 characters;
     * when false, the plain title is capped at 35.
     */
    private boolean showPlate;
    /**
     * Used as the Glide context and for resources, colours and the TextAppearanceSpan styles.
     */
    private Activity activity;

    public ScoopNoPhotoViewDelegete(boolean showPlate,Activity activity) {
        this.showPlate = showPlate;
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_nopic;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        // Claims only items of type 0 whose image list is null or empty; getBrokeNews is
        // dereferenced first, so it must not be null.
        return item.getBrokeNews().getType() == 0 && (item.getImages() == null || item.getImages().size() == 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, ScoopListBean data, int position) {
        /** 头像 **/
        ImageView headIcon = (ImageView) holder.getView(R.id.head_icon);
        /** 昵称 **/
        TextView nickname = (TextView) holder.getView(R.id.nickname);
        /** 进度条 **/
        BrokeProcessView processView = (BrokeProcessView) holder.getView(R.id.process_view);

        // A flag of 0 loads a fixed default drawable without circle cropping and shows a fixed
        // nickname; any other value loads the creator avatar cropped to a circle, with the default
        // head drawable shown while loading or on failure.
        if (data.getBrokeNews().getIsAnonymous() == 0) {//匿名显示
            Glide.with(activity)
                    .load(R.drawable.scoop_head_default).apply(new RequestOptions()
                    .placeholder(R.drawable.comment_head_default)
                    .error(R.drawable.comment_head_default))
                    .into(headIcon);
            nickname.setText("匿名用户");
        } else {
            Glide.with(activity)
                    .load(data.getBrokeNews().getCreatorAvatar()).apply(new RequestOptions()
                    .placeholder(R.drawable.comment_head_default)
                    .error(R.drawable.comment_head_default)
                    .transform(new GlideCircleTransform(activity)))
                    .into(headIcon);

            nickname.setText(data.getBrokeNews().getAuthor() );
        }
        TextView publishDate = (TextView) holder.getView(R.id.publish_date);
        publishDate.setText(DateUtils.formatTime(data.getBrokeNews().getPublishtime()));

        final TextView title = (TextView) holder.getView(R.id.title);
        // A transparent highlight stops TextView from tinting the background while a clickable
        // span in the title is pressed.
        title.setHighlightColor(activity.getResources().getColor(R.color.Transparent));

        // The title is hidden only when both the plate name and the news title are empty; if
        // either has text, the view stays visible.
        if (!StringUtils.isNotEmpty(data.getBrokePlate().getName()) && !StringUtils.isNotEmpty(data.getBrokeNews().getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            // Stores the bean on the view so click handlers can recover which item was tapped.
            title.setTag(data);
            if (showPlate) {//显示爆料圈名字,标题
                String tagName = "#" + data.getBrokePlate().getName() + "#";
                String titleContent = data.getBrokeNews().getTitle() != null ? data.getBrokeNews().getTitle() : "";
                // Example: the tag "#Traffic#" is 9 characters, so a 50-character title gives 59 >
                // 40 and is cut to its first 31 characters plus "...". The separating space is not
                // counted. Math.max keeps the cut non-negative when the tag alone exceeds 40,
                // leaving only "...".
                if (titleContent.length() + tagName.length() > 40) {
                    titleContent = titleContent.substring(0, Math.max(0, 40 - tagName.length())) + "...";
                }
                final SpannableString plateSpan = new SpannableString(tagName + " " + titleContent);
                // The tag style covers only the tag characters; the following space falls into the
                // title range below.
                plateSpan.setSpan(new TextAppearanceSpan(activity,R.style.broke_scoop_tag), 0, tagName.length(), 18);
                // The title style is applied only when there is title text, so an empty title
                // leaves the trailing space unstyled.
                if (StringUtils.isNotEmpty(titleContent)) {
                    plateSpan.setSpan(new TextAppearanceSpan(activity,R.style.broke_scoop_title), tagName.length(), plateSpan.length(), 18);

                }
                title.setText(plateSpan);

            } else {//不显示爆料圈名字，显示标题
                String titleContent = data.getBrokeNews().getTitle() != null ? data.getBrokeNews().getTitle() : "";
                // Example: a 40-character title becomes its first 35 characters plus "...", 38
                // characters in all.
                if (titleContent.length() > 35) {
                    titleContent = titleContent.substring(0, 35) + "...";
                }
                SpannableString titleSpan = new SpannableString(titleContent);
                titleSpan.setSpan(new TextAppearanceSpan(activity,R.style.broke_scoop_title), 0, titleSpan.length(), 18);
                title.setText(titleSpan);
            }
        }
        TextView summary = (TextView) holder.getView(R.id.summary);
        if (StringUtils.isEmpty(data.getBrokeNews().getContent())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
            summary.setText(data.getBrokeNews().getContent());
        }
        TextView likeNum = (TextView) holder.getView(R.id.like_num);
        // Example: 12 followers display as "12人关注".
        int attentionNum = data.getAttention();
        likeNum.setText(attentionNum+"人关注");

        /** 状态图标 **/
        ImageView status = (ImageView) holder.getView(R.id.status);
        // Status sets both the icon and the process state. 2 and 23 hide the icon and show review,
        // 21 shows handling, 22 shows complete. Any other value hides the icon and shows review.
        switch (data.getBrokeNews().getStatus()) {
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

        /** 进度条状态 **/
        if (StringUtils.isNotEmpty(data.getBrokeNews().getProcessedTime())) {//有完结时间
            processView.setProcess(BrokeProcessView.Process.lv4);
            processView.setHandleToCompleteTime(data.getBrokeNews().getProcessedTime());
            processView.setCheckToHandleTime(data.getBrokeNews().getProcessingTime() == null ? "" : data.getBrokeNews().getProcessingTime());
            processView.setCommitToCheckTime(data.getBrokeNews().getPublishtime());
        } else if (StringUtils.isNotEmpty(data.getBrokeNews().getProcessingTime())) {//有处理中时间
            // In each branch without a processed time, status 22 or 23 overrides the stage with
            // lv5. Example: status 22 with a processing time but no processed time gives lv5 and
            // the complete state from the switch above, with a blank completion time.
            if (data.getBrokeNews().getStatus() == 23 || data.getBrokeNews().getStatus() == 22) {
                processView.setProcess(BrokeProcessView.Process.lv5);
            } else {
                processView.setProcess(BrokeProcessView.Process.lv3);
            }
            processView.setHandleToCompleteTime("");
            processView.setCheckToHandleTime(data.getBrokeNews().getProcessingTime());
            processView.setCommitToCheckTime(data.getBrokeNews().getPublishtime());
        } else if (StringUtils.isNotEmpty(data.getBrokeNews().getPublishtime())) {//只有发布时间
            if (data.getBrokeNews().getStatus() == 23 || data.getBrokeNews().getStatus() == 22) {
                processView.setProcess(BrokeProcessView.Process.lv5);
            } else {
                processView.setProcess(BrokeProcessView.Process.lv2);
            }
            processView.setHandleToCompleteTime("");
            processView.setCheckToHandleTime("");
            processView.setCommitToCheckTime(data.getBrokeNews().getPublishtime());
        } else {//只提交，刚创建时
            if (data.getBrokeNews().getStatus() == 23 || data.getBrokeNews().getStatus() == 22) {
                processView.setProcess(BrokeProcessView.Process.lv5);
            } else {
                processView.setProcess(BrokeProcessView.Process.lv1);
            }
            processView.setHandleToCompleteTime("");
            processView.setCheckToHandleTime("");
            processView.setCommitToCheckTime("");
        }
    }

    /**
     * Reads the bean from the clicked view's tag and routes to the topic page with the plate id as
     * a string and the plate name as its title.
     */
    private View.OnClickListener plateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean data = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id",""+data.getBrokePlate().getId());
            bundle.putString("title",data.getBrokePlate().getName());
            RouterManager.navigate("/broke/scoopTopic",bundle);
        }
    };

    /**
     * Reads the bean from the clicked view's tag and routes to the detail page with the news id
     * turned into a string.
     */
    private View.OnClickListener newsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ScoopListBean data = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id",""+data.getBrokeNews().getId());
            RouterManager.navigate("/broke/detail",bundle);
        }
    };

    /**
     * Affects only later convert calls; rows already bound keep their title until they are
     * rebound.
     */
    public void setShowPlate(boolean showPlate) {
        this.showPlate = showPlate;
    }

    /**
     * Forwards a span click to a plain OnClickListener, passing the TextView that holds the span,
     * so the listener reads that TextView's tag.
     */
    public class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * Because super is not called, ClickableSpan's default link colour is also skipped, so the
         * span keeps the colour set by its TextAppearanceSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) { // 重写此方法，让点击后没有下划线
            ds.setUnderlineText(false);
        }
    }
}
