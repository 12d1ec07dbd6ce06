/*
 * Builds a title, a single-line EditText and up to two buttons in code, with InputDialog holding
 * the EditText so getInput() can read it. The positive click stores getInput() in the button's tag
 * before calling the listener, so the listener reads the text with v.getTag(). To close on
 * acceptance the listener calls Builder.dismiss(), which only works on the dialog cached by
 * show(); a dialog obtained straight from create() is not cached and must be dismissed directly.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, one text field and two buttons, built in code. The negative button closes the dialog,
 * then runs its listener. The positive button keeps it open: its listener gets the button with the
 * typed text (trimmed) as its tag, and dismisses through the builder when the text is accepted.
 */
public class InputDialog extends Dialog {
    /**
     * Read anew on every getInput() call, so it always reflects the current text.
     */
    private final EditText input;

    InputDialog(Context context, EditText input) {
        super(context);
        this.input = input;
    }

    public String getInput() {
        // Example: "  abc " gives "abc"; an empty or all-space field gives "".
        return input.getText().toString().trim();
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String title;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;
        /**
         * Set only by show(); dismiss() acts on this instance alone.
         */
        private InputDialog dialog;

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
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * Builds a new dialog each call without storing it in the dialog field.
         */
        public InputDialog create() {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            if (title != null) {
                TextView tv = new TextView(context);
                tv.setText(title);
                tv.setTextSize(18);
                box.addView(tv);
            }
            EditText edit = new EditText(context);
            edit.setSingleLine(true);
            box.addView(edit);
            // Made after the EditText because the constructor needs it; the click lambdas capture
            // this instance.
            final InputDialog d = new InputDialog(context, edit);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (negativeText != null) {
                Button b = new Button(context);
                b.setText(negativeText);
                b.setOnClickListener(v -> {
                    d.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                });
                buttons.addView(b);
            }
            if (positiveText != null) {
                Button b = new Button(context);
                b.setText(positiveText);
                b.setOnClickListener(v -> {
                    // The tag is overwritten on each click, so it always holds the text at the
                    // moment of that click.
                    v.setTag(d.getInput());
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                });
                buttons.addView(b);
            }
            box.addView(buttons);
            d.setContentView(box);
            // Outside touches may cancel only a cancelable dialog (Android turns cancelable on otherwise).
            d.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            d.setCancelable(cancelable);
            return d;
        }

        /** Shows the dialog, made on the first call. */
        public InputDialog show() {
            // Later calls show the same instance again, keeping whatever text was typed.
            if (dialog == null) {
                dialog = create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // The isShowing check makes this a no-op before the first show() or after the dialog
            // has closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
