/* Stand-in for qinanyu bannerview's page holder (not served by Maven Central). */
package com.qinanyu.bannerview.holder;

import android.content.Context;
import android.view.View;

public interface SimpleHolder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
