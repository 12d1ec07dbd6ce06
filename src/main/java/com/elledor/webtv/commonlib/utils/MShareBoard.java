package com.elledor.webtv.commonlib.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Share board sliding up from the bottom: WeChat, Moments, QQ or the system share sheet. A choice
 * hands the content to ShareUtils and closes the board.
 */
public class MShareBoard extends BasePopupWindow {

    private final Activity activity;
    private final String id;
    private final String title;
    private final String cover;
    private final String content;
    private final int type;

    /**
     * type is the content kind the server numbers (e.g. 24 short video, 37 shop). With onlyWechat
     * only the two WeChat targets are offered.
     */
    public MShareBoard(Activity activity, String id, String title, String cover, String content, int type,
                       boolean onlyWechat) {
        super(activity);
        this.activity = activity;
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.type = type;
        findViewById(R.id.share_qq).setVisibility(onlyWechat ? View.GONE : View.VISIBLE);
        findViewById(R.id.share_more).setVisibility(onlyWechat ? View.GONE : View.VISIBLE);
        bindTargets();
    }

    /**
     * Board for content of a site (circle posts); the site id is not part of the shared text.
     */
    public MShareBoard(Activity activity, String id, String title, String cover, String content, int siteId,
                       int type) {
        this(activity, id, title, cover, content, type, false);
    }

    /**
     * Board for content of a banner column (scoops); the banner id is not part of the shared text.
     */
    public MShareBoard(Activity activity, String id, String title, String cover, String content, String bannerId,
                       int type) {
        this(activity, id, title, cover, content, type, false);
    }

    private void bindTargets() {
        findViewById(R.id.share_wechat).setOnClickListener(v -> shareTo(ShareUtils.PLATFORM_WEIXIN));
        findViewById(R.id.share_circle).setOnClickListener(v -> shareTo(ShareUtils.PLATFORM_CIRCLE));
        findViewById(R.id.share_qq).setOnClickListener(v -> shareTo(ShareUtils.PLATFORM_QQ));
        findViewById(R.id.share_more).setOnClickListener(v -> shareTo(null));
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    private void shareTo(String platform) {
        dismiss();
        ShareUtils.getInstance().share(platform, id, type, content, title, cover, activity);
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.commonlib_popup_share_board, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.share_board_content);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(600, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.share_board_bg);
    }
}
