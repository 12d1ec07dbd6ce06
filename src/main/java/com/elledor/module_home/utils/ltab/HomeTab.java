/*
 * Holds the bar's style settings and selected index, and redraws everything through one refresh
 * pass. setDataText builds the item views, one per name, each an icon above a text. Every setter
 * and every selection change calls refresh, which restyles the existing items, so style setters
 * may come before or after setDataText. setupWithViewPager links the bar and the pager both ways:
 * item clicks move the pager, and page changes call select.
 */
package com.elledor.module_home.utils.ltab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * The home screen's bottom tab bar: one item per name (icon above text), icons loaded from the
 * normal and selected addresses, and the text coloured by state. Tied to a ViewPager, item i
 * shows page i.
 */
public class HomeTab extends LinearLayout {
    /**
     * Empty until setDataText runs, so refresh draws nothing before then.
     */
    private String[] names = new String[0];
    private String[] normalUrls;
    private String[] seleUrls;
    /**
     * ARGB colours for unselected and selected text.
     */
    private int normalColor = 0xFF999999;
    private int seleColor = 0xFF333333;
    private int textSize = 12;
    private int imgPadding;
    private int imgWidth = LayoutParams.WRAP_CONTENT;
    private int imgHeight = LayoutParams.WRAP_CONTENT;
    /**
     * Index of the highlighted item; starts at 0.
     */
    private int selected;
    private ViewPager viewPager;

    public HomeTab(Context context) {
        this(context, null);
    }

    public HomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setNormalUrls(String[] normalUrls) {
        this.normalUrls = normalUrls;
        refresh();
    }

    public void setSeleUrls(String[] seleUrls) {
        this.seleUrls = seleUrls;
        refresh();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        refresh();
    }

    public void setSeleColor(int seleColor) {
        this.seleColor = seleColor;
        refresh();
    }

    /** Padding between an item's icon and its text, in pixels. */
    public void setImgPaddint(int imgPadding) {
        this.imgPadding = imgPadding;
        refresh();
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        refresh();
    }

    /** Icon size in pixels. */
    public void setImgSize(int width, int height) {
        this.imgWidth = width;
        this.imgHeight = height;
        refresh();
    }

    /** Makes one item per name. */
    public void setDataText(String[] names) {
        // A null array is treated as no names and leaves the bar empty.
        this.names = names == null ? new String[0] : names;
        removeAllViews();
        for (int i = 0; i < this.names.length; i++) {
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.addView(new ImageView(getContext()));
            item.addView(new TextView(getContext()));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the pager's page changes, its listener calls select again, which only
                    // redraws the same state.
                    select(index);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            // Equal weights give every item the same width.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the selection if it is still in range; e.g. a selection of 4 with three names
        // resets to 0.
        if (selected >= this.names.length) {
            selected = 0;
        }
        refresh();
    }

    /** Item clicks turn the pager's pages, and page changes select the item. */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Matches the highlight to the pager's current page when the two are linked.
        select(viewPager.getCurrentItem());
    }

    public int getSelected() {
        return selected;
    }

    private void select(int index) {
        // Out-of-range indexes, such as a page beyond the names, are ignored.
        if (index >= 0 && index < names.length) {
            selected = index;
            refresh();
        }
    }

    private void refresh() {
        // Bounded by both counts, so a mismatch between views and names cannot index past either
        // one.
        for (int i = 0; i < getChildCount() && i < names.length; i++) {
            LinearLayout item = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) item.getChildAt(0);
            TextView text = (TextView) item.getChildAt(1);
            boolean on = i == selected;
            text.setText(names[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            text.setTextColor(on ? seleColor : normalColor);
            text.setGravity(Gravity.CENTER);
            // A missing address array, a shorter array or an empty entry hides the icon; e.g. a
            // seleUrls of length 2 hides the third item's icon while that item is selected.
            String url = urlAt(on ? seleUrls : normalUrls, i);
            if (TextUtils.isEmpty(url)) {
                icon.setVisibility(GONE);
            } else {
                icon.setVisibility(VISIBLE);
                // The layout params and the Glide load are redone on every refresh, so size and
                // padding changes apply at once.
                LayoutParams lp = new LayoutParams(imgWidth, imgHeight);
                lp.bottomMargin = imgPadding;
                icon.setLayoutParams(lp);
                Glide.with(getContext()).load(url).into(icon);
            }
        }
    }

    private static String urlAt(String[] urls, int i) {
        return urls != null && i < urls.length ? urls[i] : null;
    }
}
