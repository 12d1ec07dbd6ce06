/*
 * Renders picture-gallery rows for items of type "2" that have a picture, with a title, view
 * count, up to three thumbnails, source and publish date. convert resets the title color, checks
 * read history, applies the minimum view-count rule, then fills each thumbnail slot on its own.
 * Settings come from the shared CommonUtils singleton and Hawk storage. Each optional view's
 * visibility is set on every bind because holders are reused.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 图集样式
 */
public class ItemPicture implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemPicture(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_photo;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Both the type and the picture flag must match, so a type "2" item without a picture does
        // not get this layout.
        if ("2".equals(item.getType()) && item.hasPicture) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        TextView titleTxt = (TextView) holder.getView(R.id.title);
        titleTxt.setText(o.getTitle());
        // Black is set first so a reused holder that showed a read item is reset before the gray
        // check below.
        titleTxt.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // The title turns gray only when history is enabled, the "readHistory" key exists and this
        // news id appears as a key in the read map.
        boolean isSetReadTitle = false;
        //置灰已读文章
        if (CommonUtils.getInstance().hasHistory()) {
            if (Hawk.contains("readHistory")) {
                for (Map.Entry<String, String> entry : CommonUtils.getInstance().getReadHistory().entrySet()) {
                    //读取已读历史标题
                    if (o.getNewsId().equals(entry.getKey())) {
                        isSetReadTitle = true;
                        break;
                    }
                }
            }
        }
        if (isSetReadTitle) {
            titleTxt.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
        }


        TextView scanTxt = (TextView) holder.getView(R.id.scan);
        try {
            // A minimum of 0 hides the count, and so does an unparseable setting, which lands in
            // the catch. Example: with a minimum of 1000, 1200 views are shown and 999 are hidden.
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {  //不显示阅读量
                scanTxt.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(o.getScanNum() + "")) {  //阅读量为空的时候不显示阅读量
                    scanTxt.setVisibility(View.GONE);
                } else {
                    if (o.getScanNum() >= minPlay) {  //是否达到最小显示阅读量
                        scanTxt.setText(StringUtils.formatCount(o.getScanNum() + "") + "阅");
                        scanTxt.setVisibility(View.VISIBLE);
                    } else {  //未达标不显示
                        scanTxt.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            //不显示阅读量
            scanTxt.setVisibility(View.GONE);
        }

        RoundedImageView coverOne = (RoundedImageView) holder.getView(R.id.cover_one);
        RoundedImageView coverTwo = (RoundedImageView) holder.getView(R.id.cover_two);
        RoundedImageView coverThree = (RoundedImageView) holder.getView(R.id.cover_three);

        // An empty picture URL makes its slot INVISIBLE rather than GONE, so the slot keeps its
        // space and the other thumbnails stay in place. Example: if only pictures one and three
        // are set, the middle slot stays blank.
        if (StringUtils.isEmpty(o.getPictureOne())) {
            coverOne.setVisibility(View.INVISIBLE);
        } else {
            coverOne.setVisibility(View.VISIBLE);
            // Each URL passes through ImageUrlUtils before Glide loads it, and the options use the
            // large default cover drawable.
            Glide.with(context)
                    .load(ImageUrlUtils.getInstance().getImageUrl(o.getPictureOne()))
                    .apply(GlideOptionsUtils.getInstance()
                            .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                    .into(coverOne);
        }

        if (StringUtils.isEmpty(o.getPictureTwo())) {
            coverTwo.setVisibility(View.INVISIBLE);
        } else {
            coverTwo.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(ImageUrlUtils.getInstance().getImageUrl(o.getPictureTwo()))
                    .apply(GlideOptionsUtils.getInstance()
                            .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                    .into(coverTwo);
        }

        if (StringUtils.isEmpty(o.getPictureThree())) {
            coverThree.setVisibility(View.INVISIBLE);
        } else {
            coverThree.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(ImageUrlUtils.getInstance().getImageUrl(o.getPictureThree()))
                    .apply(GlideOptionsUtils.getInstance()
                            .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                    .into(coverThree);
        }

        TextView gatherTxt = (TextView) holder.getView(R.id.gather_txt);
        // The source text hides when empty, and both branches set visibility so a reused row never
        // shows another item's source.
        if (StringUtils.isNotEmpty(o.getOrigin())) {
            gatherTxt.setVisibility(View.VISIBLE);
            gatherTxt.setText(o.getOrigin());
        } else {
            gatherTxt.setVisibility(View.GONE);
        }

        //发布时间
        TextView commentTxt = (TextView) holder.getView(R.id.comment);
        // The date text is overwritten on every bind, so reused rows need no reset here.
        commentTxt.setText(DateUtils.formatDate(o.getPublishDate()));
    }
}
