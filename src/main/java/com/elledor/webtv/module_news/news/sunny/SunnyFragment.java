/*
 * Shows a menu's sections as a list of cover images, loading them through SunnyPresenter when the
 * view is set up and again on pull-to-refresh or a reload tap on the loading mask. Results arrive
 * in showSections or showError, which stop the refresh spinner and switch the mask between its
 * success and error states. The fragment's sections list is the adapter's data, so updates refill
 * it in place. Tapping an item routes by its menu type to a news list or a union page.
 */
package com.elledor.webtv.module_news.news.sunny;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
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

public class SunnyFragment extends BaseFragment implements SunnyContract.SunnyView{

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    private SunnyPresenter presenter;
    private CommonAdapter<SectionBean> adapter;

    /**
     * Passed to the adapter as its backing list. showSections must clear and refill this same
     * instance, because assigning a new list would leave the adapter showing the old one.
     */
    private List<SectionBean> sections = new ArrayList<>();
    /**
     * May be null when the fragment is built without newInstance; initView then falls back to the
     * arguments bundle.
     */
    private String menuId;

    /**
     * menuId is held in a field and also kept in the arguments bundle, so a recreated instance
     * can read it back.
     */
    public static SunnyFragment newInstance(String menuId){
        SunnyFragment sunnyFragment = new SunnyFragment();
        sunnyFragment.setMenuId(menuId);
        Bundle args = new Bundle();
        args.putString("menuId", menuId);
        sunnyFragment.setArguments(args);

        return sunnyFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_sunny,null);
    }

    @Override
    public void initView() {
        // After the system recreates the fragment, the field set by newInstance is lost, so menuId
        // is read back from the arguments. A value set directly on the field takes precedence.
        if (menuId == null && getArguments() != null) {
            menuId = getArguments().getString("menuId");
        }
        // The mask starts in the loading state and stays there until the first result reaches
        // showSections or showError.
        loadMask.setStatus(LoadingLayout.Loading);
        // The presenter must exist before loadSections runs at the end of this method; it creates
        // its own SunnyModel.
        presenter = new SunnyPresenter(this);
        MaterialHeader header = new MaterialHeader(getContext());

        refresh.setRefreshHeader(header);
        // Only pull-down refresh is used, and each refresh reloads the whole section list with no
        // paging.
        refresh.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<SectionBean>(getContext(),R.layout.item_sunny,sections) {
            @Override
            public void convert(ViewHolder holder, SectionBean bean, int position) {
                // Each row shows only the section cover, with the same default drawable used while
                // the image loads and when it fails. Glide is bound to this fragment, so its
                // requests follow the fragment's lifecycle.
                ImageView cover = (ImageView)holder.getView(R.id.cover);
                Glide.with(SunnyFragment.this)
                        .load(bean.getSectionCover())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_large_default)
                                .error(R.drawable.cover_large_default))
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);

        presenter.loadSections(menuId);
    }

    @Override
    public void setListener() {
        // A reload from the error mask and a pull-to-refresh both repeat the same load for the
        // current menuId.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadSections(menuId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadSections(menuId);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the sections list, which is the adapter's data. Type 1
                // opens the news list with the section name as the title and its id as a string;
                // type 4 opens the union page with the section id; any other type does nothing.
                switch (sections.get(position).getMenuType()) {
                    case 1:
                        //普通栏目
                        Bundle bundle = new Bundle();
                        bundle.putString("title", sections.get(position).getSectionName());
                        // Appending "" turns the id into a string, because the bundle entry is a
                        // string.
                        bundle.putString("id", sections.get(position).getSectionId() + "");
                        RouterManager.navigate("/news/newsList", bundle);
                        break;
                    case 4:
                        //联盟

                        ARouter.getInstance().build("/news/union")
                                .withString("sectionId", sections.get(position).getSectionId() + "")
                                .navigation();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    public void onRetry() {

    }

    @Override
    public void showError(String message) {
        // finishRefresh is called on both result paths, so the pull-to-refresh spinner stops
        // whether or not loading succeeded.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
    }

    @Override
    public void showSections(List<SectionBean> sections) {
        refresh.finishRefresh();
        // A null or empty list is shown as an error state with a no-content message. The previous
        // items stay in the list behind the mask.
        if (sections != null && sections.size() > 0) {
            loadMask.setStatus(LoadingLayout.Success);
            this.sections.clear();
            this.sections.addAll(sections);
            adapter.notifyDataSetChanged();
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("暂无任何内容！");
        }
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
