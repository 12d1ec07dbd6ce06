/*
 * Pops up a payment choice: the constructor leaves it to BasePopupWindow to build the view through
 * onCreatePopupView, then finds the price label, wires the three buttons and fills in the price. A
 * pay button dismisses the popup and then reports its code to the listener given to
 * setPayTypeInterface; cancel only dismisses. The mask view and the animated panel are handed to
 * the base class through the overrides.
 */
package com.elledor.shop.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.elledor.shop.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet that shows the amount to pay and lets the user pick Alipay (1) or WeChat (2). It
 * only reports the choice; paying is up to the caller.
 */
public class PayPopupWindow extends BasePopupWindow {
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    public interface PayTypeInterface {
        void onPayTypeSelected(int payType);
    }

    /**
     * Set by onCreatePopupView; everything else in the class reads views from it.
     */
    private View contentView;
    private TextView priceView;
    private PayTypeInterface payTypeInterface;

    /**
     * contentView is read right after super returns, so this relies on the base constructor having
     * already called onCreatePopupView.
     */
    public PayPopupWindow(Activity context, double price) {
        super(context);
        priceView = contentView.findViewById(R.id.price);
        contentView.findViewById(R.id.alipay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(PAY_TYPE_ALIPAY);
            }
        });
        contentView.findViewById(R.id.wechat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(PAY_TYPE_WECHAT);
            }
        });
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setPrice(price);
    }

    private void select(int payType) {
        // The popup closes before the listener runs; with no listener set the choice is dropped.
        dismiss();
        if (payTypeInterface != null) {
            payTypeInterface.onPayTypeSelected(payType);
        }
    }

    public void setPayTypeInterface(PayTypeInterface payTypeInterface) {
        this.payTypeInterface = payTypeInterface;
    }

    public void setPrice(double price) {
        // Concatenation uses Java's default double text, so 9.9 shows as "¥9.9" and 10 as "¥10.0".
        priceView.setText("¥" + price);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent, so layout params on the layout's root element are not applied
        // by the inflater.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.shop_popup_window_pay, null);
        return contentView;
    }

    @Override
    public View initAnimaView() {
        // The panel the show animation moves; the rest of the layout stays in place.
        return contentView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the panel from an offset of 500 back to its place over 300 ms.
        return getTranslateAnimation(250 * 2, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this mask view dismiss the popup.
        return contentView.findViewById(R.id.mask);
    }
}
