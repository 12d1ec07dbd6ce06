/*
 * Renders a scoop list entry of type 0 that has at least one image. The text and reward views are
 * filled the same way as in the no-photo delegate, and the image URLs are fed into a nine-photo
 * grid. Tapping a grid cell opens the image browser on the tapped picture with the whole URL list,
 * so the user can page through every image of that entry.
 */
package com.elledor.webtv.module_broke.scoop.home.reward;

import android.content.Context;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.ninephotolayout.ShopNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScoopRewardPhotoViewDelegate implements ItemViewDelegate<ScoopListBean> {
    private Context context;

    public ScoopRewardPhotoViewDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.broke_item_scoop_reward_picture;
    }

    @Override
    public boolean isForViewType(ScoopListBean item, int position) {
        return item.getBrokeNews().getType() == 0 && item.getImages() != null && item.getImages().size() > 0;
    }

    @Override
    public void convert(ViewHolder holder, ScoopListBean scoopListBean, int position) {
        holder.setText(R.id.title, scoopListBean.getBrokeNews().getTitle());
        holder.setText(R.id.nickname, "报料人：" + scoopListBean.getBrokeNews().getAuthor());
        holder.setText(R.id.publish_date, DateUtils.formatTime(scoopListBean.getBrokeNews().getPublishtime()));
        // Visibility is set in both branches, since a recycled row may still show the previous
        // item's reward; a zero amount hides it.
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

        ShopNinePhotoLayout photoLayout = holder.getView(R.id.photo_layout);
        // Data and click delegate are replaced on every bind, so a recycled grid never shows or
        // opens the previous item's images.
        photoLayout.setData(getImageUrls(scoopListBean));
        photoLayout.setDelegate(new ShopNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(ShopNinePhotoLayout shopNinePhotoLayout, View view, int i, String s, List<String> list) {
                // The index i and the grid's URL list let the browser start at the picture that
                // was tapped.
                MNImageBrowser.showImageBrowser(context, view, i, (ArrayList<String>) list);
            }
        });
    }

    /**
     * Copies the URL of each image, in list order, into a new list, casting every element to
     * ScoopImage. When this runs from convert, isForViewType has already ensured that the list is
     * non-null and non-empty.
     */
    private ArrayList<String> getImageUrls(ScoopListBean item) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < item.getImages().size(); i++) {
            imageUrls.add(((ScoopListBean.ScoopImage) item.getImages().get(i)).getUrl());
        }
        return imageUrls;
    }
}
