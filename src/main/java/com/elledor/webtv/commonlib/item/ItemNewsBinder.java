package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;

/**
 * Binding steps shared by the news rows of this package.
 */
final class ItemNewsBinder {

    private ItemNewsBinder() {
    }

    /**
     * True when the news id is a key of the read history (and history is on).
     */
    static boolean isRead(String newsId) {
        if (newsId == null || !CommonUtils.getInstance().hasHistory() || !Hawk.contains("readHistory")) {
            return false;
        }
        return CommonUtils.getInstance().getReadHistory().containsKey(newsId);
    }

    /**
     * Title in the unread colour, or grey once read.
     */
    static void bindTitle(Context context, TextView titleTv, String title, String newsId, int unreadColor) {
        titleTv.setText(title);
        titleTv.setTextColor(context.getResources().getColor(
                isRead(newsId) ? R.color.global_gray_lv1 : unreadColor));
    }

    /**
     * Shows the text, or hides the view when it is empty.
     */
    static void bindText(TextView textView, String text) {
        if (StringUtils.isNotEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The count shows at or above the configured minimum; a minimum of 0 or one that is not a
     * number hides it.
     */
    static void bindScan(TextView scanTv, int scanNum) {
        try {
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay != 0 && scanNum >= minPlay) {
                scanTv.setText(StringUtils.formatCount("" + scanNum) + "阅");
                scanTv.setVisibility(View.VISIBLE);
            } else {
                scanTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            scanTv.setVisibility(View.GONE);
        }
    }

    static void loadCover(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context)
                .load(ImageUrlUtils.getInstance().getImageUrl(url))
                .apply(GlideOptionsUtils.getInstance().getOptions(defaultRes, defaultRes))
                .into(imageView);
    }
}
