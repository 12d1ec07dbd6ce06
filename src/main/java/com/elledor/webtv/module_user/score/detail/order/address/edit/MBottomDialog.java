/*
 * Puts an address selector view in a dialog pinned to the bottom of the screen, and passes setup
 * calls on to that selector. Each constructor runs configure, which builds the selector, makes its
 * view the dialog content and sizes the window, so the selector exists before any setter is
 * called. The static factories build the dialog with the bottom_dialog style, attach an optional
 * selection listener and show it at once.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.elledor.webtv.module_user.R;
import com.smarttop.library.utils.Dev;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.OnAddressSelectedListener;

public class MBottomDialog extends Dialog {

    /**
     * Created in configure by every constructor. Each setter below delegates to it, so it is
     * non-null once construction ends.
     */
    private AddressSelector addressSelector;

    public MBottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        configure(context);
    }

    public MBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        configure(context);
    }

    /**
     * This constructor passes no theme, so unlike the other two it does not apply the
     * bottom_dialog style.
     */
    public MBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        configure(context);
    }

    /**
     * Runs after super(), so getWindow returns this dialog's window. Width, height and gravity are
     * applied through the window attributes, not through the content layout.
     */
    private void configure(Context context) {
        addressSelector = new AddressSelector(context);
        setContentView(addressSelector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width fills the screen. Height is a fixed value from Dev.dp2px with 456, not wrapped to the
        // selector's content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = Dev.dp2px(context, 456.0F);
        window.setAttributes(layoutParams);
        // Gravity BOTTOM anchors the fixed-height window to the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Passes a null listener, so the dialog is shown with no selection callback until one is set.
     */
    public static MBottomDialog create(Context context) {
        return createAndShow(context, null);
    }

    /**
     * Uses the theme constructor with the same bottom_dialog style as the one-argument
     * constructor. The listener is set before show, so the first selection reaches it.
     */
    public static MBottomDialog createAndShow(Context context, OnAddressSelectedListener listener) {
        MBottomDialog dialog = new MBottomDialog(context, R.style.bottom_dialog);
        dialog.getAddressSelector().setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }

    public AddressSelector getAddressSelector() {
        return addressSelector;
    }

    public void setTabPosition(int position) {
        addressSelector.setTabAmount(position);
    }

    public void setOnDialogCloseListener(AddressSelector.OnDialogCloseListener listener) {
        addressSelector.setOnDialogCloseListener(listener);
    }

    /**
     * Hands the selector the ids and list positions for all four levels (province, city, county,
     * street), so it can open with that path preselected.
     */
    public void setSelectedAddress(String provinceId, int provincePosition, String cityId, int cityPosition, String countyId, int countyPosition, String streetId, int streetPosition) {
        addressSelector.getSelectedArea(provinceId, provincePosition, cityId, cityPosition, countyId, countyPosition, streetId, streetPosition);
    }

    public void setSelectedTabColor(int color) {
        addressSelector.setTextSelectedColor(color);
    }

    public void setTabTitle(String title) {
        addressSelector.setIndicatorBackgroundColor(title);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressSelector.setOnAddressSelectedListener(listener);
    }

    public void setOnAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        addressSelector.setOnSelectorAreaPositionListener(listener);
    }

    public void setIndicatorColor(int color) {
        addressSelector.setIndicatorBackgroundColor(color);
    }

    public void setTextSize(float sizeSp) {
        addressSelector.setTextSize(sizeSp);
    }

    public void setUnselectedTabColor(int color) {
        addressSelector.setTextUnSelectedColor(color);
    }
}
