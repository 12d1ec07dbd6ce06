/*
 * Collects a reporter sign-up form (name, phone, age, sex, school and one ID photo), uploads the
 * photo and submits the form through the presenter. initView creates the presenter and prefetches
 * an upload token with isOnClick false. Tapping post validates the form, fetches a token if none
 * is cached, uploads the compressed photo paths, joins the returned URLs and calls signUp. School
 * and photo choices arrive in onActivityResult, and the view callbacks onTokenLoaded, onSignError
 * and onSignResult carry results back and end the loading state.
 */
package com.elledor.school.school.reporter.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/school/reporter_sign")
public class SchoolReportSignActivity extends BaseActivity implements SchoolReportSignContract.SchoolReportSignView, BGASortableNinePhotoLayout.Delegate {

    @BindView(R2.id.name)
    public EditText name;
    @BindView(R2.id.phone)
    public EditText phone;
    @BindView(R2.id.age_view)
    public EditText age;
    @BindView(R2.id.sex_group)
    public RadioGroup sex;
    @BindView(R2.id.school)
    public TextView school;
    @BindView(R2.id.ninePhotoLayout)
    public BGASortableNinePhotoLayout NinePhotoLayout;
    /**
     * 图片选择结果回调
     */
    public static final int PHOTO_REQUEST_CODE = 200;
    public static final int SCHOOL_REQUEST_CODE = 202;
    /**
     * 学校集合
     */
    private List<SchoolListBean> schoolList = new ArrayList<>();
    /**
     * sexType starts at 2, and only the sex_male radio changes it to 1. A schoolId of 0 means no
     * listed school is chosen, so the name shown in the school TextView is sent instead.
     */
    private int sexType = 2, ageValue = 0, schoolId = 0;
    /**
     * These are set by submitSign and read later inside the asynchronous upload callback, which is
     * why they are fields rather than locals.
     */
    private String realName, phoneNum, username, schoolName;
    /**
     * The compressed paths of these photos feed both the nine-photo grid and the upload, and the
     * list is handed back to the picker as its preselection.
     */
    private List<LocalMedia> selectedPhotos = new ArrayList<>();
    private SchoolReportSignPresenter presenter;
    /**
     * Set only by onTokenLoaded, and null until a token request succeeds.
     */
    private UpTokenBean upToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_reporter_sign;
    }

    @Override
    public void initView() {
        // The presenter is built here because createPresenter returns null. The prefetch passes
        // isOnClick false, so it only caches the token and shows nothing if it fails.
        presenter = new SchoolReportSignPresenter(this);
        username = CommonUtils.getInstance().getUserName();
        NinePhotoLayout.setDelegate(this);
        presenter.getUpToken(false);
    }

    @Override
    public void setListener() {
        // Any checked id other than sex_male maps to 2.
        sex.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.sex_male) {
                sexType = 1;
            } else {
                sexType = 2;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //照片选择
            case PHOTO_REQUEST_CODE:
                // A null or empty pick keeps the previous selection; otherwise the new result
                // replaces it entirely. The grid is then rebuilt from compressed paths, so two
                // picked images give a two-item path list.
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                if (localMediaList != null && localMediaList.size() > 0) {
                    selectedPhotos.clear();
                    selectedPhotos.addAll(localMediaList);
                }
                ArrayList<String> mDatas = new ArrayList<>();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    mDatas.add(selectedPhotos.get(i).getCompressPath());
                }
                NinePhotoLayout.setData(mDatas);
                break;
            case SCHOOL_REQUEST_CODE:
                if (data != null && data.getExtras() != null) {
                    // The picker returns the whole list with its selection flags, and storing it
                    // makes the next opening of the picker start from this state. If several
                    // entries are flagged, the last one wins.
                    schoolList = (List<SchoolListBean>) data.getExtras().getSerializable("list");
                    for (int i = 0; i < schoolList.size(); i++) {
                        if (schoolList.get(i).isSelected()) {
                            schoolId = schoolList.get(i).getId();
                            // Id 0 marks a school that is not in the list; its name comes from the
                            // separate name extra, and submitSign later reads it back from this
                            // TextView.
                            if (schoolId == 0) {
                                schoolName = data.getExtras().getString("name");
                                school.setText(schoolName);
                            } else {
                                school.setText(schoolList.get(i).getName());
                            }

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @OnClick({R2.id.back_btn, R2.id.school, R2.id.post_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.school) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) schoolList);
            ARouter.getInstance().build("/school/reporter_sign_school")
                    .withBundle("bundle", bundle)
                    .navigation(this, SCHOOL_REQUEST_CODE);
        } else if (id == R.id.post_btn) {
            // Every early return in submitSign dismisses this loading state, except a missing token.
            // In that case it stays until the token callback re-enters submitSign or onSignError
            // dismisses it.
            showLoading();
            submitSign();
        }
    }

    /**
     * Checks name, phone format, age, school and at least one photo in that order, with a toast on
     * the first failure. It uploads only when every check passes and a token is cached. signUp is
     * called from the upload success callback, so it runs only after the photos are uploaded.
     */
    private void submitSign() {
        realName = name.getText().toString();
        if (StringUtils.isEmpty(realName)) {
            showToast("请填写姓名！");
            dismissLoading();
            return;
        }
        phoneNum = phone.getText().toString();
        if (!StringUtils.isMobilePhone(phoneNum)) {
            showToast("请填写正确的手机号！");
            dismissLoading();
            return;
        }
        if (StringUtils.isEmpty(age.getText().toString())) {
            showToast("请填写年龄！");
            dismissLoading();
            return;
        }
        // The age is parsed only after the empty check. With schoolId 0 the school name is taken
        // from the TextView; otherwise an empty name is sent along with the id.
        ageValue = Integer.parseInt(age.getText().toString());
        if (schoolId == 0) {
            schoolName = school.getText().toString();
            if (StringUtils.isEmpty(schoolName)) {
                showToast("请选择学校！");
                dismissLoading();
                return;
            }
        } else {
            schoolName = "";
        }

        if (selectedPhotos == null || selectedPhotos.size() < 1) {
            showToast("请上传证件照！");
            dismissLoading();
            return;
        }
        if (upToken == null) {
            // Requested with isOnClick true, so onTokenLoaded calls submitSign again and the whole
            // form is checked a second time.
            presenter.getUpToken(true);
            return;
        }
        List<UploadBean> fileList = new ArrayList<>();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            LocalMedia localMedia = selectedPhotos.get(i);
            UploadBean uploadBean = new UploadBean();
            uploadBean.setType(2);
            uploadBean.setPath(localMedia.getCompressPath());
            uploadBean.setPostion(0);
            fileList.add(uploadBean);
        }
        QiniuUpload.getInstance().upload(fileList, upToken.getToken(), upToken.getPrefix(), new UploadResultListener() {
            @Override
            public void onProgress(double percent) {
            }

            @Override
            public void onSuccess(List<UploadBean> uploadFileList) {
                // Joins the returned URLs with commas and no trailing separator: URLs a, b, c give
                // "a,b,c", and a single URL gives "a". The joined string is passed to signUp as
                // the image URL.
                StringBuilder uploadStrBuffer = new StringBuilder();
                for (int i = 0; i < uploadFileList.size(); i++) {
                    if (i == uploadFileList.size() - 1) {
                        uploadStrBuffer.append(uploadFileList.get(i).getUrl());
                    } else {
                        uploadStrBuffer.append(uploadFileList.get(i).getUrl()).append(",");
                    }
                }
                //调用提交后台
                presenter.signUp(username, realName, sexType, phoneNum, ageValue, schoolId, schoolName, uploadStrBuffer.toString());
            }

            @Override
            public void onFailure() {
                // Loading ends here when the upload fails, because signUp is not reached.
                dismissLoading();
                showToast("上传证件照出错!");
            }
        });
    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // The path to drop is read from the grid before removeItem changes it, and the selected
        // photo with that compressed path is removed so the upload list follows the grid.
        for (int m = 0; m < selectedPhotos.size(); m++) {
            if (selectedPhotos.get(m).getCompressPath().equals(NinePhotoLayout.getData().get(i))) {
                selectedPhotos.remove(m);
            }
        }
        NinePhotoLayout.removeItem(i);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        MNImageBrowser.showImageBrowser(this, view, i, arrayList);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Opens the gallery with the camera, square cropping and compression enabled, and
        // preselects the current photos. The result comes back to onActivityResult under
        // PHOTO_REQUEST_CODE, where getCompressPath supplies each path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(1)
                .selectionMode(2)
                .isCamera(true)
                .previewImage(true)
                .isZoomAnim(true)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .selectionMedia(selectedPhotos)
                .minimumCompressSize(PHOTO_REQUEST_CODE)
                .forResult(PHOTO_REQUEST_CODE);
    }

    @Override
    public void onTokenLoaded(UpTokenBean upTokenBean, boolean isOnClick) {
        upToken = upTokenBean;
        // The token is cached in both cases; only a token requested from submitSign runs the
        // submission again.
        if (isOnClick) {
            submitSign();
        }
    }

    @Override
    public void onSignError(boolean isOnClick) {
        if (isOnClick) {
            dismissLoading();
            showToast("申请失败！");
        }
    }

    @Override
    public void onSignResult(boolean success, String info) {
        // Loading always ends here. info is either the fixed success text or the server error
        // message, and the screen closes only on success.
        dismissLoading();
        showToast(info);
        if (success) {
            finish();
        }
    }
}
