/*
 * Shows a centred ProgressBar over a message TextView, built in the constructor, with setMessage
 * deciding whether the message line takes space. The Builder stores the message, a show flag and
 * cancel flags; its show() makes the dialog once and reuses it, so later Builder changes do not
 * reach a dialog already shown. Builder.dismiss() closes that cached dialog.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with an optional message, built in code. */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    LoadingDialog(Context context, String message, boolean showMessage) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 20dp in pixels, truncated: at density 3.0 this is 60 px.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        box.addView(messageView);
        setContentView(box);
        // With showMessage false the message is hidden even when text was given; a later
        // setMessage call can still show text.
        setMessage(showMessage ? message : null);
    }

    /** Null or empty hides the message line. */
    public void setMessage(String message) {
        messageView.setText(message);
        // GONE removes the line from layout, so the spinner is centred on its own.
        messageView.setVisibility(message == null || message.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean showMessage;
        private boolean cancelable = true;
        /**
         * Defaults to false, so outside touches do not cancel unless asked, even when cancelable
         * is true.
         */
        private boolean cancelOutside;
        private LoadingDialog shown;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context, message, showMessage);
            // cancelOutside takes effect only when cancelable is also true.
            dialog.setCanceledOnTouchOutside(cancelable && cancelOutside);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /** Shows the builder's own dialog, made on the first call; screens keep the builder as their handle. */
        public LoadingDialog show() {
            // Reuses the first dialog, so setMessage or flag changes on the Builder after that are
            // ignored.
            if (shown == null) {
                shown = create();
            }
            shown.show();
            return shown;
        }

        public void dismiss() {
            if (shown != null && shown.isShowing()) {
                shown.dismiss();
            }
        }
    }
}
