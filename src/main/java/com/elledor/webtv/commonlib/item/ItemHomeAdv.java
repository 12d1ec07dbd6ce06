/*
 * Binds a feed item of type "22" as an auto-playing banner of advertisements with an alpha page
 * transformer. Each page's image is loaded with Glide. A tap routes by the ad's fields: an empty
 * link picks a native screen from the link type (and, for type 3, from the content type), while a
 * non-empty link opens a web detail page. Every tap is logged as an ad action, and link types 4
 * and 5 log a second action too.
 */
package com.elledor.webtv.commonlib.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemHomeAdv implements ItemViewDelegate<GlobalNewsBean> {

    private Activity activity;

    public ItemHomeAdv(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_newslist_home_adv;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {/*广告轮播*/
        XBanner xBanner = holder.getView(R.id.xBanner);
        // The page layout and the ad list are handed to the banner on every bind, with null as the
        // third argument.
        xBanner.setData(R.layout.item_newslist_home_adv_layout, bean.getAdvList(), null);
        xBanner.setPageTransformer(Transformer.Alpha);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView imageView = view.findViewById(R.id.banner_cover);
                Glide.with(activity)
                        .load(((AdvertiseBean) model).getImageUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_large_default)
                                .error(R.drawable.cover_large_default))
                        .into(imageView);
            }
        });
        // Autoplay is started again on each bind.
        xBanner.startAutoPlay();
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                AdvertiseBean advertiseBean = (AdvertiseBean) model;
                // An empty link means the ad points to a screen inside the app rather than to a
                // web page.
                if (StringUtils.isEmpty(advertiseBean.getLink())) {
                    // linkType must be non-null, because switching on a null String throws; a
                    // value not listed here does nothing except the final log.
                    switch (advertiseBean.getLinkType()) {
                        case "1":
                            Bundle bundle = new Bundle();
                            bundle.putString("id", advertiseBean.getLinkId());
                            RouterManager.navigate("/live/teletextVideo", bundle);
                            break;
                        case "2":
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", advertiseBean.getLinkId());
                            RouterManager.navigate("/broke/detail", bundle2);
                            break;
                        // Type 3 chooses the news screen by content type, and content type 2 also
                        // passes the catalog id as "section". For example, content type 5 opens
                        // /news/video with only the id.
                        case "3":
                            switch (advertiseBean.getContentType()) {
                                case "1":
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("id", advertiseBean.getLinkId());
                                    RouterManager.navigate("/news/normal", bundle3);
                                    break;
                                case "2":
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putString("id", advertiseBean.getLinkId());
                                    bundle4.putString("section", advertiseBean.getCatalogID());
                                    RouterManager.navigate("/news/picture", bundle4);
                                    break;
                                case "5":
                                    Bundle bundle5 = new Bundle();
                                    bundle5.putString("id", advertiseBean.getLinkId());
                                    RouterManager.navigate("/news/video", bundle5);
                                    break;
                                case "101":
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putString("id", advertiseBean.getLinkId());
                                    RouterManager.navigate("/news/catch", bundle6);
                                    break;
                            }
                            break;
                        case "4":
                            Bundle bundle7 = new Bundle();
                            bundle7.putString("actId", advertiseBean.getLinkId());
                            RouterManager.navigate("/act/newdetail", bundle7);
                            // Activity ads log this extra action before the shared ad log below.
                            ActionLogUtils.getInstance().logAction("flowScene", "home", "activityDetail");
                            break;
                        case "5":
                            Bundle bundle8 = new Bundle();
                            bundle8.putString("userName", CommonUtils.getInstance().getUserName());
                            // linkId must parse as a decimal int, since parseInt throws
                            // NumberFormatException otherwise; this route also receives the
                            // activity and the current user name.
                            bundle8.putInt("id", Integer.parseInt(advertiseBean.getLinkId()));
                            RouterManager.navigate(activity, bundle8, "/news/nineLuckDraw");
                            ActionLogUtils.getInstance().logAction("flowScene", "home", "lottery");
                            break;
                    }
                } else {
                    // Web branch: passes the title, the id turned into a string, the link and
                    // hasJS=true to the ad detail route.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", advertiseBean.getTitle());
                    bundle.putString("id", advertiseBean.getId() + "");
                    bundle.putString("url", advertiseBean.getLink());
                    bundle.putBoolean("hasJS", true);
                    // hasShare is written only when isShare is "0"; for null or any other value
                    // the key is left unset.
                    if (advertiseBean.getIsShare() != null) {
                        if ("0".equals(advertiseBean.getIsShare())) {
                            bundle.putBoolean("hasShare", false);
                        }
                    }
                    RouterManager.navigate("/adv/advDetail", bundle);
                }
                // Runs after both branches, so every tap is logged once as an ad, even for link
                // types that match no case.
                ActionLogUtils.getInstance().logAction("flowScene", "home", "adv");
            }
        });
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        // getType() must be non-null here, because equals is called on it.
        return bean.getType().equals("22");
    }
}
