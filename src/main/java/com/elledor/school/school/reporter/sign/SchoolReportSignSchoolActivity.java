/*
 * Lets the user pick one school from a paged list and hands the choice back to the calling screen
 * through setResult. initData shows a list passed in by the caller or, if none came, asks
 * SchoolColumnListPresenter for the first page. The presenter answers through showList or
 * showError, which update the loading mask, the shared schoolList and the lastId paging cursor.
 * Pull-to-refresh and reload reset lastId to 0, while load-more sends the current lastId. Tapping
 * an item makes it the only selected entry and returns the whole list, and the commit button
 * returns it only when some entry is selected.
 */
package com.elledor.school.school.reporter.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.column.list.SchoolColumnListContract;
import com.elledor.school.school.column.list.SchoolColumnListPresenter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.InputDialog;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/school/reporter_sign_school")
public class SchoolReportSignSchoolActivity extends BaseActivity implements SchoolColumnListContract.SchoolColumnListView {
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Built in initData, not through createPresenter, and reused by every load request.
     */
    private SchoolColumnListPresenter presenter;
    /**
     * The adapter keeps this same list object, so refresh and paging must change it in place
     * rather than replace it, or the view would stop following the data.
     */
    private List<SchoolListBean> schoolList = new ArrayList<>();
    private CommonAdapter<SchoolListBean> adapter;
    /**
     * Paging cursor: the id of the last loaded school, passed as the second argument of loadList;
     * 0 means start from the first page.
     */
    private int lastId = 0;
    /**
     * Kept as a field so the dialog's positive-button callback can dismiss the dialog it belongs
     * to.
     */
    private InputDialog.Builder dialogBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_reporter_sign_school;
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolColumnListPresenter(this);
        // The caller must supply a "bundle" extra; only its "list" entry may be missing, and that
        // case falls back to an empty list.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        schoolList = (List<SchoolListBean>) bundle.getSerializable("list");
        if (schoolList == null) {
            schoolList = new ArrayList<>();
        }
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new CommonAdapter<SchoolListBean>(this, R.layout.item_practice_search_org, schoolList) {
            @Override
            public void convert(ViewHolder holder, SchoolListBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                if (bean.isSelected())
                    holder.setImageResource(R.id.org_select, R.drawable.school_sex_on);
                else
                    holder.setImageResource(R.id.org_select, R.drawable.practice_search_org_off);
            }
        });
        if (schoolList != null && schoolList.size() > 0) {
            loadMask.setStatus(LoadingLayout.Success);
            // Resumes paging after the passed list: if its last school has id 57, the next
            // load-more calls loadList(0, 57).
            lastId = schoolList.get(schoolList.size() - 1).getId();
        } else {
            // lastId is still 0 here, so this requests the first page, and showList then treats it
            // as a refresh.
            presenter.loadList(0, lastId);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        bar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The loading text stays on the button until showList or showError sets the retry
                // text again.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                presenter.loadList(0, lastId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                lastId = 0;
                presenter.loadList(0, lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.loadList(0, lastId);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single-select: the tapped row is marked and every other row is cleared, so at
                // most one entry is selected.
                for (int p = 0; p < schoolList.size(); p++) {
                    SchoolListBean schoolListBean = schoolList.get(p);
                    schoolListBean.setSelected(p == position ? true : false);
                }
                adapter.notifyDataSetChanged();

                // Because the loop above just marked the tapped position, this check only fails if
                // that position is outside schoolList.
                boolean isSelected = false;
                for (int i = 0; i < schoolList.size(); i++) {
                    if (schoolList.get(i).isSelected()) {
                        isSelected = true;
                    }
                }
                if (isSelected) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The full list is returned with its selected flags, and the caller finds the
                    // chosen school by its flag.
                    bundle.putSerializable("list", (Serializable) schoolList);
                    // the first entry lets the user type in a school name
                    if (position == 0) {
                        dialogBuilder = new InputDialog.Builder(SchoolReportSignSchoolActivity.this)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setTitle("学校名称")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog is expected to put the typed text in the
                                        // clicked view's tag; an empty or missing value only shows
                                        // a toast and keeps the dialog open.
                                        String name = (String) v.getTag();
                                        if (StringUtils.isEmpty(name)) {
                                            showToast("学校名称不能为空！");
                                        } else {
                                            // The captured bundle already holds the list, so the
                                            // result carries both the selection and the typed
                                            // name.
                                            bundle.putString("name", name);
                                            intent.putExtras(bundle);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                            hideSoftInput(v.getWindowToken());
                                            dialogBuilder.dismiss();
                                        }
                                    }
                                });
                        dialogBuilder.show();
                    } else {
                        // Any entry other than the first returns at once, without a name.
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    showToast("请选择学校！");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showList(List<SchoolListBean> list, boolean isLoadMore) {
        // Any successful answer clears a loading or error mask, and the retry text is restored for
        // the next failure.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
            schoolList.addAll(list);
        } else {
            refresh.finishRefresh();
            // A refresh replaces the contents and puts a fixed entry with id 0 back at index 0,
            // which is the entry that opens the name dialog.
            schoolList.clear();
            schoolList.addAll(list);
            schoolList.add(0, new SchoolListBean("其他", 0));
        }
        // The cursor comes from the received page, not from schoolList, so the fixed entry never
        // becomes the cursor; a page with ids 12, 11, 10 leaves lastId at 10.
        lastId = list.get(list.size() - 1).getId();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only ends the footer animation and shows a toast, so schools already
        // on screen stay visible.
        if (isLoadMore) {
            refresh.finishLoadMore();
            // No connection is checked first, so an offline failure gets the network message
            // whatever the server text says.
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                showToast("暂无更多学校！");
            } else {
                showToast(msg);
            }
        } else {
            refresh.finishRefresh();
            // A failed first load or refresh replaces the list with the error mask, and its reload
            // listener restarts from lastId 0.
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @OnClick({R2.id.back_btn, R2.id.commit})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.commit) {
            // Commit needs at least one loaded school and one selected entry; unlike a row tap, it
            // never asks for a typed name.
            if (schoolList != null && schoolList.size() > 0) {
                boolean isSelected = false;
                for (int i = 0; i < schoolList.size(); i++) {
                    if (schoolList.get(i).isSelected()) {
                        isSelected = true;
                    }
                }
                if (isSelected) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) schoolList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择学校！");
                }
            } else {
                showToast("暂无或未选择学校！");
            }
        }
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // This activity creates its own presenter in initData, so this method provides none.
        return null;
    }
}
