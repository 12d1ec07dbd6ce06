/*
 * Search screen that looks up schools, vlogs and reporter activities by keyword, and keeps up to
 * ten past keywords in Hawk under "school_history". A TextWatcher keeps keyword in step with the
 * search box. The search button, keyboard search action, history tags, pull-to-refresh and reload
 * button all pass keyword to the presenter, which hands it to the model that posts the request.
 * The reply returns through the presenter to showSearchResult or showError, and both stop the
 * refresh and loading indicators. showSearchResult also saves the keyword and refills the lists
 * behind the three adapters, showing each section only when it has items.
 */
package com.elledor.school.school.home.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;
import com.elledor.webtv.commonlib.entity.school.SchoolSearchBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter at "/school/search", and serves as the view that the presenter reports
 * results and errors to.
 */
@Route(path = "/school/search")
public class SchoolSearchActivity extends BaseActivity implements SchoolSearchContract.SchoolSearchView {

    /**
     * Created in initView() rather than through createPresenter(), which returns null.
     */
    private SchoolSearchPresenter presenter;
    /**
     * Set by afterTextChanged and by history tag taps. Searches and the history entry saved in
     * showSearchResult use this value, not the EditText. Pull-to-refresh and reload send it as it
     * stands, which is null until the user types or taps a tag.
     */
    private String keyword;
    /**
     * Backing list of the history tag adapter; loadHistory() fills it with the stored keywords.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * The three result lists are the adapters' own backing lists: showSearchResult clears and
     * refills them in place, and the item click handlers index into them by position.
     */
    private List<SchoolListBean> schoolList = new ArrayList<>();
    private List<SchoolVlogBean> vlogList = new ArrayList<>();
    private List<SchoolReporterActBean> reportList = new ArrayList<>();

    @BindView(R2.id.search_txt)
    public EditText searchTxt;
    @BindView(R2.id.history_flow_layout)
    public TagFlowLayout historyFlowLayout;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.school_tag)
    public TextView schoolTag;
    @BindView(R2.id.school_recycler)
    public RecyclerView schoolRecycler;
    @BindView(R2.id.vlog_tag)
    public TextView vlogTag;
    @BindView(R2.id.vlog_recycler)
    public RecyclerView vlogRecycler;
    @BindView(R2.id.reporter_tag)
    public TextView reporterTag;
    @BindView(R2.id.report_recycler)
    public RecyclerView reportRecycler;
    @BindView(R2.id.content_layout)
    public LoadingLayout contentLayout;
    @BindView(R2.id.history_layout)
    public RelativeLayout historyLayout;
    @BindView(R2.id.delete_btn)
    public ImageButton deleteBtn;
    @BindView(R2.id.title_layout)
    public LinearLayout titleLayout;

    /**
     * Built in initView(); setListener() attaches click handlers to these, so it depends on
     * initView() having run.
     */
    private CommonAdapter<SchoolListBean> schoolAdapter;
    private CommonAdapter<SchoolVlogBean> vlogAdapter;
    private CommonAdapter<SchoolReporterActBean> reportAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_search;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Creates the presenter before any listener can call it, and loads history with isOpen true so
     * the history panel shows only if stored keywords exist. Load-more is disabled, so the refresh
     * layout only supports pull-down.
     */
    @Override
    public void initView() {
        contentLayout.setStatus(LoadingLayout.Success);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setEnableLoadMore(false);
        presenter = new SchoolSearchPresenter(this);
        // 加载历史
        loadHistory(true);
        // 学校
        schoolRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each school row shows its name, motto and logo.
        schoolAdapter = new CommonAdapter<SchoolListBean>(this, R.layout.item_school_column_list, schoolList) {
            @Override
            public void convert(ViewHolder holder, SchoolListBean bean, int position) {
                holder.setText(R.id.title,bean.getName());
                holder.setText(R.id.summary,bean.getMotto());
                RoundedImageView src = holder.getView(R.id.cover);
                Glide.with(SchoolSearchActivity.this)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                        .into(src);
            }
        };
        schoolRecycler.setAdapter(schoolAdapter);
        // vlog
        vlogRecycler.setLayoutManager(new GridLayoutManager(this,2));
        // Vlogs are laid out in a two-column grid. The tag text is set in both branches so a
        // recycled cell never keeps the previous row's tag; a tag named Sports shows as
        // "#Sports#".
        vlogAdapter = new CommonAdapter<SchoolVlogBean>(this, R.layout.item_school_vlog_home, vlogList) {
            @Override
            public void convert(ViewHolder holder, SchoolVlogBean bean, int position) {
                holder.setText(R.id.nickName,bean.getAuthor().getNickName());
                if (bean.getTag() != null){
                    holder.setText(R.id.tagName,"#"+bean.getTag().getName()+"#");
                } else {
                    holder.setText(R.id.tagName,"");
                }
                holder.setText(R.id.description,bean.getInfo());
                RoundedImageView src = holder.getView(R.id.cover);
                RoundedImageView head = holder.getView(R.id.head_cover);
                Glide.with(SchoolSearchActivity.this)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                        .into(src);
                Glide.with(SchoolSearchActivity.this)
                        .load(bean.getAuthor().getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                        .into(head);
            }
        };
        vlogRecycler.setAdapter(vlogAdapter);
        // 记者行动
        reportRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each reporter activity row shows its cover, title, address, participant count and a
        // status tag image.
        reportAdapter = new CommonAdapter<SchoolReporterActBean>(this, R.layout.item_school_reporter_act_home, reportList) {
            @Override
            public void convert(ViewHolder holder, SchoolReporterActBean bean, int position) {
                RoundedImageView src = holder.getView(R.id.cover);
                Glide.with(SchoolSearchActivity.this)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default))
                        .into(src);
                holder.setText(R.id.title,bean.getTitle());
                holder.setText(R.id.address,bean.getAddress());
                // The sign button in this shared item layout is always hidden on this screen.
                holder.setVisible(R.id.sign_btn,false);
                holder.setText(R.id.num,bean.getReportCount()+"个小伙伴");
                // The checks run in order: an item reporting both over and not started gets the
                // ended tag, and one reporting neither gets the ongoing tag.
                if (bean.isReportOver()){
                    holder.setImageResource(R.id.tag,R.drawable.school_new_home_reporter_end_tag);
                }else if (bean.isReportNotStart()){
                    holder.setImageResource(R.id.tag,R.drawable.school_new_home_reporter_forecast_tag);
                }else {
                    holder.setImageResource(R.id.tag,R.drawable.school_new_home_reporter_tag);
                }
                // With an end date, the start and end dates are joined by a dash; with an empty
                // end date, only the start date is shown.
                if (StringUtils.isNotEmpty(bean.getEndDate())){
                    holder.setText(R.id.date,bean.getStartDate()+"—"+bean.getEndDate());
                }else {
                    holder.setText(R.id.date,bean.getStartDate());
                }
            }
        };
        reportRecycler.setAdapter(reportAdapter);
    }

    /**
     * Pads titleLayout below the status bar and uses light status bar text.
     */
    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar
                .titleBar(titleLayout)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Uses the adapters built in initView(), so initView() must have run first.
     */
    @Override
    public void setListener() {
        // Changes the reload button text, then searches again. showSearchResult and showError each
        // set a new button text when the reply arrives.
        contentLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                contentLayout.setReloadButtonText("加载中...");
                presenter.search(keyword);
            }
        });
        // finishRefresh is called in both showSearchResult and showError, so the refresh header
        // closes whether the search succeeds or fails.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.search(keyword);
            }
        });
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. The history panel is hidden and the content
                // area is shown before the keyword is checked, so an empty keyword still hides
                // history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏历史记录
                    historyLayout.setVisibility(View.GONE);
                    // 显示相应以内容
                    contentLayout.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(keyword)) {
                        Toasty.normal(SchoolSearchActivity.this, "关键字不能为空！", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading();
                        presenter.search(keyword);
                        // 触发软键盘隐藏
                        hideSoftInput(v.getWindowToken());
                    }
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });
        // 文本改变监听
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText made by a history tag tap.
                keyword = s.toString();
            }
        });
        // 历史记录点击
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                showLoading();
                // The keyword comes from historyList by tag position. The setText below also
                // triggers the TextWatcher, and setSelection puts the cursor after the text. The
                // history panel stays open until showSearchResult hides it.
                keyword = historyList.get(position);
                searchTxt.setText(keyword);
                searchTxt.setSelection(searchTxt.length());
                presenter.search(keyword);
                return false;
            }
        });
        // Tapping a school opens its column page with the school's id as "schoolId".
        schoolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ARouter.getInstance().build("/school/column_detail")
                        .withInt("schoolId", schoolList.get(position).getId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Tapping a reporter activity opens its detail page with the activity's id as "actId".
        reportAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ARouter.getInstance().build("/school/reporter_act_detail")
                        .withInt("actId", reportList.get(position).getId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vlogAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The whole result list goes to the player as a Serializable with the tapped
                // index. The cast holds because vlogList is an ArrayList.
                bundle.putSerializable("bean", (Serializable) vlogList);
                ARouter.getInstance().build("/school/vlog_play")
                        .withInt("position",position)
                        .withBundle("list",bundle)
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 加载历史
     */
    private void loadHistory(boolean isOpen) {
        // isOpen is true only from initView. Calls after a save or delete pass false, so the
        // panel's visibility is left as it is. A new TagAdapter is built each time the stored list
        // is non-empty.
        List<String> list = Hawk.get("school_history");
        if (list != null && list.size() > 0) {
            if (isOpen) {
                historyLayout.setVisibility(View.VISIBLE);
            }
            // Replaces whatever historyList already holds.
            historyList.clear();
            historyList.addAll(list);
            historyFlowLayout.setAdapter(new TagAdapter<String>(historyList) {
                @SuppressLint("SetTextI18n")
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(SchoolSearchActivity.this).inflate(R.layout.item_school_histroy, historyFlowLayout, false);
                    view.setText(s);
                    return view;
                }
            });
        } else {
            // With no stored keywords, the tag adapter is not replaced.
            if (isOpen) {
                historyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First ends every loading state and sets the reload text. Then it saves the keyword to
     * history, and then it fills or hides each of the three sections.
     */
    @Override
    public void showSearchResult(SchoolSearchBean bean) {
        contentLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        contentLayout.setStatus(LoadingLayout.Success);
        contentLayout.setReloadButtonText("点击重试！");
        refresh.finishRefresh();
        dismissLoading();
        // 保存历史
        if (Hawk.contains("school_history")) {
            List<String> list = Hawk.get("school_history");
            boolean isNew = true;
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i);
                if (text.equals(keyword)) {
                    isNew = false;
                }
            }
            if (isNew) {
                list.add(0, keyword);
                if (list.size() > 10) {
                    Hawk.put("school_history", list.subList(0, 10));
                } else {
                    Hawk.put("school_history", list);
                }
                loadHistory(false);
            }
        } else {
            // The first search ever stores a one-item list. loadHistory is not called here, so the
            // tag appears the next time history is loaded.
            List<String> list = new ArrayList<>();
            list.add(keyword);
            Hawk.put("school_history", list);
        }
        // 学校
        if (bean.getSchoolList() != null && bean.getSchoolList().size() > 0) {
            // A section appears only with a non-empty list. When hidden, its old items stay in the
            // backing list.
            schoolTag.setVisibility(View.VISIBLE);
            schoolRecycler.setVisibility(View.VISIBLE);
            schoolList.clear();
            schoolList.addAll(bean.getSchoolList());
            schoolAdapter.notifyDataSetChanged();
        } else {
            schoolTag.setVisibility(View.GONE);
            schoolRecycler.setVisibility(View.GONE);
        }
        // vlog
        if (bean.getVlogList() != null && bean.getVlogList().size() > 0) {
            vlogTag.setVisibility(View.VISIBLE);
            vlogRecycler.setVisibility(View.VISIBLE);
            vlogList.clear();
            vlogList.addAll(bean.getVlogList());
            vlogAdapter.notifyDataSetChanged();
        } else {
            vlogTag.setVisibility(View.GONE);
            vlogRecycler.setVisibility(View.GONE);
        }
        // 记者行动
        if (bean.getReportActivityList() != null && bean.getReportActivityList().size() > 0) {
            reporterTag.setVisibility(View.VISIBLE);
            reportRecycler.setVisibility(View.VISIBLE);
            reportList.clear();
            reportList.addAll(bean.getReportActivityList());
            reportAdapter.notifyDataSetChanged();
        }else {
            reporterTag.setVisibility(View.GONE);
            reportRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the refresh and loading indicators, resets the reload text and toasts the message.
     * LoadingLayout status and the result lists are left alone, so earlier results stay visible.
     */
    @Override
    public void showError(String message) {
        refresh.finishRefresh();
        contentLayout.setReloadButtonText("点击重试~");
        dismissLoading();
        showToast(message);
    }

    /**
     * ButterKnife binds the three buttons through R2 ids; the branches compare against R ids.
     */
    @OnClick({R2.id.back_btn, R2.id.search_btn, R2.id.delete_btn})
    public void onClick(View v) {
        int ids = v.getId();
        if (ids == R.id.back_btn) {
            finish();
        } else if (ids == R.id.search_btn) {
            // 隐藏历史记录
            historyLayout.setVisibility(View.GONE);
            // 显示相应以内容
            contentLayout.setVisibility(View.VISIBLE);
            // Same checks as the keyboard search action: history is hidden before the keyword is
            // checked, and an empty keyword only shows a toast.
            if (StringUtils.isEmpty(keyword)) {
                Toasty.normal(this, "关键字不能为空！", Toast.LENGTH_SHORT).show();
            } else {
                showLoading();
                presenter.search(keyword);
                // 触发软键盘隐藏
                hideSoftInput(v.getWindowToken());
            }
        } else if (ids == R.id.delete_btn) {
            // Removes the stored key and empties the in-memory list, then notifies the current tag
            // adapter so the tags disappear. loadHistory(false) then finds nothing and leaves the
            // panel's visibility as it is.
            Hawk.delete("school_history");
            historyList.clear();
            if (historyFlowLayout.getAdapter() != null) {
                historyFlowLayout.getAdapter().notifyDataChanged();
            }
            loadHistory(false);
        }
    }
}
