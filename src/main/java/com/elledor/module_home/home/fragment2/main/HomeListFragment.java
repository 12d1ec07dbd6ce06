/*
 * Builds the home news tab: a scrolling list of mixed news, advert, live, circle and activity
 * rows, topped by a header that holds a top-news carousel, a pinned headline with a flipper of
 * further headlines, a live-room list, a small news list and a middle advert carousel. The
 * presenter is started in initView, and its results come back through the show callbacks, several
 * of which start the next request: showTagGather asks for home, tag-group and tag-set data,
 * showTopNews asks for adverts, showAdv asks for topics, and showTopics loads a gather page.
 * showGatherPage turns each raw gather entry into a GlobalNewsBean with a list style and display
 * style that pick its row delegate, then weaves aggregate union entries into the list every
 * seventh slot. The page, lastId and lastType fields form the paging cursor shared by refresh,
 * load-more and error handling.
 */
package com.elledor.module_home.home.fragment2.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActDetailsBean;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.home.NewsBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.item.ItemActivity;
import com.elledor.webtv.commonlib.item.ItemAdvCommon;
import com.elledor.webtv.commonlib.item.ItemAdvGroup;
import com.elledor.webtv.commonlib.item.ItemAdvLarge;
import com.elledor.webtv.commonlib.item.ItemCatchNews;
import com.elledor.webtv.commonlib.item.ItemCirclePicture;
import com.elledor.webtv.commonlib.item.ItemCircleText;
import com.elledor.webtv.commonlib.item.ItemCircleTopic;
import com.elledor.webtv.commonlib.item.ItemCircleVideo;
import com.elledor.webtv.commonlib.item.ItemCommonLarge;
import com.elledor.webtv.commonlib.item.ItemCommonLeft;
import com.elledor.webtv.commonlib.item.ItemCommonRight;
import com.elledor.webtv.commonlib.item.ItemCommonThreePics;
import com.elledor.webtv.commonlib.item.ItemFollow;
import com.elledor.webtv.commonlib.item.ItemGoodLife;
import com.elledor.webtv.commonlib.item.ItemHomeAdv;
import com.elledor.webtv.commonlib.item.ItemHomeSpecial;
import com.elledor.webtv.commonlib.item.ItemNoPicture;
import com.elledor.webtv.commonlib.item.ItemOtherAdv;
import com.elledor.webtv.commonlib.item.ItemPicture;
import com.elledor.webtv.commonlib.item.ItemScoop;
import com.elledor.webtv.commonlib.item.ItemScoopTopic;
import com.elledor.webtv.commonlib.item.ItemSmallVideo;
import com.elledor.webtv.commonlib.item.ItemSpecial;
import com.elledor.webtv.commonlib.item.ItemTeleText;
import com.elledor.webtv.commonlib.item.ItemTitleNews;
import com.elledor.webtv.commonlib.item.ItemTopNews;
import com.elledor.webtv.commonlib.item.ItemTopNoPicture;
import com.elledor.webtv.commonlib.item.ItemTopShopping;
import com.elledor.webtv.commonlib.item.ItemUnion;
import com.elledor.webtv.commonlib.item.ItemUnionLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLarge;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.item.ItemVideoRight;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeListFragment extends BaseFragment implements HomeListContract.HomeListView{

    @BindView(R2.id.loadingMask)
    public LoadingLayout loadingMask;
    @BindView(R2.id.listview)
    public RecyclerView listview;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * Both carousels live in the list header; topBanner shows top news with page dots in
     * bannerPointLayout, middleAdvBanner shows the position "2" adverts held in advertiseList.
     */
    private XBanner topBanner, middleAdvBanner;
    private LinearLayout bannerPointLayout;
    /**
     * Backing list for middleAdvBanner, so a click's position indexes straight into it; refilled
     * only when an advert group with at least one advert arrives.
     */
    private List<AdvertiseBean> advertiseList = new ArrayList<>();
    /**
     * One dot per top-news page, rebuilt on each showTopNews call and read by the banner's
     * page-change listener to highlight the current page.
     */
    private ImageView[] indicators;
    private HomeListContract.HomeListViewPresenter presenter;
    /**
     * Page number sent with each gather request; starts at 1, is raised by load-more, reset to 1
     * by refresh or reload, and lowered again by showError when a later page fails.
     */
    private int page = 1;
    /**
     * Cursor taken from the last gather entry of the previous page, together with lastType; 0 and
     * "0" mean start from the top.
     */
    private int lastId = 0;
    private String lastType = "0";

    /**
     * Wraps the multi-type adapter so the inflated header sits in front of the news rows; every
     * list change is announced through this wrapper rather than the inner adapter.
     */
    private HeaderAndFooterWrapper<GlobalNewsBean> wrapperAdapter;

    private RecyclerView liveRecycler,newsRecycler;
    private ViewFlipper topFlipper;
    private TextView topOne;
    private View divider;

    private CommonAdapter<TeleTextBean> liveAdapter;
    private CommonAdapter<NewsBean> newsAdapter;
    /**
     * unionIndex is the next entry of unionList to insert and unionOffset the newsList slot it
     * goes to; both persist across load-more pages so insertion continues where the last page
     * stopped, and showTopics resets both to 0.
     */
    private int unionIndex = 0;
    private int unionOffset = 0;
    /**
     * Rows of the main list; created in initView and handed to the multi-type adapter, which reads
     * it directly, so it must be changed in place and never replaced.
     */
    private List<GlobalNewsBean> newsList;
    /**
     * Holds top entries from the last gather page whose list style is not "0"; cleared at the
     * start of every showGatherPage, so it never grows across pages.
     */
    private List<GlobalNewsBean> topNewsList = new ArrayList<>();
    private List<UnionBean> unionList = new ArrayList<>();

    /**
     * liveList and newsItems are the backing lists of the two header recyclers and are likewise
     * filled in place before notifying their adapters.
     */
    private List<TeleTextBean> liveList = new ArrayList<>();
    private List<NewsBean> newsItems = new ArrayList<>();


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so layout params from the fragment container are not applied
        // to the root view.
        return inflater.inflate(R.layout.home_fragment_home_tab,null);
    }

    public void loadData(){
        // Requests the next gather page with the current cursor; the result arrives in
        // showGatherPage, or in showError on failure.
        presenter.loadGatherPage(page,lastId,lastType);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onDestroy() {
        // The presenter is told to stop before the fragment's own teardown, so its callbacks do
        // not reach a fragment whose views are gone.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The loading mask covers the list until a gather page, an empty result or a home error
        // replaces its status.
        loadingMask.setStatus(LoadingLayout.Loading);
        // The presenter must exist before loadTagGather and before setListener's handlers, which
        // all call it; the tag-gather result is what starts the rest of the request chain.
        presenter = new HomeListPresenterImpl(this);
        presenter.loadTagGather();

        refresh.setEnableLoadMore(true);
        // requireNonNull fails fast if the fragment is not attached, since the header needs a
        // context.
        refresh.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getContext())));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        //初始化轮播图
        View header = LayoutInflater.from(getContext()).inflate(R.layout.home_header_homefragment2,null);
        // All header widgets are looked up from the freshly inflated header view, not the
        // fragment's own layout, because the header is added to the list through the wrapper
        // further down.
        bannerPointLayout = header.findViewById(R.id.banner_point_layout);
        middleAdvBanner = (XBanner) header.findViewById(R.id.adv_banner_middle);
        topBanner = header.findViewById(R.id.top_banner);
        topFlipper = header.findViewById(R.id.top_flipper);
        divider = header.findViewById(R.id.divider);
        topOne = header.findViewById(R.id.top_one);
        liveRecycler = header.findViewById(R.id.live_recycler);
        newsRecycler = header.findViewById(R.id.news_recycler);

        liveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Live rows show title, cover and a status badge; the adapter reads liveList directly,
        // which showTagGroup refills.
        liveRecycler.setAdapter(liveAdapter = new CommonAdapter<TeleTextBean>(getContext(), R.layout.home_item_live_new,liveList) {
            @Override
            public void convert(ViewHolder holder, TeleTextBean item, int position) {
                holder.setText(R.id.title, item.getTitle());
                RoundedImageView imageView = holder.getView(R.id.cover);
                Glide.with(HomeListFragment.this)
                        .load(item.getCoverPic())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into(imageView);
                TextView status = holder.getView(com.elledor.webtv.commonlib.R.id.status);
                // Only status codes "2", "6" and "7" show a badge, each with its own label; any
                // other code hides it, so recycled rows never keep an old badge.
                switch (item.getStatus()) {
                    // 直播中
                    case "2":
                        status.setText("直播中");
                        status.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        status.setText("预告中");
                        status.setVisibility(View.VISIBLE);
                        break;
                    case "7":
                        status.setText("回顾中");
                        status.setVisibility(View.VISIBLE);
                        break;
                    default:
                        status.setVisibility(View.GONE);
                        break;
                }
            }
        });

        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_item_listview_divider));
        newsRecycler.addItemDecoration(itemDecoration);
        // Small header news list backed by newsItems; each row shows title, cover, optional source
        // and view count, and always hides the comment count and video tag.
        newsRecycler.setAdapter(newsAdapter = new CommonAdapter<NewsBean>(getContext(), R.layout.news_item_newslist_commonleft,newsItems) {
            @Override
            public void convert(ViewHolder holder, NewsBean item, int position) {
                holder.getView(com.elledor.webtv.commonlib.R.id.video_tag_icon).setVisibility(View.GONE);
                TextView title = holder.getView(com.elledor.webtv.commonlib.R.id.title);
                title.setText(item.getTitle());
                // The colour is set to black first on every bind so a recycled row that was grey
                // for a read item does not stay grey.
                title.setTextColor(getContext().getResources().getColor(com.elledor.webtv.commonlib.R.color.global_black_lv1));
                // An item turns grey only when history is enabled, a stored "readHistory" map
                // exists and one of its keys equals the item's ID; the loop stops at the first
                // match.
                if (CommonUtils.getInstance().hasHistory()) {
                    if (Hawk.contains("readHistory")) {
                        Map<String, String> historyList = CommonUtils.getInstance().getReadHistory();
                        for (Map.Entry<String,String> history : historyList.entrySet()) {
                            if (item.getID().equals(history.getKey())) {
                                title.setTextColor(getContext().getResources().getColor(R.color.global_gray_lv1));
                                break;
                            }
                        }
                    }
                }
                TextView scan = holder.getView(R.id.scan);
                try {
                    // The view count shows only when the configured minimum is non-zero and the
                    // hit count reaches it, for example minimum "100" with hit count "250" shows
                    // the formatted count plus "阅", while "50" hides it; any parse failure also
                    // hides it.
                    int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
                    if (minPlay == 0) {
                        scan.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isEmpty(item.getHitCount())) {
                            scan.setVisibility(View.GONE);
                        } else {
                            if (Integer.parseInt(item.getHitCount()) >= minPlay) {
                                String plays = StringUtils.formatCount(item.getHitCount()) + "阅";
                                scan.setText(plays);
                                scan.setVisibility(View.VISIBLE);
                            } else {
                                scan.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    scan.setVisibility(View.GONE);
                }
                RoundedImageView coverImg = holder.getView(com.elledor.webtv.commonlib.R.id.cover);
                Glide.with(HomeListFragment.this.getContext())
                        .load(item.getLogo())
                        .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default, R.drawable.cover_normal_default))
                        .into(coverImg);
                TextView gather = holder.getView(com.elledor.webtv.commonlib.R.id.gather_txt);
                // The source label is hidden when the source is empty so the row does not keep a
                // blank gap.
                if (StringUtils.isNotEmpty(item.getSource())) {
                    gather.setVisibility(View.VISIBLE);
                    gather.setText(item.getSource());
                } else {
                    gather.setVisibility(View.GONE);
                }
                holder.setVisible(R.id.comment, false);
            }
        });

        // The main list is built here: each registered delegate decides from a GlobalNewsBean
        // whether it draws that row, so the style values set in showGatherPage choose which
        // delegate draws it.
        newsList = new ArrayList<>();
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration1.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_item_listview_divider));
        listview.addItemDecoration(itemDecoration1);
        final MultiItemTypeAdapter listAdapter = new MultiItemTypeAdapter<>(getContext(), newsList);
        listAdapter.addItemViewDelegate(new ItemAdvCommon(getContext()));
        listAdapter.addItemViewDelegate(new ItemAdvGroup(getContext()));
        listAdapter.addItemViewDelegate(new ItemAdvLarge(getContext()));
        listAdapter.addItemViewDelegate(new ItemCatchNews(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonLarge(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonRight(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonLeft(getContext()));
        listAdapter.addItemViewDelegate(new ItemSpecial(getContext()));
        listAdapter.addItemViewDelegate(new ItemGoodLife(getContext()));
        listAdapter.addItemViewDelegate(new ItemNoPicture(getContext()));
        listAdapter.addItemViewDelegate(new ItemPicture(getContext()));
        listAdapter.addItemViewDelegate(new ItemTitleNews(getContext()));
        listAdapter.addItemViewDelegate(new ItemTopNews(getContext()));
        listAdapter.addItemViewDelegate(new ItemHomeAdv(getActivity()));
        listAdapter.addItemViewDelegate(new ItemTopNoPicture(getContext()));
        listAdapter.addItemViewDelegate(new ItemVideoLarge(getContext()));
        listAdapter.addItemViewDelegate(new ItemVideoLeft(getContext()));
        listAdapter.addItemViewDelegate(new ItemVideoRight(getContext()));
        listAdapter.addItemViewDelegate(new ItemUnionLarge(getContext()));
        listAdapter.addItemViewDelegate(new ItemSmallVideo(getContext()));
        listAdapter.addItemViewDelegate(new ItemUnion(getContext()));
        listAdapter.addItemViewDelegate(new ItemHomeSpecial(getContext()));
        listAdapter.addItemViewDelegate(new ItemTeleText(getContext()));
        listAdapter.addItemViewDelegate(new ItemCommonThreePics(getContext()));
        listAdapter.addItemViewDelegate(new ItemCircleVideo(getContext()));
        listAdapter.addItemViewDelegate(new ItemCirclePicture(getContext()));
        listAdapter.addItemViewDelegate(new ItemCircleText());
        listAdapter.addItemViewDelegate(new ItemCircleTopic(getContext()));
        listAdapter.addItemViewDelegate(new ItemScoop());
        listAdapter.addItemViewDelegate(new ItemScoopTopic());
        listAdapter.addItemViewDelegate(new ItemActivity(getContext()));
        listAdapter.addItemViewDelegate(new ItemOtherAdv(getActivity()));
        listAdapter.addItemViewDelegate(new ItemTopShopping(getActivity()));
        listAdapter.addItemViewDelegate(new ItemFollow(getActivity()));
        // The header becomes the wrapper's first position; item positions seen by the wrapper are
        // therefore one higher than the matching newsList index.
        wrapperAdapter = new HeaderAndFooterWrapper<>(listAdapter);
        wrapperAdapter.addHeaderView(header);
        listview.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
        // A row tap opens the item through ItemSkipUtils, then, when read history is enabled,
        // records the item's news id with the current time in both the app config and Hawk and
        // redraws the row so its read styling can change.
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GlobalNewsBean newsBean = null;
                if (position >= 0) {
                    // When the attached adapter's count equals newsList's size, position is used
                    // as the newsList index; otherwise position 0 is skipped and every other
                    // position is shifted down by one.
                    if (listview.getAdapter().getItemCount() == newsList.size()) {
                        newsBean = newsList.get(position);
                    } else {
                        if (position != 0) {
                            newsBean = newsList.get(position - 1);
                        }
                    }
                }
                ItemSkipUtils.getInstance().skipWithView(newsBean, getContext(), view);

                if (CommonUtils.getInstance().hasHistory()) {
                    Map<String, String> readHistory;
                    // Starts from the stored map when one exists, else from a new map, so the
                    // first read creates the history.
                    if (Hawk.contains("readHistory")) {
                        readHistory = CommonUtils.getInstance().getReadHistory();
                    } else {
                        readHistory = new HashMap<>();
                    }
                    readHistory.put(newsBean.getNewsId(), DateUtils.getCurrentTime());
                    CommonUtils.getInstance().setAppConfig("readHistory", readHistory);
                    Hawk.put("readHistory", readHistory);

                    wrapperAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setListener() {
        // Reload from the error mask resets the paging cursor and restarts the whole chain from
        // the tag-gather request, not just the gather page.
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingMask.setReloadButtonText("加载中...");
                page = 1;
                lastId = 0;
                lastType = "0";
                presenter.loadTagGather();
            }
        });

        // Pull-to-refresh does the same full restart; the list itself is cleared later in
        // showGatherPage because that call is not a load-more.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                lastId = 0;
                lastType = "0";
                presenter.loadTagGather();
            }
        });

        // Load-more raises page before requesting it with the cursor left by the previous page;
        // showError lowers it again if the request fails.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });

        //中间广告点击事件
        middleAdvBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            // Position indexes advertiseList, which is the same list passed to setBannerData, so
            // the two stay aligned.
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                AdvertiseBean homeAdvertise = advertiseList.get(position);
                jumpToAdvertise(homeAdvertise);
            }
        });

        //轮播图点击事件
        topBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            // Builds a GlobalNewsBean from the tapped top-news model and hands it to
            // ItemSkipUtils; the switch picks the list style from the entry's type and logs the
            // scene for some types.
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBean.TopNews templet = (HomeBean.TopNews) model;
                // "3" is the default, kept only by type "5", which sets no style of its own;
                // unknown types end with a null style.
                String style = "3";
                switch (templet.getType()) {
                    case "0":
                        // Type "0" depends on the linked activity: its type "1" gives "11",
                        // anything else gives "12".
                        style = "1".equals(templet.getActivityJson().getType()) ? "11" : "12";
                        break;
                    //站内新闻
                    case "1":
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "topNews");
                        style = "1";
                        break;
                    //图片新闻
                    case "2":
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "topNews");
                        style = "2";
                        break;
                    //直播文字新闻
                    case "3":
                        style = "9";
                        break;
                    //一般文章
                    case "4":
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "topNews");
                        style = "8";
                        break;
                    //视频
                    case "5":
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "topNews");
                        break;
                    //推荐新闻
                    case "101":
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "topRecommendNews");
                        style = "10";
                        break;
                    //专题
                    case "102":
                        style = "7";
                        break;
                    default:
                        style = null;
                        break;
                }
                // Unlike toGlobalNews, this passes display style 0 and the entry's own type in the
                // type slot.
                GlobalNewsBean globalNewsBean = new GlobalNewsBean(templet.getArticleTitle(),
                        templet.getArticleID(),
                        templet.getArticleURL(),
                        templet.getArticleImg(),
                        0,
                        null,
                        templet.getType(),
                        0,
                        null,
                        templet.getCatalogID(),
                        false,
                        style,
                        templet.getLivetype());
                ItemSkipUtils.getInstance().skip(globalNewsBean, getContext());
            }
        });

        // Opens the live detail route with the tapped room's id converted to text.
        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ARouter.getInstance()
                        .build("/live/teletextVideo")
                        .withString("id",liveList.get(position).getId() + "")
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Header news rows open through openNews by their type rather than through ItemSkipUtils.
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                openNews(newsItems.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // 跳转到新闻详情
    private void openNews(NewsBean bean) {
        // Chooses the detail route and bundle keys from the news type; picture news also passes
        // its catalog as "section", text-live news passes "newsId" and live type, advert news
        // passes title and redirect URL. Types not listed here open nothing.
        switch (bean.getType()) {
            case "1":
                Bundle normalBundle = new Bundle();
                normalBundle.putString("id", bean.getID());
                RouterManager.navigate("/news/normal", normalBundle);
                break;
            case "2":
                Bundle gallaryBundle = new Bundle();
                gallaryBundle.putString("id", bean.getID());
                gallaryBundle.putString("section", bean.getCatalogID());
                RouterManager.navigate("/news/picture", gallaryBundle);
                break;
            case "3":
                Bundle textLiveBundle = new Bundle();
                textLiveBundle.putString("newsId", bean.getID());
                textLiveBundle.putString("liveType", bean.getLivetype());
                RouterManager.navigate("/news/live", textLiveBundle);
                break;
            case "4":
                Bundle advBundle = new Bundle();
                advBundle.putString("id", bean.getID());
                advBundle.putString("title", bean.getTitle());
                advBundle.putString("url", bean.getRedirectURL());
                RouterManager.navigate("/adv/advDetail", advBundle);
                break;
            case "5":
                Bundle videoBundle = new Bundle();
                videoBundle.putString("id", bean.getID());
                RouterManager.navigate("/news/video", videoBundle);
                break;
            case "101":
                Bundle catchBundle = new Bundle();
                catchBundle.putString("id", bean.getID());
                RouterManager.navigate("/news/catch", catchBundle);
                break;
        }
    }

    private void onTopItemClick(List list, int position, View v, View content) {
        // The list holds GatherBean entries from showTagGather; the top entry at the given
        // position is converted by toGlobalNews and opened with the clicked view.
        ItemSkipUtils.getInstance().skipWithView(toGlobalNews(((GatherBean)list.get(position)).getTop()), getContext(), v);
    }

    private GlobalNewsBean toGlobalNews(HomeBean.TopNews top) {
        // Maps a top entry's type to a display style and a list style; the list style starts as
        // "8", which type "4" keeps, and unknown types get an empty list style.
        int style;
        String listStyle = "8";
        switch (top.getType()) {
            case "JLOutNews":
                listStyle = "13";
                style = 3;
                break;
            case "0":
                listStyle = "0";
                style = 1;
                break;
            case "1":
                listStyle = "1";
                style = 1;
                break;
            case "2":
                listStyle = "2";
                style = 1;
                break;
            case "3":
                listStyle = "9";
                style = 1;
                break;
            case "4":
                style = 1;
                break;
            case "5":
                style = 1;
                listStyle = "3";
                break;
            case "8":
                // Type "8" copies the room id into the article id, changing the passed entry
                // itself so the bean built below carries the room id.
                top.setArticleID(top.getRoomId());
                style = 1;
                listStyle = "5";
                break;
            case "101":
                style = 1;
                listStyle = "10";
                break;
            case "102":
                style = 1;
                listStyle = "7";
                break;
            case "JLCommonNews":
                listStyle = "13";
                style = 1;
                break;
            case "JLVideoNews":
                listStyle = "13";
                style = 2;
                break;
            default:
                listStyle = "";
                style = 1;
                break;
        }
        // A list style of "0" is then narrowed by the linked activity's type, as in the banner
        // click: "1" gives "11", others give "12".
        if ("0".equals(listStyle)) {
            if ("1".equals(top.getActivityJson().getType())) {
                listStyle = "11";
            } else {
                listStyle = "12";
            }
        }
        // The bean's has-pictures flag is true only when the article image is not blank.
        boolean isHasPictures = StringUtils.isNotBlank(top.getArticleImg());
        return new GlobalNewsBean(top.getArticleTitle(),
                top.getArticleID(),
                top.getArticleURL(),
                top.getArticleImg(),
                style,
                null,
                "0",
                0,
                null,
                top.getCatalogID(),
                isHasPictures,
                listStyle,
                top.getLivetype());

    }

    @Override
    public void showError(String message) {
        // Both the refresh header and load-more footer are stopped, since either may have started
        // the failing request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Page 1 stays at 1; a higher page is rolled back so the next load-more asks for the same
        // page again.
        if (page > 1) {
            page--;
        }
        Toasty.normal(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyMessage(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An empty result still marks the mask as successful, so the list and header stay visible
        // rather than an empty screen.
        loadingMask.setStatus(LoadingLayout.Success);
        loadingMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showAdv(boolean isSuccess, List<AdvHomeBean> advHomeBeans) {
        // Only advert groups at position "2" feed the middle carousel; a group with a null or
        // empty advert list leaves the previous adverts in place.
        if (isSuccess) {
            for (int i = 0; i < advHomeBeans.size(); i++) {
                if (advHomeBeans.get(i).getPosition().equals("2")) {
                    if (advHomeBeans.get(i).getAdvertise() != null) {
                        if (advHomeBeans.get(i).getAdvertise().size() > 0) {
                            advertiseList.clear();
                            advertiseList.addAll(advHomeBeans.get(i).getAdvertise());
                            middleAdvBanner.setVisibility(View.VISIBLE);
                            // A single advert turns auto-play off so the carousel does not cycle
                            // one page; two or more turn it on.
                            if (advertiseList.size() == 0) {
                                middleAdvBanner.setVisibility(View.GONE);
                            } else if (advertiseList.size() == 1) {
                                middleAdvBanner.setVisibility(View.VISIBLE);
                                middleAdvBanner.setAutoPlayAble(false);
                            } else {
                                middleAdvBanner.setVisibility(View.VISIBLE);
                                middleAdvBanner.setAutoPlayAble(true);
                            }
                            middleAdvBanner.setBannerData(R.layout.home_item_adv_layout,advertiseList);
                            middleAdvBanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    ImageView image = view.findViewById(R.id.banner_cover);
                                    Glide.with(HomeListFragment.this).load(((AdvertiseBean) model).getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(image);

                                }
                            });
                        }
                    }
                }
            }
            // The app config can switch the middle advert off; a value of "0" hides it even after
            // it was filled above.
            if (CommonUtils.getInstance().getHomeAdv().equals("0")) {
                middleAdvBanner.setVisibility(View.GONE);
            }
        } else {
            middleAdvBanner.setVisibility(View.GONE);
        }


        // Called on success and failure alike, so the topic request and the gather page after it
        // always follow an advert result.
        presenter.getTopic();
    }

    @Override
    public void showSecMenus(boolean isSuccess, List<HomeBean.SecMenus> secMenus) {

    }

    @Override
    public void showTopNews(boolean isSuccess, List<HomeBean.TopNews> list) {
        if (isSuccess) {
            topBanner.setVisibility(View.VISIBLE);
            // The carousel's pages come from the given list; each page's cover and title are
            // filled in loadBanner from its TopNews model.
            topBanner.setBannerData(R.layout.item_newslist_banner_layout, list);
            topBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView image = view.findViewById(R.id.banner_cover);
                    Glide.with(HomeListFragment.this).load(((HomeBean.TopNews) model).getArticleImg()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(image);
                    TextView title = view.findViewById(R.id.title);
                    title.setText(((HomeBean.TopNews) model).getArticleTitle());
                }
            });
            topBanner.startAutoPlay();

            // Old dots are removed first so a refresh does not stack a second set beside the
            // first.
            bannerPointLayout.removeAllViewsInLayout();
            try {
                indicators = new ImageView[list.size()];
                // Fewer than two entries hide the dots; otherwise the first dot starts highlighted
                // and the rest unlit.
                if (indicators.length < 2) {
                    bannerPointLayout.setVisibility(View.GONE);
                } else {
                    bannerPointLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        indicators[i] = new ImageView(getActivity());
                        if (i == 0) {
                            indicators[i].setImageResource(R.drawable.home_banner_indicator_on);
                        } else {
                            indicators[i].setImageResource(R.drawable.home_banner_indicator_off);
                        }
                        indicators[i].setPadding(6, 0, 6, 0);
                        bannerPointLayout.addView(indicators[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Highlights only the dot whose index equals the selected page and unlights
                    // every other dot.
                    for (int i = 0; i < indicators.length; i++) {
                        if (i == position) {
                            indicators[i].setImageResource(R.drawable.home_banner_indicator_on);
                        } else {
                            indicators[i].setImageResource(R.drawable.home_banner_indicator_off);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            topBanner.setVisibility(View.GONE);
            bannerPointLayout.setVisibility(View.GONE);
        }
        // Adverts are requested whether or not top news loaded, continuing the chain into showAdv.
        presenter.loadAdv();
    }

    @Override
    public void showTagGather(List<GatherBean> gatherBeans) {
        // The first entry is shown on its own in topOne; entries after it go into the flipper,
        // which is hidden when there is only one entry.
        if (gatherBeans != null && gatherBeans.size() > 0) {
            topOne.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            topOne.setText(gatherBeans.get(0).getTop().getArticleTitle());
            topOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemSkipUtils.getInstance().skipWithView(toGlobalNews(gatherBeans.get(0).getTop()), getContext(), view);
                }
            });
            if (gatherBeans.size() == 1) {
                topFlipper.setVisibility(View.GONE);
            } else {
                topFlipper.setVisibility(View.VISIBLE);

                // Old flipper pages are cleared before the new ones are added, so repeated calls
                // do not pile up headlines.
                topFlipper.removeAllViews();
                for (int i = 1; i < gatherBeans.size();i++) {
                    View viewItem = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.home_fragment_top_new, null);
                    ((TextView) viewItem.findViewById(R.id.title)).setText(gatherBeans.get(i).getTop().getArticleTitle());
                    // The index is copied to a final local so each page's listener opens its own
                    // entry rather than the loop's last value.
                    final int index = i;
                    viewItem.setOnClickListener(view -> onTopItemClick(gatherBeans, index, viewItem, view));
                    topFlipper.addView(viewItem);
                }
                // Flips to the next headline every 3500 milliseconds.
                topFlipper.setFlipInterval(3500);
                topFlipper.startFlipping();
            }
        } else {
            topOne.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            topFlipper.setVisibility(View.GONE);
        }
        // These three requests are issued for empty and non-empty results alike.
        presenter.loadHome();
        presenter.loadTagGroup();
        presenter.loadTagSet();
    }

    @Override
    public void showGatherPage(List<GatherBean> gatherBeans, boolean isLoadMore) {
        // Renders one gather page: stops both refresh indicators, converts each entry into a row,
        // derives the next cursor from the last entry, then replaces or extends newsList and
        // inserts union entries.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        List<GlobalNewsBean> itemList = new ArrayList<>();
        topNewsList.clear();
        //展示数据
        loadingMask.setStatus(LoadingLayout.Success);
        loadingMask.setReloadButtonText("点击重试~~");

        // If either config value fails to parse, the catch leaves both styles at 0, because
        // globalVideo keeps its starting 0 and globalCommon is forced to 0.
        int globalCommon;
        int globalVideo = 0;
        try {
            globalCommon = Integer.parseInt(CommonUtils.getInstance().getGlobalCommon());
            globalVideo = Integer.parseInt(CommonUtils.getInstance().getGlobalVideo());
        } catch (Exception e) {
            globalCommon = 0;
        }

        // News entries receive the config styles before conversion; the default branch of the "2"
        // switch below reads getCommonStyle and the video branch reads getVideoStyle.
        for (int i = 0; i < gatherBeans.size(); i++) {
            //如果为新闻，设置分组展示方式
            if ("2".equalsIgnoreCase(gatherBeans.get(i).getType())) {
                gatherBeans.get(i).getNews().setCommonStyle(globalCommon);
                gatherBeans.get(i).getNews().setVideoStyle(globalVideo);
            }
        }
        //设置lastId和lastType
        try {
            // The cursor comes from the last entry's type: adverts, catalogs, live news, topics,
            // circle tags, scoop plates and scoop news each supply their own id, and every other
            // type parses the news ID. An empty list or a failed lookup throws into the catch and
            // leaves the previous lastId in place, while lastType is already updated if that
            // lookup succeeded.
            lastType = gatherBeans.get(gatherBeans.size() - 1).getType();
            switch (gatherBeans.get(gatherBeans.size() - 1).getType()) {
                case "5":
                    lastId = gatherBeans.get(gatherBeans.size() - 1).getAdv().getId();
                    break;
                case "6":
                case "7":
                case "8":
                    lastId = Integer.parseInt(gatherBeans.get(gatherBeans.size() - 1).getCatalog().getInnercode());
                    break;
                case "9":
                    lastId = gatherBeans.get(gatherBeans.size() - 1).getLiveNews().getId();
                    break;
                case "10":
                    lastId = gatherBeans.get(gatherBeans.size() - 1).getTopicInfo().getId();
                    break;
                case "11":
                    lastId = gatherBeans.get(gatherBeans.size() - 1).getCircleTag().getId();
                    break;
                case "12":
                    lastId = gatherBeans.get(gatherBeans.size() - 1).getBrokeNewsPlate().getId();
                    break;
                case "13":
                    lastId = gatherBeans.get(gatherBeans.size() - 1).getBrokeNews().getBrokeNews().getId();
                    break;
                default:
                    lastId = Integer.parseInt(gatherBeans.get(gatherBeans.size() - 1).getNews().getID());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //处理自定义布局
        for (int i = 0; i < gatherBeans.size(); i++) {

            String style = null;                                //新闻列表布局类型
            String imgUrl1 = "";                                //第一张图片
            String imgUrl2 = "";                                //第二张图片
            String imgUrl3 = "";                                //第三张图片
            // The gather type chooses the source object and the list style string that selects the
            // row delegate; types outside "1" to "14" add nothing.
            String operType = gatherBeans.get(i).getType();     //内容类型
            int displayStyle = 0;                               //新闻展示风格
            boolean isHasPictures = false;                      //是否有图片

            switch (operType) {
                case "1": {
                    // Top entries follow the same type mapping as toGlobalNews, including the
                    // room-id copy for type "8".
                    HomeBean.TopNews top = gatherBeans.get(i).getTop();
                    isHasPictures = StringUtils.isNotBlank(top.getArticleImg());

                    switch (top.getType()) {
                        //外部新闻
                        case "JLOutNews":
                            style = "13";
                            displayStyle = 3;
                            break;
                        case "0":
                            style = "0";
                            displayStyle = 1;
                            break;
                        //站内新闻
                        case "1":
                            style = "1";
                            displayStyle = 1;
                            break;
                        //图片新闻
                        case "2":
                            style = "2";
                            displayStyle = 1;
                            break;
                        //直播文字新闻
                        case "3":
                            style = "9";
                            displayStyle = 1;
                            break;
                        //一般文章
                        case "4":
                            style = "8";
                            displayStyle = 1;
                            break;
                        //视频
                        case "5":
                            style = "3";
                            displayStyle = 1;
                            break;
                        case "8":
                            top.setArticleID(top.getRoomId());
                            style = "5";
                            displayStyle = 1;
                            break;
                        //推荐新闻
                        case "101":
                            style = "10";
                            displayStyle = 1;
                            break;
                        case "102":
                            style = "7";
                            displayStyle = 1;
                            break;
                        //普通新闻
                        case "JLCommonNews":
                            style = "13";
                            displayStyle = 1;
                            break;
                        //视频新闻
                        case "JLVideoNews":
                            style = "13";
                            displayStyle = 2;
                            break;
                        default:
                            style = "";
                            displayStyle = 1;
                            break;
                    }
                    // Only a list style of "0", narrowed to "11" or "12" by the activity type,
                    // puts the entry in the visible list; every other top entry goes to
                    // topNewsList.
                    if ("0".equals(style)) {
                        if ("1".equals(top.getActivityJson().getType())) {
                            style = "11";
                        } else {
                            style = "12";
                        }
                        itemList.add(new GlobalNewsBean(top.getArticleTitle(),
                                top.getArticleID(),
                                top.getArticleURL(),
                                top.getArticleImg(),
                                displayStyle,
                                null,
                                "0",
                                0,
                                null,
                                top.getCatalogID(),
                                isHasPictures,
                                style,
                                top.getLivetype()));
                    } else {
                        topNewsList.add(new GlobalNewsBean(top.getArticleTitle(),
                                top.getArticleID(),
                                top.getArticleURL(),
                                top.getArticleImg(),
                                displayStyle,
                                null,
                                "0",
                                0,
                                null,
                                top.getCatalogID(),
                                isHasPictures,
                                style,
                                top.getLivetype()));
                    }
                }
                break;
                case "2": {    //新闻
                    NewsBean news = gatherBeans.get(i).getNews();
                    isHasPictures = StringUtils.isNotBlank(news.getLogo());       //是否有图片
                    String normalType = news.getType();                          //媒体新闻跳转链接类型

                    //防止后台运营没填type导致无法跳转
                    if (StringUtils.isEmpty(normalType)) {
                        normalType = "10000";
                    }
                    switch (normalType) {
                        case "1":
                            style = "1";
                            int type = news.getPluralPicsFlag();
                            // Flag 1 collects up to three image URLs with display style 4, for
                            // example two images fill imgUrl1 and imgUrl2 and leave imgUrl3 empty;
                            // no images clear has-pictures. Flag 2 uses display style 3, anything
                            // else uses the common style set from config.
                            switch (type) {
                                case 1:
                                    if (news.getImagess().size() == 1) {
                                        imgUrl1 = news.getImagess().get(0).getImageUrlString();
                                        isHasPictures = true;
                                    } else if (news.getImagess().size() == 2) {
                                        imgUrl1 = news.getImagess().get(0).getImageUrlString();
                                        imgUrl2 = news.getImagess().get(1).getImageUrlString();
                                        isHasPictures = true;
                                    } else if (news.getImagess().size() >= 3) {
                                        imgUrl1 = news.getImagess().get(0).getImageUrlString();
                                        imgUrl2 = news.getImagess().get(1).getImageUrlString();
                                        imgUrl3 = news.getImagess().get(2).getImageUrlString();
                                        isHasPictures = true;
                                    } else {
                                        isHasPictures = false;
                                    }
                                    displayStyle = 4;
                                    break;
                                case 2:
                                    displayStyle = 3;
                                    break;
                                default:
                                    displayStyle = news.getCommonStyle();
                                    break;
                            }
                            break;
                        case "2":                               //跳图集
                            style = "2";
                            //没有图片的图集不展示
                            if (news.getImagess() == null || news.getImagess().size() < 1) {
                                continue;
                            }
                            isHasPictures = true;
                            if (news.getImagess().size() == 1) {
                                imgUrl1 = news.getImagess().get(0).getImageUrlString();
                            } else if (news.getImagess().size() == 2) {
                                imgUrl1 = news.getImagess().get(0).getImageUrlString();
                                imgUrl2 = news.getImagess().get(1).getImageUrlString();
                            } else if (news.getImagess().size() >= 3) {
                                imgUrl1 = news.getImagess().get(0).getImageUrlString();
                                imgUrl2 = news.getImagess().get(1).getImageUrlString();
                                imgUrl3 = news.getImagess().get(2).getImageUrlString();
                            }
                            break;
                        case "3":
                            style = "9";
                            break;
                        case "4":
                            style = "8";
                            break;
                        case "5":                               //跳转到视频详情界面
                            style = "3";
                            displayStyle = news.getVideoStyle();
                            break;
                        case "8":
                            // Type "8" replaces the news ID with the room id before the row is
                            // built, changing the NewsBean itself.
                            news.setID(news.getRoomId());
                            style = "5";
                            break;
                        case "101":
                            style = "10";
                            break;
                        default:
                            style = "";
                            break;
                    }
                    // An empty hit count becomes 0 instead of being parsed.
                    itemList.add(new GlobalNewsBean(news.getTitle(),
                            news.getID(),
                            news.getRedirectURL(),
                            news.getLogo(),
                            displayStyle,
                            news.getPublishDate(),
                            style,
                            StringUtils.isEmpty(news.getHitCount()) ? 0 : Integer.parseInt(news.getHitCount()),
                            news.getSource(),
                            news.getCatalogID(),
                            isHasPictures,
                            imgUrl1,
                            imgUrl2,
                            imgUrl3,
                            news.getLivetype(), news.getCommentCount()));                       //新闻 Item
                }
                break;
                case "3": {
                    NewsBean news = gatherBeans.get(i).getNews();
                    if (news != null) {
                        // Type "3" rows use list style "7", the news link rather than the redirect
                        // URL, and the comment count in the count slot.
                        itemList.add(new GlobalNewsBean(news.getTitle(),
                                news.getID(),
                                news.getLink(),
                                news.getLogo(),
                                0,
                                news.getPublishDate(),
                                "7",
                                news.getCommentCount(),
                                news.getSource(),
                                news.getCatalogID(),
                                true,
                                news.getLivetype()));
                    }
                }
                break;
                case "4": {
                    NewsBean news = gatherBeans.get(i).getNews();
                    if (news != null) {
                        // Defaults to "0" so an empty hit count still parses to 0.
                        String clickCount = "0";                            //新闻点击数
                        if (StringUtils.isNotEmpty(news.getHitCount())) {
                            clickCount = news.getHitCount();
                        }
                        itemList.add(new GlobalNewsBean(news.getTitle(),
                                news.getID(),
                                news.getRedirectURL(),
                                news.getLogo(),
                                0,
                                news.getPublishDate(),
                                "6",
                                Integer.parseInt(clickCount),
                                news.getSource(),
                                news.getCatalogID(),
                                true,
                                news.getLivetype()));
                    }
                }
                break;
                case "5": {     //广告

                    AdvertiseBean adv = gatherBeans.get(i).getAdv();
                    if (adv != null) {
                        // The advert's style string is parsed as the integer display style, and
                        // its share flag is copied onto the bean afterwards.
                        GlobalNewsBean globalNewsBean = new GlobalNewsBean(adv.getTitle(),
                                adv.getId() + "",
                                adv.getLink(),
                                adv.getImageUrl(),
                                Integer.parseInt(adv.getStyle()),
                                adv.getCatalogID(),
                                "4",
                                0,
                                adv.getContentType(),
                                adv.getLinkId(),
                                true,
                                adv.getLinkType());
                        globalNewsBean.setIsShare(adv.getIsShare());
                        itemList.add(globalNewsBean);
                    }
                }
                break;
                case "6": {     //聚合栏目

                    // Types 6, 7 and 8 share one shape built from the catalog, differing only in
                    // list style "11", "12" or "13"; the display style comes from the entry
                    // itself.
                    UnionBean unionBean = gatherBeans.get(i).getCatalog();
                    if (unionBean != null) {
                        itemList.add(new GlobalNewsBean(unionBean.getName(),
                                unionBean.getInnercode() + "",
                                "",
                                unionBean.getLogo(),
                                gatherBeans.get(i).getPrejectStyle(),
                                null,
                                "11",
                                0,
                                null,
                                unionBean.getId(),
                                true,
                                null));
                    }
                }
                break;
                case "7": {     //聚合专题

                    UnionBean unionBean = gatherBeans.get(i).getCatalog();
                    if (unionBean != null) {
                        itemList.add(new GlobalNewsBean(unionBean.getName(),
                                unionBean.getInnercode() + "",
                                "",
                                unionBean.getLogo(),
                                gatherBeans.get(i).getPrejectStyle(),
                                null,
                                "12",
                                0,
                                null,
                                unionBean.getId(),
                                true,
                                null));
                    }
                }
                break;
                case "8": {     //聚合直播

                    UnionBean unionBean = gatherBeans.get(i).getCatalog();
                    if (unionBean != null) {
                        itemList.add(new GlobalNewsBean(unionBean.getName(),
                                unionBean.getInnercode() + "",
                                "",
                                unionBean.getLogo(),
                                gatherBeans.get(i).getPrejectStyle(),
                                null,
                                "13",
                                0,
                                null,
                                unionBean.getId(),
                                true,
                                null));
                    }
                }
                break;
                case "9": {     //图文直播

                    TeleTextBean teletextlive = gatherBeans.get(i).getLiveNews();
                    if (teletextlive != null) {
                        // Text-live rows carry the room's type, status and chatroom id in the
                        // bean's text slots, and the hit count is parsed as an integer.
                        itemList.add(new GlobalNewsBean(teletextlive.getTitle(),
                                teletextlive.getId() + "",
                                teletextlive.getType(),
                                teletextlive.getCoverPic(),
                                0,
                                teletextlive.getCreatetime(),
                                "14",                                //跳转到图文直播详情
                                Integer.parseInt(teletextlive.getHits()),
                                teletextlive.getStatus(),
                                teletextlive.getChatroomId(),
                                true,
                                null));
                    }
                }
                break;
                case "10": {    //圈子
                    CircleHomeBean topicInfo = gatherBeans.get(i).getTopicInfo();
                    if (topicInfo != null) {
                        String tagName = "";
                        if (topicInfo.getTagList() != null && topicInfo.getTagList().size() > 0) {
                            // Only the first tag's name is used as the row's tag label.
                            tagName = topicInfo.getTagList().get(0).getName();                       //话题标签
                        }
                        String pic1 = "";
                        String pic2 = "";
                        String pic3 = "";
                        int size = 0;
                        if (topicInfo.getPicList() != null && topicInfo.getPicList().size() > 0) {
                            isHasPictures = true;
                            // size holds the total picture count whenever pictures exist, for
                            // example five pictures give pic1 to pic3 from the first three and
                            // size 5.
                            size = topicInfo.getPicList().size();
                            if (size == 1) {
                                pic1 = topicInfo.getPicList().get(0).getThumb();
                            } else if (size == 2) {
                                pic1 = topicInfo.getPicList().get(0).getThumb();
                                pic2 = topicInfo.getPicList().get(1).getThumb();
                            } else if (size == 3) {
                                pic1 = topicInfo.getPicList().get(0).getThumb();
                                pic2 = topicInfo.getPicList().get(1).getThumb();
                                pic3 = topicInfo.getPicList().get(2).getThumb();
                            } else {
                                pic1 = topicInfo.getPicList().get(0).getThumb();
                                pic2 = topicInfo.getPicList().get(1).getThumb();
                                pic3 = topicInfo.getPicList().get(2).getThumb();
                                size = topicInfo.getPicList().size();
                            }
                        }
                        // Circle rows use the longer constructor with list style "15" and the
                        // author's nickname; has-pictures stays false when the picture list is
                        // null or empty.
                        itemList.add(new GlobalNewsBean(topicInfo.getContent(),     //话题内容
                                topicInfo.getId() + "",                             //话题ID
                                topicInfo.getVideo(),                               //视频地址
                                topicInfo.getVideoThumb(),                          //视频封面地址
                                "",
                                topicInfo.getType(),                                //话题类型
                                topicInfo.getGmtCreate(),                           //发布时间
                                "15",//圈子
                                topicInfo.getPageview(),                            //浏览数
                                tagName,
                                topicInfo.getUser().getNickName(),                  //话题作者
                                isHasPictures,
                                "",
                                pic1,
                                pic2,
                                pic3,
                                size));
                    }
                }
                break;
                case "11": {    //圈子话题
                    CircleHomeBean.TagList tagList = gatherBeans.get(i).getCircleTag();
                    if (tagList != null) {
                        itemList.add(new GlobalNewsBean(tagList.getName(),
                                tagList.getId() + "",
                                "",
                                tagList.getPic(),
                                0,
                                "",
                                "16",
                                0,
                                tagList.getDesc(),
                                "",
                                true,
                                ""));
                    }
                }
                break;
                case "12": {
                    ScoopTopicBean brokeNewsPlate = gatherBeans.get(i).getBrokeNewsPlate();
                    if (brokeNewsPlate != null) {
                        itemList.add(new GlobalNewsBean(brokeNewsPlate.getName(),
                                brokeNewsPlate.getId() + "",
                                "",
                                "",
                                0,
                                "",
                                "17",
                                0,
                                "",
                                "",
                                false,
                                ""));
                    }
                }
                break;
                case "13": {    //爆料新闻
                    String content = "";
                    ScoopListBean scoopListBean = gatherBeans.get(i).getBrokeNews();
                    if (scoopListBean != null) {
                        String pic1 = "";
                        String pic2 = "";
                        String pic3 = "";
                        int size = 0;
                        if (scoopListBean.getImages() != null && scoopListBean.getImages().size() > 0) {
                            isHasPictures = true;
                            // Here size stays 0 for one to three images and is set only above
                            // three, for example two images give size 0 and four images give size
                            // 4.
                            if (scoopListBean.getImages().size() == 1) {
                                pic1 = scoopListBean.getImages().get(0).getThumbnailUrl();
                            } else if (scoopListBean.getImages().size() == 2) {
                                pic1 = scoopListBean.getImages().get(0).getThumbnailUrl();
                                pic2 = scoopListBean.getImages().get(1).getThumbnailUrl();
                            } else if (scoopListBean.getImages().size() == 3) {
                                pic1 = scoopListBean.getImages().get(0).getThumbnailUrl();
                                pic2 = scoopListBean.getImages().get(1).getThumbnailUrl();
                                pic3 = scoopListBean.getImages().get(2).getThumbnailUrl();
                            } else {
                                pic1 = scoopListBean.getImages().get(0).getThumbnailUrl();
                                pic2 = scoopListBean.getImages().get(1).getThumbnailUrl();
                                pic3 = scoopListBean.getImages().get(2).getThumbnailUrl();
                                size = scoopListBean.getImages().size();
                            }
                        }
                        // The scoop's plate name, when present, becomes the row's content label.
                        if (scoopListBean.getBrokePlate() != null) {
                            content = scoopListBean.getBrokePlate().getName();
                        }

                        itemList.add(new GlobalNewsBean(scoopListBean.getBrokeNews().getTitle(),
                                scoopListBean.getBrokeNews().getId() + "",
                                scoopListBean.getBrokeNews().getUrl(),
                                scoopListBean.getBrokeNews().getCoverImgUrl(),
                                scoopListBean.getBrokeNews().getStatus() + "",
                                scoopListBean.getBrokeNews().getType(),
                                scoopListBean.getBrokeNews().getCreatetime(),
                                "18",
                                scoopListBean.getBrokeNews().getClickAmount(),
                                content,
                                scoopListBean.getBrokeNews().getContent(),
                                isHasPictures,
                                "",
                                pic1,
                                pic2,
                                pic3,
                                size));
                    }
                }
                break;
                case "14": {    //活动

                    ActDetailsBean activity = gatherBeans.get(i).getActivity();
                    //设置浏览数
                    int pageViews = 0;
                    try {
                        // Page views fall back to 0 if any link in the chain is missing, since the
                        // exception is swallowed.
                        pageViews = activity.getActivity().getActivity().getPageViews().intValue();
                    } catch (Exception e) {

                    }
                    if (activity != null) {
                        itemList.add(new GlobalNewsBean(activity.getActivity().getActivity().getActName(),
                                activity.getActivity().getActivity().getId() + "",
                                "",
                                activity.getActivity().getActivity().getPosterUrl(),
                                0,
                                activity.getActivity().getActivity().getCreateTime(),
                                "19",
                                pageViews,
                                "",
                                activity.getActivity().getActivity().getDigest(),
                                true,
                                "19"));
                    }
                }
                break;
            }

        }
        // newsList is cleared only when isLoadMore is false; otherwise the new rows are appended.
        if (!isLoadMore) {
            // A refresh replaces the rows, while a load-more appends the converted page to the
            // rows already shown.
            newsList.clear();
        }
        newsList.addAll(itemList);
        //聚合处理
        if (unionList != null && unionList.size() > 0) {
            while (true) {
                // Stops once the next slot lies beyond the end of the list or all union entries
                // are used; a slot equal to the size is still allowed and appends.
                if (newsList.size() < unionOffset || unionIndex >= unionList.size()) { //判断是否继续处理聚合数据
                    break;
                } else {
                    UnionBean unionBean = unionList.get(unionIndex);
                    // Each union entry is inserted at unionOffset and the offset then grows by 7,
                    // for example 20 rows and 3 entries insert at 0, 7 and 14, leaving 23 rows,
                    // and later pages continue from offset 21.
                    newsList.add(unionOffset, new GlobalNewsBean(unionBean.getName(),
                            unionBean.getInnercode() + "",
                            unionBean.getLogo2(),
                            unionBean.getLogo(),
                            4,
                            null,
                            "13",
                            0,
                            null,
                            unionBean.getId(),
                            true,
                            null));
                    unionOffset += 7;
                    unionIndex++;
                }
            }
        }
        wrapperAdapter.notifyDataSetChanged();

    }



    @Override
    public void showTopics(List<UnionBean> unionBeanList) {
        // Resetting the insertion state here means union entries are placed again from the start
        // of the list on every topic result.
        unionOffset = 0;
        unionIndex = 0;
        //对聚合数据进行处理
        if (unionBeanList != null && unionBeanList.size() > 0) {
            unionList.clear();
            unionList.addAll(unionBeanList);
        }
        // The gather page is requested with the current cursor, which refresh and reload have
        // already reset to the first page.
        presenter.loadGatherPage(page, lastId, lastType);
    }

    @Override
    public void showTagSetList(List<GatherBean> list) {

    }

    @Override
    public void showTagGroup(List<GatherBean> list) {
        // Fills the live header list from each entry's live news; an empty result hides the list
        // but leaves its old items in liveList.
        if (list != null && list.size() > 0) {
            liveRecycler.setVisibility(View.VISIBLE);
            liveList.clear();
            for (int i = 0;i < list.size();i++) {
                liveList.add(list.get(i).getLiveNews());
            }
            liveAdapter.notifyDataSetChanged();
        } else {
            liveRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTagSet(List<GatherBean> list) {
        if (list != null && list.size() > 0) {
            newsRecycler.setVisibility(View.VISIBLE);
            newsItems.clear();
            for (int i = 0;i < list.size();i++) {
                // Only type "2" entries add their news to the header list; other types are
                // ignored.
                if (list.get(i).getType().equals("2")) {
                    newsItems.add(list.get(i).getNews());
                }
            }
            newsAdapter.notifyDataSetChanged();
        } else {
            newsRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHomeError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        Toasty.normal(getContext(), message, Toast.LENGTH_SHORT).show();
        // Unlike showError, this puts the mask into its error state, so the reload button appears.
        loadingMask.setStatus(LoadingLayout.Error);
        loadingMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRecommendList(List<FollowHomeUserBean.RecommendListBean> arrayList) {

    }

    @Override
    public void showWinners(List<String> winnerNames) {

    }

    @Override
    public void showFollowEmpty() {

    }

    @Override
    public void showCircleEmpty() {

    }

    @Override
    public void showShoppingList(List<ShoppingListBean> listBeans) {

    }

    private void jumpToAdvertise(AdvertiseBean homeAdvertise) {
        // An empty link routes by link type and, for linkType "3", by content type; a non-empty
        // link opens the advert page with JavaScript on. Link and content types without a case
        // open nothing.
        if (StringUtils.isEmpty(homeAdvertise.getLink())) {
            //广告链接为空，按链接类型跳转
            Bundle bundle;
            switch (homeAdvertise.getLinkType()) {
                case "1":
                    bundle = new Bundle();
                    bundle.putString("id", homeAdvertise.getLinkId());
                    RouterManager.navigate("/live/teletextVideo", bundle);
                    break;
                case "2":
                    bundle = new Bundle();
                    bundle.putString("id", homeAdvertise.getLinkId());
                    RouterManager.navigate("/broke/detail", bundle);
                    break;
                case "3":
                    switch (homeAdvertise.getContentType()) {
                        case "1":
                            bundle = new Bundle();
                            bundle.putString("id", homeAdvertise.getLinkId());
                            RouterManager.navigate("/news/normal", bundle);
                            break;
                        case "2":
                            bundle = new Bundle();
                            bundle.putString("id", homeAdvertise.getLinkId());
                            bundle.putString("section",homeAdvertise.getCatalogID());
                            RouterManager.navigate("/news/picture", bundle);
                            break;
                        case "5":
                            bundle = new Bundle();
                            bundle.putString("id", homeAdvertise.getLinkId());
                            RouterManager.navigate("/news/video", bundle);
                            break;
                        case "101":
                            bundle = new Bundle();
                            bundle.putString("id", homeAdvertise.getLinkId());
                            RouterManager.navigate("/news/catch", bundle);
                            break;
                    }
                    break;
                //活动
                case "4":
                    bundle = new Bundle();
                    bundle.putString("actId", homeAdvertise.getLinkId());
                    RouterManager.navigate("/act/newdetail", bundle);
                    ActionLogUtils.getInstance().logAction("flowScene", "home", "activityDetail");
                    break;
                //抽奖
                case "5":
                    bundle = new Bundle();
                    bundle.putString("userName", CommonUtils.getInstance().getUserName());
                    // The lottery route needs a numeric id, so the link id is parsed into an int.
                    bundle.putInt("id", Integer.parseInt(homeAdvertise.getLinkId()));
                    RouterManager.navigate(getContext(), bundle, "/news/nineLuckDraw");
                    ActionLogUtils.getInstance().logAction("flowScene", "home", "lottery");
                    break;
            }
        } else {
            //内链，webview
            Bundle bundle = new Bundle();
            bundle.putString("title", homeAdvertise.getTitle());
            bundle.putString("id", homeAdvertise.getId() + "");
            bundle.putString("url", homeAdvertise.getLink());
            bundle.putBoolean("hasJS", true);
            // Sharing is switched off only when the share flag is exactly "0"; a null or other
            // value leaves the bundle without "hasShare".
            if (homeAdvertise.getIsShare()!=null){
                if ("0".equals(homeAdvertise.getIsShare())){
                    bundle.putBoolean("hasShare",false);
                }
            }
            RouterManager.navigate("/adv/advDetail", bundle);
        }
        // Logged after every tap, whichever branch ran and whether or not any route matched.
        ActionLogUtils.getInstance().logAction("flowScene", "home", "adv");
    }

}
