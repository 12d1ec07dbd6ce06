/*
 * Screen that publishes a short video with a summary and one chosen theme. initData reads the
 * cover, the video and tagId from the intent, shows the cover, and asks the presenter for an
 * upload token and the theme list. onThemesLoaded fills a single-choice tag layout and preselects
 * the intent's tagId. The publish menu item runs publish(), which checks the input, uploads the
 * video and cover through QiniuUpload with the token, and sends the returned URLs to the
 * presenter. The publishing flag blocks a second publish while one is running; the failure paths
 * in publish and showError clear it.
 */
package com.elledor.school.school.vlog.upload;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：上传短视频界面
 */
@Route(path = "/school/vlog_upload")
public class SchoolVlogUploadActivity extends BaseActivity implements SchoolVlogUploadContract.SchoolVlogUploadView {

    @BindView(R.id.summary)
    public EditText summary;
@BindView(R.id.videoCover)
    public ImageView videoCover;
@BindView(R.id.toolbar)
    public Toolbar toolbar;
@BindView(R.id.vlog_tags)
    public TagFlowLayout vlogTags;

    /**
     * Bundle keys used by onClick when it opens the player route.
     */
    public static final String KEY_VIDEO_COVER = "IntentKey_VideoCover";
    public static final String KEY_VIDEO_URL = "IntentKey_VideoUrl";

    /**
     * Stays null until a token request succeeds; publish fetches a token first when it is missing.
     */
    private UpTokenBean upToken;

    private String summaryText,coverUrl,videoUrl;
    private SchoolVlogUploadPresenter presenter;
    private List<SchoolThemeBean> themes;
    /**
     * Starts as the intent's preselected theme id and is overwritten in publish with the id of the
     * selected theme.
     */
    private int tagId;
    /**
     * Rebuilt on every publish call from the tag layout's current selection.
     */
    private List<Integer> selectedTagPositions;
    private Iterator<Integer> selectedTagIterator;
    /**
     * Set at the start of publish and checked by the menu listener so repeated taps do not start
     * parallel uploads.
     */
    private boolean publishing = false;
    /**
     * 发布vlog
     */
    private void publish() {
        // The loading dialog and the flag are set before validation, so each early return below
        // must dismiss the dialog and clear the flag again.
        showLoading("发布中...");
        publishing = true;
        summaryText = summary.getText().toString();
        if (StringUtils.isEmpty(summaryText)) {
            showToast("请填写视频描述！");
            dismissLoading();
            publishing = false;
            return;
        }
        // The selected positions index into themes. Only the first one is used, and onThemesLoaded
        // allows at most one selection.
        selectedTagPositions = new ArrayList<>();
        selectedTagIterator = vlogTags.getSelectedList().iterator();
        while (selectedTagIterator.hasNext()) {
            selectedTagPositions.add(selectedTagIterator.next());
        }
        if (selectedTagPositions.size() > 0) {
            tagId = themes.get(selectedTagPositions.get(0)).getId();
        } else {
            showToast("请选择参与话题！");
            dismissLoading();
            publishing = false;
            return;
        }
        if (StringUtils.isNotEmpty(coverUrl) && StringUtils.isNotEmpty(videoUrl)) {
            // Without a token, the flag is cleared and a token is requested with isPublish true.
            // onTokenReceived then calls publish() again, which repeats every check from the
            // start.
            if (upToken == null) {
                dismissLoading();
                publishing = false;
                presenter.loadToken(true);
                return;
            }
            // 上传视频和封面
            List<UploadBean> infos = new ArrayList<>();
            // Type 3 marks the video entry and type 4 the cover entry. onSuccess tells the
            // returned URLs apart by these same values.
            UploadBean video = new UploadBean();
            video.setType(3);
            video.setPath(videoUrl);
            video.setPostion(0);
            infos.add(video);

            UploadBean image = new UploadBean();
            image.setType(4);
            image.setPath(coverUrl);
            image.setPostion(0);
            infos.add(image);
            QiniuUpload.getInstance().upload(infos, upToken.getToken(),upToken.getPrefix(), new UploadResultListener() {
                @Override
                public void onFailure() {
                    dismissLoading();
                    publishing = false;
                    showToast("上传出错");
                }

                @Override
                public void onSuccess(List<UploadBean> uploadList) {
                    // These locals hide the fields. A type that is missing from the result stays
                    // an empty string; for example, a list holding only a type-3 item publishes
                    // with an empty cover URL.
                    String videoUrl = "", coverUrl = "";
                    if (uploadList != null && uploadList.size() > 0) {
                        for (int i = 0; i < uploadList.size(); i++) {
                            UploadBean item = uploadList.get(i);
                            String url = item.getUrl();
                            if (item.getType() == 3) {
                                videoUrl = url;
                            } else if (item.getType() == 4) {
                                coverUrl = url;
                            }
                        }
                        String userName = CommonUtils.getInstance().getUserName();
                        // The flag stays true here. showError clears it if publishing fails, and
                        // onPublishSuccess closes the screen instead.
                        presenter.publishVlog(summaryText, videoUrl, coverUrl,userName, tagId);
                    } else {
                        dismissLoading();
                        publishing = false;
                        showToast("上传出错");
                    }
                }

                @Override
                public void onProgress(double percent) {

                }
            });
        } else {
            showToast("视频地址或封面不能为空！");
            publishing = false;
            dismissLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_vlog_upload;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The presenter this screen uses is built in initData, not returned here.
        return null;
    }

    @Override
    public void initData() {
        presenter = new SchoolVlogUploadPresenter(this);
       setSupportActionBar(toolbar);
        // inflate menu
        toolbar.inflateMenu(R.menu.school_vlog_publish);
        // The intent extras "cover", "video" and "tagId" supply the local file paths and the
        // preselected theme. A tagId of 0 means no theme is preselected.
        coverUrl = getIntent().getStringExtra("cover");
        videoUrl = getIntent().getStringExtra("video");
        tagId = getIntent().getIntExtra("tagId",0);

        Glide.with(this)
                .load(coverUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default))
                .into(videoCover);
        // false means a token that arrives now is only stored and does not start a publish.
        presenter.loadToken(false);
        presenter.loadThemes();
    }

    @Override
    public void setListener() {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle item selection
                if (item.getItemId() == R.id.publish) {
                    // Publishing starts only with a network connection and when no publish is
                    // already running.
                    if (NetUtil.isNetworkConnected(SchoolVlogUploadActivity.this)) {
                        if (!publishing) {
                            publish();
                        } else {
                            showToast("正在发布中...");
                        }
                    } else {
                        showToast("网络异常，请检查您的网络！");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void onThemesLoaded(List<SchoolThemeBean> themes) {
        this.themes = themes;
        if (this.themes != null) {
            // A single selection is enough because publish reads only the first selected position.
            vlogTags.setMaxSelectCount(1);
            vlogTags.setAdapter(new TagAdapter<SchoolThemeBean>(this.themes) {
                @SuppressLint("SetTextI18n")
                @Override
                public View getView(FlowLayout parent, int position, SchoolThemeBean schoolThemeBean) {
                    TextView vlogTag = (TextView) LayoutInflater.from(SchoolVlogUploadActivity.this).inflate(R.layout.item_school_vlog_tag, vlogTags, false);
                    vlogTag.setText("#" + schoolThemeBean.getName() + "#");
                    return vlogTag;
                }
            });
            // Selects the position whose theme id matches tagId. For example, tagId 7 with theme
            // ids [3, 7, 9] selects position 1.
            if(tagId != 0){
                for(int i = 0;i < themes.size();i++){
                    if(tagId == themes.get(i).getId()){
                        vlogTags.getAdapter().setSelectedList(i);
                    }
                }
            }

        }
    }

    @Override
    public void onTokenReceived(UpTokenBean token, boolean isPublish) {
        // The token is stored even outside a publish, so a later publish can skip the token
        // request.
        this.upToken = token;
        if (isPublish) {
            publish();
        }
    }


    @Override
    public void onUploadFailed(boolean isPublish) {
        // Only a token failure during a publish is reported. The background request from initData
        // fails silently.
        if (isPublish) {
            dismissLoading();
            showToast("上传失败！");
        }
    }

    @Override
    public void onPublishSuccess(String msg) {
        dismissLoading();
        showToast(msg);
        // After a successful publish the screen closes.
        finish();
    }

    @Override
    public void showError(String msg) {
        // Clearing the flag lets the user tap publish again after a failure.
        dismissLoading();
        publishing = false;
        showToast(msg);
    }


    @OnClick(4033)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_URL,videoUrl);
        bundle.putString(KEY_VIDEO_COVER,coverUrl);
        // Opens the player route for the local video, passing its path and cover under
        // KEY_VIDEO_URL and KEY_VIDEO_COVER.
        RouterManager.navigate("/player/videoEmptyControl", bundle);
    }
    // 根据xml配置的actionBar中的item来加载menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.school_vlog_publish, menu);
        return true;
    }
    //菜单点击监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //被选中的是返回键
        if (android.R.id.home == item.getItemId()) {
            // The toolbar's home arrow behaves like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
