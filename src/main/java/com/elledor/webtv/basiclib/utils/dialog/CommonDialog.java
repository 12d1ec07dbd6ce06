/*
 * Builds a dialog entirely in code from a Builder that collects texts, colour resource ids and
 * click listeners. create() lays out an optional title (18sp) and message (15sp) in a padded
 * vertical LinearLayout, then a right-aligned row with the negative button before the positive
 * one. Unlike the other builders here, this one keeps no dialog: each create() or show() makes a
 * new instance, so the caller holds the returned dialog to close it later. A colour id of 0 leaves
 * the view's own colour; any other value is resolved with ContextCompat.getColor.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Title, message and up to two buttons, built in code; a button click runs its listener and closes the dialog. */
public class CommonDialog extends Dialog {

    /**
     * Package-private, so outside this package a dialog is only obtained through Builder.
     */
    CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Both flags default to true; create() combines them so outside touches cancel only when
         * the dialog is also cancelable.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String title;
        /**
         * Colour resource id; the int default 0 means no colour is applied.
         */
        private int titleColor;
        private String message;
        private int messageColor;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private int positiveColor;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private int negativeColor;

        /**
         * Used to make the dialog and every view, and to resolve colour ids and the density for
         * padding.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setTitle(String title) {
            return setTitle(title, 0);
        }

        /** colorRes 0 keeps the default colour. */
        public Builder setTitle(String title, int colorRes) {
            this.title = title;
            this.titleColor = colorRes;
            return this;
        }

        public Builder setMessage(String message) {
            return setMessage(message, 0);
        }

        public Builder setMessage(String message, int colorRes) {
            this.message = message;
            this.messageColor = colorRes;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            return setPositiveButton(text, listener, 0);
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener, int colorRes) {
            positiveText = text;
            positiveListener = listener;
            positiveColor = colorRes;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            return setNegativeButton(text, listener, 0);
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener, int colorRes) {
            negativeText = text;
            negativeListener = listener;
            negativeColor = colorRes;
            return this;
        }

        /**
         * Every call builds a fresh dialog and fresh views; calling it twice gives two independent
         * dialogs that share the same listeners.
         */
        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            // 16dp in pixels, truncated: at density 2.0 this is 32 px, at 1.5 it is 24 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            // Only null skips the row; an empty title still adds an empty TextView.
            if (title != null) {
                box.addView(text(title, titleColor, 18));
            }
            if (message != null) {
                box.addView(text(message, messageColor, 15));
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            // Added first, so under END gravity the negative button sits to the left of the
            // positive one.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeListener, negativeColor));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveListener, positiveColor));
            }
            box.addView(buttons);
            dialog.setContentView(box);
            // Outside touches may cancel only a cancelable dialog (Android turns cancelable on otherwise).
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            // Example: cancelable false with canceledOnTouchOutside true passes false to the
            // outside flag, then false here, so neither back nor an outside touch closes the
            // dialog.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * No caching: each call shows a new dialog built by create().
         */
        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView text(String s, int colorRes, int sp) {
            TextView tv = new TextView(context);
            tv.setText(s);
            // The int goes to setTextSize(float), which reads the value in sp.
            tv.setTextSize(sp);
            if (colorRes != 0) {
                tv.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            return tv;
        }

        private Button button(final Dialog dialog, String s, final View.OnClickListener listener, int colorRes) {
            Button b = new Button(context);
            b.setText(s);
            if (colorRes != 0) {
                b.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            // The dialog is dismissed before the listener runs, and a null listener still closes
            // it.
            b.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            return b;
        }
    }
}
