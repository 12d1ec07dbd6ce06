/* Stand-in for XBanner's Transformer (XBanner is not served by Maven Central): page animations. */
package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default, Alpha, Scale;

    /** The pager transformer for this effect; null for the plain slide. */
    public ViewPager.PageTransformer create() {
        switch (this) {
            case Alpha:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        float distance = Math.min(1f, Math.abs(position));
                        page.setAlpha(1f - distance * 0.5f);
                    }
                };
            case Scale:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        float distance = Math.min(1f, Math.abs(position));
                        float scale = 1f - distance * 0.15f;
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                    }
                };
            default:
                return null;
        }
    }
}
