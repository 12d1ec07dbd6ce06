/*
 * Lets the user compose a video scoop and send it. A ScoopAddForm helper is given the text, plate
 * and contact widgets, while this activity owns the picked video, its first-frame cover and the
 * upload token. The presenter fetches a token at start-up and hands it back through
 * onTokenReceived. The picker result arrives in onActivityResult, which extracts the cover and
 * shows the player. submit validates the form, the token and the cover, then disables the commit
 * button until onSubmitSuccess or onSubmitError reports back. Playback pauses in onPause and all
 * players are released in onDestroy.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.common.BrokeUrl;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

/**
 * 视频爆料：选择板块、填写标题和内容、选一段视频（封面取首帧），提交时先上传视频和封面再发送爆料。
 * Extra "taglist": the plates (List of ScoopTopicBean) to choose from.
 */
@Route(path = "/broke/scoopVideo")
public class ScoopAddVideoActivity extends BaseActivity implements ScoopAddContract.ScoopAddView {
    /**
     * Request code that ties the picker opened from the add button to the result handled in
     * onActivityResult.
     */
    public static final int REQUEST_VIDEO = 201;

    @BindView(R2.id.add_cancel)
    public TextView addCancel;
    @BindView(R2.id.add_commit)
    public TextView addCommit;
    @BindView(R2.id.scoop_flowlayout)
    public TagFlowLayout mTagFlowLayout;
    @BindView(R2.id.scoop_title)
    public EditText scoopTitle;
    @BindView(R2.id.current_num)
    public TextView currentNum;
    @BindView(R2.id.scoop_anonymous)
    public ToggleButton scoopAnonymous;
    @BindView(R2.id.scoop_content)
    public EditText scoopContent;
    @BindView(R2.id.add_video)
    public ImageButton addVideo;
    @BindView(R2.id.video_player)
    public StandardGSYVideoPlayer videoPlayer;
    @BindView(R2.id.delete)
    public ImageView delete;
    @BindView(R2.id.video_layout)
    public RelativeLayout videoLayout;
    @BindView(R2.id.location)
    public TextView mLocation;
    @BindView(R2.id.contact)
    public EditText contact;
    @BindView(R2.id.rule)
    public TextView rule;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.column_title)
    public TextView columnTitle;
    @BindView(R2.id.scoop_content_title)
    public TextView scoopContentTitle;
    @BindView(R2.id.layout_one)
    public LinearLayout layoutOne;
    @BindView(R2.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R2.id.scoop_type)
    public LinearLayout scooptype;
    @BindView(R2.id.private_tips)
    public TextView privateTips;

    private ScoopAddPresenter presenter;
    /**
     * Upload credentials from the presenter. It is null until onTokenReceived runs, and submit
     * refuses to send while it is null.
     */
    private UpTokenBean upToken;
    private ScoopAddForm form;
    /**
     * Local path of the picked video and of the PNG cover made from it. Both are null while no
     * video is chosen, and the delete button clears them together.
     */
    private String videoPath;
    private String coverPath;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_add_video;
    }

    @Override
    public void initView() {
        title.setText("视频爆料");
        // The form receives every widget it checks and reads before setup is called with the
        // intent extras.
        form = new ScoopAddForm(this);
        form.tagFlowLayout = mTagFlowLayout;
        form.title = scoopTitle;
        form.content = scoopContent;
        form.currentNum = currentNum;
        form.anonymous = scoopAnonymous;
        form.radioGroup = radioGroup;
        form.privateTips = privateTips;
        form.contact = contact;
        form.location = mLocation;
        form.rule = rule;
        form.typeLayout = scooptype;
        form.setup(getIntent().getExtras());
        // The player area stays hidden until a video has been picked.
        videoLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        presenter = new ScoopAddPresenter(this);
        // The token is requested as soon as the screen starts, so submit can use it once
        // onTokenReceived has stored it.
        presenter.getToken();
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        addCancel.setOnClickListener(v -> finish());
        addCommit.setOnClickListener(v -> submit());
        // The picker allows one video, with the camera and previews enabled. Selection accepts
        // clips of 2 to 180 seconds, and recording stops at 180 seconds.
        addVideo.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .selectionMode(1)
                .isCamera(true)
                .previewVideo(true)
                .videoMaxSecond(180)
                .videoMinSecond(2)
                .recordVideoSecond(180)
                .videoQuality(0)
                .forResult(REQUEST_VIDEO));
        delete.setOnClickListener(v -> {
            // Releasing the player and clearing both paths means a later submit sends no video and
            // skips the cover check. The add button comes back so that another clip can be picked.
            videoPlayer.release();
            videoPath = null;
            coverPath = null;
            videoLayout.setVisibility(View.GONE);
            addVideo.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, and the first selected item is
        // taken as the video.
        if (requestCode == REQUEST_VIDEO && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && !list.isEmpty()) {
                videoPath = list.get(0).getPath();
                // The cover is made before the player is shown. If that fails, the video still
                // appears, but coverPath stays null and submit refuses to send.
                extractCoverFrame();
                addVideo.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                videoPlayer.setUp(videoPath, false, "");
            }
        }
    }

    /** Saves the first frame of the video as the cover picture. */
    private void extractCoverFrame() {
        // coverPath is cleared first, so any failure below leaves no stale cover from an earlier
        // clip. A null frame is one such failure: it throws on compress and lands in the catch
        // with a toast.
        coverPath = null;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                retriever.setDataSource(videoPath);
                bitmap = retriever.getFrameAtTime();
            } finally {
                // The retriever is released in finally, so it is freed even when setDataSource
                // throws.
                retriever.release();
            }
            // Covers go into the directory named by BrokeUrl.pictureUrl, which is created on first
            // use. Each cover gets a random UUID file name, so repeated picks do not overwrite
            // each other.
            File dir = new File(BrokeUrl.pictureUrl);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File cover = new File(dir, UUID.randomUUID().toString() + ".png");
            FileOutputStream out = new FileOutputStream(cover);
            try {
                // Quality 100 is passed, though PNG is lossless and ignores the value.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            coverPath = cover.getAbsolutePath();
        } catch (Exception e) {
            showToast("生成封面图失败！");
        }
    }

    /**
     * Checks run in a fixed order: the form's message (non-null means invalid), then the token,
     * then the cover. Each failure shows a toast and returns before anything is sent. When the
     * token is missing a new one is requested, so a later tap can succeed once it arrives.
     */
    private void submit() {
        String error = form.check();
        if (error != null) {
            showToast(error);
            return;
        }
        if (upToken == null) {
            showToast("token失效！");
            presenter.getToken();
            return;
        }
        if (videoPath != null && coverPath == null) {
            showToast("生成封面图失败！");
            return;
        }
        // The button stays disabled until the presenter calls onSubmitSuccess or onSubmitError, so
        // repeated taps cannot start a second send while the upload runs.
        addCommit.setEnabled(false);
        showLoading("正在提交...");
        CommonUtils utils = CommonUtils.getInstance();
        // Form values and the signed-in user's nickname, user name and head icon are sent together
        // with the video file, the cover path and the token with its prefix. The video file
        // argument is null when no video is picked.
        presenter.addScoopWithVideo(form.anonymous(), form.title(), form.content(), "1", utils.getNickName(),
                form.plateId(), utils.getUserName(), utils.getHeadicon(), "", form.phone(), form.address(),
                videoPath == null ? null : new File(videoPath), coverPath, form.isPrivate(),
                upToken.getUptoken(), upToken.getPrefix(), form.happenTime(), 1);
    }

    @Override
    public void onTokenReceived(UpTokenBean upToken) {
        this.upToken = upToken;
    }

    @Override
    public void setProgress(float percent) {
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // On success the loading dialog goes away and the screen closes after showing the server
        // message.
        dismissLoading();
        addCommit.setEnabled(true);
        showToast(msg);
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        // On failure the button is re-enabled and the form is kept, so the user can edit and tap
        // commit again.
        dismissLoading();
        addCommit.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared GSY player when the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY player when the activity is destroyed, so playback does not outlive
        // the screen.
        GSYVideoManager.releaseAllVideos();
    }
}
