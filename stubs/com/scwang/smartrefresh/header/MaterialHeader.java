/* Stand-in for SmartRefreshLayout 1.x (not served by Maven Central; 2.x moved packages): 
   the Material-style refresh header, a spinning progress circle centred at the top. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        int margin = size / 4;
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL);
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        addView(progress, lp);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
