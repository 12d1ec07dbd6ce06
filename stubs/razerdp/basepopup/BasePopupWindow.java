/*
 * Stand-in for BasePopup 1.x's BasePopupWindow (1.x is not served by Maven Central; 3.x has another
 * API): wraps an android.widget.PopupWindow that fills the activity's window with the view from
 * onCreatePopupView, plays the show animation on initAnimaView's view and dismisses on a tap on
 * getClickToDismissView's view.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Activity context;
    private final PopupWindow popupWindow;
    private final View popupView;
    private final View animaView;
    private Animation showAnimation;

    public BasePopupWindow(Activity context) {
        this.context = context;
        // The subclass hooks run here, so subclasses may rely on them having run after super().
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        showAnimation = initShowAnimation();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's content view. */
    public abstract View onCreatePopupView();

    /** The view that plays the show animation. */
    public abstract View initAnimaView();

    /** Played on the anima view each time the popup is shown; may be null. */
    protected abstract Animation initShowAnimation();

    /** Tapping this view dismisses the popup; may be null. */
    public abstract View getClickToDismissView();

    public void showPopupWindow() {
        if (context.isFinishing()) {
            return;
        }
        View anchor = context.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        if (animaView != null && showAnimation != null) {
            animaView.clearAnimation();
            animaView.startAnimation(showAnimation);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public View findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public void setPopupAnimaStyle(int animaStyleRes) {
        popupWindow.setAnimationStyle(animaStyleRes);
    }

    public void setDismissWhenTouchOuside(boolean dismissWhenTouchOutside) {
        popupWindow.setOutsideTouchable(dismissWhenTouchOutside);
        popupWindow.setFocusable(dismissWhenTouchOutside);
    }

    /** Grows from the centre over 300 ms. */
    protected Animation getDefaultScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    /** Moves vertically from start to end pixels. */
    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }
}
