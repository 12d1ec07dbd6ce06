/*
 * Screen where a logged-in user submits a news clue with a title, a description, an optional phone
 * number, an optional location and up to nine pictures. initData prepares the location client and
 * fetches an upload token in the background. Tapping post checks login, then submitClue validates
 * the fields, uploads any chosen pictures and passes the joined URLs to the presenter. If no token
 * is held yet, submitClue requests one and onTokenLoaded re-enters it. The location listener fills
 * the coordinates and address that submitClue reads, and onSubmitFinished closes the screen on
 * success.
 */
package com.elledor.school.school.reporter.clue;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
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

@Route(path = "/school/reporter_clue")
public class SchoolReportClueActivity extends BaseActivity implements SchoolReportClueContact.SchoolReportClueView, BGASortableNinePhotoLayout.Delegate {
    @BindView(R2.id.title)
    public EditText title;
    @BindView(R2.id.content)
    public EditText content;
    @BindView(R2.id.phone)
    public EditText phone;
    @BindView(R2.id.location)
    public TextView mLocation;
    @BindView(R2.id.nine_photo_layout)
    public BGASortableNinePhotoLayout NinePhotoLayout;
    @BindView(R2.id.num_tip)
    public TextView numTip;
    /**
     * Request code given to the picture selector and matched in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 200;
    /**
     * Pictures currently chosen; their compress paths are what the nine-photo layout shows and
     * what gets uploaded, and the list is handed back to the selector so earlier choices stay
     * checked.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Null until onTokenLoaded runs; submitClue fetches it on demand when pictures exist and it is
     * still null.
     */
    private UpTokenBean uploadToken;
    //标题
    private String titleText;
    //供稿
    private String username ;
    //内容
    private String description;
    //地点
    private String location;
    //手机
    private String phoneNum;
    private SchoolReportCluePresenter presenter;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Coordinates stay 0 unless a location fix succeeds; 0 and 0 are sent when the user picks no
     * location or the fix fails.
     */
    private double longitude = 0;
    private double latitude = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_reporter_clue;
    }

    @Override
    public void initData() {
        presenter = new SchoolReportCluePresenter(this);
        //初始化定位
        initLocation();
        NinePhotoLayout.setDelegate(this);
        // Fetches the token early with isSaveContent false so a later submit can upload at once; a
        // failure here shows nothing because onSubmitFailed ignores false.
        presenter.loadToken(false);
    }

    //显示是否定位
    private String[] locationOptions = new String[]{"是","否"};
    /**
     * Index into locationOptions, kept across dialog openings so the dialog reopens with the last
     * choice; 0 means show the location.
     */
    private int selectedOptionIndex = 0;

    @OnClick({R2.id.back_btn,R2.id.location,R2.id.post_btn})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.location) {
            // Fine location permission is needed before offering the choice; the dialog appears
            // only when every requested permission was granted.
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SchoolReportClueActivity.this);
                                builder.setTitle("是否显示当前所在地理位置？");
                                builder.setSingleChoiceItems(locationOptions, selectedOptionIndex, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        selectedOptionIndex = which;
                                    }
                                });
                                builder.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reads the stored index rather than the which argument,
                                        // because the positive button reports its own button id,
                                        // not a list position.
                                        String selectedOption = locationOptions[selectedOptionIndex];
                                        if("是".equalsIgnoreCase(selectedOption)){
                                            // 开始定位
                                            if (locationClient != null) {
                                                // The fix arrives asynchronously in
                                                // locationListener, which stops the client after one
                                                // update.
                                                locationClient.startLocation();
                                            } else {
                                                showToast("定位失败！");
                                            }
                                        }else{
                                            // Restores the placeholder text, which submitClue
                                            // treats as no location.
                                            mLocation.setText("所在位置");
                                        }
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }
                    });
        } else if (i == R.id.post_btn) {
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onError(String msg) {
                    showToast(msg);
                }

                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        // Loading is shown before validation; each early return in submitClue
                        // hides it, except the token request, which leaves it up until
                        // onTokenLoaded continues or onSubmitFailed hides it.
                        showLoading();
                        submitClue();
                    } else {
                        showToast("尚未登录或登录已失效！");
                        RouterManager.navigateToLogin(SchoolReportClueActivity.this, 0);
                    }
                }
            });
        }
    }

    /**
     * Reads and checks the form, then either uploads the pictures and submits from the upload
     * callback, or submits at once with an empty image string. The description is checked before
     * the title, so with both empty only the description message appears. One tap can run this
     * twice: once to request a missing token, and again from onTokenLoaded.
     */
    private void submitClue() {
        username = CommonUtils.getInstance().getUserName();
        description = content.getText().toString();
        if (StringUtils.isEmpty(description)) {
            showToast("请填写线索描述！");
            dismissLoading();
            return;
        }
        titleText = title.getText().toString();
        if (StringUtils.isEmpty(titleText)) {
            showToast("请填写线索标题！");
            dismissLoading();
            return;
        }
        location = mLocation.getText().toString();
        // Empty or placeholder text means no location: the address is sent empty and the
        // coordinates are reset to 0, even if an earlier fix set them.
        if(StringUtils.isEmpty(location)|| location.equals("所在位置")){
            location = "";
            latitude = 0;
            longitude = 0;
        }
        phoneNum = phone.getText().toString();
        if(StringUtils.isEmpty(phoneNum)){
            phoneNum = "";
        }
        if (selectedMedia != null && selectedMedia.size() > 0) {
            // Without a token the upload cannot start; loadToken(true) makes onTokenLoaded
            // re-enter this method, or onSubmitFailed hide the loading and show a toast.
            if(uploadToken == null) {
                presenter.loadToken(true);
                return;
            }
            //上传图片到七牛云
            final List<UploadBean> uploadList = new ArrayList<>();
            for (int selectMediaIndex = 0; selectMediaIndex < selectedMedia.size(); selectMediaIndex++) {
                LocalMedia media = selectedMedia.get(selectMediaIndex);
                UploadBean uploadBean = new UploadBean();
                // Each item is sent with type 2 and position 0, and the compressed file is
                // uploaded rather than the original.
                uploadBean.setType(2);
                uploadBean.setPath(media.getCompressPath());
                uploadBean.setPostion(0);  //一开始的排序
                uploadList.add(uploadBean);
            }
            QiniuUpload.getInstance().upload(uploadList, uploadToken.getToken(), uploadToken.getPrefix(), new UploadResultListener() {
                @Override
                public void onProgress(double progress) { }

                @Override
                public void onFailure() {
                    dismissLoading();
                    showToast("上传图片出错!");
                }

                @Override
                public void onSuccess(List<UploadBean> uploadBeanList) {
                    // Joins the returned URLs with commas and no trailing comma, e.g. three
                    // results give "u1,u2,u3", in the order of uploadBeanList.
                    StringBuilder stringBuffer = new StringBuilder();
                    //拼接上传后的图片地址
                    for (int j = 0; j < uploadBeanList.size(); j++) {
                        if (j == uploadBeanList.size() - 1) {
                            stringBuffer.append(uploadBeanList.get(j).getUrl());
                        } else {
                            stringBuffer.append(uploadBeanList.get(j).getUrl()).append(",");
                        }
                    }
                    presenter.submitClue(username,titleText,description,location,phoneNum,longitude,latitude,stringBuffer.toString());
                }
            });
        }else {
            // With no pictures the clue is submitted right away with an empty image string, so no
            // token is needed.
            presenter.submitClue(username,titleText,description,location,phoneNum,longitude,latitude,"");
        }
    }

    /**
     * Sets up a battery-saving client that asks for address details, with a 15 s request timeout
     * and a 2 s interval. If the constructor throws, locationClient stays null, and a later tap on
     * location shows the failure toast.
     */
    private void initLocation(){
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置定位请求超时时间
        locationOption.setHttpTimeOut(15000);
        //设置定位间隔
        locationOption.setInterval(2000);
        //初始化定位
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * On error code 0, stores the coordinates and builds the address by concatenating district,
     * street, street number, AOI name and building id with no separators. On any other code,
     * resets the coordinates and the placeholder. A null fix changes nothing. In every case the
     * client is stopped afterwards.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    longitude = amapLocation.getLongitude();//获取经度
                    latitude = amapLocation.getLatitude();//获取纬度
                    location = amapLocation.getDistrict()+ amapLocation.getStreet()+amapLocation.getStreetNum()+
                            amapLocation.getAoiName() + amapLocation.getBuildingId();
                    mLocation.setText(location);
                } else {
                    //定位失败
                    showToast("定位失败！");
                    mLocation.setText("所在位置");
                    longitude = 0;
                    latitude = 0;
                    String locationError = "";
                    locationError += "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo();

                }
            }
            //停止定位
            locationClient.stopLocation();
        }
    };

    @Override
    public void onSubmitFinished(boolean success,String msg) {
        dismissLoading();
        showToast(msg);
        if (success) {
            finish();
        }
    }

    @Override
    public void onSubmitFailed(boolean isSaveContent) {
        // Token failures matter only when a submit is waiting on the token; the startup fetch
        // passes false and fails silently.
        if (isSaveContent) {
            dismissLoading();
            showToast("提交失败！");
        }
    }

    @Override
    public void onTokenLoaded(UpTokenBean token, boolean isSaveContent) {
        // Stores the token even when no submit is pending, so the next submit can upload without
        // another request.
        this.uploadToken = token;
        if(isSaveContent){
            submitClue();
        }
    }

    @Override
    public void setListener() {
        content.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a 500-character label, e.g. 12 typed characters
                // show 12/500; the label itself enforces no limit.
                numTip.setText("内容（"+content.getText().toString().length()+"/500字）");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Drops the selected media whose compress path matches the tapped cell, so selectedMedia
        // stays in step with the layout before the cell is removed.
        for (int selectedIndex = 0; selectedIndex < selectedMedia.size(); selectedIndex++) {
            if (selectedMedia.get(selectedIndex).getCompressPath().equals(NinePhotoLayout.getData().get(position))) {
                selectedMedia.remove(selectedIndex);
            }
        }
        NinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the full-screen browser at the tapped picture within the layout's current list.
        MNImageBrowser.showImageBrowser(this, view, position, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position, int fromPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Opens a multi-select image gallery with the camera allowed, compression on and at most
        // nine picks. The current selection is passed in, so the returned list holds the whole
        // selection rather than only new picks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)
                .isCamera(true)
                .previewImage(true)
                .isZoomAnim(true)
                .compress(true)
                .selectionMedia(selectedMedia)//当前已选中的图片
                .minimumCompressSize(100)
                .forResult(REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result keeps the previous selection; otherwise the new list replaces it, and
        // the layout is rebuilt from selectedMedia in both cases.
        if (requestCode == REQUEST_PICK_IMAGE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                selectedMedia.clear();
                selectedMedia.addAll(selectList);
            }
            ArrayList<String> photos = new ArrayList<>();
            for (int photoIndex = 0; photoIndex < selectedMedia.size(); photoIndex++) {
                photos.add(selectedMedia.get(photoIndex).getCompressPath());
            }
            NinePhotoLayout.setData(photos);
        }
    }

    @Override
    protected void onDestroy() {
        // The client is null if its construction failed in initLocation.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // This screen builds its own SchoolReportCluePresenter in initData instead.
        return null;
    }

}
