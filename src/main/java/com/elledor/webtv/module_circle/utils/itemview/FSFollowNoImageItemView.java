/*
 * Binds a followed-topic row without a cover image. isForViewType accepts only items whose logo is
 * empty, the complement of FSFollowImageItemView, so the adapter picks exactly one of the two for
 * each item. convert binds the avatar, nickname, date, title, post count and the follow and more
 * buttons as the image row does. The difference is that a missing user shows the nickname
 * placeholder instead of empty text. The more menu's unfollow entry and the follow button both
 * report to the FSFollowMenuClick from the second constructor.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FSFollowNoImageItemView implements ItemViewDelegate<CircleHomeBean> {
    private Activity activity;
    /**
     * When true, the followFlag branch in convert keeps the more button hidden on every row.
     */
    private boolean hideMoreButton;
    /**
     * Only the second constructor assigns this callback.
     */
    private FSFollowMenuClick menuClickListener;

    public FSFollowNoImageItemView(Activity activity) {
        this.activity = activity;
    }

    public FSFollowNoImageItemView(Activity activity, boolean hideMoreButton, FSFollowMenuClick menuClickListener) {
        this.activity = activity;
        this.hideMoreButton = hideMoreButton;
        this.menuClickListener = menuClickListener;
    }

    private boolean displayFlag;

    public FSFollowNoImageItemView(Activity activity, boolean hideMoreButton, boolean displayFlag) {
        this.activity = activity;
        this.hideMoreButton = hideMoreButton;
        this.displayFlag = displayFlag;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.circle_item_follow_no_picture;
    }

    @Override
    public boolean isForViewType(CircleHomeBean item, int position) {
        // An empty logo selects this layout; FSFollowImageItemView takes every other item.
        if (StringUtils.isEmpty(item.getLogo())) {
                return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, CircleHomeBean item, int position) {
        ImageView headIcon = holder.getView(R.id.head_icon);
        if (item.getUser() != null) {
            Glide.with(activity)
                    .load(item.getUser().getLogo())
                    .apply(new RequestOptions().error(R.drawable.comment_head_default)
                            .placeholder(R.drawable.comment_head_default)
                            .optionalTransform(new GlideCircleTransform(activity)))
                    .into(headIcon);
        } else {
            // Cancels a pending avatar load on the recycled view before showing the default, so a
            // slower earlier request cannot overwrite it.
            Glide.with(activity).clear(headIcon);
            headIcon.setImageResource(R.drawable.comment_head_default);
        }
        //用户头像
        headIcon.setOnClickListener(v -> {
            // Checked at tap time against the captured item; rows without a user ignore taps.
            if (item.getUser() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("dstusername",item.getUser().getUsername());
            // Navigates to the user page, passing the author's username under the key dstusername.
            RouterManager.navigate("/circle/follow_user",bundle);
        });
        //用户等级
        if (item.isVipUser()) {
            holder.setVisible(R.id.follow_user_level,true);
        } else {
            holder.setVisible(R.id.follow_user_level,false);
        }
        //用户昵称
        if (item.getUser() != null) {
            ((TextView)holder.getView(R.id.nickname)).setText(item.getUser().getNickName()==null?"昵称":item.getUser().getNickName());
        } else {
            ((TextView)holder.getView(R.id.nickname)).setText("昵称");
        }
        //主题时间
        ((TextView)holder.getView(R.id.publish_date)).setText(DateUtils.formatDate(item.getTopicDate()));
        holder.setText(R.id.follow_title, item.getTitle());
        holder.setText(R.id.follow_post_count, item.getPostCount() + "跟帖");
        ImageView moreButton = holder.getView(R.id.follow_item_more);
        // The followFlag branch below sets the more button's visibility again in both cases, so it
        // decides the final state.
        if (hideMoreButton) {
            moreButton.setVisibility(View.GONE);
        }
        if(item.isFollow()){
            moreButton.setVisibility(View.GONE);
        }
        moreButton.setOnClickListener(v -> {
            onMoreClick(moreButton, item, v);
        });
        TextView followButton = holder.getView(R.id.home_follow_btn);
        // Both buttons are set in each branch, so recycled holders never keep stale visibility.
        // followFlag 1 shows the follow button; any other value shows the more button unless hideMoreButton is set.
        if (item.getFollowFlag() == 1) {
            followButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.GONE);
            moreButton.setVisibility(hideMoreButton ? View.GONE : View.VISIBLE);

        }
        // The shared followClickListener reads the item from this tag; it is reset on each bind
        // for recycled views.
        followButton.setTag(item);
        followButton.setOnClickListener(followClickListener);
    }

    private void onMoreClick(ImageView dots, CircleHomeBean item, View v) {
        // v is unused; the menu anchors to the more button.
        showUnfollowMenu(dots, item);
    }

    private void showUnfollowMenu(ImageView dot, CircleHomeBean item) {
        PopupMenu popupMenu = new PopupMenu(activity, dot);
        popupMenu.inflate(R.menu.circle_unfollow_menu);
        popupMenu.setOnMenuItemClickListener(item1 -> onUnfollowMenuItem(item, item1));
        popupMenu.show();
    }

    private boolean onUnfollowMenuItem(CircleHomeBean item, MenuItem item1) {
        // Only un_follow is consumed; any other entry returns false.
        if (item1.getItemId() == R.id.un_follow) {
            menuClickListener.onUnfollow(item);
            return true;
        }
        return false;
    }

    /**
     * One listener instance for all rows; the row is identified by the view's tag.
     */
    private View.OnClickListener followClickListener = v -> onFollowClick(v);

    private void onFollowClick(View v) {
        CircleHomeBean item = (CircleHomeBean) v.getTag();
        // A follow-button tap goes to the same onUnfollow callback as the menu entry.
        menuClickListener.onUnfollow(item);
    }
}
