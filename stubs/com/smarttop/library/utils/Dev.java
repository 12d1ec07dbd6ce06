/* Stand-in for smarttop AddressSelector's Dev helper (jitpack-only, not on Maven Central). */
package com.smarttop.library.utils;

import android.content.Context;

public class Dev {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
