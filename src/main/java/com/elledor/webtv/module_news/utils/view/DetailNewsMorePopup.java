/*
 * A popup for a news detail screen offering a font size seek bar, a share button and a cancel
 * button. The layout is inflated by onCreatePopupView during the superclass constructor, and
 * initViews then binds the three controls. Moving the seek bar stores the new size under the
 * "fontSize" preference key and forwards it to the MorePopupListener. Share is also forwarded to
 * the listener, and cancel closes the popup.
 */
package com.elledor.webtv.module_news.utils.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;

import razerdp.basepopup.BasePopupWindow;

public class DetailNewsMorePopup extends BasePopupWindow {
    private FontSizeSeekBarView fontSizeSeekBar;
    private TextView cancelView;
    private TextView shareView;
    private View contentView;

    private MorePopupListener listener;

    /**
     * position is the seek bar step shown as selected when the popup opens.
     */
    public DetailNewsMorePopup(Activity context, int position) {
        super(context);
        initViews(context, position);
    }

    /**
     * This runs after super(context), so contentView must already have been assigned by onCreatePopupView().
     * Giving the field an initializer would reset it to null after the superclass constructor
     * returns, and this would fail.
     */
    private void initViews(Activity context, int position) {
        fontSizeSeekBar = contentView.findViewById(R.id.fontsize_seekbar);
        cancelView = contentView.findViewById(R.id.popup_cancel);
        shareView = contentView.findViewById(R.id.popup_share);
        fontSizeSeekBar.setSmallNum(5);
        fontSizeSeekBar.setPosition(position);//字体默认大小
        fontSizeSeekBar.setFontSizeSeekBarChangeListener(num -> saveFontSize(context, num));
        shareView.setOnClickListener(view -> onShareClick(view));
        cancelView.setOnClickListener( view -> onCancelClick(view));
    }

    /**
     * The listener is called without a null check, so setMorePopupListener must run before the
     * user can move the seek bar or tap share.
     */
    private void saveFontSize(Activity context, int num) {
        SpfManager.getInstance(context).putInt("fontSize", num);
        listener.onFontSizeChanged(num);
    }

    private void onShareClick(View view) {
        listener.onShare();
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    /**
     * Only the view with id popup_anima runs the default scale animation when the popup is shown.
     */
    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View onCreatePopupView() {
        return contentView = LayoutInflater.from(getContext()).inflate(R.layout.news_popup_news_detail_more, null);
    }
    public void setMorePopupListener(MorePopupListener listener) {
        this.listener = listener;
    }
    public interface MorePopupListener {
        void onShare();
        void onFontSizeChanged(int textSize);
    }
}
