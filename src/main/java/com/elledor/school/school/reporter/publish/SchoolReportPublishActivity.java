/*
 * Lets a logged-in user write a text report, attach up to nine gallery images and submit it
 * through the presenter. initData fetches an upload token in the background. The post button
 * checks login, shows a loading indicator and runs submitReport. If images are attached,
 * submitReport uploads their compressed files with the token and posts the comma-joined URLs;
 * otherwise it posts the text alone. Results come back through onTokenLoaded, onSubmitFailed and
 * onSubmitResult. selectedMedia and the nine-photo layout are kept in step by each image's
 * compressed path.
 */
package com.elledor.school.school.reporter.publish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/school/reporter_publish")
public class SchoolReportPublishActivity extends BaseActivity implements SchoolReportPublishContract.SchoolReportPublishView, BGASortableNinePhotoLayout.Delegate {

    @BindView(R2.id.content)
    public EditText content;
    @BindView(R2.id.NinePhotoLayout)
    public BGASortableNinePhotoLayout NinePhotoLayout;
    @BindView(R2.id.num_tip)
    public TextView numTip;

    private SchoolReportPublishPresenter presenter;

    /**
     * Passed to PictureSelector's forResult and matched again in onActivityResult.
     */
    public static final int PICK_PHOTO_REQUEST = 200;

    /**
     * Currently chosen images. The list is handed back to the picker as its preselection, so the
     * picker returns the whole set; onActivityResult then replaces this list with that set.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();
    // 七牛上传token
    private UpTokenBean upToken;
    /**
     * Captured in submitReport because the upload success callback posts them later, on a
     * different call stack.
     */
    private String contentText, username;


    @Override
    public int getLayoutId() {
        return R.layout.activity_school_reporter_publish;
    }

    @Override
    public void initData() {
        // The presenter builds its own model, so network calls work from this point on.
        presenter = new SchoolReportPublishPresenter(this);
        NinePhotoLayout.setDelegate(this);
        // Prefetches the token with type false: success only stores it, and a failure is ignored
        // in onSubmitFailed.
        presenter.requestToken(false);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void setListener() {
        content.addTextChangedListener(new TextWatcher() {
                       @Override
                       public void beforeTextChanged(CharSequence s, int start, int count,
                                                     int after) {

                       }

                       @Override
                       @SuppressLint("SetTextI18n")
                       public void onTextChanged(CharSequence s, int start, int before,
                                                 int count) {
                           // Recounts the whole text on every change. For example, 12 characters
                           // give a counter of 12 against 500.
                           numTip.setText("内容（" + content.getText().toString().length()
                                   + "/500字）");
                       }

                       @Override
                       public void afterTextChanged(Editable s) {

                       }
                   }
        );
    }

    /**
     * Runs after onClick has shown the loading indicator, so every exit must end in
     * dismissLoading, directly or through a callback. It may run twice when the token is still
     * missing: once here and again from onTokenLoaded.
     */
    private void submitReport() {
        contentText = content.getText().toString();
        // An empty description stops the submit and hides the loading indicator that onClick
        // showed.
        if (StringUtils.isEmpty(contentText)) {
            showToast("请填写稿件描述！");
            dismissLoading();
            return;
        }
        username = CommonUtils.getInstance().getUserName();
        if (selectedMedia != null && selectedMedia.size() > 0) {
            // 没有上传token时先获取，获取成功后再提交
            if (upToken == null){
                // type true makes onTokenLoaded store the token and call submitReport again, and
                // that second pass reaches the upload. If the fetch fails, onSubmitFailed(true)
                // hides the loading indicator.
                presenter.requestToken(true);
                return;
            }
            List<UploadBean> list = new ArrayList<>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia localMedia = selectedMedia.get(i);
                UploadBean uploadBean = new UploadBean();
                uploadBean.setType(2);
                // Uploads the compressed path, the same string used as the layout item for this
                // image.
                uploadBean.setPath(localMedia.getCompressPath());
                uploadBean.setPostion(0);
                list.add(uploadBean);
            }
            QiniuUpload.getInstance().upload(list, upToken.getToken(), upToken.getPrefix(), new UploadResultListener() {
                @Override
                public void onFailure() {
                    dismissLoading();
                    showToast("上传图片出错");
                }

                @Override
                public void onSuccess(List<UploadBean> list) {
                    // Joins the returned URLs with commas and no trailing comma. For example,
                    // three URLs a, b and c give "a,b,c".
                    StringBuilder tmpThumb = new StringBuilder();
                    for (int j = 0; j < list.size(); j++) {
                        if (j == list.size() - 1) {
                            tmpThumb.append(list.get(j).getUrl());
                        } else {
                            tmpThumb.append(list.get(j).getUrl());
                            tmpThumb.append(",");
                        }
                    }
                    // The loading indicator stays up until onSubmitResult hides it.
                    presenter.postReport(username,contentText,tmpThumb.toString());
                }

                @Override
                public void onProgress(double v) {

                }
            });

        } else {
            // With no images, no token is needed and the image field is an empty string.
            presenter.postReport(username,contentText,"");
        }
    }

    @OnClick({R2.id.back_btn, R2.id.post_btn})
    public void onClick(View view) {
        // Compares against R ids because the binding annotation uses R2 constants.
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.post_btn) {
            // The login check answers asynchronously. Only status true goes on to submit; an error
            // callback does nothing.
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onResult(boolean status) {
                    if (status) {
                        showLoading();
                        submitReport();
                    } else {
                        showToast("尚未登录或登录已失效！");
                        // Sends the user to the login screen instead of submitting.
                        RouterManager.navigateToLogin(SchoolReportPublishActivity.this,0);
                    }
                }
            });

        }
    }

    @Override
    public void onSubmitFailed(boolean type) {
        // Acts only for a token fetch made during a submission, which is when loading is visible.
        // A failure of the initData prefetch changes nothing.
        if (type) {
            dismissLoading();
            showToast("提交失败！");
        }
    }

    @Override
    public void onSubmitResult(boolean result, String message) {
        // Finishes only on success. On failure the screen stays with its text and images, so the
        // user can press post again.
        dismissLoading();
        showToast(message);
        if (result) {
            finish();
        }
    }

    @Override
    public void onTokenLoaded(UpTokenBean bean, boolean type) {
        // Stored for every later submit. type true means a submission was waiting on this token,
        // so it resumes.
        this.upToken = bean;
        if (type) {
            submitReport();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Opens the gallery for images only, with at most nine, the camera and compression
        // enabled, and the current selection preselected.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)
                .isCamera(true)
                .previewImage(true)
                .isZoomAnim(true)
                .compress(true)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100).forResult(PICK_PHOTO_REQUEST);

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View imageView, int position, String model, ArrayList<String> models) {
        // Previews the tapped image among all layout items, starting at its position.
        MNImageBrowser.showImageBrowser(this, imageView, position, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Reads the layout item at i before removeItem(i) runs, and removes every selected media
        // whose compressed path matches it, so both lists stay aligned.
        for (int j = 0; j < selectedMedia.size(); j++) {
            if (selectedMedia.get(j).getCompressPath().equals(NinePhotoLayout.getData().get(i))) {
                selectedMedia.remove(j);
            }
        }
        NinePhotoLayout.removeItem(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (requestCode == PICK_PHOTO_REQUEST) {
            // A null or empty result keeps the previous selection. Either way, the layout is
            // rebuilt from selectedMedia's compressed paths.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                selectedMedia.clear();
                selectedMedia.addAll(selectList);
            }
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                list.add(selectedMedia.get(i).getCompressPath());
            }
            NinePhotoLayout.setData(list);
        }
    }
}
