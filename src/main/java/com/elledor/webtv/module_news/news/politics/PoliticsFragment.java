/*
 * Shows a refreshable list of sections. It loads the categories of a catalog, then the child
 * columns of each category, then news for those columns, and redraws once every section has
 * finished. Requests go through the presenter to the model, and replies come back with a position
 * that indexes politicsList. pendingCount tracks the sections still waiting: each section lowers
 * it once, either here when it has no children or when its news reply arrives. Each row shows the
 * section header, up to three news titles and a two-column grid of child columns, and taps route
 * to other screens.
 */
package com.elledor.webtv.module_news.news.politics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.PoliticsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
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

public class PoliticsFragment extends BaseFragment implements PoliticsContract.PoliticsView {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    private PoliticsPresenter presenter;
    /**
     * Holds one entry per category, in reply order. Its index is the position sent with each
     * children and news request, so a reply lands in the right section.
     */
    private List<PoliticsBean> politicsList = new ArrayList<>();
    private CommonAdapter<PoliticsBean> adapter;
    private String catalogId;

    // number of sections whose requests are still outstanding
    private int pendingCount = 0;

    public PoliticsFragment() {
    }

    /**
     * Stores the catalog id both in the field and in the arguments bundle. Only the bundle copy
     * survives when Android recreates the fragment through the empty constructor, which is why
     * initView falls back to it.
     */
    public static PoliticsFragment newInstance(String catalogId) {
        PoliticsFragment fragment = new PoliticsFragment();
        fragment.setCatalogId(catalogId);
        Bundle args = new Bundle();
        args.putString("catalogId", catalogId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChildrenLoaded(List<UnionBean> data,int position) {
        if (data != null && data.size() > 0) {
            politicsList.get(position).setChild(data);

            // Joins the column ids with a trailing comma, so ids 7 and 9 give "7,9,", and sends
            // that as one catalog id to loadNews.
            StringBuilder categoryIds = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                categoryIds.append(data.get(i).getId()).append(",");
            }
            presenter.loadNews(categoryIds.toString(),position);

        }else {
            pendingCount--;
            List<UnionBean> union = new ArrayList<>();
            List<NewsBean> news = new ArrayList<>();
            politicsList.get(position).setChild(union);
            politicsList.get(position).setNews(news);
        }

        // Only the last section to finish shows the content. With three sections the count runs 3,
        // 2, 1, 0 as each one ends, in whatever order the replies arrive.
        if(pendingCount == 0){
            loadMask.setStatus(LoadingLayout.Success);
            refresh.finishRefresh();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initView() {
        // Reads the id from the arguments when the field was not set, as after recreation.
        if (catalogId == null && getArguments() != null) {
            catalogId = getArguments().getString("catalogId");
        }
        // Shows the loading mask until a later reply sets it to success or error.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new PoliticsPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row binds one section: the header name, logo and introduction from its category, a
        // list of its news, and a two-column grid of its child columns. The inner adapters are
        // rebuilt on every bind over the section's current lists.
        recyclerView.setAdapter(adapter = new CommonAdapter<PoliticsBean>(
                getContext(),
                R.layout.item_fragment_politics,
                politicsList) {
            @Override
            public void convert(ViewHolder holder, PoliticsBean politicsBean, int position) {
                holder.setText(R.id.name, politicsBean.getData().getName());
                RoundedImageView cover = (RoundedImageView)holder.getView(R.id.cover);

                // Uses the same default drawable while loading and on failure, so a row still
                // shows an image when the logo is missing.
                Glide.with(PoliticsFragment.this)
                        .load(politicsBean.getData().getLogo())
                        .apply(new RequestOptions()
                        .error(R.drawable.politics_head_def)
                        .placeholder(R.drawable.politics_head_def))
                        .into(cover);
                holder.setText(R.id.summary, politicsBean.getData().getIntroduction());
                RecyclerView childRecyclerView = (RecyclerView) holder.getView(R.id.news_recycler);
                RecyclerView columnRecyclerView = (RecyclerView) holder.getView(R.id.column_recycler);


                childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                columnRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));


                MultiItemTypeAdapter<NewsBean> childAdapter = new CommonAdapter<NewsBean>(
                        getContext(),
                        R.layout.item_politics_news,
                        politicsBean.getNews()) {
                    @Override
                    public void convert(ViewHolder holder, final NewsBean newsBean, int position) {
                        holder.setText(R.id.title, newsBean.getTitle());

                    }
                };
                childRecyclerView.setAdapter(childAdapter);

                MultiItemTypeAdapter<UnionBean> columnAdapter = new CommonAdapter<UnionBean>(
                        getContext(),
                        R.layout.item_politics_column,
                        politicsBean.getChild()) {
                    @Override
                    public void convert(ViewHolder holder, UnionBean columnBean, int position) {
                        holder.setText(R.id.title, columnBean.getName());
                        // Alternates two backgrounds by index. Position 0 gives tempPos 1, which
                        // is odd, so it gets the first background, and position 1 gets the second.
                        // In the 2-column grid this puts one background in the left column and the
                        // other in the right.
                        int tempPos = position + 1;
                        if (tempPos % 2 == 1){
                            holder.setBackgroundRes(R.id.title,R.drawable.politics_column_bg_one);
                        }else {
                            holder.setBackgroundRes(R.id.title,R.drawable.politics_column_bg_two);
                        }
                    }
                };
                columnRecyclerView.setAdapter(columnAdapter);

                // Opens the news list screen for the tapped column, passing its name as the title
                // along with its id.
                columnAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title",politicsBean.getChild().get(position).getName());
                        bundle.putString("id",politicsBean.getChild().get(position).getId());
                        RouterManager.navigate("/news/newsList", bundle);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // News taps are routed by news type in openNews.
                        openNews(politicsBean.getNews().get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

            }
        });
        // Starts the chain: categories first, then children per category, then news per section.
        presenter.loadCategories(catalogId);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_politics, null);
    }

    /**
     * Rebuilds the sections from the category reply. Each category becomes a section with empty
     * child and news lists, so rows can bind before their data arrive, and then its children are
     * requested with its index. pendingCount is set to the category count before any of those
     * requests go out. A null or empty reply shows the error mask and ends the refresh.
     */
    @Override
    public void onCategoriesLoaded(List<UnionBean> data) {
        politicsList.clear();
        if(data != null && data.size() > 0){
            pendingCount = data.size();
            for (int i = 0; i < data.size(); i++) {
                PoliticsBean section = new PoliticsBean(data.get(i));
                section.setChild(new ArrayList<>());
                section.setNews(new ArrayList<>());
                politicsList.add(section);
                presenter.loadChildren(data.get(i).getId(),i);
            }
        }else {
            loadMask.setErrorText("暂无任何内容");
            loadMask.setStatus(LoadingLayout.Error);
            refresh.finishRefresh();
        }
        // Redraws right away, so the section headers show while children and news are loading, or
        // so an empty reply clears the old rows.
        adapter.notifyDataSetChanged();


    }

    @Override
    public void setListener() {
        // Both a retry from the error mask and a pull-to-refresh restart from loadCategories,
        // which clears and rebuilds every section.
        loadMask.setOnReloadListener(v -> presenter.loadCategories(catalogId));

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadCategories(catalogId);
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
    public void onNewsLoaded(List<NewsBean> data,int position) {
        pendingCount--;
        if (data != null && data.size() > 0) {
            if (data.size() > 3){
                List<NewsBean> newsBeanList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    newsBeanList.add(data.get(i));
                }
                politicsList.get(position).setNews(newsBeanList);
            }else {
                politicsList.get(position).setNews(data);
            }

        } else {
            List<NewsBean> news = new ArrayList<>();
            politicsList.get(position).setNews(news);
        }

        if(pendingCount == 0){
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Success);
            adapter.notifyDataSetChanged();
        }
    }

    public void onLoadStart() {

    }

    public void onLoadEnd() {

    }

    public void onRetry() {

    }


    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    /**
     * Picks a route by the news type string and passes the news id. Live news pass the id as
     * newsId together with the live type. Picture news add the catalog id as section. Type "4"
     * adds the title and the redirect URL for the advert detail route. Any other type does
     * nothing.
     */
    private void openNews(NewsBean news) {
        switch (news.getType()) {
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("id", news.getID());
                RouterManager.navigate("/news/normal", bundle);
                break;
            case "5":
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", news.getID());
                RouterManager.navigate("/news/video", bundle1);
                break;
            case "3":
                Bundle bundle2 = new Bundle();
                bundle2.putString("newsId", news.getID());
                bundle2.putString("liveType", news.getLivetype());
                RouterManager.navigate("/news/live", bundle2);
                break;
            case "101":
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", news.getID());
                RouterManager.navigate("/news/catch", bundle3);
                break;
            case "2":
                Bundle bundle4 = new Bundle();
                bundle4.putString("id", news.getID());
                bundle4.putString("section", news.getCatalogID());
                RouterManager.navigate("/news/picture", bundle4);
                break;
            case "4":
                Bundle bundle5 = new Bundle();
                bundle5.putString("id", news.getID());
                bundle5.putString("title", news.getTitle());
                bundle5.putString("url", news.getRedirectURL());
                RouterManager.navigate("/adv/advDetail", bundle5);
                break;
            default:
                break;
        }
    }
}
