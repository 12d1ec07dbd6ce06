/*
 * Lets a user compose a reward lead with a title, summary, event time, address, up to nine images
 * and one video, then submits it through ScoopAddPresenter. initData creates the presenter and
 * requests an upload token, which onTokenReceived stores; submit will not send anything until that
 * token is present. Picked images and video come back through onActivityResult, which refreshes
 * the nine-photo grid or shows the video layout and writes a PNG cover frame to external storage.
 * submit validates the fields in a fixed order, then chooses one of three presenter calls by
 * whether a video and/or images exist. The presenter's onSubmitSuccess or onSubmitError ends the
 * loading state.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.common.BrokeUrl;
import com.elledor.webtv.module_broke.utils.view.MTimePickerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * ARouter opens this screen by this path, so changing it breaks every caller that routes here.
 * "/broke/reward" is the reward list (ScoopRewardActivity), whose add button opens this one.
 */
@Route(path = "/broke/rewardAdd")
public class ScoopRewardAddActivity extends BaseActivity implements ScoopAddContract.ScoopAddView {
    @BindView(R2.id.photo_view)
    public BGASortableNinePhotoLayout photoView;
    @BindView(R2.id.add_video)
    public ImageButton addVideo;
    @BindView(R2.id.video_cover)
    public ImageView videoCover;
    @BindView(R2.id.video_after_layout)
    public RelativeLayout videoAfterLayout;
    @BindView(R2.id.video_before_layout)
    public RelativeLayout videoBeforeLayout;
    @BindView(R2.id.day)
    public TextView day;
    @BindView(R2.id.month)
    public TextView month;
    @BindView(R2.id.hour)
    public TextView hour;
    @BindView(R2.id.date_hint)
    public TextView dateHint;
    @BindView(R2.id.date_layout)
    public LinearLayout dateLayout;
    @BindView(R2.id.address)
    public EditText address;
    @BindView(R2.id.title)
    public EditText title;
    @BindView(R2.id.summary)
    public EditText summary;
    @BindView(R2.id.delete)
    public ImageView delete;
    @BindView(R2.id.commit_btn)
    public TextView commitBtn;
    /**
     * Request codes for the image and video pickers. onActivityResult tells the two results apart
     * only by these values, so they must stay distinct.
     */
    public static final int REQUEST_PHOTO = 200;
    public static final int REQUEST_VIDEO = 201;
    /**
     * Media picked in the gallery. It is handed back to the picker through selectionMedia so
     * earlier picks show as selected, and it is replaced wholesale on every image result. submit
     * uploads the getPath of each entry.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private ScoopAddPresenter presenter;
    /**
     * Null until onTokenReceived runs. While it is null, submit aborts and requests a new token.
     */
    private UpTokenBean upToken;
    /**
     * Null means no video is attached. The picker result sets it, the delete button clears it, and
     * it decides which submit branch runs.
     */
    private String videoPath;
    /**
     * Path of the last cover written by extractCoverFrame. It keeps its previous value if
     * extraction fails.
     */
    private String coverPath;
    private String titleText;
    private String contentText;
    private String addressText;
    /**
     * Set only by the time picker callback. submit refuses to send while it is empty.
     */
    private String eventTimeText;
    /**
     * Last picked event date. The next time the picker opens, it starts on this value.
     */
    private Date eventDate;
    private Date lastDate;

    @Override
    public void hideLoading() {

    }

    /**
     * The base class gets no presenter from here. This screen keeps its own ScoopAddPresenter,
     * built in initData.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_reward_add;
    }

    @Override
    public void initData() {
        // The presenter receives this view for its callbacks. The token request starts at once so
        // that it is usually ready before the user submits.
        presenter = new ScoopAddPresenter(this);
        presenter.getToken();
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        photoView.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int old, int newPosition, ArrayList<String> models) {
            }

            // Finds the media entry whose display path, its compressed path if set and otherwise
            // its original path, equals the grid entry at position, and removes only the first
            // match. The grid item is removed afterwards because the loop reads photoView's data
            // at that position. If no entry matches, only the grid item goes away.
            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String model,
                           ArrayList<String> models) {
                //删除一张图片
                for (int i = 0; i < selectedMedia.size(); i++) {
                    //先找到真实地址
                    String imagePath = TextUtils.isEmpty(selectedMedia.get(i).getCompressPath()) ? selectedMedia.get(i).getPath() : selectedMedia.get(i).getCompressPath();
                    if (imagePath.equals(photoView.getData().get(position))) {
                        //找到，删除
                        selectedMedia.remove(i);
                        break;
                    }
                }
                photoView.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens the image browser at the tapped index over the full list of grid paths.
                MNImageBrowser.showImageBrowser(ScoopRewardAddActivity.this, view, position, models);
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Reopens the gallery with the current selection preloaded, so the user edits the
                // whole set up to nine images. The result then replaces selectedMedia in
                // onActivityResult.
                PictureSelector.create(ScoopRewardAddActivity.this)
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
                        .forResult(REQUEST_PHOTO);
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
                // The commit button is enabled only while the title is non-empty. submit still
                // checks every field, because only the title is watched here.
                if (StringUtils.isNotEmpty(s.toString())) {
                    commitBtn.setEnabled(true);
                } else {
                    commitBtn.setEnabled(false);
                }
            }
        });
        // Sends the video and cover paths to the player route under these bundle keys, so the keys
        // must match what that screen reads.
        videoCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到视频播放页面
                Bundle bundle=new Bundle();
                bundle.putString("IntentKey_VideoUrl",videoPath);
                bundle.putString("IntentKey_VideoCover",coverPath);
                RouterManager.navigate("/player/videoEmptyControl",bundle);

            }
        });
    }

    @Override
    public void onTokenReceived(UpTokenBean upToken) {
        this.upToken = upToken;
    }

    @Override
    public void setProgress(float percent) {

    }

    /**
     * Re-enabling the button before finish keeps the view state consistent even though the screen
     * closes right after.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        dismissLoading();
        showToast(msg);
        commitBtn.setEnabled(true);
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        dismissLoading();
        showToast(msg);
        commitBtn.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image branch requires RESULT_OK, so cancelling the picker keeps the previous
        // selection and grid.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            List<LocalMedia> tempSelectMedia = PictureSelector.obtainMultipleResult(data);
            selectedMedia.clear();
            selectedMedia.addAll(tempSelectMedia);
            ArrayList<String> imagePaths = new ArrayList<>();
            // The grid shows each item's compressed file when one exists and the original
            // otherwise. For example, an item with an empty compressed path displays getPath.
            for (int i = 0; i < tempSelectMedia.size(); i++) {
                String imagePath = TextUtils.isEmpty(tempSelectMedia.get(i).getCompressPath()) ? tempSelectMedia.get(i).getPath() : tempSelectMedia.get(i).getCompressPath();
                imagePaths.add(imagePath);
            }
            photoView.setData(imagePaths);
        } else if (requestCode == REQUEST_VIDEO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                videoPath = selectList.get(0).getPath();
                addVideo.setVisibility(View.GONE);
                videoAfterLayout.setVisibility(View.VISIBLE);
                // Must run before the Glide load below, because it is what sets coverPath to the
                // new frame file; the frame is extracted synchronously on this thread.
                extractCoverFrame();
                Glide.with(this).load(coverPath).into(videoCover);
            }
        }
    }

    @OnClick({R2.id.back_btn, R2.id.date_hint, R2.id.commit_btn, R2.id.add_video, R2.id.delete, R2.id.date_selector})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.commit_btn) {
            // Loading is shown before validation, so every early return in submit has to dismiss
            // it and re-enable the button.
            showLoading();
            submit();
        } else if (id == R.id.add_video) {
            // Video picker for a single video between 2 and 180 seconds, left uncompressed. The
            // result arrives under REQUEST_VIDEO.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageSpanCount(4)
                    .previewVideo(true)
                    .maxSelectNum(1)
                    .selectionMode(1)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(false)
                    .videoMaxSecond(180)
                    .videoMinSecond(2)
                    .recordVideoSecond(180)
                    .videoQuality(0)
                    .forResult(REQUEST_VIDEO);
        } else if (id == R.id.delete) {
            // Returns the screen to the no-video state. coverPath is left as it was, but submit
            // passes it on only when videoPath is non-null.
            addVideo.setVisibility(View.VISIBLE);
            videoAfterLayout.setVisibility(View.GONE);
            videoPath = null;
        } else if (id == R.id.date_selector || id == R.id.date_hint) {
            //起始日期设为一年前
            Calendar startDate = Calendar.getInstance();
            //结束时间
            Calendar endDate = Calendar.getInstance();
            // Preselects the previous eventDate, or otherwise the current time cut to the whole
            // hour, so 14:37:22 becomes 14:00:00.
            Calendar selectedDate = Calendar.getInstance();
            if (eventDate == null) {
                selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY), 0, 0);
            } else {
                selectedDate.setTime(eventDate);
            }

            // The pickable range runs from one year ago to the current hour, both at minute zero.
            // At 14:37 it runs from 14:00 on the same day one year back to 14:00 today, and the
            // preselected now-value falls inside it.
            startDate.set(startDate.get(Calendar.YEAR) - 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
                    0);
            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), endDate.get(Calendar.HOUR_OF_DAY), 0);

//时间选择器
            new MTimePickerBuilder(this, new OnTimeSelectListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Calendar.MONTH is zero-based, hence the +1, so a date in March gives 2 and
                    // shows "3".
                    eventDate = date;
                    dateLayout.setVisibility(View.VISIBLE);
                    dateHint.setVisibility(View.GONE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    month.setText((calendar.get(Calendar.MONTH) + 1) + "");
                    day.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
                    hour.setText(calendar.get(Calendar.HOUR_OF_DAY) + "");
                    // This formatted string, not eventDate, is what submit validates and sends.
                    eventTimeText = DateUtils.formatDateTime(date);
                }
            })
                    .setType(new boolean[]{true, true, true, true, false, false})
                    .setCancelText("取消")
                    .setCancelColor(0xFF7B7B7B)
                    .setSubmitText("确定")
                    .setSubmitColor(0xFFFD3B31)
                    .setButtonTextSize(16)
                    .setTitleText("选择时间")
                    .setTitleSize(18)
                    .setTitleColor(0xFF1A1A1A)
                    .setContentTextSize(20)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF666666)
                    .setCyclic(false)
                    .setGravity(80)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setBgColor(0xFFFFFFFF)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setRangeDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setDialog(true)
                    .setCenterLabel(false)
                    .setOutSideCancelable(true)
                    .build()
                    .show();
        }
    }

    /**
     * A random UUID gives each extraction its own file, so a new cover never overwrites an earlier
     * one.
     */
    private String generateCoverName() {
        return UUID.randomUUID().toString() + ".png";
    }

    /**
     * Reads one frame from the local video with MediaMetadataRetriever and writes it as PNG under
     * external storage plus BrokeUrl.pictureUrl. coverPath is updated only after a successful
     * write. A missing video file or a failed write shows a toast and leaves coverPath unchanged.
     */
    public void extractCoverFrame() {
//生成封面图片
        File file = new File(videoPath);
        if (file.exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime();
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String path = Environment.getExternalStorageDirectory().getPath() + BrokeUrl.pictureUrl;
            File dir = new File(path);
            // Creates the folder chain on first use so the FileOutputStream below can open its
            // file.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String newCoverPath = Environment.getExternalStorageDirectory().getPath() + BrokeUrl.pictureUrl + File.separator + generateCoverName();
            try (FileOutputStream out = new FileOutputStream(newCoverPath)) {
                // compress reports failure by returning false. Turning that into an IOException
                // sends it to the same catch as stream errors, so coverPath is skipped in both
                // cases.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                if (!written) {
                    throw new IOException("compress failed");
                }
                coverPath = newCoverPath;
            } catch (Exception e) {
                e.printStackTrace();
                showToast("生成封面图失败！");
            }
        } else {
            showToast("视频路径不存在！");
        }
    }

    /**
     * Checks title, summary, event time and address in that order. The first empty one stops
     * submission with a toast and undoes the loading state started in onClick.
     */
    private void submit() {
        titleText = title.getText().toString();
        if (StringUtils.isEmpty(titleText)) {
            dismissLoading();
            commitBtn.setEnabled(true);
            showToast("请输入报料线索标题！");
            return;
        }
        contentText = summary.getText().toString();
        if (StringUtils.isEmpty(contentText)) {
            dismissLoading();
            commitBtn.setEnabled(true);
            showToast("请输入报料线索内容！");
            return;
        }
        if (StringUtils.isEmpty(eventTimeText)) {
            dismissLoading();
            commitBtn.setEnabled(true);
            showToast("请选择发生时间！");
            return;
        }
        addressText = address.getText().toString();
        if (StringUtils.isEmpty(addressText)) {
            dismissLoading();
            commitBtn.setEnabled(true);
            showToast("请输入发生地址！");
            return;
        }
        // The images sent are the original getPath values of selectedMedia, not the compressed
        // paths shown in the grid.
        if (upToken != null) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                images.add(selectedMedia.get(i).getPath());
            }
            // Four cases share the other arguments. No video and no images calls addScoopWithVideo
            // with a null file and cover and "0". Images only calls addScoopWithImages with "0".
            // Video only calls addScoopWithVideo with the file, coverPath and "1". Video and
            // images call addScoopWithImagesAndFile with "3".
            if (videoPath == null) {
                if (images.size() < 1) {
                    presenter.addScoopWithVideo("1", titleText, contentText, "0",
                            CommonUtils.getInstance().getNickName(), "0",
                            CommonUtils.getInstance().getUserName(), CommonUtils.getInstance().getHeadicon(), "",
                            CommonUtils.getInstance().getUserName(), addressText, null,
                            null, 0, upToken.getUptoken(), upToken.getPrefix(),eventTimeText, 2);
                } else {
                    presenter.addScoopWithImages("1", titleText, contentText, "0",
                            CommonUtils.getInstance().getNickName(), "0",
                            CommonUtils.getInstance().getUserName(), CommonUtils.getInstance().getHeadicon(), "",
                            CommonUtils.getInstance().getUserName(), addressText, images,
                            0, upToken.getUptoken(), upToken.getPrefix(),eventTimeText, 2);
                }
            } else {

                if (images.size() < 1) {
                    presenter.addScoopWithVideo("1", titleText, contentText, "1",
                            CommonUtils.getInstance().getNickName(), "0",
                            CommonUtils.getInstance().getUserName(), CommonUtils.getInstance().getHeadicon(), "",
                            CommonUtils.getInstance().getUserName(), addressText, new File(videoPath),
                            coverPath, 0, upToken.getUptoken(), upToken.getPrefix(),eventTimeText, 2);
                } else {
                    presenter.addScoopWithImagesAndFile("1", titleText, contentText, "3",
                            CommonUtils.getInstance().getNickName(), "0",
                            CommonUtils.getInstance().getUserName(), CommonUtils.getInstance().getHeadicon(), "",
                            CommonUtils.getInstance().getUserName(), addressText, new File(videoPath),
                            images, coverPath, 0, upToken.getUptoken(), upToken.getPrefix(),eventTimeText, 2);
                }
            }
        } else {
            // With no token, nothing is sent and a new token is requested. The user has to tap
            // commit again after onTokenReceived stores it.
            dismissLoading();
            commitBtn.setEnabled(true);
            showToast("token失效！");
            presenter.getToken();
        }
    }
}
