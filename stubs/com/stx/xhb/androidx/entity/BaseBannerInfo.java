/* Stand-in for XBanner's BaseBannerInfo (XBanner is not served by Maven Central): a banner item. */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
