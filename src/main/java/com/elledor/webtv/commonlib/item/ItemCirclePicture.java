/*
 * Binds circle posts (type "15", news style 2) to the picture post layout of a multi-type
 * RecyclerView adapter. convert fills the views in order. It sets the title and colours it by read
 * history, shows a #topic# tag from origin, and shows the poster name from catalogId with an
 * anonymous fallback. It then applies a thresholded view count, and finally sets up to three image
 * cards according to the picture count stored in commentNum. Unused cards become INVISIBLE. A
 * "共N张" label appears only for counts outside 0 to 3.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 内容：圈子 带图片类型
 */

public class ItemCirclePicture implements ItemViewDelegate<GlobalNewsBean> {
    private Context context;

    public ItemCirclePicture(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_pic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Only style 2 of type "15" lands here. A null type gives false because the literal is the
        // receiver.
        return "15".equals(item.getType()) && item.getNewsStyle() == 2;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        //标题
        TextView titleTv = holder.getView(R.id.title);
        titleTv.setText(o.getTitle());

        // 设置正常状态颜色
        titleTv.setTextColor(context.getResources().getColor(R.color.global_black_lv1));

        if (CommonUtils.getInstance().hasHistory()) {
            //设置已读后的颜色
            if (Hawk.contains("readHistory")) {
                // 获取已读记录
                Map<String, String> readMap = CommonUtils.getInstance().getReadHistory();
                // 集合的遍历
                for (Map.Entry<String, String> entry : readMap.entrySet()) {
                    // 获取到 key值
                    String key = entry.getKey();
                    // Any matching key ends the loop. getNewsId must be non-null for equals.
                    if (o.getNewsId().equals(key)) {
                        titleTv.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                        break;
                    }
                }
            }
        }

        //话题tag标记
        TextView origin = holder.getView(R.id.topic_name);
        // The origin is wrapped in hash marks, so an origin of "city" shows as "#city#". The tag
        // is hidden when the origin is empty.
        if (StringUtils.isNotEmpty(o.getOrigin())) {
            origin.setVisibility(View.VISIBLE);
            origin.setText("#" + o.getOrigin() + "#");
        } else {
            origin.setVisibility(View.GONE);
        }

        //用户信息 此字段用来存放 圈子用户名称
        TextView nick = holder.getView(R.id.nickName);
        // catalogId carries the poster's display name here. When it is empty the text falls back
        // to 匿名.
        if (StringUtils.isNotEmpty(o.getCatalogId())) {
            nick.setText(o.getCatalogId());
        } else {
            nick.setText("匿名");
        }

        //浏览数
        TextView scanNum = holder.getView(R.id.scan);
        try {
            // A threshold of 0 turns the count off. A threshold that cannot be parsed throws and
            // is handled by the catch.
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {
                scanNum.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty("" + o.getScanNum())) {
                scanNum.setVisibility(View.GONE);
            } else if (o.getScanNum() >= minPlay) {
                //显示
                scanNum.setText(StringUtils.formatCount("" + o.getScanNum()) + "阅");
                // For example, with a threshold of 100, a count of 300 shows as formatCount("300")
                // plus 阅, while 80 stays hidden.
                scanNum.setVisibility(View.VISIBLE);
            } else {
                scanNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure in the block, including a bad threshold, hides the count instead of
            // aborting the bind.
            scanNum.setVisibility(View.GONE);
        }

        // All image views are fetched before the switch because each case changes a different
        // subset of them.
        LinearLayout picLayout_one = holder.getView(R.id.image_layout);
        RoundedImageView picIv_one = holder.getView(R.id.image_one);
        CardView cardView_one = holder.getView(R.id.image_one_layout);
        RoundedImageView picIv_two = holder.getView(R.id.image_two);
        CardView cardView_two = holder.getView(R.id.image_two_layout);
        RoundedImageView picIv_three = holder.getView(R.id.image_three);
        CardView cardView_three = holder.getView(R.id.image_three_layout);
        TextView picNum = holder.getView(R.id.photo_tag);

        // 图片数量存放在 commentNum 字段中
        switch (o.getCommentNum()) {
            // A count of 0 hides the whole image row, so the cards inside it are not touched.
            case 0://无图
                picLayout_one.setVisibility(View.GONE);
                break;
            case 1://一张图
                picLayout_one.setVisibility(View.VISIBLE);
                cardView_one.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, keeps the unused cards taking up their space in the row.
                cardView_two.setVisibility(View.INVISIBLE);
                cardView_three.setVisibility(View.INVISIBLE);
                // For counts 1 to 3, every picture is already on screen, so the count label is
                // hidden.
                picNum.setVisibility(View.GONE);

                // Every image request uses the same normal default as both placeholder and error
                // drawable, so empty or failing addresses still fill the card.
                Glide.with(context)
                        .load(o.getPictureOne())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_one);
                break;
            case 2://两张图
                picLayout_one.setVisibility(View.VISIBLE);
                cardView_one.setVisibility(View.VISIBLE);
                cardView_two.setVisibility(View.VISIBLE);
                // With two pictures, only the third card is blanked, and it keeps its space.
                cardView_three.setVisibility(View.INVISIBLE);
                picNum.setVisibility(View.GONE);

                Glide.with(context)
                        .load(o.getPictureOne())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_one);

                Glide.with(context)
                        .load(o.getPictureTwo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_two);

                break;
            case 3://三张图
                // With exactly three pictures, all cards show and no label is needed.
                picLayout_one.setVisibility(View.VISIBLE);
                cardView_one.setVisibility(View.VISIBLE);
                cardView_two.setVisibility(View.VISIBLE);
                cardView_three.setVisibility(View.VISIBLE);
                picNum.setVisibility(View.GONE);

                Glide.with(context)
                        .load(o.getPictureOne())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_one);

                Glide.with(context)
                        .load(o.getPictureTwo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_two);

                Glide.with(context)
                        .load(o.getPictureThree())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_three);
                break;
            // Any count other than 0 to 3, including a negative one, ends up here. Three images
            // are shown and the count label is made visible.
            default://默认三张图
                picLayout_one.setVisibility(View.VISIBLE);
                cardView_one.setVisibility(View.VISIBLE);
                cardView_two.setVisibility(View.VISIBLE);
                cardView_three.setVisibility(View.VISIBLE);
                picNum.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(o.getPictureOne())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_one);

                Glide.with(context)
                        .load(o.getPictureTwo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_two);

                Glide.with(context)
                        .load(o.getPictureThree())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default))
                        .into(picIv_three);

                // This is the same photo_tag view as picNum, fetched again to set its text.
                TextView pic_number = holder.getView(R.id.photo_tag);
                // For example, a count of 7 reads "共7张", so readers know more pictures exist than
                // the three shown.
                pic_number.setText("共" + o.getCommentNum() + "张");
                break;
        }
    }
}
