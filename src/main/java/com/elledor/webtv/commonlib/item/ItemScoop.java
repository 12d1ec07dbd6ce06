/*
 * Binds a scoop row: the title in read or unread colour, the plate name as a #tag#, the formatted
 * publish time in the nickname slot, the read count and a strip of up to three pictures. The
 * delegate stores no context; each bind takes it from the holder's row view.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 爆料新闻（类型 "18"）：标题、板块、发布时间和至多三张图。
 * commentNum carries the picture count only above three, so the shown pictures are counted from
 * the three picture fields.
 */
public class ItemScoop implements ItemViewDelegate<GlobalNewsBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_pic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "18".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        // The delegate takes no constructor argument, so the context comes from the row view
        // itself.
        Context context = holder.getConvertView().getContext();
        TextView titleTv = holder.getView(R.id.title);
        ItemNewsBinder.bindTitle(context, titleTv, o.getTitle(), o.getNewsId(), R.color.global_black_lv1);

        // origin holds the plate name.
        ItemNewsBinder.bindText((TextView) holder.getView(R.id.topic_name),
                StringUtils.isNotEmpty(o.getOrigin()) ? "#" + o.getOrigin() + "#" : null);
        ItemNewsBinder.bindText((TextView) holder.getView(R.id.nickName),
                StringUtils.isNotEmpty(o.getPublishDate()) ? DateUtils.formatTime(o.getPublishDate()) : null);
        ItemNewsBinder.bindScan((TextView) holder.getView(R.id.scan), o.getScanNum());

        String[] pictures = {o.getPictureOne(), o.getPictureTwo(), o.getPictureThree()};
        int[] cards = {R.id.image_one_layout, R.id.image_two_layout, R.id.image_three_layout};
        int[] images = {R.id.image_one, R.id.image_two, R.id.image_three};
        boolean any = false;
        // Trace: pictures {a, "", c} shows cards one and three and keeps card two as blank space.
        // any becomes true, so the strip is shown. If all three are empty, any stays false and the
        // whole strip is hidden.
        for (int i = 0; i < pictures.length; i++) {
            boolean has = StringUtils.isNotEmpty(pictures[i]);
            any |= has;
            holder.getView(cards[i]).setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            if (has) {
                ItemNewsBinder.loadCover(context, (ImageView) holder.getView(images[i]), pictures[i],
                        R.drawable.cover_normal_default);
            }
        }
        holder.setVisible(R.id.image_layout, any);
        TextView picNum = holder.getView(R.id.photo_tag);
        // Example: a commentNum of 5 shows "共5张". A count of 3 or less hides the tag.
        if (o.getCommentNum() > 3) {
            picNum.setVisibility(View.VISIBLE);
            picNum.setText("共" + o.getCommentNum() + "张");
        } else {
            picNum.setVisibility(View.GONE);
        }
    }
}
