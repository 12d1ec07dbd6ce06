/*
 * Shows the stored invitation code and nickname, and hands the code to UserShareUtil together with
 * the cover image view. Apart from that, the screen only has a back button.
 */
package com.elledor.webtv.module_user.share;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.R;

/**
 * Face-to-face invitation: the user's invitation code as a QR code for a friend to scan.
 */
@Route(path = "/users/shareFacingtwo")
public class ShareFacingtwo extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_facingtwo;
    }

    @Override
    public void initView() {
        String inviteCode = CommonUtils.getInstance().getInviteCode();
        ((TextView) findViewById(R.id.code)).setText(inviteCode);
        ((TextView) findViewById(R.id.nickname)).setText(CommonUtils.getInstance().getNickName());
        // The object is not kept. Whatever it does happens in its constructor, which gets this
        // activity, 220, the code and the cover view.
        new UserShareUtil(this, 220, inviteCode, (ImageView) findViewById(R.id.cover));
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
