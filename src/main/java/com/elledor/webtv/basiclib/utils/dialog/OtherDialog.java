package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog on the caller's layout: the builder fills views by id (texts, images), wires their
 * clicks and shows it. A click set with setOnClickListener or setButton closes the dialog, then
 * runs the listener; setCancelButton views only close it. The builder keeps the dialog it showed,
 * so a screen can hold the builder and dismiss it later.
 */
public class OtherDialog extends Dialog {

    /** Told the text of the input field when its confirm view is clicked; the dialog stays open. */
    public interface InputListener {
        void onInput(View view, String input);
    }

    OtherDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private float widthRatio;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<Integer> images = new SparseArray<>();
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
        private final List<Integer> cancelIds = new ArrayList<>();
        private int inputId;
        private int inputButtonId;
        private InputListener inputListener;
        private OtherDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Width as a share of the screen width (0.8f = 80%); 0 keeps the layout's own width. */
        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        /** Where the window sits, e.g. Gravity.BOTTOM. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setImageResource(int viewId, int drawableRes) {
            images.put(viewId, drawableRes);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        /** Text and click of one button. */
        public Builder setButton(int viewId, CharSequence text, View.OnClickListener listener) {
            return setText(viewId, text).setOnClickListener(viewId, listener);
        }

        /** A view that only closes the dialog. */
        public Builder setCancelButton(int viewId) {
            cancelIds.add(viewId);
            return this;
        }

        public Builder setInputListener(int inputId, int buttonId, InputListener listener) {
            this.inputId = inputId;
            this.inputButtonId = buttonId;
            this.inputListener = listener;
            return this;
        }

        public OtherDialog create() {
            final OtherDialog d = new OtherDialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View root = LayoutInflater.from(context).inflate(layoutId, null);
            for (int i = 0; i < texts.size(); i++) {
                TextView tv = root.findViewById(texts.keyAt(i));
                if (tv != null) {
                    tv.setText(texts.valueAt(i));
                }
            }
            for (int i = 0; i < images.size(); i++) {
                ImageView iv = root.findViewById(images.keyAt(i));
                if (iv != null) {
                    iv.setImageResource(images.valueAt(i));
                }
            }
            for (int i = 0; i < clicks.size(); i++) {
                View v = root.findViewById(clicks.keyAt(i));
                final View.OnClickListener listener = clicks.valueAt(i);
                if (v != null) {
                    v.setOnClickListener(view -> {
                        d.dismiss();
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    });
                }
            }
            for (int id : cancelIds) {
                View v = root.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(view -> d.dismiss());
                }
            }
            if (inputListener != null) {
                final EditText input = root.findViewById(inputId);
                View button = root.findViewById(inputButtonId);
                if (button != null) {
                    button.setOnClickListener(view ->
                            inputListener.onInput(view, input == null ? "" : input.getText().toString().trim()));
                }
            }
            d.setContentView(root);
            // Outside touches may cancel only a cancelable dialog (Android turns cancelable on otherwise).
            d.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            d.setCancelable(cancelable);
            Window window = d.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                int width = widthRatio > 0
                        ? (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio)
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                if (gravity == Gravity.BOTTOM && widthRatio <= 0) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return d;
        }

        /** Shows the dialog, made on the first call. */
        public OtherDialog show() {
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
    }
}
