/*
 * The home-tab version of the picture scoop form. It looks up views by id in its own inflated
 * layout, fixes the plate to the id given to newInstance, and shows no tag row. Otherwise it
 * follows the activity's flow: token fetch, form check, picture upload and presenter callbacks.
 * The picker and long-press delete work as in the activity, but tapping a picture does nothing. A
 * successful post clears title, content and pictures instead of closing, so the tab is ready for
 * another post.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.utils.AddPictureView.GridImageView;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_broke.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“爆料”栏目：图片爆料表单，板块固定为栏目配置的板块。
 */
public class ScoopAddPictureFragment extends BaseFragment implements ScoopAddContract.ScoopAddView {
    /**
     * Request code that onActivityResult checks for the picker result.
     */
    public static final int REQUEST_PHOTO = 200;
    public static final int MAX_PHOTO = 9;

    /**
     * Read from the arguments in initView and shown as the title, with a default text when it is
     * empty.
     */
    private String caseID;
    /**
     * Plate id read from the arguments, 0 when the argument is absent. It is handed to the form as
     * its fixed plate.
     */
    private int type;
    private HomeActivityInterface homeActivityInterface;
    private View root;
    private TextView addCommit;
    private GridImageView gridView;
    private ScoopAddPresenter presenter;
    private UpTokenBean upToken;
    private ScoopAddForm form;
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private BaseAdapter pictureAdapter;

    /**
     * @param caseID 栏目名称，用作标题
     * @param type   板块id
     */
    public static ScoopAddPictureFragment newInstance(String caseID, int type, HomeActivityInterface homeActivityInterface) {
        // caseID and type travel in the arguments bundle, so initView can read them back. The
        // interface reference is set directly on the instance.
        ScoopAddPictureFragment fragment = new ScoopAddPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("caseID", caseID);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.homeActivityInterface = homeActivityInterface;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the picture activity and keeps the root so initView can find
        // views in it.
        root = inflater.inflate(R.layout.broke_activity_scoop_add_picture, container, false);
        return root;
    }

    @Override
    public void initView() {
        // Without arguments, caseID stays null and type stays 0. The title then shows the default
        // text and the post carries plate "0".
        if (getArguments() != null) {
            caseID = getArguments().getString("caseID");
            type = getArguments().getInt("type");
        }
        ((TextView) root.findViewById(R.id.title)).setText(TextUtils.isEmpty(caseID) ? "我要爆料" : caseID);
        // The cancel button is made invisible, which keeps its space in the header, and it gets no
        // click listener.
        root.findViewById(R.id.add_cancel).setVisibility(View.INVISIBLE);
        addCommit = root.findViewById(R.id.add_commit);
        gridView = root.findViewById(R.id.scoop_picture);
        form = new ScoopAddForm(getActivity());
        form.tagFlowLayout = root.findViewById(R.id.scoop_flowlayout);
        form.title = root.findViewById(R.id.scoop_title);
        form.content = root.findViewById(R.id.scoop_content);
        form.currentNum = root.findViewById(R.id.current_num);
        form.anonymous = root.findViewById(R.id.scoop_anonymous);
        form.radioGroup = root.findViewById(R.id.radioGroup);
        form.privateTips = root.findViewById(R.id.private_tips);
        form.contact = root.findViewById(R.id.contact);
        form.location = root.findViewById(R.id.location);
        form.rule = root.findViewById(R.id.rule);
        form.typeLayout = root.findViewById(R.id.scoop_type);
        // setup(null) leaves topics empty and hides the tag row. plateId then fails its size check
        // on every call and always returns this fixed value.
        form.setFixedPlateId(type);
        form.setup(null);
        // Same tile rule as the activity: the pictures, then an add tile while there are fewer
        // than nine, so 2 pictures give 3 tiles.
        pictureAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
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
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView
                        : (ImageView) getLayoutInflater().inflate(R.layout.broke_item_scoop_add_picture, parent, false);
                if (position < selectedMedia.size()) {
                    Glide.with(ScoopAddPictureFragment.this).load(imagePaths().get(position)).into(image);
                } else {
                    image.setImageResource(R.drawable.broke_add_picture);
                }
                return image;
            }
        };
        gridView.setAdapter(pictureAdapter);
    }

    @Override
    public void initData() {
        presenter = new ScoopAddPresenter(this);
        presenter.getToken();
    }

    @Override
    public void setListener() {
        addCommit.setOnClickListener(v -> submit());
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the add tile reacts to a tap. With nine pictures there is no add tile, so taps
            // do nothing.
            if (position == selectedMedia.size()) {
                // Unlike the activity, no span count or preview option is set, so the picker uses
                // its own defaults for those.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_PHOTO)
                        .selectionMode(2)
                        .isCamera(true)
                        .compress(true)
                        .selectionMedia(selectedMedia)
                        .forResult(REQUEST_PHOTO);
            }
        });
        // 长按删除图片
        gridView.setOnItemLongClickListener((parent, view, position, id) -> {
            // On a picture, a long press removes it and redraws the grid. On the add tile it
            // returns false, so the event is not consumed.
            if (position < selectedMedia.size()) {
                selectedMedia.remove(position);
                pictureAdapter.notifyDataSetChanged();
                return true;
            }
            return false;
        });
    }

    private ArrayList<String> imagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            // Prefers the compressed file and falls back to the original path. The grid and the
            // upload read the same list.
            paths.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        return paths;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker with no data keeps the current pictures. Otherwise the result
        // replaces the whole selection.
        if (requestCode == REQUEST_PHOTO && data != null) {
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            pictureAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // Form errors come first, then the token. The button is disabled only once posting starts,
        // so repeated taps cannot post twice.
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
        addCommit.setEnabled(false);
        showLoading("正在提交...");
        CommonUtils utils = CommonUtils.getInstance();
        // Same arguments as the activity. The plate id here is always the fixed one from
        // newInstance.
        presenter.addScoopWithImages(form.anonymous(), form.title(), form.content(), "0", utils.getNickName(),
                form.plateId(), utils.getUserName(), utils.getHeadicon(), "", form.phone(), form.address(),
                imagePaths(), form.isPrivate(), upToken.getUptoken(), upToken.getPrefix(), form.happenTime(), 1);
    }

    /** Empties the form after a successful post, so the tab is ready for the next one. */
    private void clearForm() {
        // Only title, content and pictures are reset; the anonymous switch, private choice,
        // contact and address stay as they were. Emptying the content also resets the counter
        // through the form's watcher.
        form.title.setText("");
        form.content.setText("");
        selectedMedia.clear();
        pictureAdapter.notifyDataSetChanged();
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
        dismissLoading();
        addCommit.setEnabled(true);
        showToast(msg);
        // Clears the form instead of finishing, so the tab stays usable for the next post.
        clearForm();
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
}
