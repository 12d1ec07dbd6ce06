/*
 * Lets the user choose which union items appear in the "mine" group. initView splits the injected
 * dataBean into selected and unselected lists and inflates one text label per item into the two
 * flow layouts. setListener moves a tapped label to the other layout by rebuilding it from that
 * layout's item view. On commit, onClick needs at least five labels in tagMine, maps each label's
 * text back to an id through allList, saves the ids in Hawk under tag, posts a UnionRefresh event
 * and closes. Labels carry only text, so names are the only link back to the beans.
 */
package com.elledor.webtv.module_news.news.union.union;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.library.AutoFlowLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.entity.news.UnionTypeBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目管理
 */
@Route(path = "/news/union_type")
public class UnionTypeActivity extends BaseActivity {

    @BindView(R2.id.tag_all)
    public AutoFlowLayout<UnionBean> tagAll;
    @BindView(R2.id.tag_mine)
    public AutoFlowLayout<UnionBean> tagMine;
    @Autowired(name = "data")
    public UnionTypeBean dataBean;
    /**
     * Holds the selected beans followed by the unselected ones and serves as the name-to-id lookup
     * table on commit; it is filled once and never changed by moves.
     */
    public List<UnionBean> allList = new ArrayList<>();
    public List<UnionBean> selectList;
    public List<UnionBean> unselectList;
    private LayoutInflater inflater; //转化器
    @Autowired(name = "tag")
    public String tag;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_union_type;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        inflater = LayoutInflater.from(this);
        // dataBean must already be injected from the "data" extra; if it or either list is null,
        // this method throws here.
        selectList = dataBean.getSelectList();
        unselectList = dataBean.getUnselectList();
        allList.addAll(selectList);
        allList.addAll(unselectList);
        // Unselected items go to tagAll and selected items to tagMine, each with a view that shows
        // only the item's name.
        for (int i = 0; i < unselectList.size(); i++) {
            View view = inflater.inflate(R.layout.news_item_union_type_all, null);
            ((TextView) view.findViewById(R.id.labelTv)).setText(unselectList.get(i).getName());
            tagAll.addView(view);
        }

        for (int j = 0; j < selectList.size(); j++) {
            View view1 = inflater.inflate(R.layout.news_item_union_type_mine, null);
            ((TextView) view1.findViewById(R.id.labelTv)).setText(selectList.get(j).getName());
            tagMine.addView(view1);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        tagAll.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The clicked view is removed, and a new view from the "mine" item layout is added
                // with the same text. Only the text moves: selectList, unselectList and allList
                // stay as they were, and the label is appended at the end of tagMine.
                TextView labelView = view.findViewById(R.id.labelTv);
                tagAll.removeView(view);
                View newView = inflater.inflate(R.layout.news_item_union_type_mine, null);
                ((TextView) newView.findViewById(R.id.labelTv)).setText(labelView.getText().toString());
                tagMine.addView(newView);
            }
        });

        // Mirror of the listener above: a tapped "mine" label returns to the end of tagAll as a
        // freshly inflated "all" item view.
        tagMine.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                TextView labelView = view.findViewById(R.id.labelTv);
                tagMine.removeView(view);
                View newView = inflater.inflate(R.layout.news_item_union_type_all, null);
                ((TextView) newView.findViewById(R.id.labelTv)).setText(labelView.getText().toString());
                tagAll.addView(newView);
            }
        });
    }

    @OnClick({R2.id.commit, R2.id.back_btn})
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.commit) {
            // For example, with 4 labels in tagMine the toast appears and nothing is saved; with 5
            // or more the ids are collected.
            if (tagMine.getChildCount() < 5) {
                showToast("选取栏目需大于等于5个！");
            } else {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < tagMine.getChildCount(); i++) {
                    TextView tv = tagMine.getChildAt(i).findViewById(R.id.labelTv);
                    // Every bean whose name equals the label adds its id. Duplicate names
                    // therefore add several ids, a label with no match adds none, and the id order
                    // follows the child order of tagMine.
                    for (int j = 0; j < allList.size(); j++) {
                        if (tv.getText().toString().equals(allList.get(j).getName())) {
                            ids.add(allList.get(j).getId());
                        }
                    }
                }
                // The injected tag is the Hawk storage key, so the caller decides which saved list
                // this screen overwrites.
                Hawk.put(tag, ids);
                BusFactory.getBus().post(new Event.UnionRefresh());
                finish();
            }
        }
    }

}
