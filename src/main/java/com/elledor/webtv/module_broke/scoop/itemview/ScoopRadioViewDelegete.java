/*
 * Binds a scoop list row of news type 2 that plays an audio clip. convert fills in the header,
 * title, summary, follower count and status icon, then binds a ScoopButton to the row's bean.
 * Playback goes through the shared MediaManager instance, which records the current bean and
 * button. convert reattaches the playing animation to whichever reused button now shows the
 * playing bean. The button's click handler stops any running clip, acts as a stop when the same
 * clip is tapped again, or records the new bean and button, registers a progress listener that
 * posts text to the UI thread, and starts playback with a completion callback that restores the
 * label.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.radiobutton.ScoopButton;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ScoopRadioViewDelegete implements ItemViewDelegate<ScoopListBean>, ScoopItemContract.ScoopItemView {


    /**
     * Read on every convert call, so a change through setShowPlateTag only affects rows bound
     * afterwards.
     */
    private boolean showPlateTag;//是否显示话题标签

    /**
     * Context for Glide, the title styles and runOnUiThread in the progress listener.
     */
    private Activity activity;

    public ScoopRadioViewDelegete(boolean showPlateTag, Activity activity) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_radio;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {

        // Any row of type 2 is claimed; no audio URL or duration is checked here.
        return item.getBrokeNews().getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, final ScoopListBean t, int position) {


        final ImageView headIcon = holder.getView(R.id.head_icon);
        final TextView nickname = holder.getView(R.id.nickname);
            // An anonymous flag of 0 shows the default head and a fixed nickname. Other values
            // load the creator avatar cropped to a circle, together with the author name.
            if (t.getBrokeNews().getIsAnonymous() == 0) {
                Glide.with(activity)
                        .load(R.drawable.scoop_head_default)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default))
                        .into(headIcon);
                nickname.setText("匿名用户");
            } else {
                Glide.with(activity)
                        .load(t.getBrokeNews().getCreatorAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(activity)
                                ))
                        .into(headIcon);
                nickname.setText(t.getBrokeNews().getAuthor());
            }


        final TextView publishDate = holder.getView(R.id.publish_date);
        publishDate.setText(DateUtils.formatDate(t.getBrokeNews().getPublishtime()));
        TextView title = holder.getView(R.id.title);
        title.setHighlightColor(activity.getResources().getColor(R.color.Transparent));


        // The title is hidden only when both the plate name and the title are empty.
        if (!StringUtils.isNotEmpty(t.getBrokePlate().getName()) && !StringUtils.isNotEmpty(t.getBrokeNews().getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setTag(t);
            if (showPlateTag) {
                String plateName = "#" + t.getBrokePlate().getName() + "#";
                String newsTitle = t.getBrokeNews().getTitle() != null ? t.getBrokeNews().getTitle() : "";

                // Caps the plate plus the title at 40 characters. For example, "#Traffic#" is 9
                // characters, so a 45-character title keeps 31 characters plus "...".
                if (newsTitle.length() + plateName.length() > 40) {
                    newsTitle = newsTitle.substring(0, Math.max(0, 40 - plateName.length())) + "...";
                }
                SpannableString spannableString = new SpannableString(plateName + " " + newsTitle);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_tag), 0, plateName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                if (StringUtils.isNotEmpty(newsTitle)) {
                    spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), plateName.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                title.setText(spannableString);
            } else {
                String newsTitle = t.getBrokeNews().getTitle() != null ? t.getBrokeNews().getTitle() : "";
                // Without a plate, a title longer than 35 characters keeps only its first 35,
                // followed by "...".
                if (newsTitle.length() > 35) {
                    newsTitle = newsTitle.substring(0, 35) + "...";
                }
                SpannableString spannableString = new SpannableString(newsTitle);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(spannableString);
            }
        }


        TextView summary = holder.getView(R.id.summary);
        // An empty content field hides the summary so reused rows do not keep earlier text.
        if (StringUtils.isEmpty(t.getBrokeNews().getContent())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
            summary.setText(t.getBrokeNews().getContent());
        }


        int attention = t.getAttention();
        TextView likeNum = holder.getView(R.id.like_num);
        likeNum.setText(attention + "人关注");


        ImageView status = holder.getView(R.id.status);
        // Only the icon depends on status here. 2 and 23 hide it, 21 and 22 pick an icon, and
        // other codes hide it.
        switch (t.getBrokeNews().getStatus()) {
            case 2:
                status.setVisibility(View.GONE);
                break;
            case 21:
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.broke_status_doing_icon);
                break;
            case 22:
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.broke_status_complete_icon);
                break;

            case 23:
                status.setVisibility(View.GONE);
                break;
            default:
                status.setVisibility(View.GONE);
                break;
        }

                // The view behind voice_btn is cast to ScoopButton, so the layout must use that
                // type.
                final ScoopButton button = (ScoopButton) holder.getView(R.id.voice_btn);

                //设置标签内容
                button.setContent(t.getBrokeNews().getAudioDuration());

                //给按钮绑定数据,便于播放
                button.setTag(t);

                MediaManager.getInstance();
                // A recycled button shows the playing state only while it holds the playing row,
                // and that row's button becomes the one progress and completion write to.
                MediaManager player = MediaManager.getInstance();
                // The == comparison means only the same bean object counts as playing, not an
                // equal copy with the same id.
                if (player.isPlaying() && player.getCurrentBean() == t) {
                    player.setCurrentButton(button);
                    button.startAnimation();
                } else {
                    button.stopAnimation();
                }

                //给按钮添加点击事件,播放录音
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Reads the button and bean back from the clicked view instead of the
                        // convert parameters, so a reused button plays the row it currently shows.
                        final ScoopButton button =
                                (ScoopButton) v;
                        final ScoopListBean tag = (ScoopListBean) v.getTag();
                        final MediaManager mediaManager = MediaManager.getInstance();

                        //点击播放的时候, 我需要让其他已经播放过的音频, 停止, 并且设置标签内容

                        if (mediaManager.isPlaying()) {
                            // The running clip is stopped and its button restored to the duration
                            // label before the new clip is considered.
                            mediaManager.stop();
                            mediaManager.getCurrentButton().stopAnimation();
                            // The check that follows compares news ids. Tapping the row that is
                            // already playing therefore stops it and returns, so a second tap acts
                            // as stop.
                            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());

                            //注意点, 如果为正在播放的地址和点击播放的地址是同一个, 那么我不用在重新播放

                            if (mediaManager.getCurrentBean().getBrokeNews().getId() == tag.getBrokeNews().getId()) {

                                //如果正在播放同一个音频，点击后，音频在此处停止
                                return;
                            }

                        }
                        //把上一个已播放过播放器重置
                        if (mediaManager.getCurrentButton() != null && mediaManager.getCurrentBean() != null) {
                            // The rows set the current bean and button together below, but the
                            // voice form sets only its button, so the bean is checked too.
                            mediaManager.getCurrentButton().stopAnimation();
                            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
                        }

                        //点击的时候改变正在播放的状态
                        button.startAnimation();


                        // The bean and button are recorded before playSound, so the progress and
                        // completion callbacks act on this row.
                        mediaManager.setCurrentBean(tag);
                        //记录每次播放的button
                        mediaManager.setCurrentButton(button);

                        //注册进度通知
                        mediaManager.setOnProgressListener(new MediaManager.OnProgressListener() {
                            // The text update is posted with runOnUiThread, so the button is only
                            // changed on the main thread whatever thread reports progress.
                            @Override
                            public void onProgress(final ScoopButton progressButton, final String text) {


                                //显示播发进度
                                getActivity(ScoopRadioViewDelegete.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A button recycled for another row keeps that row's text.
                                        if (progressButton.getTag() == mediaManager.getCurrentBean()) {
                                            progressButton.setContent(text);
                                        }
                                    }
                                });
                            }

                        });


                        //调用播放接口,传入声音地址和播放结束后的回调
                        mediaManager.playSound(tag.getBrokeNews().getUrl(),
                                new MediaPlayer.OnCompletionListener() {
                                    // Stops the animation, resets the manager, and then restores
                                    // the duration label only when the current button still holds
                                    // the current bean.
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        //音频播放完毕的回调

                                        //停止动画
                                        mediaManager.getCurrentButton().stopAnimation();
                                        //重置状态
                                        mediaManager.reset();
                                        //重置显示状态
                                        if (mediaManager.getCurrentButton().getTag() == mediaManager.getCurrentBean()) {
                                            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
                                        }
                                    }
                                });
                    }
                });

    }

    /**
     * Static accessor that lets the anonymous listeners reach the enclosing delegate's Activity.
     */
    public static Activity getActivity(ScoopRadioViewDelegete scoopRadioViewDelegete) {
        return scoopRadioViewDelegete.activity;
    }

    /**
     * Puts the plate id, in string form, and the plate name into a bundle and routes to the topic
     * page.
     */
    private View.OnClickListener plateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ScoopListBean tag = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + tag.getBrokePlate().getId());
            bundle.putString("title", tag.getBrokePlate().getName());
            RouterManager.navigate("/broke/scoopTopic", bundle);
        }
    };
    private View.OnClickListener newsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resets the clicked view's scroll offset to the top left before navigating.
            v.scrollTo(0, 0);
            // Routes to the detail page with the news id taken from the bean stored in the view's
            // tag.
            final ScoopListBean tag = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + tag.getBrokeNews().getId());
            RouterManager.navigate("/broke/detail", bundle);
        }
    };

    /**
     * Span that forwards clicks to the given listener. Because updateDrawState skips the
     * superclass, neither the link colour nor the underline is drawn.
     */
    public class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); //去掉下划线
        }

    }

    /**
     * Rows keep their current title until they are bound again.
     */
    public void setShowPlateTag(boolean showPlateTag) {
        this.showPlateTag = showPlateTag;
    }
}
