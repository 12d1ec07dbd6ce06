package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog showing the layout the caller names, in the caller's theme. */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        setContentView(layoutId);
    }
}
