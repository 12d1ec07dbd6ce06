/*
 * Fragment listing activities fetched from the activity server. newInstance stores key, value and
 * siteId both in fields and in the arguments bundle. initData reads them back from the arguments,
 * so a fragment recreated by the system, whose fields start empty, still queries with the same
 * pair. loadActs uses the adapter and the loading mask, both created in initView. Each request
 * sends siteId plus one query pair named by key, such as diyPageId=<id> or username=<name>. The
 * response replaces the list, and the mask shows one of loading, error, empty or success; the
 * mask's reload listener repeats the same request.
 */
package com.elledor.webtv.module_act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActDetailsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of activities: those of a page (by "diyPageId") or the user's own (by "username"). A row
 * opens the activity's detail, as the home feed's activity rows do.
 */
public class ActListFragment extends BaseFragment {

    private LoadingLayout loadMask;
    /**
     * Shared with the adapter, which displays this exact list. It is refreshed in place, then the
     * adapter is notified.
     */
    private final List<ActDetailsBean.ActivityBean.ActBean> acts = new ArrayList<>();
    private CommonAdapter<ActDetailsBean.ActivityBean.ActBean> adapter;
    private String key;
    private String value;
    private int siteId;

    public static ActListFragment newInstance(String key, String value, int siteId) {
        ActListFragment fragment = new ActListFragment();
        fragment.key = key;
        fragment.value = value;
        fragment.siteId = siteId;
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("value", value);
        args.putInt("siteId", siteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_fragment_list, container, false);
    }

    @Override
    public void initView() {
        loadMask = getView().findViewById(R.id.load_mask);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // CommonAdapter holds the same acts list, so clearing and refilling acts is what changes
        // the rows.
        recyclerView.setAdapter(adapter = new CommonAdapter<ActDetailsBean.ActivityBean.ActBean>(getContext(), R.layout.act_item_list, acts) {
            @Override
            public void convert(ViewHolder holder, ActDetailsBean.ActivityBean.ActBean act, int position) {
                holder.setText(R.id.act_name, act.getActName());
                holder.setText(R.id.act_time, act.getCreateTime());
                Glide.with(ActListFragment.this).load(act.getPosterUrl())
                        .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default, R.drawable.cover_normal_default))
                        .into((android.widget.ImageView) holder.getView(R.id.act_poster));
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The id is concatenated with "" because the route extra is put as a string.
                    bundle.putString("actId", act.getId() + "");
                    RouterManager.navigate("/act/newdetail", bundle);
                });
            }
        });
        // The mask shows loading before any request; the callback replaces this state.
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // Arguments survive fragment recreation but fields set in newInstance do not, so they are
        // re-read here.
        if (args != null) {
            key = args.getString("key");
            value = args.getString("value");
            siteId = args.getInt("siteId");
        }
        // The first load runs here; later loads come only from the mask's reload listener.
        loadActs();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(v -> loadActs());
    }

    private void loadActs() {
        // key is used as the parameter name and value as its value, next to siteId.
        EasyHttp.get(CommonUtils.getInstance().getActivityUrl() + "act/list")
                .params("siteId", String.valueOf(siteId))
                .params(key, value)
                .execute(new SimpleCallBack<List<ActDetailsBean.ActivityBean.ActBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error state shows the exception's message.
                        loadMask.setErrorText(e.getMessage());
                        loadMask.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(List<ActDetailsBean.ActivityBean.ActBean> list) {
                        // The list is cleared before adding, so a reload replaces the rows rather
                        // than appending. A null response counts as empty.
                        acts.clear();
                        if (list != null) {
                            acts.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        if (acts.isEmpty()) {
                            // An empty result shows the empty state with its text rather than a
                            // blank list.
                            loadMask.setEmptyText("暂无活动！");
                            loadMask.setStatus(LoadingLayout.Empty);
                        } else {
                            loadMask.setStatus(LoadingLayout.Success);
                        }
                    }
                });
    }
}
