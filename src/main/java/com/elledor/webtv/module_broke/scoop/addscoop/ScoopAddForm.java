/*
 * Holds the form widgets that each add-scoop screen hands in, wires their listeners, and turns
 * their contents into the strings the submit call sends. A screen assigns every widget field
 * first, may call setFixedPlateId, then calls setup once. setup reads the "taglist" extra into
 * topics and builds a single-choice tag list, or hides the tag row when there are no topics. At
 * submit time check is called before the getters, and plateId reads the tag selection back against
 * the same topics list, falling back to fixedPlateId.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.common.BrokeUrl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The form part shared by the add-scoop screens (picture, video, audio): plate tags, title and
 * content, anonymous switch, public/private choice, contact, address and the rule link.
 */
class ScoopAddForm {
    /**
     * The counter shows the content length as "n/500". Nothing here cuts the text at this size; it
     * is only displayed.
     */
    static final int MAX_CONTENT = 500;

    private final Activity activity;
    /**
     * Starts empty, so showTopics hides the tag row when no extra is passed. setup may replace it,
     * and plateId indexes into it with the tag view's selected positions.
     */
    private List<ScoopTopicBean> topics = new ArrayList<>();
    /** Plate used when no tag is shown (e.g. the home tab passes its plate id). */
    private String fixedPlateId = "0";

    /**
     * The owning screen assigns these before setup runs. setup and the getters dereference them,
     * so an unassigned field fails with a NullPointerException.
     */
    TagFlowLayout tagFlowLayout;
    EditText title;
    EditText content;
    TextView currentNum;
    ToggleButton anonymous;
    RadioGroup radioGroup;
    TextView privateTips;
    EditText contact;
    TextView location;
    TextView rule;
    LinearLayout typeLayout;

    ScoopAddForm(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    void setup(Bundle extras) {
        // The instanceof test also rejects a null or non-list extra, which leaves topics empty.
        // The element type is not checked, hence the unchecked cast.
        if (extras != null && extras.getSerializable("taglist") instanceof List) {
            topics = (List<ScoopTopicBean>) extras.getSerializable("taglist");
        }
        showTopics();
        // The counter starts at zero and the watcher updates it after each edit, so 12 characters
        // show "12/500". The count includes spaces that trim removes on submit.
        currentNum.setText("0/" + MAX_CONTENT);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentNum.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
        // The private tip is visible only while the private radio button is checked.
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                privateTips.setVisibility(checkedId == R.id.scoop_private ? View.VISIBLE : View.GONE));
        // Opens the rule page through the router, passing the rule URL and its title in a bundle.
        rule.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", BrokeUrl.agreeUrl);
            bundle.putString("title", "爆料须知");
            RouterManager.navigate("/adv/advDetail", bundle);
        });
    }

    /**
     * Must be called before submit. For example, plate 7 makes plateId() return "7" whenever no
     * tag position is selected.
     */
    void setFixedPlateId(int plateId) {
        this.fixedPlateId = String.valueOf(plateId);
    }

    private void showTopics() {
        if (topics == null || topics.isEmpty()) {
            typeLayout.setVisibility(View.GONE);
            return;
        }
        typeLayout.setVisibility(View.VISIBLE);
        // At most one tag can be picked, and position 0 is preselected. plateId therefore returns
        // the first topic's id until the user picks another.
        tagFlowLayout.setMaxSelectCount(1);
        TagAdapter<ScoopTopicBean> adapter = new TagAdapter<ScoopTopicBean>(topics) {
            @Override
            public View getView(FlowLayout parent, int position, ScoopTopicBean bean) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.broke_item_scoop_tag, parent, false);
                tv.setText(bean.getName());
                return tv;
            }
        };
        adapter.setSelectedList(0);
        tagFlowLayout.setAdapter(adapter);
    }

    /** Returns an error text, or null when title and content are filled. */
    String check() {
        // Login is checked first. With no user name, the login screen is opened as well as the
        // message returned, and title and content are not checked yet.
        if (StringUtils.isEmpty(CommonUtils.getInstance().getUserName())) {
            RouterManager.navigateToLogin(activity, 0);
            return "请先登录！";
        }
        if (StringUtils.isEmpty(title.getText().toString().trim())) {
            return "请输入爆料标题！";
        }
        if (StringUtils.isEmpty(content.getText().toString().trim())) {
            return "请输入爆料内容！";
        }
        return null;
    }

    String anonymous() {
        return anonymous.isChecked() ? "1" : "0";
    }

    String title() {
        return title.getText().toString().trim();
    }

    String content() {
        return content.getText().toString().trim();
    }

    /**
     * Only the first selected position is read, since at most one can be selected. An empty
     * selection, null topics or an out-of-range index falls back to fixedPlateId, which is "0"
     * unless set.
     */
    String plateId() {
        Set<Integer> selected = tagFlowLayout.getSelectedList();
        if (topics != null && selected != null && !selected.isEmpty()) {
            int index = selected.iterator().next();
            if (index >= 0 && index < topics.size()) {
                return String.valueOf(topics.get(index).getId());
            }
        }
        return fixedPlateId;
    }

    int isPrivate() {
        return radioGroup.getCheckedRadioButtonId() == R.id.scoop_private ? 1 : 0;
    }

    /**
     * An empty contact field falls back to the logged-in user name, which check() already requires
     * to be non-empty.
     */
    String phone() {
        String phone = contact.getText().toString().trim();
        return StringUtils.isEmpty(phone) ? CommonUtils.getInstance().getUserName() : phone;
    }

    String address() {
        return location.getText().toString().trim();
    }

    /**
     * This is the current device time formatted by DateUtils, not a time the user enters.
     */
    String happenTime() {
        return DateUtils.formatDateTime(new Date());
    }
}
