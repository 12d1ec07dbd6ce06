/*
 * Builds the home page as one scrolling list. A header holds the top-news banner and a four-column
 * menu grid; below it come rows from home ads, shopping items and the gather feed. loadAll resets
 * the paging cursor and asks the presenter for the four parts at once. Each answer arrives through
 * a show method that refills its own row list and calls rebuildList, which stacks ads, shopping
 * and feed in that order however the answers interleave. Load more asks for the next page with the
 * cursor left by the previous page. Taps on rows, the banner and menus go through the shared skip
 * and router utilities.
 */
package com.elledor.module_home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.home.NewsBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.item.ItemAdvCommon;
import com.elledor.webtv.commonlib.item.ItemAdvGroup;
import com.elledor.webtv.commonlib.item.ItemAdvLarge;
import com.elledor.webtv.commonlib.item.ItemCatchNews;
import com.elledor.webtv.commonlib.item.ItemCommonLarge;
import com.elledor.webtv.commonlib.item.ItemCommonLeft;
import com.elledor.webtv.commonlib.item.ItemCommonRight;
import com.elledor.webtv.commonlib.item.ItemCommonThreePics;
import com.elledor.webtv.commonlib.item.ItemHomeAdv;
import com.elledor.webtv.commonlib.item.ItemNoPicture;
import com.elledor.webtv.commonlib.item.ItemOtherAdv;
import com.elledor.webtv.commonlib.item.ItemPicture;
import com.elledor.webtv.commonlib.item.ItemSpecial;
import com.elledor.webtv.commonlib.item.ItemTitleNews;
import com.elledor.webtv.commonlib.item.ItemTopNews;
import com.elledor.webtv.commonlib.item.ItemTopNoPicture;
import com.elledor.webtv.commonlib.item.ItemTopShopping;
import com.elledor.webtv.commonlib.item.ItemVideoLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.item.ItemVideoRight;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page of style "1": top news banner and menu icons in the header, then the site's gather
 * feed (pulled to refresh, paged on load-more), with the home ads and shopping items on top.
 */
public class HomeFragment extends BaseFragment implements HomeFragmentContract.HomeFragmentView {

    /**
     * Whether the site has the circle feature; decides whether the message button publishes or
     * opens messages.
     */
    private boolean hasCircle;
    /**
     * Logo URL shown next to the site title; when it is empty the layout's own image stays.
     */
    private String titleLogoUrl;

    private ImageView appLogo;
    private TextView appName;
    private TextView searchBtn;
    private TextView messageBtn;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private RecyclerView listView;
    private XBanner topBanner;
    private RecyclerView menuRecycler;

    private HomeFragmentPresenter presenter;
    /**
     * Puts the header first in the list; its positions are offset by the header count.
     */
    private HeaderAndFooterWrapper<GlobalNewsBean> wrapperAdapter;
    private CommonAdapter<HomeBean.SecMenus> menuAdapter;

    /**
     * The list the row adapter reads; only rebuildList writes it, from the three row lists below.
     */
    private final List<GlobalNewsBean> newsList = new ArrayList<>();
    /**
     * Feed rows, replaced on a first page and appended to on load more.
     */
    private final List<GlobalNewsBean> gatherRows = new ArrayList<>();
    /**
     * One banner row per ad position that has ads.
     */
    private final List<GlobalNewsBean> advRows = new ArrayList<>();
    /**
     * One row per shopping item.
     */
    private final List<GlobalNewsBean> shoppingRows = new ArrayList<>();
    /**
     * Backing list of the header menu grid.
     */
    private final List<HomeBean.SecMenus> secMenus = new ArrayList<>();
    /**
     * Backing list of the top banner; the banner click casts its models back to this type.
     */
    private final List<HomeBean.TopNews> topNews = new ArrayList<>();

    /**
     * Paging cursor: page number and the id and type of the last gather item.
     */
    private int page = 1;
    /**
     * Start values, restored by loadAll, that go with page 1.
     */
    private int lastId = 0;
    private String lastType = "0";

    /**
     * The values go both into fields and into the arguments bundle. initView reads the bundle
     * again, so they survive when the platform recreates the fragment from its arguments without
     * calling this method.
     */
    public static HomeFragment newInstance(boolean hasCircle, String titleLogoUrl) {
        HomeFragment fragment = new HomeFragment();
        fragment.hasCircle = hasCircle;
        fragment.titleLogoUrl = titleLogoUrl;
        Bundle args = new Bundle();
        args.putBoolean("hasCircle", hasCircle);
        args.putString("titleLogoUrl", titleLogoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_home, container, false);
        appLogo = view.findViewById(R.id.app_logo);
        appName = view.findViewById(R.id.app_name);
        searchBtn = view.findViewById(R.id.search_btn);
        messageBtn = view.findViewById(R.id.message_btn);
        loadMask = view.findViewById(R.id.load_mask);
        refresh = view.findViewById(R.id.refresh);
        listView = view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void createPresenter() {
        presenter = new HomeFragmentPresenter(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView() {
        // Arguments override the fields set by newInstance; without arguments the fields keep
        // their values.
        if (getArguments() != null) {
            hasCircle = getArguments().getBoolean("hasCircle");
            titleLogoUrl = getArguments().getString("titleLogoUrl");
        }
        appName.setText(CommonUtils.getInstance().getSiteTitle());
        if (StringUtils.isNotEmpty(titleLogoUrl)) {
            Glide.with(this).load(titleLogoUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round)).into(appLogo);
        }
        // The label matches what the button opens after login: publishing when the site has the
        // circle, messages otherwise.
        messageBtn.setText(hasCircle ? "发布" : "消息");
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load more drives paging through the gather feed.
        refresh.setEnableLoadMore(true);

        // The list needs its layout manager before a header is inflated against it.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is passed as parent only for layout parameters, and the header is not attached
        // here; the wrapper adds it as the first item.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.home_header_home, listView, false);
        topBanner = header.findViewById(R.id.top_banner);
        menuRecycler = header.findViewById(R.id.menu_recycler);
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuRecycler.setAdapter(menuAdapter = new CommonAdapter<HomeBean.SecMenus>(getContext(), R.layout.home_item_city_one, secMenus) {
            @Override
            public void convert(ViewHolder holder, HomeBean.SecMenus menu, int position) {
                holder.setText(R.id.title, menu.getMenuName());
                Glide.with(HomeFragment.this).load(menu.getMenuImg())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_square_default).error(R.drawable.cover_square_default))
                        .into((ImageView) holder.getView(R.id.icon));
            }
        });

        // Every row type goes through one multi-type adapter, and each delegate decides which rows
        // it draws, so a new row style needs its delegate added here.
        MultiItemTypeAdapter<GlobalNewsBean> listAdapter = new MultiItemTypeAdapter<>(getContext(), newsList);
        listAdapter.addItemViewDelegate(new ItemHomeAdv(getActivity()));
        listAdapter.addItemViewDelegate(new ItemTopShopping(getActivity()));
        listAdapter.addItemViewDelegate(new ItemAdvCommon(getContext()));
        listAdapter.addItemViewDelegate(new ItemAdvGroup(getContext()));
        listAdapter.addItemViewDelegate(new ItemAdvLarge(getContext()));
        listAdapter.addItemViewDelegate(new ItemOtherAdv(getActivity()));
        listAdapter.addItemViewDelegate(new ItemCatchNews(getContext()));
        listAdapter.addItemViewDelegate(new ItemSpecial(getContext()));
        listAdapter.addItemViewDelegate(new ItemTitleNews(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonLarge(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonRight(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonLeft(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonThreePics(getContext()));
        listAdapter.addItemViewDelegate(new ItemNoPicture(getContext()));
        listAdapter.addItemViewDelegate(new ItemPicture(getContext()));
        listAdapter.addItemViewDelegate(new ItemTopNews(getContext()));
        listAdapter.addItemViewDelegate(new ItemTopNoPicture(getContext()));
        listAdapter.addItemViewDelegate(new ItemVideoLarge(getContext()));
        listAdapter.addItemViewDelegate(new ItemVideoLeft(getContext()));
        listAdapter.addItemViewDelegate(new ItemVideoRight(getContext()));
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The wrapper's position 0 is the header.
                int index = position - wrapperAdapter.getHeadersCount();
                // The range check drops taps on the header and on any position outside the current
                // rows.
                if (index >= 0 && index < newsList.size()) {
                    ItemSkipUtils.getInstance().skipWithView(newsList.get(index), getContext(), view);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        wrapperAdapter = new HeaderAndFooterWrapper<>(listAdapter);
        wrapperAdapter.addHeaderView(header);
        listView.setAdapter(wrapperAdapter);
    }

    @Override
    public void initData() {
        loadAll();
    }

    private void loadAll() {
        // A refresh or reload starts paging again from the first page with the cursor at its start
        // values.
        page = 1;
        lastId = 0;
        lastType = "0";
        // The four requests run independently; rebuildList keeps the row order fixed whatever
        // order they return in.
        presenter.loadHomeData();
        presenter.loadAdvs();
        presenter.loadShopping();
        presenter.loadGather(page, lastId, lastType);
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            loadAll();
        });
        refresh.setOnRefreshListener(refreshLayout -> loadAll());
        // The page is raised before the request; showEmptyMessage and showMessage lower it again
        // when that page is empty or fails.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.loadGather(page, lastId, lastType);
        });
        topBanner.setOnItemClickListener((banner, model, view, position) -> {
            ActionLogUtils.getInstance().logAction("flowScene", "home", "topNews");
            // The banner's models are the TopNews items passed to setBannerData; each is turned
            // into a feed row for the shared skip logic.
            ItemSkipUtils.getInstance().skip(toGlobalNews((HomeBean.TopNews) model), getContext());
        });
        menuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes secMenus directly because the menu grid has no header.
                routeMenu(secMenus.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        searchBtn.setOnClickListener(v -> {
            RouterManager.navigate("/home/search");
            ActionLogUtils.getInstance().logAction("flowScene", "home", "search");
        });
        // The login check answers through a callback, and the route is chosen there.
        messageBtn.setOnClickListener(v -> CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                if (!isLogin) {
                    RouterManager.navigateToLogin(getContext(), 0);
                } else if (hasCircle) {
                    RouterManager.navigate("/circle/fsPublish");
                } else {
                    RouterManager.navigate("/home/newMessage");
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        }));
    }

    @Override
    public void showTopNews(boolean isLoaded, List<HomeBean.TopNews> topNewsList) {
        // Cleared first, so a call with isLoaded false also empties the banner data.
        topNews.clear();
        if (isLoaded) {
            topNews.addAll(topNewsList);
            topBanner.setVisibility(View.VISIBLE);
            topBanner.setBannerData(R.layout.item_newslist_banner_layout, topNews);
            // Each banner page loads its cover and title from its TopNews model.
            topBanner.loadImage((banner, model, view, position) -> {
                HomeBean.TopNews item = (HomeBean.TopNews) model;
                Glide.with(HomeFragment.this).load(item.getArticleImg())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into((ImageView) view.findViewById(R.id.banner_cover));
                ((TextView) view.findViewById(R.id.title)).setText(item.getArticleTitle());
            });
        } else {
            topBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSecMenus(boolean isLoaded, List<HomeBean.SecMenus> secMenusList) {
        secMenus.clear();
        if (isLoaded) {
            secMenus.addAll(secMenusList);
        }
        // The grid is hidden when menus are not loaded instead of leaving an empty area.
        menuRecycler.setVisibility(isLoaded ? View.VISIBLE : View.GONE);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAdvs(boolean isLoaded, List<AdvHomeBean> advHomeBeans) {
        advRows.clear();
        if (isLoaded) {
            // Each ad position with ads becomes one banner row above the feed.
            for (AdvHomeBean advHomeBean : advHomeBeans) {
                List<AdvertiseBean> ads = advHomeBean.getAdvertise();
                if (ads != null && !ads.isEmpty()) {
                    // Title and picture stay null; the row carries all of this position's ads.
                    GlobalNewsBean row = new GlobalNewsBean(null, null, "22", 0, true);
                    row.setAdvList(ads);
                    advRows.add(row);
                }
            }
        }
        rebuildList();
    }

    @Override
    public void showShopping(List<ShoppingListBean> list) {
        shoppingRows.clear();
        if (list != null) {
            for (ShoppingListBean item : list) {
                // Each shopping item becomes its own row with the item's name and picture.
                shoppingRows.add(new GlobalNewsBean(item.getItemName(), item.getItemPic(), "21", 1, true));
            }
        }
        rebuildList();
    }

    @Override
    public void showGather(List<GatherBean> list, boolean isLoadMore) {
        // Both finish calls run whichever action started the load, so both the refresh header and
        // the load-more footer stop.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Success);
        // A first page replaces the feed; load more appends to it.
        if (!isLoadMore) {
            gatherRows.clear();
        }
        // The last item of this page sets the cursor for the next load more. An ad item (type 5)
        // gives its ad id, and any other item with news gives the news id parsed as an int. An
        // item with neither keeps the previous id but still updates the type.
        GatherBean last = list.get(list.size() - 1);
        lastType = last.getType();
        // A failed parse or a missing ad only prints the stack trace and keeps the previous id;
        // the type has already been updated.
        try {
            if ("5".equals(lastType)) {
                lastId = last.getAdv().getId();
            } else if (last.getNews() != null) {
                lastId = Integer.parseInt(last.getNews().getID());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (GatherBean gather : list) {
            GlobalNewsBean row = toRow(gather);
            // Items of an unhandled kind or without content give no row.
            if (row != null) {
                gatherRows.add(row);
            }
        }
        rebuildList();
    }

    /**
     * The list is rebuilt from scratch in this order every time, so ads and shopping stay above
     * the feed however the answers arrive.
     */
    private void rebuildList() {
        newsList.clear();
        newsList.addAll(advRows);
        newsList.addAll(shoppingRows);
        newsList.addAll(gatherRows);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * One feed row per gather item of the kinds this page shows: top news (1), news (2) and ads
     * (5). Other kinds give null.
     */
    private GlobalNewsBean toRow(GatherBean gather) {
        switch (gather.getType()) {
            case "1":
                return gather.getTop() == null ? null : toGlobalNews(gather.getTop());
            case "2": {
                NewsBean news = gather.getNews();
                if (news == null) {
                    return null;
                }
                // The news type maps to a list style code; for example type "3" gives "9" and type
                // "4" gives "8". An empty or unknown type gives an empty style.
                String style;
                int displayStyle = news.getCommonStyle();
                switch (StringUtils.isEmpty(news.getType()) ? "" : news.getType()) {
                    case "1":
                        style = "1";
                        break;
                    case "2":
                        style = "2";
                        break;
                    case "3":
                        style = "9";
                        break;
                    case "4":
                        style = "8";
                        break;
                    case "5":
                        style = "3";
                        // Video news take their display style from the video style instead of the
                        // common style.
                        displayStyle = news.getVideoStyle();
                        break;
                    case "101":
                        style = "10";
                        break;
                    default:
                        style = "";
                        break;
                }
                // A missing or non-numeric hit count becomes 0.
                int hits = 0;
                try {
                    hits = Integer.parseInt(news.getHitCount());
                } catch (Exception ignored) {
                }
                // The first three images, where present, fill the picture slots; slots without an
                // image stay empty strings.
                String pic1 = "", pic2 = "", pic3 = "";
                if (news.getImagess() != null) {
                    if (news.getImagess().size() > 0) pic1 = news.getImagess().get(0).getImageUrlString();
                    if (news.getImagess().size() > 1) pic2 = news.getImagess().get(1).getImageUrlString();
                    if (news.getImagess().size() > 2) pic3 = news.getImagess().get(2).getImageUrlString();
                }
                return new GlobalNewsBean(news.getTitle(), news.getID(), news.getRedirectURL(), news.getLogo(),
                        displayStyle, news.getPublishDate(), style, hits, news.getSource(), news.getCatalogID(),
                        StringUtils.isNotBlank(news.getLogo()), pic1, pic2, pic3, news.getLivetype(), news.getCommentCount());
            }
            case "5": {
                AdvertiseBean adv = gather.getAdv();
                if (adv == null) {
                    return null;
                }
                // The style is 1 unless the ad's style string parses as an int.
                int style = 1;
                try {
                    style = Integer.parseInt(adv.getStyle());
                } catch (Exception ignored) {
                }
                // Ad rows use list style "4" and zero hits, and the ad id becomes a string id.
                GlobalNewsBean row = new GlobalNewsBean(adv.getTitle(), adv.getId() + "", adv.getLink(), adv.getImageUrl(),
                        style, adv.getCatalogID(), "4", 0, adv.getContentType(), adv.getLinkId(), true, adv.getLinkType());
                row.setIsShare(adv.getIsShare());
                return row;
            }
            default:
                return null;
        }
    }

    /**
     * A top news item as a feed row; its type picks the list style the detail page opens with.
     */
    private GlobalNewsBean toGlobalNews(HomeBean.TopNews top) {
        String listStyle;
        // A null type falls to the default and gives an empty list style.
        switch (top.getType() == null ? "" : top.getType()) {
            case "0":
                // An activity item (type 0) gets "11" when its activity JSON has type "1", and
                // "12" otherwise, including when that JSON is missing.
                listStyle = top.getActivityJson() != null && "1".equals(top.getActivityJson().getType()) ? "11" : "12";
                break;
            case "1":
                listStyle = "1";
                break;
            case "2":
                listStyle = "2";
                break;
            case "3":
                listStyle = "9";
                break;
            case "4":
                listStyle = "8";
                break;
            case "5":
                listStyle = "3";
                break;
            case "8":
                // For type 8 the room id replaces the article id on the item itself, so the
                // TopNews object held by the banner changes too.
                top.setArticleID(top.getRoomId());
                listStyle = "5";
                break;
            case "101":
                listStyle = "10";
                break;
            case "102":
                listStyle = "7";
                break;
            default:
                listStyle = "";
                break;
        }
        // Top news rows always use display style 1, list type "0" and zero hits; the picture flag
        // is set when the image URL is not blank.
        return new GlobalNewsBean(top.getArticleTitle(), top.getArticleID(), top.getArticleURL(), top.getArticleImg(),
                1, null, "0", 0, null, top.getCatalogID(), StringUtils.isNotBlank(top.getArticleImg()),
                listStyle, top.getLivetype());
    }

    /**
     * Opens a header menu by its type id, as the city page's menus do.
     */
    private void routeMenu(HomeBean.SecMenus menu) {
        Bundle bundle = new Bundle();
        bundle.putString("title", menu.getMenuName());
        // Type ids not listed open the default page with the title.
        switch (menu.getTypeId()) {
            case 1:
                // Type 1 opens news info with the second id and type "-1".
                bundle.putString("id", "" + menu.getSecondId());
                bundle.putString("type", "-1");
                RouterManager.navigate("/news/info", bundle);
                break;
            case 2:
            // Types 2 and 16 both open the activity list.
            case 16:
                RouterManager.navigate("/act/actList", bundle);
                break;
            case 3:
                RouterManager.navigate("/live/liveList", bundle);
                break;
            case 4:
                bundle.putString("url", menu.getUrl());
                bundle.putString("id", "");
                RouterManager.navigate("/news/title", bundle);
                break;
            case 6:
                bundle.putString("id", menu.getUrl());
                RouterManager.navigate("/news/newsList", bundle);
                break;
            // Types 7, 8 and 21 navigate without the bundle, so their title is not passed.
            case 7:
                RouterManager.navigate("/news/goodlife");
                break;
            case 8:
                RouterManager.navigate("/news/smallvideo");
                break;
            case 18:
                RouterManager.navigate("/home/city", bundle);
                break;
            case 19:
                RouterManager.navigate("/broke/home", bundle);
                break;
            case 21:
                RouterManager.navigate("/home/bestoneType");
                break;
            default:
                RouterManager.navigate("/home/default", bundle);
                break;
        }
    }

    @Override
    public void showEmptyMessage(String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // On load more an empty answer means there is no further page. For example, page 3 returns
        // nothing, page goes back to 2, and the next load more asks for page 3 again with the same
        // cursor.
        if (page > 1) {
            // No further page: stay on the last one.
            page--;
            showToast("没有更多了");
        } else if (newsList.isEmpty()) {
            loadMask.setEmptyText(msg);
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            loadMask.setStatus(LoadingLayout.Success);
        }
    }

    @Override
    public void showMessage(String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // A failed load more is undone the same way, so the next attempt asks for that page again.
        if (page > 1) {
            page--;
        }
        // The error state covers the page only when no rows are shown; otherwise the toast alone
        // reports the failure.
        if (newsList.isEmpty() && loadMask != null) {
            loadMask.setErrorText(msg);
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.Error);
        }
        showToast(msg);
    }

    @Override
    public void showCacheError(String msg) {
        // Unlike showMessage, this switches to the error state whatever rows are shown, and it
        // neither stops the refresh nor changes the page.
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start and end are logged as the tab becomes visible or hidden in the pager.
        if (isVisibleToUser) {
            ActionLogUtils.getInstance().onPageStart(getActivity(), "home");
        } else {
            ActionLogUtils.getInstance().onPageEnd(getActivity(), "home");
        }
    }
}
