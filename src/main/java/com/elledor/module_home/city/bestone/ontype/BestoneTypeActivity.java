/*
 * Lists the numbers of one directory category, chosen by the typeid and title extras that
 * BestoneActivity sends. initView reads the extras and sets up the list. initData, pull-to-refresh
 * and the reload button all call loadPhones. Each response replaces the whole list, so there is no
 * paging. The loading mask shows the loading, error, empty or success state of the latest
 * response.
 */
package com.elledor.module_home.city.bestone.ontype;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.module_home.R;
import com.elledor.module_home.city.bestone.BestonePhoneAdapter;
import com.elledor.module_home.city.bestone.BestonePhoneBean;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers of one phone-directory category ("typeid" and "title" extras).
 */
@Route(path = "/home/bestoneTypeList")
public class BestoneTypeActivity extends BaseActivity {

    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private BestonePhoneAdapter adapter;
    /**
     * Shared with the adapter; refilled in place on each response.
     */
    private final List<BestonePhoneBean> phones = new ArrayList<>();
    /**
     * Read once from the intent and sent as the typeId request parameter on every load.
     */
    private String typeId;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_bestone_type;
    }

    @Override
    public void initView() {
        // Kept as the string it arrived as; no parsing happens here.
        typeId = getIntent().getStringExtra("typeid");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(title) ? "便民电话" : title);
        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> finish());
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        refresh.setRefreshHeader(new MaterialHeader(this));
        // The whole category comes in one response, so load more is off and only pull-to-refresh
        // remains.
        refresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BestonePhoneAdapter(this, phones));
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        loadPhones();
    }

    @Override
    public void setListener() {
        // Pull-to-refresh reloads the same category without the loading state, since the refresh
        // header already shows progress.
        refresh.setOnRefreshListener(refreshLayout -> loadPhones());
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            loadPhones();
        });
    }

    private void loadPhones() {
        EasyHttp.get(HomeUrl.phoneListByTypeUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("typeId", typeId)
                .execute(new SimpleCallBack<List<BestonePhoneBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks stop the refresh header first, whichever path started the
                        // load.
                        refresh.finishRefresh();
                        loadMask.setErrorText(e.getMsg());
                        loadMask.setReloadButtonText("点击重试~~");
                        // Any failure switches the mask to the error state with a retry button,
                        // even if an earlier load had already filled the list.
                        loadMask.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(List<BestonePhoneBean> list) {
                        refresh.finishRefresh();
                        phones.clear();
                        // A null list is handled like an empty one and ends in the empty state.
                        if (list != null) {
                            phones.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        if (phones.isEmpty()) {
                            loadMask.setEmptyText("暂无电话");
                            loadMask.setStatus(LoadingLayout.Empty);
                        } else {
                            loadMask.setStatus(LoadingLayout.Success);
                        }
                    }
                });
    }
}
