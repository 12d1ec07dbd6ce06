package com.elledor.webtv.commonlib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;

/**
 * Dialog that explains a permission before the system asks for it. Whichever button is tapped,
 * the permission's name is stored as true in SpfManager, so the page does not explain it again.
 */
public class InquiryPermissionDialog extends Dialog {

    private InquiryPermissionDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
    }

    public static class Builder {
        private final Activity activity;
        private final InquiryPermissionDialog dialog;
        private final View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
            dialog = new InquiryPermissionDialog(activity);
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_inquiry_permission, null);
            dialog.setContentView(contentView);
            dialog.setCancelable(false);
        }

        public Builder setTitle(String title, int colorRes) {
            TextView titleView = contentView.findViewById(R.id.dialog_title);
            titleView.setText(title);
            titleView.setTextColor(activity.getResources().getColor(colorRes));
            return this;
        }

        public Builder setContent(String content, int colorRes) {
            TextView messageView = contentView.findViewById(R.id.dialog_message);
            messageView.setText(content);
            messageView.setTextColor(activity.getResources().getColor(colorRes));
            return this;
        }

        /**
         * Sets the text of button buttonId (R.id.dialog_positive or R.id.dialog_negative). A tap
         * stores the permission as asked, closes the dialog and then runs listener (may be null).
         */
        public Builder setButton(int buttonId, String permission, String text, View.OnClickListener listener) {
            TextView button = contentView.findViewById(buttonId);
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(v -> {
                SpfManager.getInstance(activity).putBoolean(permission, true);
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            return this;
        }

        public InquiryPermissionDialog show() {
            if (!activity.isFinishing()) {
                dialog.show();
            }
            return dialog;
        }
    }
}
