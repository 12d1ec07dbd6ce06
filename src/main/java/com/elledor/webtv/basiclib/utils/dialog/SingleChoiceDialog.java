/*
 * Builds a borderless list dialog in code: an optional title row (14sp) followed by one centred,
 * clickable row per item (17sp), each padded by 14dp. The window is placed at the bottom and
 * stretched to full width. The Builder stores a title, an item array, colours and a listener;
 * show() creates the dialog once and reuses it, and dismiss() closes that cached dialog.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A title over a list of choices, at the bottom of the screen. Tapping a choice closes the dialog
 * and tells the listener the choice's text and position.
 */
public class SingleChoiceDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    SingleChoiceDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int titleColor;
        /**
         * Starts as an empty array so create() works with no items, showing only the title.
         */
        private String[] items = new String[0];
        private int itemTextColor;
        private OnItemClickListener listener;
        private SingleChoiceDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /** colorRes 0 keeps the default colour. */
        public Builder setTitle(String title, int colorRes) {
            this.title = title;
            this.titleColor = colorRes;
            return this;
        }

        public Builder setItems(String[] items) {
            // Null becomes an empty array; any other array is kept as given, not copied.
            this.items = items == null ? new String[0] : items;
            return this;
        }

        public Builder setItemTextColor(int colorRes) {
            this.itemTextColor = colorRes;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleChoiceDialog create() {
            final SingleChoiceDialog d = new SingleChoiceDialog(context);
            // Has to come before setContentView, as Android requires window features to be
            // requested first.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            // 14dp in pixels, truncated: at density 3.0 this is 42 px, applied to every side of
            // every row.
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            if (title != null) {
                box.addView(row(title, titleColor, 14, pad));
            }
            for (int i = 0; i < items.length; i++) {
                // A final copy of i, so each lambda keeps its own index.
                final int position = i;
                TextView row = row(items[i], itemTextColor, 17, pad);
                row.setOnClickListener(v -> {
                    d.dismiss();
                    if (listener != null) {
                        // Reads the Builder's current items field at click time, so the text is
                        // taken from whichever array setItems last set.
                        listener.onItemClick(items[position], position);
                    }
                });
                box.addView(row);
            }
            d.setContentView(box);
            Window window = d.getWindow();
            if (window != null) {
                // Bottom gravity with MATCH_PARENT width makes the list span the full screen width
                // along the bottom edge.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return d;
        }

        /** Shows the dialog, made on the first call. */
        public SingleChoiceDialog show() {
            // Later calls reuse this instance, so Builder changes after the first show() do not
            // appear.
            if (dialog == null) {
                dialog = create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * The title and the items share this helper; a colour of 0 keeps the TextView default, and
         * the size is in sp.
         */
        private TextView row(String text, int colorRes, int sp, int pad) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(sp);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            if (colorRes != 0) {
                tv.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            return tv;
        }
    }
}
