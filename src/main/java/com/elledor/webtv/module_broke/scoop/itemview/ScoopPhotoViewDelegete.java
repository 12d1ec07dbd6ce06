/*
 * Binds one scoop list row whose news type is 0 and which carries at least one image. An adapter
 * calls isForViewType to choose this delegate, inflates the layout id it returns, and then calls
 * convert with the row's bean. convert fills in the author header, a styled title, the summary,
 * the follower count, the status icon, a BrokeProcessView stage and progress level, and up to
 * three thumbnails. Each thumbnail card holds the bean as its tag, so its click listener can
 * rebuild the full image URL list and open the image browser at that card's index. The
 * showPlateTag flag, set in the constructor or through its setter, decides whether the plate name
 * comes before the title; the held Activity is the context for Glide, the spans and the browser.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.utils.view.BrokeProcessView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ScoopPhotoViewDelegete implements ItemViewDelegate<ScoopListBean>, ScoopItemContract.ScoopItemView {

    /**
     * Read on every convert call, so a change made through setShowPlateTag only shows on rows
     * bound after the change.
     */
    private boolean showPlateTag;//是否显示话题标签
    /**
     * Context for Glide requests, TextAppearanceSpan styles and colour lookups, and the host
     * passed to MNImageBrowser.
     */
    private Activity activity;

    public ScoopPhotoViewDelegete(boolean showPlateTag, Activity activity) {
        this.showPlateTag = showPlateTag;
        this.activity = activity;
    }

    /**
     * Static accessor that lets the anonymous click listeners in convert reach the Activity of the
     * enclosing delegate.
     */
    public static Activity getActivity(ScoopPhotoViewDelegete delegete) {
        return delegete.activity;
    }

    /**
     * Static bridge to collectImageUrls for the click listeners, so the URL list is rebuilt from
     * the tagged bean each time a card is tapped.
     */
    public static ArrayList<String> getImageUrls(ScoopPhotoViewDelegete delegete, ScoopListBean bean) {
        return delegete.collectImageUrls(bean);
    }

    /**
     * Copies each image's full URL in list order, so index i here matches the card index 0, 1 or 2
     * that the listeners pass to the browser. The image list must be non-null; isForViewType only
     * routes beans whose list is non-null and non-empty.
     */
    private ArrayList<String> collectImageUrls(ScoopListBean bean) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < bean.getImages().size(); i++) {
            list.add(((ScoopListBean.ScoopImage) bean.getImages().get(i)).getUrl());
        }
        return list;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_photo;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {

        // Type 0 with an empty or null image list returns false, and the null check comes before
        // size() so that case does not throw. getBrokeNews must be non-null.
        return item.getBrokeNews().getType() == 0 && item.getImages() != null && item.getImages().size() > 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, final ScoopListBean t, int position) {

        final ImageView headIcon = holder.getView(R.id.head_icon);
        final TextView nickname = holder.getView(R.id.nickname);

        BrokeProcessView processView = holder.getView(R.id.process_view);

        // An anonymous flag of 0 shows the bundled default head and a fixed anonymous nickname.
        // Any other value loads the creator avatar, cropped by GlideCircleTransform, and shows the
        // author name. Both paths fall back to comment_head_default while loading or on error.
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
        // A transparent highlight colour stops a tapped span inside the title from showing a
        // coloured background.
        title.setHighlightColor(activity.getResources().getColor(R.color.Transparent));
        // The title is hidden only when both the plate name and the news title are empty. If
        // either one has text, the title view is shown.
        if (!StringUtils.isNotEmpty(t.getBrokePlate().getName()) && !StringUtils.isNotEmpty(t.getBrokeNews().getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            // Stores the bean on the title view so a listener that receives this view can read the
            // row back.
            title.setTag(t);
            if (showPlateTag) {
                String plateName = "#" + t.getBrokePlate().getName() + "#";
                String newsTitle = t.getBrokeNews().getTitle() != null ? t.getBrokeNews().getTitle() : "";

                // Caps the plate plus the title at 40 characters, not counting the joining space,
                // before adding the ellipsis. For example, "#News#" is 6 characters, so a
                // 50-character title is cut to 34 characters plus "...". If the plate alone is 40
                // characters or more, Math.max keeps the cut at 0 and only "..." follows the
                // plate.
                if (newsTitle.length() + plateName.length() > 40) {
                    newsTitle = newsTitle.substring(0, Math.max(0, 40 - plateName.length())) + "...";
                }
                // The single space after the plate falls inside the title span, because that span
                // starts at plateName.length().
                SpannableString spannableString = new SpannableString(plateName + " " + newsTitle);
                // The tag style covers exactly the characters of "#name#", including both marks.
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_tag), 0, plateName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // With an empty title the text is just the plate and a space, and no title style
                // is applied.
                if (StringUtils.isNotEmpty(newsTitle)) {
                    spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), plateName.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                title.setText(spannableString);
            } else {
                String newsTitle = t.getBrokeNews().getTitle() != null ? t.getBrokeNews().getTitle() : "";
                // Without the plate, the title alone is capped at 35 characters. For example, a
                // 40-character title becomes its first 35 characters plus "...".
                if (newsTitle.length() > 35) {
                    newsTitle = newsTitle.substring(0, 35) + "...";
                }
                SpannableString spannableString = new SpannableString(newsTitle);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.broke_scoop_title), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(spannableString);
            }
        }


        TextView summary = holder.getView(R.id.summary);
        // An empty content field hides the summary, so a recycled row does not show the previous
        // row's text.
        if (StringUtils.isEmpty(t.getBrokeNews().getContent())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
            summary.setText(t.getBrokeNews().getContent());
        }


        int attention = t.getAttention();
        TextView likeNum = holder.getView(R.id.like_num);
        // Follower label; for example, an attention of 12 becomes "12人关注".
        likeNum.setText(attention + "人关注");


        ImageView status = holder.getView(R.id.status);
        // Codes 2 and 23 hide the status icon and show the review stage. 21 shows the in-progress
        // icon and handle stage, and 22 the complete icon and stage. Any other code hides the icon
        // and shows the review stage.
        switch (t.getBrokeNews().getStatus()) {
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

        // The progress level follows the latest timestamp present. A processed time gives lv4 with
        // all three stage times. Otherwise, a processing time gives lv3, a publish time gives lv2,
        // and none gives lv1; in those three fallbacks a status of 22 or 23 replaces the level
        // with lv5. For example, status 22 with only a publish time gives lv5 and sets only the
        // commit-to-check time.
        if (StringUtils.isNotEmpty(t.getBrokeNews().getProcessedTime())) {
            processView.setProcess(BrokeProcessView.Process.lv4);
            processView.setHandleToCompleteTime(t.getBrokeNews().getProcessedTime());
            // The processing time can be null even when a processed time exists, so null is passed
            // as an empty string.
            processView.setCheckToHandleTime(t.getBrokeNews().getProcessingTime() == null ? "" : t.getBrokeNews().getProcessingTime());
            processView.setCommitToCheckTime(t.getBrokeNews().getPublishtime());

        } else if (StringUtils.isNotEmpty(t.getBrokeNews().getProcessingTime())) {
            if (t.getBrokeNews().getStatus() == 23 || t.getBrokeNews().getStatus() == 22) {
                processView.setProcess(BrokeProcessView.Process.lv5);
            } else {
                processView.setProcess(BrokeProcessView.Process.lv3);
            }
            processView.setCheckToHandleTime(t.getBrokeNews().getProcessingTime());
            processView.setCommitToCheckTime(t.getBrokeNews().getPublishtime());

        } else if (StringUtils.isNotEmpty(t.getBrokeNews().getPublishtime())) {
            if (t.getBrokeNews().getStatus() == 23 || t.getBrokeNews().getStatus() == 22) {
                processView.setProcess(BrokeProcessView.Process.lv5);
            } else {
                processView.setProcess(BrokeProcessView.Process.lv2);
            }
            processView.setCommitToCheckTime(t.getBrokeNews().getPublishtime());

        } else {
            if (t.getBrokeNews().getStatus() == 23 || t.getBrokeNews().getStatus() == 22) {
                processView.setProcess(BrokeProcessView.Process.lv5);
            } else {
                processView.setProcess(BrokeProcessView.Process.lv1);
            }

        }

        // Each card gets the bean as its tag. The listener then reads the row that was bound most
        // recently rather than one captured earlier, which matters once the holder is reused.
        LinearLayout imageLayout = holder.getView(R.id.image_layout);
        final ImageView imageOne = holder.getView(R.id.image_one);
        final CardView imageOneLayout = holder.getView(R.id.image_one_layout);
        imageOneLayout.setTag(t);
        ImageView imageTwo = holder.getView(R.id.image_two);
        final CardView imageTwoLayout = holder.getView(R.id.image_two_layout);
        imageTwoLayout.setTag(t);
        ImageView imageThree = holder.getView(R.id.image_three);
        final CardView imageThreeLayout = holder.getView(R.id.image_three_layout);
        imageThreeLayout.setTag(t);
        TextView photoTag = holder.getView(R.id.photo_tag);
        // The index 0, 1 or 2 passed to the browser matches this card's position and the order
        // from collectImageUrls, so the browser starts on the tapped image. The card itself is
        // passed along with the index.
        imageOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoopListBean tag = (ScoopListBean) v.getTag();
                MNImageBrowser.showImageBrowser(getActivity(ScoopPhotoViewDelegete.this), imageOneLayout, 0, getImageUrls(ScoopPhotoViewDelegete.this, tag));
            }
        });
        imageTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoopListBean tag = (ScoopListBean) v.getTag();
                MNImageBrowser.showImageBrowser(getActivity(ScoopPhotoViewDelegete.this), imageTwoLayout, 1, getImageUrls(ScoopPhotoViewDelegete.this, tag));
            }
        });
        imageThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoopListBean tag = (ScoopListBean) v.getTag();
                MNImageBrowser.showImageBrowser(getActivity(ScoopPhotoViewDelegete.this), imageThreeLayout, 2, getImageUrls(ScoopPhotoViewDelegete.this, tag));
            }
        });
        // The image count picks the layout. 0 hides the strip. 1 to 3 show that many cards and
        // leave the rest INVISIBLE, so the shown cards keep their space in the row. 4 or more show
        // the first three thumbnails plus a count label.
        switch (t.getImages().size()) {
            case 0:
                imageLayout.setVisibility(View.GONE);
                break;
            case 1:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.INVISIBLE);
                imageThreeLayout.setVisibility(View.INVISIBLE);
                photoTag.setVisibility(View.GONE);

                // The cards load the thumbnail URL, while the browser receives the full URLs from
                // collectImageUrls.
                Glide.with(activity)
                        .load(t.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageOne);

                break;
            case 2:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.VISIBLE);
                imageThreeLayout.setVisibility(View.INVISIBLE);
                photoTag.setVisibility(View.GONE);

                Glide.with(activity)
                        .load(t.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageOne);

                Glide.with(activity)
                        .load(t.images.get(1).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageTwo);
                break;
            case 3:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.VISIBLE);
                imageThreeLayout.setVisibility(View.VISIBLE);
                photoTag.setVisibility(View.GONE);

                Glide.with(activity)
                        .load(t.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageOne);

                Glide.with(activity)
                        .load(t.images.get(1).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageTwo);

                Glide.with(activity)
                        .load(t.images.get(2).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageThree);
                break;
            // For example, with 5 images the cards show images 0 to 2 and the label reads "共5张".
            // Tapping a card still gives the browser all five URLs.
            default:
                imageLayout.setVisibility(View.VISIBLE);
                imageOneLayout.setVisibility(View.VISIBLE);
                imageTwoLayout.setVisibility(View.VISIBLE);
                imageThreeLayout.setVisibility(View.VISIBLE);
                photoTag.setVisibility(View.VISIBLE);

                Glide.with(activity)
                        .load(t.images.get(0).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageOne);

                Glide.with(activity)
                        .load(t.images.get(1).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageTwo);

                Glide.with(activity)
                        .load(t.images.get(2).getThumbnailUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                                .optionalTransform(new GlideRoundTransform(4))
                        )
                        .into(imageThree);

                photoTag.setText("共" + t.getImages().size() + "张");
        }


    }


    /**
     * Builds a bundle with the plate id in string form and the plate name, then routes to the
     * topic page.
     */
    private View.OnClickListener plateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ScoopListBean tag = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            // The "" + prefix turns the numeric id into the string that putString needs.
            bundle.putString("id", "" + tag.getBrokePlate().getId());
            bundle.putString("title", tag.getBrokePlate().getName());
            RouterManager.navigate("/broke/scoopTopic", bundle);
        }
    };
    /**
     * Routes to the detail page with the news id as a string, taken from the bean stored in the
     * clicked view's tag.
     */
    private View.OnClickListener newsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ScoopListBean tag = (ScoopListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + tag.getBrokeNews().getId());
            RouterManager.navigate("/broke/detail", bundle);
        }
    };

    /**
     * Span that forwards clicks to the given listener. updateDrawState does not call the
     * superclass, so ClickableSpan's default link colour is not applied either, and the only
     * change to the paint is turning the underline off.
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
