package com.elledor.webtv.commonlib.entity.circle;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;

/**
 * One picture of a car topic; a banner shows it without caption.
 */
public class CircleCarDetailPicBean implements Serializable, BaseBannerInfo {
    private String image;

    @Override
    public Object getXBannerUrl() {
        return image;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
