/*
 * Shows a user's coin history as a chart of per-day coin values above a paged list of exchange
 * records. The hosting WalletActivity loads the first page and pushes the result in through
 * showWalletData or showLoadError. Pull-to-refresh and the loading layout's reload button both
 * hand the load back to that activity. Scrolling to the end calls requestMore with the date of the
 * last shown record as a cursor, posts an encrypted request and appends what comes back through
 * onExchangeListLoaded. The record list, its adapter and lastDate are shared by these paths, and
 * init (run from initView) must come before showWalletData, since it creates the list.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.cloud.webtv.module_integral.wallet.WalletActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.intergral.WallerBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GlodFragment extends BaseFragment {

    @BindView(R2.id.glodform)
    public GlodForm glodform;
    @BindView(R2.id.loadingMask)
    public LoadingLayout loadingMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Paging cursor holding the date of the last record in datas; it stays empty until
     * showWalletData or onExchangeListLoaded sets it from a non-empty page.
     */
    private String lastDate = "";
    private CommonAdapter<WallerBean.ExchangeListBean> commonAdapter;
    /**
     * The adapter is built on this list, and the code only changes it in place (clear, addAll) and
     * then notifies the adapter.
     */
    private List<WallerBean.ExchangeListBean> datas;
    private final String TAG = "GlodFragmentTag";


    @Override
    public void setListener() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.inter_fragment_glod,container,false);
    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void onFirstUserVisible() {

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

    /**
     * 初始化
     */
    private void init() {
        //加载页
        loadingMask.setStatus(LoadingLayout.Loading);
        // The reload does not fetch anything here; it asks the host activity to reload, and the
        // answer comes back through showWalletData or showLoadError. The cast assumes the host is
        // a WalletActivity.
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingMask.setStatus(LoadingLayout.Loading);
                WalletActivity walletActivity = (WalletActivity) getActivity();
                walletActivity.loadWalletData();
            }
        });

        //列表
        datas = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        commonAdapter = new CommonAdapter<WallerBean.ExchangeListBean>(
                getContext(), R.layout.inter_goldcoin_detail_layout, datas) {
            @Override
            public void convert(ViewHolder holder, WallerBean.ExchangeListBean item, int position) {
                // Rows are not bound once the host activity is gone or finishing, since the colour
                // lookups below need a live context.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                holder.setText(R.id.title, GlodRule.getTypeTitle(item.getType()));
                holder.setText(R.id.describe, GlodRule.getTypeDescription(item.getType()));
                holder.setText(R.id.time, item.getDate());
                TextView detailed = holder.getView(R.id.detailed);
                TextView glodText = holder.getView(R.id.glodText);
                glodText.setText("融币");
                // Only a positive amount gets a plus sign and the base colour: a coin of 5 shows
                // "+5", while -20 shows "-20" (the minus comes from String.valueOf) and 0 shows
                // "0", both in the dark colour.
                if (item.getCoin() > 0) {
                    detailed.setText("+" + item.getCoin());
                    detailed.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                    glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));

                } else {
                    detailed.setText(String.valueOf(item.getCoin()));
                    detailed.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                    glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                }
            }
        };
        recyclerView.setAdapter(commonAdapter);

        // 刷新列表
        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // With auto load-more, reaching the end of the list fires onLoadMore without a pull on the
        // footer.
        refresh.setEnableAutoLoadMore(true);

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // A refresh reloads the whole wallet through the activity, so showWalletData replaces the
        // list and resets the cursor rather than appending.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                WalletActivity walletActivity = (WalletActivity) getActivity();
                walletActivity.loadWalletData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes the cursor as it stands at the moment of the pull.
                requestMore(lastDate);
            }
        });
    }

    /**
     * 请求更多
     *
     * @param lastDate
     */
    private void requestMore(String lastDate) {
        // With no network no request is made, but the failure path still closes any running
        // refresh or load-more animation.
        if (NetUtil.isNetworkConnected(IntegralApplication.getAppContext())) {
            // The map supplies the url and codeKey; the same codeKey encrypts the request body and
            // is set as the key for the encrypted exchange.
            Map<String, String> map = DESedeUtil.getUrlMap(IntergralUrl.WALLET);
            JSONObject jsonObject = new JSONObject();
            try {
                String username = CommonUtils.getInstance().getUserName();
                jsonObject.put("name", "coinHistory");
                jsonObject.put("version", PathConfigConstant.SELECTED_MODE);
                jsonObject.put("username", username);
                jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
                jsonObject.put("lastDate", lastDate);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            PostRequest request = (PostRequest) (EasyHttp.post(map.get("url")))
                    .upString(DESedeUtil.encrypt(map.get("codeKey"), jsonObject.toString()))
                    .setEncrypt(true)
                    .setEncryptKey(map.get("codeKey"));

            // These callbacks can arrive after the view is gone, which is why both handlers check
            // the bound views first.
            request.execute(new SimpleCallBack<List<WallerBean.ExchangeListBean>>() {
                @Override
                public void onError(ApiException e) {
                    // A null or empty error message is replaced by the generic "请求失败" text.
                    onRequestFailed(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
                }

                @Override
                public void onSuccess(List<WallerBean.ExchangeListBean> exchangeList) {
                    onExchangeListLoaded(exchangeList);
                }
            });
        } else {
            onRequestFailed("无网络连接，请检查您的网络...");
        }
    }

    /**
     * 请求失败
     *
     * @param msg
     */
    private void onRequestFailed(String msg) {
        // A page left before the answer came has its views unbound.
        if (refresh == null) {
            return;
        }
        // Both finish calls are made because the same failure path serves a load-more and the
        // wallet reload states.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        Toasty.normal(getContext(), msg).show();
    }

    /**
     * 更多列表加载
     *
     * @param exchangeList
     */
    private void onExchangeListLoaded(List<WallerBean.ExchangeListBean> exchangeList) {
        // A null or empty page is taken as the end of the list. The cursor stays put, so another
        // pull asks from the same point again. A page left before the answer came has its views
        // unbound.
        if (refresh == null) {
            return;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (exchangeList == null || exchangeList.isEmpty()) {
            //没有更多数据了
            Toasty.normal(getContext(), "没有更多了").show();
        } else {
            datas.addAll(exchangeList);
            commonAdapter.notifyDataSetChanged();
            // Example: for a page of records dated A, B, C the cursor becomes C's date, and the
            // next requestMore sends C.
            lastDate = exchangeList.get(exchangeList.size() - 1).getDate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 显示加载错误
     *
     * @param message
     */
    public void showLoadError(String message) {
        // The retry button shown in this error state fires the reload listener set up in init.
        loadingMask.setErrorText(message);
        loadingMask.setReloadButtonText("点击重试");
        loadingMask.setErrorImage(R.drawable.error_content);
        loadingMask.setStatus(LoadingLayout.Error);//设置加载状态
    }

    /**
     * 显示钱包数据
     *
     * @param waller
     */
    public void showWalletData(WallerBean waller) {
        // Both animations are finished because this call may answer a first load, a pull refresh
        // or a reload.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadingMask.setStatus(LoadingLayout.Success);
        // The list is cleared so a refresh replaces rather than appends. The cursor moves only
        // when the new list is non-empty; an empty list leaves the previous lastDate.
        datas.clear();
        if (waller.getExchangeList() != null && !waller.getExchangeList().isEmpty()) {
            lastDate = waller.getExchangeList().get(waller.getExchangeList().size() - 1).getDate();
            datas.addAll(waller.getExchangeList());
        }
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        // The coin list is read without a null check, and each entry gives one chart point.
        int scoreSize = waller.getCoinList().size();
        int[] values = new int[scoreSize];
        String[] times = new String[scoreSize];
        for (int i = 0; i < waller.getCoinList().size(); i++) {
            values[i] = waller.getCoinList().get(i).getCoin();
            // substring(5) drops the first five characters, so a date shaped like yyyy-MM-dd
            // becomes MM-dd. A date shorter than five characters throws here.
            String date = waller.getCoinList().get(i).getDate().substring(5);
            times[i] = date;
        }
        // values and times are parallel arrays of the same length, and refreshForm is called last,
        // after both are set.
        glodform.setValues(values);
        glodform.setTimes(times);
        glodform.refreshForm();
    }
}
