/*
 * Renders a scoop list entry of type 0 that carries no images; it is one of three delegates whose
 * isForViewType checks split items by type and image count. convert fills the title, the author
 * label and the formatted publish time, then either shows a styled reward amount or hides the
 * reward view.
 */
package com.elledor.webtv.module_broke.scoop.home.reward;

import android.content.Context;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ScoopRewardNoPhotoViewDelegate implements ItemViewDelegate<ScoopListBean> {
    private Context context;

    public ScoopRewardNoPhotoViewDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_reward_nopic;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        // A null images list counts as empty, so such items land here and not in the photo
        // delegate, which needs at least one image.
        return item.getBrokeNews().getType() == 0 && (item.getImages() == null || item.getImages().size() == 0);
    }

    @Override
    public void convert(ViewHolder holder, ScoopListBean scoopListBean, int position) {
        holder.setText(R.id.title, scoopListBean.getBrokeNews().getTitle());
        holder.setText(R.id.nickname, "报料人：" + scoopListBean.getBrokeNews().getAuthor());
        holder.setText(R.id.publish_date, DateUtils.formatTime(scoopListBean.getBrokeNews().getPublishtime()));
        // Because rows are recycled, both branches set visibility explicitly. An amount of 0 hides
        // the tag; otherwise an amount printing as 50 shows ¥50, with the symbol and the number in
        // separate text styles.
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
    }
}
