/*
 * Binds each recommended user in the horizontal strip: avatar, VIP badge, nickname, follower count
 * and a follow button. The button's text, colour, icon and background depend on isFollow. Tapping
 * the button starts a login check whose callback, FSFollowItemView$1$1, sends the request. The
 * response handlers flip isFollow and call notifyItemChanged, which brings control back to convert
 * to redraw the button. The Context comes from the owning FSFollowItemView through its static
 * accessor.
 */
package com.elledor.webtv.module_live.teletext.fs.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FSFollowItemView$1 extends CommonAdapter<FollowHomeUserBean.RecommendListBean> {
    /**
     * Callbacks use this owner to get its Context, recommend list and adapter.
     */
    public final FSFollowItemView followItemView;

    public FSFollowItemView$1(FSFollowItemView followItemView, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.followItemView = followItemView;
    }

    /**
     * bean and p are captured at bind time so the login callback acts on that row.
     */
    private void onFollowClicked(final FollowHomeUserBean.RecommendListBean bean, final int p, final View view) {
        CommonUtils.getInstance().checkUserLogin(new FSFollowItemView$1$1(this, bean, p));
    }

    @Override
    public void convert(ViewHolder holder, FollowHomeUserBean.RecommendListBean followRecommendListBean, int p) {
        RoundedImageView headIcon = holder.getView(R.id.head_icon);
        TextView nickName = holder.getView(R.id.nickName);
        TextView textView = holder.getView(R.id.follow_btn);
        // The default head image is both placeholder and error image; GlideRoundTransform(5)
        // rounds the corners.
        Glide.with(FSFollowItemView.getContext(this.followItemView)).load(followRecommendListBean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default).transform(new GlideRoundTransform(5))).into(headIcon);
        // Both branches set the badge because recycled rows keep their earlier visibility.
        if (followRecommendListBean.isVipUser()) {
            holder.setVisible(R.id.follow_user_level, true);
        } else {
            holder.setVisible(R.id.follow_user_level, false);
        }
        nickName.setText(followRecommendListBean.getNickName());
        holder.setText(R.id.follow_count, followRecommendListBean.getFollowCount() + "\u4eba\u6b63\u5728\u5173\u6ce8Ta");
        // Each branch resets text, colour, icon and background, so a recycled row never mixes the
        // two button styles.
        if (followRecommendListBean.isFollow()) {
            textView.setText("\u5df2\u5173\u6ce8");
            textView.setTextColor(ContextCompat.getColor(FSFollowItemView.getContext(this.followItemView), R.color.follow_btn_bg));
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(FSFollowItemView.getContext(this.followItemView), R.drawable.circle_follow_user_pre), null, null, null);
            textView.setBackground(ContextCompat.getDrawable(FSFollowItemView.getContext(this.followItemView), R.drawable.circle_follow_user_item_pre_bg));
        } else {
            textView.setText("\u5173\u6ce8Ta");
            textView.setTextColor(ContextCompat.getColor(FSFollowItemView.getContext(this.followItemView), R.color.white));
            textView.setBackground(ContextCompat.getDrawable(FSFollowItemView.getContext(this.followItemView), R.drawable.circle_follow_user_item_bg));
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(FSFollowItemView.getContext(this.followItemView), R.drawable.circle_follow_user), null, null, null);
        }
        // Each bind replaces the listener, so a tap always uses the bean and position from the
        // latest bind.
        textView.setOnClickListener(v -> this.onFollowClicked(followRecommendListBean, p, v));
    }
}
