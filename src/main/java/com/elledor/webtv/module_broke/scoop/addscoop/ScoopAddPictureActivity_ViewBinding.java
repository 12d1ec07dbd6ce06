/*
 * Binds the add-picture activity's fields to views in its layout. The constructor finds each
 * required view by id under the source view, casts it to the field's type and assigns it to the
 * target. unbind clears those fields and the target, and a second unbind throws. Butter Knife's
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so each id here must
 * be present in the layout.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.AddPictureView.GridImageView;
import com.elledor.webtv.module_broke.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ScoopAddPictureActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; null means the bindings are already cleared.
     */
    private ScoopAddPictureActivity target;

    @UiThread
    public ScoopAddPictureActivity_ViewBinding(ScoopAddPictureActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoopAddPictureActivity_ViewBinding(ScoopAddPictureActivity target, View source) {
        this.target = target;
        // The quoted field name is used only in the error message when the view cannot be found.
        target.addCancel = Utils.findRequiredViewAsType(source, R.id.add_cancel, "field 'addCancel'", TextView.class);
        target.addCommit = Utils.findRequiredViewAsType(source, R.id.add_commit, "field 'addCommit'", TextView.class);
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.scoop_flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.scoopTitle = Utils.findRequiredViewAsType(source, R.id.scoop_title, "field 'scoopTitle'", EditText.class);
        target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
        target.scoopAnonymous = Utils.findRequiredViewAsType(source, R.id.scoop_anonymous, "field 'scoopAnonymous'", ToggleButton.class);
        target.scoopContent = Utils.findRequiredViewAsType(source, R.id.scoop_content, "field 'scoopContent'", EditText.class);
        // Field names do not always follow the ids: scoop_picture feeds mGridView, content_images
        // feeds mContentRecyclerView and room_view feeds mRootLayout.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.scoop_picture, "field 'mGridView'", GridImageView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
        target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_images, "field 'mContentRecyclerView'", RecyclerView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.room_view, "field 'mRootLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.columnTitle = Utils.findRequiredViewAsType(source, R.id.column_title, "field 'columnTitle'", TextView.class);
        target.scoopContentTitle = Utils.findRequiredViewAsType(source, R.id.scoop_content_title, "field 'scoopContentTitle'", TextView.class);
        target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", LinearLayout.class);
        target.scooptype = Utils.findRequiredViewAsType(source, R.id.scoop_type, "field 'scooptype'", LinearLayout.class);
        // This is the last of the twenty fields; any field added to the activity needs a line here
        // and a matching null in unbind.
        target.privateTips = Utils.findRequiredViewAsType(source, R.id.private_tips, "field 'privateTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the field can be nulled before the views are
        // cleared, and a repeat call sees null and throws.
        ScoopAddPictureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing every field means the activity no longer refers to its views after unbind.
            target.addCancel = null;
            target.addCommit = null;
            target.mTagFlowLayout = null;
            target.scoopTitle = null;
            target.currentNum = null;
            target.scoopAnonymous = null;
            target.scoopContent = null;
            target.mGridView = null;
            target.mLocation = null;
            target.contact = null;
            target.rule = null;
            target.radioGroup = null;
            target.mContentRecyclerView = null;
            target.mRootLayout = null;
            target.title = null;
            target.columnTitle = null;
            target.scoopContentTitle = null;
            target.layoutOne = null;
            target.scooptype = null;
            target.privateTips = null;
        }
    }
}
