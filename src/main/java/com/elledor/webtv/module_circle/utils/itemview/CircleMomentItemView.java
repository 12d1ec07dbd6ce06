/*
 * Binds the parts that every circle moment row shares in the circle_item_moment layout: the
 * author's avatar and name, the date, the text, the like and comment counts, and a preview of the
 * comments carried in the item. Subclasses choose their moments in isForViewType and fill the
 * media area in convertMedia. convert calls convertMedia after the counters and before the comment
 * preview. When canComment is true, tapping the comment count or a preview comment posts a
 * CommentEvent on the shared bus carrying the item, its position and a comment index.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 圈子动态行的公共部分：作者、时间、正文、点赞数、评论数与评论预览。
 * 子类只决定接哪一类动态并填中间的图片或视频。
 */
public abstract class CircleMomentItemView implements ItemViewDelegate<CircleHomeBean> {
    protected final Activity activity;
    /** true 时显示评论入口，点击发出 CommentEvent 交给列表页的输入栏 */
    protected final boolean canComment;

    public CircleMomentItemView(Activity activity, boolean canComment) {
        this.activity = activity;
        this.canComment = canComment;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.circle_item_moment;
    }

    /** 视频动态：有视频地址 */
    protected static boolean isVideo(CircleHomeBean item) {
        return StringUtils.isNotEmpty(item.getVideo());
    }

    protected static boolean hasPictures(CircleHomeBean item) {
        return item.getPicList() != null && item.getPicList().size() > 0;
    }

    @Override
    public void convert(ViewHolder holder, final CircleHomeBean item, final int position) {
        ImageView headIcon = holder.getView(R.id.head_icon);
        TextView nickName = holder.getView(R.id.nickName);
        TextView date = holder.getView(R.id.publish_date);
        TextView content = holder.getView(R.id.content);
        TextView likeNum = holder.getView(R.id.likeNum);
        TextView commentNum = holder.getView(R.id.commentNum);
        LinearLayout commentLayout = holder.getView(R.id.commentLayout);

        // Both branches set every view they touch, because rows are recycled. The null-user branch
        // cancels any pending image load and clears the listener and name, so the previous row's
        // author does not show through.
        final CircleHomeBean.User user = item.getUser();
        if (user != null) {
            Glide.with(activity).load(user.getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                            .error(R.drawable.comment_head_default).transform(new GlideCircleTransform(activity)))
                    .into(headIcon);
            nickName.setText(user.getNickName());
            headIcon.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("dstusername", user.getUsername());
                RouterManager.navigate("/circle/user", bundle);
            });
        } else {
            Glide.with(activity).clear(headIcon);
            headIcon.setImageResource(R.drawable.comment_head_default);
            headIcon.setOnClickListener(null);
            nickName.setText("");
        }
        // topicDate is used when it is non-empty; otherwise gmtCreate is formatted instead.
        date.setText(DateUtils.formatDate(StringUtils.isNotEmpty(item.getTopicDate()) ? item.getTopicDate() : item.getGmtCreate()));
        content.setText(item.getContent());
        content.setVisibility(StringUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        likeNum.setText(String.valueOf(item.getLoveCount()));
        likeNum.setSelected(item.isLove());
        commentNum.setText(String.valueOf(item.getPostCount()));

        convertMedia(holder, item, position);

        // The preview rows are rebuilt on each bind, because the recycled layout may still hold
        // the previous item's comments.
        commentLayout.removeAllViews();
        List<CircleHomeBean.PostList> posts = item.getPostList();
        if (posts != null) {
            for (int i = 0; i < posts.size(); i++) {
                CircleHomeBean.PostList post = posts.get(i);
                TextView row = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.circle_item_moment_comment, commentLayout, false);
                String name = post.getUser() == null ? "" : post.getUser().getNickName();
                // A comment is shown as a reply only when its type is 2 and it has a reply target.
                // For example, A replying to B reads "A 回复 B：text"; otherwise it reads "A：text". A
                // missing author gives an empty name.
                if (post.getReply() != null && post.getType() == 2) {
                    row.setText(name + " 回复 " + post.getReply().getNickName() + "：" + post.getContent());
                } else {
                    row.setText(name + "：" + post.getContent());
                }
                // Copied into an effectively final local so the lambda captures this comment's
                // index rather than the loop counter.
                final int postIndex = i;
                if (canComment) {
                    // No clearing branch is needed here, because each row is freshly inflated and
                    // starts with no listener.
                    row.setOnClickListener(v -> BusFactory.getBus().post(new Event.CommentEvent(item, position, postIndex)));
                }
                commentLayout.addView(row);
            }
        }
        // The area is hidden when no comment rows were added, which includes a null comment list.
        commentLayout.setVisibility(commentLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        if (canComment) {
            // The count tap passes -1 as the comment index, which tells it apart from preview
            // taps; those pass indexes from 0 upward.
            commentNum.setOnClickListener(v -> BusFactory.getBus().post(new Event.CommentEvent(item, position, -1)));
        } else {
            // Cleared so the count view keeps no listener from an earlier bind when commenting is
            // off.
            commentNum.setOnClickListener(null);
        }
    }

    /** 填正文下方的图片或视频区 */
    protected abstract void convertMedia(ViewHolder holder, CircleHomeBean item, int position);
}
