/*
 * Lays out menu items declared as children in the layout file above a round "+" button that is
 * added in code. When inflation ends, it adds the button as the last child, gives each
 * TagFabLayout child a click handler and collapses the menu. The button toggles the expanded flag,
 * and clicking an item collapses the menu before the listener is told which item it was.
 */
package com.elledor.webtv.module_broke.utils.view.floatactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浮动菜单按钮：底部一个“+”主按钮，点击展开/收起上方的 TagFabLayout 菜单项（在布局中作为子 View 声明）；
 * 点击菜单项时收起菜单并回调该项在菜单项中的序号（从 0 开始）。
 */
public class MultiFloatingActionButton extends LinearLayout {

    public interface OnFabItemClickListener {
        void onFabItemClick(TagFabLayout fabLayout, int position);
    }

    private final TextView mainButton;
    /**
     * Only the items that were not gone when the layout was inflated; these are the only items
     * setExpanded toggles.
     */
    private final List<View> shownItems = new ArrayList<>();
    private boolean expanded;
    private OnFabItemClickListener onFabItemClickListener;

    public MultiFloatingActionButton(Context context) {
        this(context, null);
    }

    public MultiFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        mainButton = new TextView(context);
        mainButton.setText("+");
        mainButton.setTextSize(26);
        mainButton.setTextColor(0xFFFFFFFF);
        mainButton.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFFFD3B31);
        mainButton.setBackground(bg);
        // The lambda reads the expanded field at click time, so each tap flips the current state.
        mainButton.setOnClickListener(v -> setExpanded(!expanded));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(size, size);
        lp.topMargin = size / 4;
        // Added after the children from the layout, so in this vertical layout the button sits
        // below every menu item.
        addView(mainButton, lp);
        // Counts every TagFabLayout, gone ones included, so an item keeps its index even when an
        // earlier item is hidden. Other child views are not counted.
        int position = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagFabLayout) {
                final TagFabLayout item = (TagFabLayout) child;
                final int itemPosition = position++;
                if (item.getVisibility() != GONE) {
                    shownItems.add(item);
                }
                item.setOnClickListener(v -> {
                    setExpanded(false);
                    if (onFabItemClickListener != null) {
                        onFabItemClickListener.onFabItemClick(item, itemPosition);
                    }
                });
            }
        }
        // Starts collapsed, with the items invisible until the first tap.
        setExpanded(false);
    }

    /** 展开或收起菜单项；布局中 visibility 为 gone 的项始终不显示 */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // A 45° turn makes the "+" look like a close mark while the menu is open.
        mainButton.setRotation(expanded ? 45 : 0);
        for (View item : shownItems) {
            // INVISIBLE rather than GONE keeps the items' space, so the main button does not move
            // when the menu opens.
            item.setVisibility(expanded ? VISIBLE : INVISIBLE);
        }
    }

    public void setOnFabItemClickListener(OnFabItemClickListener onFabItemClickListener) {
        this.onFabItemClickListener = onFabItemClickListener;
    }
}
