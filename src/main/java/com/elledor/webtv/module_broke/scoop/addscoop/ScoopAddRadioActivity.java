/*
 * A screen for posting a scoop with one voice recording. It binds its views into a ScoopAddForm,
 * records the microphone with MediaRecorder into an MP4 file, plays the file through the shared
 * MediaManager, and submits through ScoopAddPresenter with the file as the upload. A non-null
 * recorder means a recording is running, and the record button switches between startRecord and
 * stopRecord on that. audioPath and audioSeconds hold the last finished recording; delete, a
 * failed stop or a too-short recording clears the path. submit first stops a running recording,
 * then needs the token from onTokenReceived. onDestroy releases the recorder and stops playback.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.common.BrokeUrl;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.radiobutton.ScoopButton;

import java.io.File;
import java.util.UUID;

/**
 * 语音爆料：选择板块、填写标题和内容、录一段语音（点按开始/停止），提交时先上传录音再发送爆料。
 * Extra "taglist": the plates (List of ScoopTopicBean) to choose from.
 */
@Route(path = "/broke/scoopRadio")
public class ScoopAddRadioActivity extends BaseActivity implements ScoopAddContract.ScoopAddView {
    /**
     * Request code for the microphone permission prompt. startRecord returns after asking, so
     * recording begins only on a later tap.
     */
    private static final int REQUEST_RECORD = 300;

    private TextView addCommit;
    private TextView recordBtn;
    private ScoopButton voiceBtn;
    private View voiceLayout;
    private ScoopAddPresenter presenter;
    private UpTokenBean upToken;
    private ScoopAddForm form;
    /**
     * Non-null only while recording. The record button's handler uses this to choose between start
     * and stop.
     */
    private MediaRecorder recorder;
    /**
     * elapsedRealtime at the start of recording, used to work out the length in whole seconds.
     */
    private long recordStart;
    /**
     * Path of the last recording; null means there is none, and submit then passes a null file.
     */
    private String audioPath;
    private int audioSeconds;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_add_radio;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("语音爆料");
        addCommit = findViewById(R.id.add_commit);
        recordBtn = findViewById(R.id.record_btn);
        voiceBtn = findViewById(R.id.voice_btn);
        voiceLayout = findViewById(R.id.voice_layout);
        form = new ScoopAddForm(this);
        form.tagFlowLayout = findViewById(R.id.scoop_flowlayout);
        form.title = findViewById(R.id.scoop_title);
        form.content = findViewById(R.id.scoop_content);
        form.currentNum = findViewById(R.id.current_num);
        form.anonymous = findViewById(R.id.scoop_anonymous);
        form.radioGroup = findViewById(R.id.radioGroup);
        form.privateTips = findViewById(R.id.private_tips);
        form.contact = findViewById(R.id.contact);
        form.location = findViewById(R.id.location);
        form.rule = findViewById(R.id.rule);
        form.typeLayout = findViewById(R.id.scoop_type);
        form.setup(getIntent().getExtras());
        // The player row stays hidden until a recording of at least one second exists.
        voiceLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        presenter = new ScoopAddPresenter(this);
        presenter.getToken();
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        findViewById(R.id.add_cancel).setOnClickListener(v -> finish());
        addCommit.setOnClickListener(v -> submit());
        recordBtn.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        // A tap while playing stops playback and restores the length label. Otherwise it starts
        // playback; progress text is posted to the button's UI thread, and the label is restored
        // on completion.
        voiceBtn.setOnClickListener(v -> {
            MediaManager manager = MediaManager.getInstance();
            if (manager.isPlaying()) {
                manager.stop();
                voiceBtn.stopAnimation();
                voiceBtn.setContent(audioSeconds + "''");
                return;
            }
            voiceBtn.startAnimation();
            manager.setCurrentButton(voiceBtn);
            manager.setOnProgressListener((button, text) -> button.post(() -> button.setContent(text)));
            manager.playSound(audioPath, mp -> {
                voiceBtn.stopAnimation();
                voiceBtn.setContent(audioSeconds + "''");
            });
        });
        // Stops playback and forgets the path and length. It then hides the player and shows the
        // record button again.
        findViewById(R.id.delete).setOnClickListener(v -> {
            MediaManager.getInstance().stop();
            audioPath = null;
            audioSeconds = 0;
            voiceLayout.setVisibility(View.GONE);
            recordBtn.setVisibility(View.VISIBLE);
        });
    }

    private void startRecord() {
        // Without the permission it only asks and returns, leaving recorder null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD);
            return;
        }
        File dir = new File(BrokeUrl.videoUrl);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each recording gets a random name, so a new recording does not reuse the previous file's
        // name.
        audioPath = new File(dir, UUID.randomUUID().toString() + ".mp4").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            recordBtn.setText("录音中，点击停止");
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            audioPath = null;
            showToast("无法录音！");
        }
    }

    private void stopRecord() {
        try {
            // stop can throw when nothing valid was recorded, for example when stopped at once.
            // The path is then dropped, but the recorder is still released below.
            recorder.stop();
        } catch (RuntimeException e) {
            audioPath = null;
        }
        recorder.release();
        recorder = null;
        recordBtn.setText("点击开始录音");
        // Whole seconds, rounded down: 1.8 s gives 1, and 0.9 s gives 0 and is rejected as too
        // short.
        audioSeconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        if (audioPath == null || audioSeconds < 1) {
            audioPath = null;
            showToast("录音时间太短！");
            return;
        }
        voiceBtn.setContent(audioSeconds + "''");
        voiceLayout.setVisibility(View.VISIBLE);
        recordBtn.setVisibility(View.GONE);
    }

    private void submit() {
        String error = form.check();
        if (error != null) {
            showToast(error);
            return;
        }
        // A recording still running is stopped first, so its file is finished and its length is
        // set before the upload.
        if (recorder != null) {
            stopRecord();
        }
        if (upToken == null) {
            showToast("token失效！");
            presenter.getToken();
            return;
        }
        addCommit.setEnabled(false);
        showLoading("正在提交...");
        CommonUtils utils = CommonUtils.getInstance();
        // The audio goes up like a video file; its length is sent as the duration ("sources").
        File audio = audioPath == null ? null : new File(audioPath);
        // Passes "2" as the fourth argument and the length, such as "12''", as the ninth. Before
        // any recording or after delete, the file is null and the length is "0''".
        presenter.addScoopWithVideo(form.anonymous(), form.title(), form.content(), "2", utils.getNickName(),
                form.plateId(), utils.getUserName(), utils.getHeadicon(), audioSeconds + "''", form.phone(),
                form.address(), audio, audioPath, form.isPrivate(), upToken.getUptoken(), upToken.getPrefix(),
                form.happenTime(), 1);
    }

    @Override
    public void onTokenReceived(UpTokenBean upToken) {
        this.upToken = upToken;
    }

    /**
     * Upload progress is ignored; the loading dialog stays up until success or error.
     */
    @Override
    public void setProgress(float percent) {
    }

    @Override
    public void onSubmitSuccess(String msg) {
        dismissLoading();
        addCommit.setEnabled(true);
        showToast(msg);
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        dismissLoading();
        addCommit.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Releases a recorder still running when the screen is destroyed, and stops any playback
        // left in the shared MediaManager.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        MediaManager.getInstance().stop();
        super.onDestroy();
    }
}
