/*
 * Shows the signed-in user's certificate card: name, school name and logo. The card comes from the
 * launching intent's "bean" extra when one is passed. Otherwise, tapping the head icon asks
 * SchoolCenterCertificatePresenter to fetch it by user name, and the presenter calls back
 * showCertificate or showError. The certificate field doubles as a fetched flag, so once it is set
 * no further requests are made.
 */
package com.elledor.school.school.center.certificate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolCertificateBean;

@Route(path = "/school/center_certificate")
public class SchoolCenterCertificateActivity extends BaseActivity implements SchoolCenterCertificateContract.SchoolCenterCertificateView {
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.name)
    public TextView name;
    @BindView(R2.id.school)
    public TextView school;
    @BindView(R2.id.inst)
    public TextView inst;
    @BindView(R2.id.head_icon)
    public RoundedImageView headIcon;
    /**
     * User name read from CommonUtils in initData and sent with every fetch.
     */
    private String username;
    /**
     * Stays null until a card arrives from the intent or the server; the head-icon listener only
     * fetches while it is null.
     */
    private SchoolCertificateBean certificate;
    private SchoolCenterCertificatePresenter presenter;
    @Override
    public void showError(String error) {
        dismissLoading();
        showToast(error);
        // Puts the default avatar back after a failure, so the icon the user taps to retry is
        // still visible.
        headIcon.setImageResource(R.drawable.comment_head_default);
    }
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_school_center_certificate;
    }

    @Override
    public void initData() {
        presenter = new SchoolCenterCertificatePresenter(this);
        username = CommonUtils.getInstance().getUserName();
        // A card passed by the caller skips the network entirely; without it the screen stays
        // empty until the icon is tapped.
        certificate = (SchoolCertificateBean) getIntent().getSerializableExtra("bean");
        if (certificate != null) {
            showCertificate(certificate);
        }
    }
    @Override
    public void initImmersionBar(ImmersionBar bar) {
        bar.fullScreen(true).statusBarDarkFont(false).navigationBarColor(R.color.transparent).init();
    }
    @Override
    public void setListener() {
        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops repeat requests once a card has been shown.
                if (certificate == null) {
                    showLoading();
                    presenter.loadCertificate(username);
                }
            }
        });
    }

    @OnClick({R2.id.back})
    public void onClick() {
        finish();
    }

    @Override
    public void showCertificate(SchoolCertificateBean bean) {
        // Storing the bean here is what stops later taps from fetching again.
        certificate = bean;
        dismissLoading();
        name.setText(bean.getName());
        school.setText(bean.getSchool().getName());
        // The logo replaces the head icon, with the default avatar as both placeholder and error
        // image.
        Glide
                .with(this)
                .load(bean.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                .into(headIcon);
    }
}
