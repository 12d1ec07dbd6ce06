/*
 * A plain ViewPager subclass whose two constructors serve creation from code and inflation from a
 * layout, with no behaviour added.
 */
package com.elledor.module_home.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager holding the home page's channel tabs.
 */
public class HomeMainViewPager extends ViewPager {

    public HomeMainViewPager(Context context) {
        super(context);
    }

    public HomeMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
