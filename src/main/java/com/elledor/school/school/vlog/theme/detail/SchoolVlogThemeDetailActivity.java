/*
 * Shows one vlog theme (tag): a header with cover, name and summary, then a two-column grid of
 * that theme's vlogs loaded page by page, and lets the user record or pick a video to post under
 * it. Loads go out through presenter.loadThemeDetail with the tag id and a lastBoost/lastId cursor
 * taken from the last vlog received. Results come back through showThemeDetail or showLoadError,
 * which replace or append to vlogList depending on isLoadMore. Refresh and reload reset the cursor
 * to zero. A picked local video gets a PNG cover frame written to external storage before the
 * screen routes to the upload page with both paths.
 */
package com.elledor.school.school.vlog.theme.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogThemeDetailBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.TranslucentScrollView;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Vlog主题首页
 */
@Route(path = "/school/vlog_theme_detail")
public class SchoolVlogThemeDetailActivity extends BaseActivity implements SchoolVlogThemeDetailContract.SchoolVlogThemeDetailView, TranslucentScrollView.OnScrollChangedListener {
    /**
     * Reports its scroll position to onScrollChanged, which fades toolbarLayout in as the header
     * scrolls away.
     */
    @BindView(R2.id.scroll_view)
    public TranslucentScrollView scrollView;
    @BindView(R2.id.toolbar_layout)
    public RelativeLayout toolbarLayout;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Covers the page while the first load runs and on first-page errors; its reload button
     * restarts from page one.
     */
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.cover)
    public ImageView cover;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R2.id.summary)
    public TextView summary;

    /**
     * Handles every page load; it is created directly in initView, not through createPresenter.
     */
    private SchoolVlogThemeDetailPresenter presenter;
    private CommonAdapter<SchoolVlogBean> adapter;
    /**
     * Paging cursor: the id of the last vlog received. 0 means start from the first page, and the
     * model also reads 0 as a first-page result rather than a load-more.
     */
    private int lastId = 0;
    /**
     * Theme id from the launching intent's "tagId" extra, 0 if absent; it is sent with every load
     * and passed on to the player, shooting and upload screens.
     */
    private int tagId; // 根据tag查询的id
    /**
     * Second half of the paging cursor: the boost of the last vlog received, reset to 0 together
     * with lastId.
     */
    private int lastBoost = 0;
    /**
     * Backing list shared with the adapter; it is cleared on a first-page result, appended to on
     * load-more, and passed whole to the player.
     */
    private List<SchoolVlogBean> vlogList = new ArrayList<>();
    /**
     * Pixel values converted from 210 dp and 68 dp in initDimensions; their difference is the
     * scroll span over which the toolbar fades in.
     */
    private float maxScrollOffset;
    private float minScrollOffset;
    /**
     * Set by generateCoverImage to the saved PNG path, or null when no cover could be made; also
     * forwarded to the shooting screen.
     */
    private String coverPath; // 视频封面
    /**
     * Local path of the picked video, set only once a cover was made for it.
     */
    private String videoPath; // 视频地址
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_VIDEO = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_vlog_theme_detail;
    }

    /**
     * Sets up the page and starts the first load. The presenter and adapter must exist before
     * loadThemeDetail runs, since results land in showThemeDetail, which updates the adapter;
     * setListener also attaches its click listener to this adapter.
     */
    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolVlogThemeDetailPresenter(this);
        scrollView.setOnScrollChangedListener(this);
        tagId = getIntent().getIntExtra("tagId", 0);
        setSupportActionBar(toolbar);
        // Gives onScrollChanged its span; with both offsets still 0 the fade ratio would be 0/0.
        initDimensions();
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        // Two vlogs per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter = new CommonAdapter<SchoolVlogBean>(this, R.layout.item_school_vlog_home, vlogList) {
            @Override
            public void convert(ViewHolder holder, SchoolVlogBean bean, int position) {
                holder.setText(R.id.nickName, bean.getAuthor().getNickName());
                holder.setText(R.id.tagName, "#" + bean.getTag().getName() + "#");
                holder.setText(R.id.description, bean.getInfo());
                RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);
                RoundedImageView headCover = (RoundedImageView) holder.getView(R.id.head_cover);
                // Both images fall back to default drawables while loading and on failure.
                Glide.with(SchoolVlogThemeDetailActivity.this).load(bean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default)).into(cover);
                Glide.with(SchoolVlogThemeDetailActivity.this).load(bean.getAuthor().getLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(headCover);
            }
        });
        // First page: lastBoost and lastId are both still 0.
        presenter.loadThemeDetail(tagId, lastBoost, lastId);
    }

    /**
     * Opens the gallery for exactly one existing video between 2 and 180 seconds long, with no
     * camera entry; the choice comes back in onActivityResult under REQUEST_CODE_PICK_VIDEO.
     */
    private void openVideoSelector() {
        PictureSelector.create(SchoolVlogThemeDetailActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .imageSpanCount(4)
                .previewVideo(true)
                .maxSelectNum(1)
                .selectionMode(1)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .videoMaxSecond(180)
                .videoMinSecond(2)
                .videoQuality(1)
                .recordVideoSecond(15)
                .forResult(REQUEST_CODE_PICK_VIDEO);
    }

    private void initDimensions() {
        maxScrollOffset = StringUtils.dip2px(this, 210);
        minScrollOffset = StringUtils.dip2px(this, 68);
    }

    /**
     * Fades the toolbar from alpha 0 at the top to 1 once the page has scrolled by extra =
     * maxScrollOffset - minScrollOffset. It reads getScrollY from the view rather than the y
     * argument. Example: with extra 284 px and a scroll of 71 px, (284 - 71) / 284 = 0.75, so
     * alpha is 0.25; at 284 px or beyond the ratio clamps to 0 and alpha is 1.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
        float offset = scrollView.getScrollY();
        float extra = maxScrollOffset - minScrollOffset;
        float height = 1.0f - Math.max((extra - offset) / extra, 0.0f);
        toolbarLayout.setAlpha(height);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(false).titleBar(toolbar).init();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Wires reload, pull-to-refresh, load-more and item taps. Reload and refresh both zero the
     * cursor first, so the model reports the result as a first page and showThemeDetail replaces
     * the list. Load-more keeps the cursor from the last result.
     */
    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows progress text on the retry button; showThemeDetail and showLoadError set
                // it back.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                lastBoost = 0;
                presenter.loadThemeDetail(tagId, lastBoost, lastId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = 0;
                lastBoost = 0;
                presenter.loadThemeDetail(tagId, lastBoost, lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continues from the last vlog of the previous result. If that result was empty,
                // the cursor is unchanged and the same page is asked for again.
                presenter.loadThemeDetail(tagId, lastBoost, lastId);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Bundle bundle = new Bundle();
                // vlogList is an ArrayList, so the Serializable cast holds; the player receives
                // the whole loaded list along with the tapped position and tagId.
                bundle.putSerializable("bean", (Serializable) vlogList);
                ARouter.getInstance().build("/school/vlog_play").withBundle("list", bundle).withInt("position", position).withInt("tagId", tagId).navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    /**
     * Handles a successful load. A first page ends the refresh, clears vlogList and fills the
     * header from the theme; a load-more only ends the load-more. In both cases any returned vlogs
     * are appended and their last item becomes the new cursor, so an empty page leaves both the
     * cursor and the list as they were.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showThemeDetail(SchoolVlogThemeDetailBean schoolVlogThemeDetailBean, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            vlogList.clear();
            title.setText("#" + schoolVlogThemeDetailBean.getName() + "#");
            toolbarTitle.setText(schoolVlogThemeDetailBean.getName());
            summary.setText(schoolVlogThemeDetailBean.getInfo());
            Glide.with(SchoolVlogThemeDetailActivity.this).load(schoolVlogThemeDetailBean.getImgUrl()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
        }
        List<SchoolVlogBean> themeVlogs = schoolVlogThemeDetailBean.getVlogList();
        if (schoolVlogThemeDetailBean.getVlogList() != null && schoolVlogThemeDetailBean.getVlogList().size() > 0) {
            // 赋值给相关查询条件
            lastId = themeVlogs.get(themeVlogs.size() - 1).getId();
            lastBoost = themeVlogs.get(themeVlogs.size() - 1).getBoost();
            vlogList.addAll(themeVlogs);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On load-more the list stays and only a toast appears; on a first page the loading mask
     * switches to its error state. When the network is up, a message containing the 暂无 marker is
     * treated as empty content. The model sends such a message for a null response, which gets the
     * empty image here; its generic failure message gets the error image.
     */
    @Override
    public void showLoadError(String message, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                if (message.contains("暂无")) {
                    showToast("暂无更多主题！");
                } else {
                    showToast(message);
                }
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (message.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(message);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(message);
                }
            }
        }
    }

    /**
     * Back buttons close the screen; the shoot button offers recording or picking a local video.
     * Recording needs storage, camera and microphone permissions plus a logged-in user, then goes
     * to the new or old shooting screen as StringUtils.useNewShooter() decides. Picking needs
     * storage permission and login, then opens the gallery. A logged-out user gets a toast and the
     * login screen; a login-check error does nothing.
     */
    @OnClick({R2.id.shoot_btn, R2.id.back_btn, R2.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn || view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.shoot_btn) {
            new SingleChoiceDialog.Builder(SchoolVlogThemeDetailActivity.this).setTitle("提示", R.color.global_black_lv2)
                    .setItems(new String[]{"拍摄", "本地视频"})
                    .setItemTextColor(R.color.global_base)
                    .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            if (position == 0) {
                                XXPermissions.with(SchoolVlogThemeDetailActivity.this)
                                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // A partial grant stops here; only a grant of all
                                                // three permissions continues.
                                                if (all) {
                                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                                        @Override
                                                        public void onError(String msg) {

                                                        }

                                                        @Override
                                                        public void onResult(boolean isLogin) {
                                                            if (isLogin) {
                                                                if (StringUtils.useNewShooter()) {
                                                                    // coverPath and videoPath hold whatever an earlier
                                                                    // gallery pick left, or null if there was none.
                                                                    ARouter.getInstance().build("/school/shoot2").withString("cover", coverPath).withString("video", videoPath).withInt("tagId", tagId).navigation();
                                                                } else {
                                                                    ARouter.getInstance().build("/school/shoot").withString("cover", coverPath).withString("video", videoPath).withInt("tagId", tagId).navigation();
                                                                }
                                                            } else {
                                                                showToast("尚未登录或登录已失效！");
                                                                RouterManager.navigateToLogin(SchoolVlogThemeDetailActivity.this, 0);
                                                            }
                                                        }
                                                    });
                                                }

                                            }
                                        });
                            } else if (position == 1) {
                                XXPermissions.with(SchoolVlogThemeDetailActivity.this)
                                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> list, boolean b) {
                                                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                                    @Override
                                                    public void onError(String s) {

                                                    }

                                                    @Override
                                                    public void onResult(boolean b) {
                                                        if (b) {
                                                            openVideoSelector();
                                                        } else {
                                                            showToast("尚未登录或登录已失效！");
                                                            RouterManager.navigateToLogin(SchoolVlogThemeDetailActivity.this, 0);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Takes the first picked video, makes a cover for it and, only if that worked, opens the
     * upload screen with the theme id and both paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_VIDEO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String localPath = selectList.get(0).getPath(); // 视频地址
                // Cleared first so that a cover left from an earlier pick cannot pass the check
                // below when generation fails.
                coverPath = null;
                generateCoverImage(localPath); // 生成封面图
                if (coverPath != null) {
                    videoPath = localPath;
                    ARouter.getInstance().build("/school/vlog_upload").withInt("tagId", tagId).withString("cover", coverPath).withString("video", videoPath).navigation();
                }
            }
        }
    }

    /**
     * Grabs a frame from the video at path, writes it as a PNG with a random UUID name under the
     * external picture directory, and stores the file path in coverPath. It returns nothing, so
     * callers learn the outcome from coverPath. The field stays unchanged if the file is missing
     * and is null after an extraction or write failure; each failure also raises a toast.
     */
    public void generateCoverImage(String path) {
        if (new File(path).exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                media.setDataSource(path);
                // With no time given, the retriever chooses the frame itself.
                bitmap = media.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("生成封面图失败");
                return;
            } finally {
                try {
                    // Released on every path, including the early return above.
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String dir = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.PICTURE_DIR;
            File file = new File(dir);
            if (!file.exists()) {
                // The mkdirs result is not checked; a folder that cannot be made shows up as a
                // write failure below.
                file.mkdirs();
            }
            // A fresh UUID per cover keeps repeated picks from overwriting each other.
            String fileName = UUID.randomUUID().toString() + ".png";
            coverPath = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.PICTURE_DIR + File.separator + fileName;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(coverPath);
                // A null frame makes compress throw, and a false result is turned into an
                // exception, so both reach the catch that clears coverPath.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("compress failed");
                }
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("生成封面图失败");
                coverPath = null;
            } finally {
                // Closing a FileOutputStream that the try already closed has no effect; this close
                // covers the paths where the try threw first.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            showToast("视频路径不存在");
        }
    }
}
