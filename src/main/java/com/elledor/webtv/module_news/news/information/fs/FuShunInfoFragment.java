/*
 * Shows a pull-to-refresh list of one menu's sections, each row a cover image and a name, and
 * opens a news list when a row is tapped. initView builds a FuShunInfoPresenter and the adapter
 * and starts the first request, and the reload button and pull-to-refresh repeat that same
 * request. Replies come back through showSections, which refills the list in place and sets the
 * loading mask to success, or to an error message when given null.
 */
package com.elledor.webtv.module_news.news.information.fs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 富顺资讯
 */
public class FuShunInfoFragment extends BaseFragment implements FuShunInfoContract.FuShunInfoView {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    private FuShunInfoPresenter presenter;
    /**
     * Created in initView, and setListener calls adapter.setOnItemClickListener on it directly, so
     * initView has to run before setListener.
     */
    private CommonAdapter<SectionBean> adapter;
    /**
     * Backing list handed to the adapter; showSections refills this same instance so the adapter
     * keeps seeing current data.
     */
    private List<SectionBean> sections = new ArrayList<>();
    /**
     * menuId is kept in this field and in the fragment arguments; initView reads it back from the
     * arguments after recreation.
     */
    private String menuId;

    public static FuShunInfoFragment newInstance(String menuId) {
        FuShunInfoFragment fragment = new FuShunInfoFragment();
        fragment.setMenuId(menuId);
        Bundle args = new Bundle();
        args.putString("menuId", menuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the root element are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.news_fragment_fs_info, null);
        return view;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void initView() {
        if (menuId == null && getArguments() != null) {
            menuId = getArguments().getString("menuId");
        }
        // The mask starts in the loading state until showSections switches it to success or error.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new FuShunInfoPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Only pull-to-refresh is enabled; each refresh reloads the whole list, with no paging.
        refresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // convert runs for each bound row: the cover URL is loaded by Glide into the row's image
        // view, and the section name goes into its title.
        adapter = new CommonAdapter<SectionBean>(getContext(), R.layout.item_fushun_info, sections) {
            @Override
            public void convert(ViewHolder holder, SectionBean bean, int position) {
                ResizableImageView imageView = holder.getView(R.id.cover);
                Glide.with(FuShunInfoFragment.this)
                        .load(bean.getSectionCover())
                        .into(imageView);
                holder.setText(R.id.title, bean.getSectionName());
            }
        };
        recyclerView.setAdapter(adapter);
        // First load; menuId is passed as is and may still be null if neither newInstance nor the
        // arguments supplied it.
        presenter.requestSections(menuId);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void setListener() {
        //列表一个点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes the shared sections list, which matches the adapter rows
                // because both use the same instance.
                bundle.putString("title", sections.get(position).getSectionName());
                // The section id is turned into a string with + "" and sent with the section name
                // under "id" and "title" to the /news/newsList route.
                bundle.putString("id", sections.get(position).getSectionId() + "");
                RouterManager.navigate("/news/newsList", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        //断网提示按钮事件的监听
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.requestSections(menuId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.requestSections(menuId);
            }
        });
    }


    @Override
    public void showSections(List<SectionBean> sections) {
        // Called for both outcomes, so the pull-to-refresh header stops once any reply arrives.
        refresh.finishRefresh();
        // null is the model's signal for a failed or empty reply; then the earlier rows stay in
        // the list behind the error mask.
        if (sections != null) {
            //正常状态
            loadMask.setStatus(LoadingLayout.Success);
            // Cleared and refilled rather than reassigned, because the adapter holds this list; a
            // reply with 4 sections after one with 6 leaves exactly 4 rows.
            this.sections.clear();
            this.sections.addAll(sections);
            adapter.notifyDataSetChanged();
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("暂无任何内内容！");
        }
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
