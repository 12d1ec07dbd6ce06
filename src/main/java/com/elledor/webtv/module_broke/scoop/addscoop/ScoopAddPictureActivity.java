/*
 * A screen for posting a scoop with up to nine pictures. It binds its layout views into a
 * ScoopAddForm, keeps the chosen gallery items in selectedMedia, and hands everything to
 * ScoopAddPresenter on submit. initData asks the presenter for an upload token, which arrives in
 * onTokenReceived. submit sends nothing until the form check passes and a token has arrived. In
 * the grid, the add tile opens the picture picker, other tiles open an image browser, and a long
 * press removes a picture. The presenter reports back through onSubmitSuccess or onSubmitError,
 * and both re-enable the commit button.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.utils.AddPictureView.GridImageView;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片爆料：选择板块、填写标题和内容、最多9张图片，提交时先上传图片再发送爆料。
 * Extra "taglist": the plates (List of ScoopTopicBean) to choose from.
 */
@Route(path = "/broke/scoopPic")
public class ScoopAddPictureActivity extends BaseActivity implements ScoopAddContract.ScoopAddView {
    /**
     * Request code that onActivityResult matches to pick up the picker result.
     */
    public static final int REQUEST_PHOTO = 200;
    /**
     * Caps both the picker selection and the grid; at nine pictures the add tile disappears.
     */
    public static final int MAX_PHOTO = 9;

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
    @BindView(R2.id.scoop_picture)
    public GridImageView mGridView;
    @BindView(R2.id.location)
    public TextView mLocation;
    @BindView(R2.id.contact)
    public EditText contact;
    @BindView(R2.id.rule)
    public TextView rule;
    @BindView(R2.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R2.id.content_images)
    public RecyclerView mContentRecyclerView;
    @BindView(R2.id.room_view)
    public LinearLayout mRootLayout;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.column_title)
    public TextView columnTitle;
    @BindView(R2.id.scoop_content_title)
    public TextView scoopContentTitle;
    @BindView(R2.id.layout_one)
    public LinearLayout layoutOne;
    @BindView(R2.id.scoop_type)
    public LinearLayout scooptype;
    @BindView(R2.id.private_tips)
    public TextView privateTips;

    /**
     * Fetches the token and sends the post. Its results come back through the ScoopAddView methods
     * below.
     */
    private ScoopAddPresenter presenter;
    /**
     * Stays null until the token callback fires. While it is null, submit asks for a new token
     * instead of posting.
     */
    private UpTokenBean upToken;
    private ScoopAddForm form;
    /**
     * The one list that the grid adapter, the image browser and the upload all read. Each picker
     * result replaces it, and long presses shrink it.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private PictureAdapter pictureAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_add_picture;
    }

    @Override
    public void initView() {
        title.setText("图片爆料");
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
        // The widgets must be assigned before setup, because setup reads them to install listeners
        // and the tag list.
        form.setup(getIntent().getExtras());
        pictureAdapter = new PictureAdapter();
        mGridView.setAdapter(pictureAdapter);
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
        addCancel.setOnClickListener(v -> finish());
        addCommit.setOnClickListener(v -> submit());
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The tile whose index equals the picture count is the add tile; with 3 pictures,
            // position 3 opens the picker. With nine pictures there is no such tile, so every tap
            // opens the browser.
            if (position == selectedMedia.size()) {
                // The current selection is passed in so the picker starts with it. Compression is
                // on, so imagePaths can prefer the compressed files.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .maxSelectNum(MAX_PHOTO)
                        .selectionMode(2)
                        .isCamera(true)
                        .previewImage(true)
                        .compress(true)
                        .selectionMedia(selectedMedia)
                        .forResult(REQUEST_PHOTO);
            } else {
                // Opens the browser at the tapped position over the same path list the grid shows.
                MNImageBrowser.showImageBrowser(this, view, position, imagePaths());
            }
        });
        // 长按删除图片
        mGridView.setOnItemLongClickListener((parent, view, position, id) -> {
            // On a picture, a long press removes it, redraws the grid and consumes the event. On
            // the add tile it returns false, so the event is not consumed.
            if (position < selectedMedia.size()) {
                selectedMedia.remove(position);
                pictureAdapter.notifyDataSetChanged();
                return true;
            }
            return false;
        });
    }

    /**
     * Prefers the compressed file and falls back to the original path when there is none. The
     * grid, the browser and the upload all use this list, so they show and send the same files.
     */
    private ArrayList<String> imagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            paths.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        return paths;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result is applied; without data the current selection is kept. The
        // result replaces the selection rather than adding to it.
        if (requestCode == REQUEST_PHOTO && data != null) {
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Form errors (login, title, content) are checked before the token. Only then is the button
     * disabled, so a second tap cannot post again while the upload runs.
     */
    private void submit() {
        String error = form.check();
        if (error != null) {
            showToast(error);
            return;
        }
        // A missing token shows a message and requests another. The user must tap commit again
        // once it arrives.
        if (upToken == null) {
            showToast("token失效！");
            presenter.getToken();
            return;
        }
        addCommit.setEnabled(false);
        showLoading("正在提交...");
        CommonUtils utils = CommonUtils.getInstance();
        // Sends the form values, the user's nickname, name and head icon, the picture paths, and
        // the token and prefix for the upload. The fourth argument is "0" here, where the voice
        // screen passes "2"; the empty ninth argument carries the recording length there.
        presenter.addScoopWithImages(form.anonymous(), form.title(), form.content(), "0", utils.getNickName(),
                form.plateId(), utils.getUserName(), utils.getHeadicon(), "", form.phone(), form.address(),
                imagePaths(), form.isPrivate(), upToken.getUptoken(), upToken.getPrefix(), form.happenTime(), 1);
    }

    @Override
    public void onTokenReceived(UpTokenBean upToken) {
        this.upToken = upToken;
    }

    /**
     * Upload progress is ignored, and the loading dialog stays up until success or error.
     */
    @Override
    public void setProgress(float percent) {
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // Closes the screen after a successful post. On error, the form stays filled so the user
        // can try again.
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

    /** Selected pictures, then an add tile while fewer than MAX_PHOTO are chosen. */
    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Pictures plus one add tile, capped at the limit: 4 pictures give 5 tiles, and 9 give
            // 9.
            return selectedMedia.size() < MAX_PHOTO ? selectedMedia.size() + 1 : selectedMedia.size();
        }

        @Override
        public Object getItem(int position) {
            return position < selectedMedia.size() ? selectedMedia.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView only when it is an ImageView; otherwise inflates the tile layout.
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView
                    : (ImageView) getLayoutInflater().inflate(R.layout.broke_item_scoop_add_picture, parent, false);
            if (position < selectedMedia.size()) {
                // imagePaths() is rebuilt for every tile. Its index matches selectedMedia, so each
                // tile shows its own picture.
                Glide.with(ScoopAddPictureActivity.this).load(imagePaths().get(position)).into(image);
            } else {
                image.setImageResource(R.drawable.broke_add_picture);
            }
            return image;
        }
    }
}
