/*
 * Lets a user write a title and body, pick up to nine images and publish them as a topic under the
 * tag passed in by the router. Images are uploaded first through QiniuUpload, using an upload
 * token that initView prefetches. If the token is not there yet when the user taps publish, it is
 * fetched again with isNeedUpload true, and its arrival restarts the upload. Once every image is
 * uploaded, their URLs are joined with commas and sent to the presenter with the title, body and
 * tagId. The result callbacks then close the loading state and either finish the screen or show
 * the error.
 */
package com.elledor.webtv.module_circle.circle.car.add;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布
 */
@Route(path = "/circle/fsCarCreate")
public class FSCarAddActivity extends BaseActivity implements FSCarAddContract.FSCarAddView,BGASortableNinePhotoLayout.Delegate  {


    /**
     * Set from the "tagId" intent extra and sent as the topic's tags value.
     */
    @Autowired(name = "tagId")
    public int tagId;
    /**
     * Set from the "title" intent extra and used by initView to choose the input hints; it must be
     * non-null there.
     */
    @Autowired(name = "title")
    public String titleName;

    @BindView(R2.id.add_btn)
    public TextView addBtn;
    @BindView(R2.id.title)
    public EditText title;
    @BindView(R2.id.content)
    public EditText content;
    @BindView(R2.id.nine_layout)
    public BGASortableNinePhotoLayout nineLayout;

    public static final int pickRequestCode = 200;

    private FSCarAddPresenter presenter;
    /**
     * Current image selection; its compressed paths feed both the grid and the upload.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Stays null until a token request succeeds; uploadPhotosAndSubmit checks it to decide whether
     * to fetch one first.
     */
    private UpTokenBean upToken;

    /**
     * Mirrors of the two text fields, kept up to date by the watchers in setListener and read when
     * publishing.
     */
    private String contentText;
    private String titleText;

    /**
     * Entry point of publishing, reached from the publish button and again from onUpTokenLoaded
     * when a needed token arrives. It expects the loading indicator to be showing, since the early
     * exits and failure paths dismiss it.
     */
    private void uploadPhotosAndSubmit() {

        // Publishing requires at least one image; with none it stops here.
        if (this.selectedMedia == null || this.selectedMedia.size() <= 0) {
            showToast("");
            dismissLoading();
            return;
        }
        if (upToken == null) {
            // Passing true makes the token callback call this method again, so the upload resumes
            // without another tap.
            presenter.getUpToken(true);
            return;
        }
        // 上传图片至七牛
        List<UploadBean> uploadBeanList = new ArrayList<>();
        for (int i = 0; i < this.selectedMedia.size(); i++) {
            LocalMedia picture = this.selectedMedia.get(i);
            UploadBean uploadBean = new UploadBean();
            uploadBean.setType(2);
            // The compressed path is used because the picker is opened with compression on.
            uploadBean.setPath(picture.getCompressPath());
            uploadBean.setPostion(0);
            uploadBeanList.add(uploadBean);
        }
        QiniuUpload.getInstance().upload(uploadBeanList, upToken.getUptoken(), upToken.getPrefix(), new UploadResultListener() {
            @Override
            public void onFailure() {
                dismissLoading();
                showToast("\u4e0a\u4f20\u56fe\u7247\u51fa\u9519");
            }

            @Override
            public void onSuccess(List<UploadBean> uploadResultBeans) {
                // 上传完了图片再提交
                StringBuffer sb = new StringBuffer();
                // Joins the returned URLs in order with commas and no trailing comma, e.g. three
                // results a, b and c give "a,b,c".
                for (int i = 0; i < uploadResultBeans.size(); i++) {
                    if (i == uploadResultBeans.size() - 1) {
                        sb.append(uploadResultBeans.get(i).getUrl());
                    } else {
                        sb.append(uploadResultBeans.get(i).getUrl() + ",");
                    }
                }

                // The int tag id becomes a string, e.g. 7 becomes "7".
                presenter.publishTopic(titleText, contentText, tagId + "", sb.toString());

            }

            @Override
            public void onProgress(double percent) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_fs_car_add;
    }

    @Override
    public void initView() {
        if (titleName.contains("")){
            content.setHint("\u8bf7\u63cf\u8ff0\u8f66\u8f86\u7684\u8be6\u7ec6\u60c5\u51b5\uff0c\u8bb0\u5f97\u7559\u4e0b\u8054\u7cfb\u65b9\u5f0f\u54e6\u3002");
            title.setHint("");
        }else if (titleName.contains("")){
            content.setHint("\u8bf7\u63cf\u8ff0\u623f\u5c4b\u7684\u8be6\u7ec6\u60c5\u51b5\uff0c\u8bb0\u5f97\u7559\u4e0b\u8054\u7cfb\u65b9\u5f0f\u54e6\u3002");
            title.setHint("");
        }else if (titleName.contains("")){
            content.setHint("\u8bf7\u63cf\u8ff0\u62db\u8058\u6c42\u804c\u7684\u8be6\u7ec6\u60c5\u51b5\uff0c\u8bb0\u5f97\u7559\u4e0b\u8054\u7cfb\u65b9\u5f0f\u54e6\u3002");
            title.setHint("");
        }
        // The presenter is built here, not by createPresenter, and must exist before the token
        // prefetch below.
        presenter = new FSCarAddPresenter(this);
        nineLayout.setDelegate(this);
        // False means a successful prefetch only stores the token, and a failed one stays silent.
        presenter.getUpToken(false);

    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        setDefaultImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contentText = s.toString();
                // Publishing is enabled only while both title and body are non-empty; each watcher
                // updates one mirror and re-checks both.
                addBtn.setEnabled(!TextUtils.isEmpty(contentText) && !TextUtils.isEmpty(titleText));
            }
        });
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                titleText = s.toString();
                addBtn.setEnabled(!TextUtils.isEmpty(contentText) && !TextUtils.isEmpty(titleText));
            }
        });
    }

    @Override
    public void onUpTokenLoaded(UpTokenBean upToken, boolean isNeedUpload) {
        this.upToken = upToken;
        if (isNeedUpload) {
            // Resumes the publish that uploadPhotosAndSubmit deferred for lack of a token.
            uploadPhotosAndSubmit();
        }
    }

    @Override
    public void onUpTokenError(boolean isNeedUpload) {
        // Only a user-triggered request reports the failure and clears the loading state.
        if (isNeedUpload) {
            dismissLoading();
            showToast("");
        }
    }

    @Override
    public void onPublishSuccess() {
        dismissLoading();
        showToast("");
        finish();
    }

    @Override
    public void onPublishError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @OnClick({R2.id.add_btn, R2.id.back_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_btn) {
            // The loading indicator shown here stays up until the upload and publish chain reports
            // back.
            showLoading();
            uploadPhotosAndSubmit();
        } else if (id == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        MNImageBrowser.showImageBrowser(this, view, i, arrayList);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        for (int j = 0; j < this.selectedMedia.size(); j++) {
            // Finds the selected media whose compressed path equals the grid's item i, so the
            // selection and the grid stay in step.
            if (this.selectedMedia.get(j).getCompressPath().equals(nineLayout.getData().get(i))) {
                this.selectedMedia.remove(j);
            }
        }
        nineLayout.removeItem(i);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Opens the image gallery with up to nine picks, four per row, camera capture, preview and
        // compression, starting from the current selection so earlier picks stay checked.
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
                .minimumCompressSize(100)
                .forResult(pickRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> newSelectedMedia = PictureSelector.obtainMultipleResult(data);
            // An empty or missing result leaves the previous selection in place; otherwise the new
            // result replaces it whole.
            if (newSelectedMedia != null && newSelectedMedia.size() > 0) {
                this.selectedMedia.clear();
                this.selectedMedia.addAll(newSelectedMedia);
            }
            // 选择九宫格照片
            ArrayList<String> images = new ArrayList<>();
            // The grid is rebuilt from the selection after each pick, so it shows the compressed
            // paths in selection order.
            for (int i = 0; i < this.selectedMedia.size(); i++) {
                images.add(this.selectedMedia.get(i).getCompressPath());
            }
            nineLayout.setData(images);
        }
    }

}
