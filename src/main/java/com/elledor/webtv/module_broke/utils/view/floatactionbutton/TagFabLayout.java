/*
 * Builds one row of the floating menu from two TextViews made in code: a white rounded label and a
 * red 44dp round button. The label and the button text come from the android:tag and
 * android:contentDescription attributes. These are read once in the constructor, and setLabel can
 * replace the label afterwards.
 */
package com.elledor.webtv.module_broke.utils.view.floatactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 浮动菜单的一项：左侧标签文字 + 右侧圆形按钮，标签取自 android:tag，按钮文字取自 android:contentDescription。
 */
public class TagFabLayout extends LinearLayout {

    private final TextView tagView;
    private final TextView fabView;

    public TagFabLayout(Context context) {
        this(context, null);
    }

    public TagFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Aligns the row to the end so labels of different lengths all end next to a button in the
        // same column.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        tagView = new TextView(context);
        tagView.setTextSize(13);
        tagView.setTextColor(0xFF333333);
        tagView.setPadding(dp(8), dp(4), dp(8), dp(4));
        GradientDrawable tagBg = new GradientDrawable();
        tagBg.setColor(0xFFFFFFFF);
        tagBg.setCornerRadius(dp(4));
        tagView.setBackground(tagBg);
        fabView = new TextView(context);
        fabView.setGravity(Gravity.CENTER);
        fabView.setTextColor(0xFFFFFFFF);
        GradientDrawable fabBg = new GradientDrawable();
        fabBg.setShape(GradientDrawable.OVAL);
        fabBg.setColor(0xFFFD3B31);
        fabView.setBackground(fabBg);
        LayoutParams tagLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagLp.rightMargin = dp(10);
        addView(tagView, tagLp);
        addView(fabView, new LayoutParams(dp(44), dp(44)));
        // The View constructor has already applied android:tag and android:contentDescription from
        // the attributes, so they can be read here; when they are absent, the label or button
        // stays empty.
        if (getTag() != null) {
            setLabel(getTag().toString());
        }
        if (getContentDescription() != null) {
            fabView.setText(getContentDescription());
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setLabel(String label) {
        tagView.setText(label);
    }

    /**
     * Returns the label's current text, which may have been changed by setLabel.
     */
    public String getLabel() {
        return tagView.getText().toString();
    }
}
