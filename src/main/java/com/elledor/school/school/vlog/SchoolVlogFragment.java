/*
 * Shows the school vlog home page: up to four themes and a paged two-column grid of vlogs with
 * pull-to-refresh and load-more. initView builds a SchoolVlogPresenter with this view, resets it
 * and asks for the first page with the cursor lastId/lastBoost at 0. Results come back through
 * showThemes, showVlogs and showError. showVlogs saves the last vlog's id and boost as the cursor
 * for the next load-more, and refresh or reload zero it again. The shoot button leads to recording
 * or picking a local video after permission and login checks. A picked video gets a PNG cover
 * frame on external storage before the upload page opens with both paths.
 */
package com.elledor.school.school.vlog;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.SchoolHomeActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.commonlib.service.UserService;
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

public class SchoolVlogFragment extends BaseFragment implements SchoolVlogContract.SchoolVlogView {


    /**
     * Request code passed to the picture selector and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE = 100;
    @BindView(R2.id.back_btn)
    public ImageButton backBtn;
    @BindView(R2.id.title)
    public ImageView title;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.tag_recyclerview)
    public RecyclerView tagRecyclerview;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    private CommonAdapter<SchoolVlogBean> vlogAdapter;
    private CommonAdapter<SchoolThemeBean> themeAdapter;
    /**
     * Given to vlogAdapter at construction and only changed in place here (clear/addAll), each
     * time followed by notifyDataSetChanged.
     */
    private List<SchoolVlogBean> vlogs = new ArrayList<>();
    /**
     * Backing list of themeAdapter, also changed only in place; showThemes keeps it at four
     * entries or fewer.
     */
    private List<SchoolThemeBean> themes = new ArrayList<>();
    /**
     * Chooses the title bar style; newInstance stores it in the arguments and initView reads it
     * back.
     */
    private boolean whiteTitle;
    /**
     * Paging cursor: id and boost of the last vlog received, passed to loadVideos; 0 and 0 request
     * the first page.
     */
    private int lastId = 0;
    private int lastBoost = 0;
    private SchoolVlogPresenter presenter;
    /**
     * Set when a local video is picked; the shoot routes also pass these along, where they are
     * still null if nothing was picked yet.
     */
    private String coverPath;
    private String videoPath;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_vlog_home,null);
        return view;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // The arguments value wins over the field, so the style chosen in newInstance is applied
        // even when the field was not set on this instance.
        if (getArguments() != null && getArguments().containsKey("whiteTitle")) {
            whiteTitle = getArguments().getBoolean("whiteTitle");
        }
        // The loading state stays until showVlogs sets Success or showError sets Error.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolVlogPresenter(this);
        // The white style uses a drawable background with white icons; the default uses a white
        // background with dark icons.
        if (whiteTitle){
            titleLayout.setBackgroundResource(R.drawable.school_title_bg);
            backBtn.setImageResource(R.drawable.btn_white_back_default);
            title.setImageResource(R.drawable.school_vlog_title_white);
        }else {
            titleLayout.setBackgroundResource(R.color.white);
            backBtn.setImageResource(R.drawable.btn_back_default);
            title.setImageResource(R.drawable.school_vlog_title_dark);
        }
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        tagRecyclerview.setLayoutManager(new GridLayoutManager(getContext(),2));
        themeAdapter = new CommonAdapter<SchoolThemeBean>(getContext(),R.layout.item_school_vlog_home_tag,themes) {
            @Override
            public void convert(ViewHolder holder, SchoolThemeBean schoolThemeBean, int position) {
                // Theme names are wrapped in hash signs, e.g. "Campus" is shown as "#Campus#".
                holder.setText(R.id.title,"#" + schoolThemeBean.getName() + "#");
                RoundedImageView imageView = holder.getView(R.id.cover);
                Glide.with(SchoolVlogFragment.this)
                        .load(schoolThemeBean.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into(imageView);
            }
        };
        tagRecyclerview.setAdapter(themeAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        vlogAdapter = new CommonAdapter<SchoolVlogBean>(getContext(),R.layout.item_school_vlog_home,vlogs) {
            @Override
            public void convert(ViewHolder holder, SchoolVlogBean schoolVlogBean, int position) {
                holder.setText(R.id.nickName, schoolVlogBean.getAuthor().getNickName());
                // The tag is optional; setting empty text when it is absent keeps a recycled item
                // from showing an earlier vlog's tag.
                if (schoolVlogBean.getTag() != null){
                    holder.setText(R.id.tagName,"#" + schoolVlogBean.getTag().getName() + "#");
                }else {
                    holder.setText(R.id.tagName,"");
                }
                holder.setText(R.id.description,schoolVlogBean.getInfo());
                RoundedImageView imageView = holder.getView(R.id.cover);
                RoundedImageView headCover = holder.getView(R.id.head_cover);
                // Glide requests are tied to this fragment; the same default image is used as
                // placeholder and on load error.
                Glide.with(SchoolVlogFragment.this)
                        .load(schoolVlogBean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into(imageView);
                Glide.with(SchoolVlogFragment.this)
                        .load(schoolVlogBean.getAuthor().getLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)).into(headCover);
            }
        };
        recyclerView.setAdapter(vlogAdapter);
        // Reset before the first request so the presenter starts from a clean state with the zero
        // cursor.
        presenter.reset();
        presenter.loadVideos(lastId,lastBoost);
    }

    public static SchoolVlogFragment newInstance(boolean whiteTitle){
        // Arguments are attached before setWhiteTitle so the flag is written into them and
        // survives to initView.
        SchoolVlogFragment vlogFragment = new SchoolVlogFragment();
        vlogFragment.setArguments(new Bundle());
        vlogFragment.setWhiteTitle(whiteTitle);
        return vlogFragment;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showThemes(List<SchoolThemeBean> themeList) {
        // A null or empty list leaves the current themes and adapter untouched.
        if (themeList != null && themeList.size() > 0){
            themes.clear();
            // At most four themes are shown: with 3 all three are kept, with 7 only indices 0 to 3
            // are copied.
            if (themeList.size() < 5){
                themes.addAll(themeList);
            }else {
                for (int i = 0; i < 4; i ++){
                    themes.add(themeList.get(i));
                }
            }
            themeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg, boolean success) {
        // Restores the retry label that onReload replaces with the loading text.
        loadMask.setReloadButtonText("点击重试~");
        // true means a load-more attempt failed: only the footer stops and the loaded list stays
        // visible. false stops the header and replaces the page with the error layout.
        if (success) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // With no network the network image is shown; otherwise a message containing "暂无" gets
            // the empty-content image and any other message the error image, both with the message
            // text.
            if (!NetUtil.isNetworkConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (msg.contains("暂无")){
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                }else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }

    @Override
    public void showVlogs(List<SchoolVlogBean> vlogList, boolean success) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Expects a non-empty list, since get(size - 1) on an empty one throws; e.g. a last item
        // with id 57 and boost 3 makes the next load-more call loadVideos(57, 3).
        lastId = vlogList.get(vlogList.size() - 1).getId();
        lastBoost = vlogList.get(vlogList.size() - 1).getBoost();
        // true appends the page after a load-more; false is a first page, so the old items are
        // cleared first.
        if (success) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            vlogs.clear();
        }
        vlogs.addAll(vlogList);
        vlogAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        vlogAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The whole vlogs list goes to the player with the tapped index. The cast works
                // because the field holds an ArrayList.
                bundle.putSerializable("bean",(Serializable) vlogs);
                ARouter.getInstance().build("/school/vlog_play").withBundle("list",bundle)
                        .withInt("position",position).navigation();
            }
        });
        themeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes themes directly because themeAdapter displays exactly that
                // list.
                ARouter.getInstance().build("/school/vlog_theme_detail")
                        .withInt("tagId",themes.get(position).getId())
                        .navigation();
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The label shows loading until showVlogs or showError puts the retry text back.
                loadMask.setReloadButtonText("加载中...");
                // Reload and pull-to-refresh both restart paging: zero the cursor, reset the
                // presenter, then request the first page.
                lastId = 0;
                lastBoost = 0;
                presenter.reset();
                presenter.loadVideos(lastId,lastBoost);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = 0;
                lastBoost = 0;
                presenter.reset();
                presenter.loadVideos(lastId,lastBoost);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the cursor stored by the last showVlogs, without resetting the
                // presenter.
                presenter.loadVideos(lastId,lastBoost);
            }
        });
    }

    /**
     * Writes the field and, when arguments exist, the arguments as well, so initView sees the same
     * value.
     */
    public void setWhiteTitle(boolean whiteTitle) {
        this.whiteTitle = whiteTitle;
        if (getArguments() != null) {
            getArguments().putBoolean("whiteTitle", whiteTitle);
        }
    }

    @OnClick({R2.id.back_btn, R2.id.shoot_btn,R2.id.more})
    public void onClick(View view) {
        int id = view.getId();
        // Back depends on the host activity: the home activity exits, the vlog activity finishes,
        // and any other host does nothing.
        if (id == R.id.back_btn) {
            if (getActivity() instanceof SchoolHomeActivity){
                ((SchoolHomeActivity) getActivity()).exit();
            }else if (getActivity() instanceof SchoolVlogActivity){
                ((SchoolVlogActivity) getActivity()).finishPage();
            }
        } else if (id == R.id.more){
            RouterManager.navigate("/school/vlog_theme_list");
        } else if (id == R.id.shoot_btn) {
        // Item 0 ("拍摄") records a new video and item 1 ("本地视频") picks one from the device; both
        // check permission first, then login.
        SingleChoiceDialog.Builder dialog = new SingleChoiceDialog.Builder(getContext())
                .setTitle("提示", R.color.global_black_lv2)
                .setItems(new String[]{"拍摄","本地视频"})
                .setItemTextColor(R.color.global_base)
                .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        switch (position) {
                            case 0:
                                // Recording needs storage, camera and microphone; nothing happens
                                // unless all three are granted.
                                XXPermissions.with(getContext())
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> list, boolean isAllGranted) {
                                                if (isAllGranted) {
                                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                                        @Override
                                                        public void onResult(boolean isLogin) {
                                                            if (isLogin) {
                                                                //拍摄
                                                                if (StringUtils.useNewShooter()){
                                                                    ARouter.getInstance().build("/school/shoot2")
                                                                            .withString("cover",coverPath)
                                                                            .withString("video",videoPath)
                                                                            .navigation();
                                                                }else {
                                                                    ARouter.getInstance().build("/school/shoot")
                                                                            .withString("cover",coverPath)
                                                                            .withString("video",videoPath)
                                                                            .navigation();
                                                                }
                                                            } else {
                                                                // Not logged in: a toast is shown and the login page
                                                                // opens.
                                                                showToast("尚未登录或登录已失效！", ToastUtils.TYPE_NORMAL);
                                                                RouterManager.navigateToLogin(getActivity(), 0);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String msg) {

                                                        }
                                                    });
                                                }
                                            }
                                        });

                                break;
                            case 1:
                                // Picking a local video needs only the storage permission.
                                XXPermissions.with(getContext())
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> list, boolean isAllGranted) {
                                                if (isAllGranted) {
                                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                                        @Override
                                                        public void onResult(boolean isLogin) {
                                                            if (isLogin) {
                                                                //本地视频
                                                                openPictureSelector();
                                                            } else {
                                                                showToast("尚未登录或登录已失效！", ToastUtils.TYPE_NORMAL);
                                                                RouterManager.navigateToLogin(getActivity(), 0);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String msg) {

                                                        }
                                                    });
                                                }
                                            }
                                        });

                                break;
                        }
                    }
                });
        dialog.show();
        }
    }

    // 选择本地视频
    private void openPictureSelector(){
        // Opens the gallery for exactly one video of 2 to 180 seconds, with no camera entry; the
        // choice comes back to onActivityResult under REQUEST_CODE.
        PictureSelector.create(this)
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
                .forResult(REQUEST_CODE);
    }

    /**
     * Static wrapper that opens the selector on behalf of the given fragment instance.
     */
    public static void triggerPictureSelector(SchoolVlogFragment fragment){
        fragment.openPictureSelector();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
                // obtainMultipleResult reads the picked items from the result intent; a null or
                // empty result does nothing.
                List<LocalMedia> result1 = PictureSelector.obtainMultipleResult(data);
                if (result1 != null && result1.size() > 0){
                    // Only the first item is used, matching maxSelectNum(1).
                    String path = result1.get(0).getPath();
                    // The cover must be created before navigating, because this call sets
                    // coverPath. If the file is missing or the cover cannot be made, coverPath
                    // stays null and the upload page is not opened.
                    coverPath = null;
                    createCoverImage(path);
                    // videoPath is kept even when no cover could be made, although navigation then
                    // does not happen.
                    videoPath = path;
                    if (coverPath != null) {
                        ARouter.getInstance().build("/school/vlog_upload")
                                .withString("cover",coverPath)
                                .withString("video",videoPath).navigation();
                    }

                }
                break;
        }
    }

    /**
     * Static accessors read or overwrite the fragment's private state from outside the instance;
     * the setters return the value they were given.
     */
    public static String getCoverPath(SchoolVlogFragment fragment){
        return fragment.coverPath;
    }

    public static String getVideoPath(SchoolVlogFragment fragment){
        return fragment.videoPath;
    }

    public static SchoolVlogPresenter getPresenter(SchoolVlogFragment fragment){
        return fragment.presenter;
    }

    public static int setLastBoost(SchoolVlogFragment fragment,int lastBoost){
        fragment.lastBoost = lastBoost;
        return lastBoost;
    }

    public static int getLastBoost(SchoolVlogFragment fragment){
        return fragment.lastBoost;
    }

    public static int setLastId(SchoolVlogFragment fragment,int lastId){
        fragment.lastId = lastId;
        return lastId;
    }

    public static int getLastId(SchoolVlogFragment fragment){
        return fragment.lastId;
    }

    /**
     * Returns the same raw list instance that backs the adapter, not a copy.
     */
    public static List getThemes(SchoolVlogFragment fragment){
        return fragment.themes;
    }

    public static List getVlogs(SchoolVlogFragment fragment){
        return fragment.vlogs;
    }

    /***
     * 创建缩略图
     */
    public void createCoverImage(String videoFilePath) {
        // If the file is missing, only a toast is shown and coverPath is left as the caller set
        // it.
        File file = new File(videoFilePath);
        if (file.exists()) {// 视频文件如果存在
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // getFrameAtTime() with no argument asks the retriever for a representative frame.
                // On failure a toast is shown and the method returns before coverPath is assigned.
                retriever.setDataSource(videoFilePath);
                bitmap = retriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("生成封面图失败",ToastUtils.TYPE_ERROR);
                return;
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The cover directory is the external storage root plus PICTURE_DIR, created with any
            // missing parents.
            String path = Environment.getExternalStorageDirectory().getPath();
            path = path + PathConfigConstant.PICTURE_DIR;
            File file1 = new File(path);
            if (!file1.exists()) {
                file1.mkdirs();
            }

            // A random UUID name keeps each cover from overwriting an earlier one.
            String coverFileName = UUID.randomUUID().toString() + ".png";
            String coverFilePath = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.PICTURE_DIR + File.separator + coverFileName;
            // coverPath is assigned before the write and set to null if writing the PNG fails.
            coverPath = coverFilePath;

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(coverFilePath);
                // A false result from compress is turned into an IOException so the catch clears
                // coverPath. A null frame makes compress throw, which is also caught there. PNG is
                // lossless, so the quality value 100 has no effect.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException();
                }
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                coverPath = null;
                // The stream is closed here only on the failure path; on success it was already
                // closed inside the try.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
                showToast("生成封面图失败",ToastUtils.TYPE_ERROR);
            }
        }else {
            showToast("视频路径不存在",ToastUtils.TYPE_ERROR);
        }

    }
}
