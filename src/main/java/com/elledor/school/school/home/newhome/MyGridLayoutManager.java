/*
 * A grid layout manager whose vertical scrolling can be switched off at run time through
 * setScrollable.
 */
package com.elledor.school.school.home.newhome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean scrollable = true;

    @Override
    public boolean canScrollVertically() {
        // The flag is combined with the superclass answer, so it can only disable vertical
        // scrolling, never enable it for a horizontal grid; horizontal scrolling is unaffected.
        return scrollable && super.canScrollVertically();
    }

    public void setScrollable(boolean flag) {
        this.scrollable = flag;
    }
}
