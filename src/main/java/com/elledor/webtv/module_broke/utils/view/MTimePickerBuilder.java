/*
 * Builds a time picker dialog out of NumberPicker wheels for year, month, day, hour, minute and
 * second. The builder only stores its settings. build() makes an MTimePickerView that keeps a
 * reference to the builder: it copies the start date when it is constructed, and reads every other
 * setting when show() runs. The view keeps the chosen time in one Calendar and keeps it inside the
 * range after every scroll. It also recomputes each wheel's limits, and on confirm it passes the
 * time to the OnTimeSelectListener.
 */
package com.elledor.webtv.module_broke.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器：按 setType 显示年/月/日/时/分/秒滚轮，限定在 setRangeDate 的范围内，确定后回调所选时间。
 */
public class MTimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Six flags for year, month, day, hour, minute and second, in that order; by default only the
     * date wheels are shown.
     */
    private boolean[] type = {true, true, true, false, false, false};
    private String cancelText = "取消";
    private String submitText = "确定";
    private String titleText = "";
    private int cancelColor = 0xFF7B7B7B;
    private int submitColor = 0xFF057DFF;
    private int titleColor = 0xFF000000;
    private int buttonTextSize = 17;
    private int titleSize = 18;
    private int contentTextSize = 18;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private boolean cyclic;
    private int gravity = Gravity.BOTTOM;
    /**
     * Unit texts in the same six-slot order as type; each is placed as a TextView to the right of
     * its wheel.
     */
    private String[] labels = {"", "", "", "", "", ""};
    private int bgColor = 0xFFFFFFFF;
    private int titleBgColor = 0xFFF5F5F5;
    /**
     * A null bound leaves that side open, and the year wheel then spans 50 years past the current
     * year on that side.
     */
    private Calendar startDate;
    private Calendar endDate;
    private Calendar date;
    private boolean dialog;
    private boolean centerLabel;
    private boolean outSideCancelable = true;

    public MTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 依次为年、月、日、时、分、秒是否显示 */
    public MTimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public MTimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public MTimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public MTimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public MTimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public MTimePickerBuilder setButtonTextSize(int buttonTextSize) {
        this.buttonTextSize = buttonTextSize;
        return this;
    }

    public MTimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public MTimePickerBuilder setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public MTimePickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public MTimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public MTimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public MTimePickerBuilder setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    public MTimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public MTimePickerBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MTimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public MTimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public MTimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public MTimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public MTimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public MTimePickerBuilder setDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /** 为 true 时单位只显示在中间行；这里单位始终跟在滚轮右侧 */
    public MTimePickerBuilder setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public MTimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    /**
     * The date is read at this point; later changes to the other builder settings still take
     * effect at show().
     */
    public MTimePickerView build() {
        return new MTimePickerView(this);
    }

    /**
     * The picker built from the builder's settings; show() opens it as a dialog.
     */
    public static class MTimePickerView {
        /**
         * The slot order shared by type, labels, pickers and the min and max helpers.
         */
        private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        private final MTimePickerBuilder b;
        private final NumberPicker[] pickers = new NumberPicker[6];
        /**
         * Holds the chosen time; it starts at the current time unless a date was set, and every
         * wheel reads its value from it.
         */
        private final Calendar current = Calendar.getInstance();
        private Dialog dialog;

        MTimePickerView(MTimePickerBuilder builder) {
            this.b = builder;
            if (b.date != null) {
                current.setTimeInMillis(b.date.getTimeInMillis());
            }
            // Pulls the start value into the range before any wheel is built.
            clamp();
        }

        /**
         * Compares whole instants, time of day included, and snaps to the nearer bound; it is a
         * no-op when a bound is null.
         */
        private void clamp() {
            if (b.startDate != null && current.before(b.startDate)) {
                current.setTimeInMillis(b.startDate.getTimeInMillis());
            }
            if (b.endDate != null && current.after(b.endDate)) {
                current.setTimeInMillis(b.endDate.getTimeInMillis());
            }
        }

        /**
         * The year minimum comes from the start date or is 50 years before the current year. The
         * day starts at 1, and month, hour, minute and second start at 0, because Calendar counts
         * months from 0.
         */
        private int min(int i) {
            if (i == 0) {
                return b.startDate != null ? b.startDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 50;
            }
            return i == 2 ? 1 : 0;
        }

        /**
         * The day limit follows the month held in current, for example 29 for February 2024 and 28
         * for February 2023. This is why the wheels are refreshed after every change.
         */
        private int max(int i) {
            switch (i) {
                case 0:
                    return b.endDate != null ? b.endDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 50;
                case 1:
                    return 11;
                case 2:
                    return current.getActualMaximum(Calendar.DAY_OF_MONTH);
                case 3:
                    return 23;
                default:
                    return 59;
            }
        }

        /**
         * Hidden slots have no picker and are skipped. The limits are set before the value so the
         * value lands inside the new range.
         */
        private void refreshPickers() {
            for (int i = 0; i < 6; i++) {
                NumberPicker p = pickers[i];
                if (p == null) {
                    continue;
                }
                p.setMinValue(min(i));
                p.setMaxValue(max(i));
                p.setValue(current.get(FIELDS[i]));
            }
        }

        private int dp(float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, b.context.getResources().getDisplayMetrics());
        }

        private TextView button(String text, int color) {
            TextView tv = new TextView(b.context);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setTextSize(b.buttonTextSize);
            tv.setPadding(dp(16), dp(12), dp(16), dp(12));
            return tv;
        }

        public void show() {
            LinearLayout root = new LinearLayout(b.context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(b.bgColor);

            LinearLayout bar = new LinearLayout(b.context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(b.titleBgColor);
            TextView cancel = button(b.cancelText, b.cancelColor);
            TextView title = new TextView(b.context);
            title.setText(b.titleText);
            title.setTextColor(b.titleColor);
            title.setTextSize(b.titleSize);
            title.setGravity(Gravity.CENTER);
            TextView submit = button(b.submitText, b.submitColor);
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(b.context);
            wheels.setGravity(Gravity.CENTER);
            for (int i = 0; i < 6; i++) {
                // A null or short type array hides the missing slots instead of failing.
                if (b.type == null || i >= b.type.length || !b.type[i]) {
                    continue;
                }
                final int index = i;
                NumberPicker p = new NumberPicker(b.context);
                p.setWrapSelectorWheel(b.cyclic);
                // Keeps the wheel's inner text field from taking focus, so values change by
                // scrolling and not by typing.
                p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                if (i == 1) {
                    // Shows months as 1 to 12 while the stored value stays 0 to 11 to match
                    // Calendar.MONTH.
                    p.setFormatter(value -> String.valueOf(value + 1));
                }
                p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    // The day wheel's maximum already equals the month's length, so the day can be
                    // set directly.
                    if (index == 2) {
                        current.set(Calendar.DAY_OF_MONTH, newVal);
                    } else {
                        // For other fields the day is first set to 1 and then restored, capped at
                        // the new month's length. From 31 January 2023, choosing February gives
                        // day 31, then 1, then month 1, and finally min(31, 28) = 28. This avoids
                        // a roll into March.
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        current.set(FIELDS[index], newVal);
                        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    // Clamps first so the refreshed wheels show the in-range value, then refreshes
                    // all wheels because a year or month change moves the day limit.
                    clamp();
                    refreshPickers();
                });
                pickers[i] = p;
                wheels.addView(p);
                TextView label = new TextView(b.context);
                label.setText(b.labels[i]);
                label.setTextColor(b.textColorCenter);
                label.setTextSize(b.contentTextSize * 0.8f);
                wheels.addView(label);
            }
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            refreshPickers();

            dialog = new Dialog(b.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(b.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the root's own colour reach the dialog's
                // edges.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(b.gravity);
                // Stretches the dialog to full width, with its height set by its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            cancel.setOnClickListener(v -> dismiss());
            // Passes the chosen time and the clicked view to the listener, then closes the dialog;
            // cancel only closes it.
            submit.setOnClickListener(v -> {
                if (b.listener != null) {
                    b.listener.onTimeSelect(current.getTime(), v);
                }
                dismiss();
            });
            dialog.show();
        }

        /**
         * Does nothing before show() has run or once the dialog is already closed.
         */
        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
