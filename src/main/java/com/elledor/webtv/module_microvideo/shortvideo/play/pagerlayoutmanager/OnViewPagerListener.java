package com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /**
     * The first page has been laid out; called once.
     */
    void onInitComplete();

    /**
     * A page left the screen. isNext is true when the list was moving forward.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list settled on a page. isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
