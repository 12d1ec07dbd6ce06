/*
 * Shows a popup that offers to add a photo or a video. onCreatePopupView inflates the layout, and
 * initViews then finds the three buttons and attaches their handlers. The photo and video buttons
 * report the choice through ChooseInterface and then close the popup, while cancel only closes it.
 */
package com.elledor.webtv.module_broke.scoop.home.reward;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.elledor.webtv.module_broke.R;

import razerdp.basepopup.BasePopupWindow;

public class ScoopRewardTypePopupWindow extends BasePopupWindow {
    private View popupView;
    public ImageView photoAddBtn, videoAddBtn;
    public ImageButton cancelBtn;
    /**
     * Must be set before the photo or video button is tapped, because their handlers call it
     * without a check.
     */
    private ScoopRewardTypePopupWindow.ChooseInterface chooseListener;

    public void setChooseListener(ScoopRewardTypePopupWindow.ChooseInterface chooseListener) {
        this.chooseListener = chooseListener;
    }

    public ScoopRewardTypePopupWindow(Activity context) {
        super(context);
        // initViews has to follow super(context), because it reads popupView, which only
        // onCreatePopupView assigns.
        initViews(context);
    }

    @Override
    public View getClickToDismissView() {
        // Returning the whole popup view makes it the area whose tap dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        // The view found here is the one that the show animation is applied to.
        return findViewById(R.id.popup_anima);
    }

    @Override
    public Animation initShowAnimation() {
        return getTranslateAnimation(200, 0,500);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.broke_reward_type_popup, null);
        return popupView;
    }

    private void initViews(Context context) {
        photoAddBtn = popupView.findViewById(R.id.photo_add_btn);
        videoAddBtn = popupView.findViewById(R.id.video_add_btn);
        cancelBtn = (ImageButton) popupView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without informing the listener.
                dismiss();
            }
        });
        // The listener is notified before the popup is closed through dismiss().
        videoAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseListener.onVideoAddClick();
                dismiss();
            }
        });
        photoAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseListener.onPhotoAddClick();
                dismiss();
            }
        });
    }

    public interface ChooseInterface {
        void onVideoAddClick();

        void onPhotoAddClick();
    }
}
