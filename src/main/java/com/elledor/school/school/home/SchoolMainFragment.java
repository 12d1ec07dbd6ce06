/*
 * Builds the school home screen. On setup it shows a loading mask, wires a banner, three lists and
 * a paged school grid, then asks the presenter for data. The view callbacks showSchoolMain and
 * showError apply the result. showSchoolMain copies each section of the bean into the lists the
 * adapters and banner read, and hides any section whose data is missing or empty. Pull-to-refresh
 * and the mask's reload button both request the data again. Clicks on banner pages, list items,
 * grid cells and "more" links open other screens by route path, reading the same lists the views
 * display so that positions line up.
 */
package com.elledor.school.school.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.listener.OnItemClickListener;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.SchoolHomeActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;
import com.elledor.webtv.commonlib.entity.school.SchoolMainBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.gridviewpager.GridViewPager;
import com.elledor.webtv.commonlib.utils.view.gridviewpager.GridViewPagerDataAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolMainFragment extends BaseFragment implements SchoolMainContract.SchoolMainView {
    @BindView(R2.id.reporter_cover)
    public RoundedImageView reporterCover;
    @BindView(R2.id.reporter_layout)
    public RelativeLayout reporterLayout;
    @BindView(R2.id.reporter_title)
    public TextView reporterTitle;
    @BindView(R2.id.reporter_date)
    public TextView reporterDate;
    @BindView(R2.id.reporter_address)
    public TextView reporterAddress;
    @BindView(R2.id.reporter_more)
    public TextView reporterMore;
    @BindView(R2.id.highlight_more)
    public TextView highlightMore;
    @BindView(R2.id.highlight_layout)
    public RelativeLayout highlightLayout;
    @BindView(R2.id.highlight_recycler)
    public RecyclerView highlightRecycler;
    @BindView(R2.id.school_more)
    public TextView schoolMore;
    @BindView(R2.id.school_navigation)
    public GridViewPager schoolNavigation;
    @BindView(R2.id.school_layout)
    public CardView schoolLayout;
    @BindView(R2.id.vlog_more)
    public TextView vlogMore;
    @BindView(R2.id.vlog_recycler)
    public RecyclerView vlogRecycler;
    @BindView(R2.id.vlog_layout)
    public RelativeLayout vlogLayout;
    @BindView(R2.id.live_more)
    public TextView liveMore;
    @BindView(R2.id.live_layout)
    public RelativeLayout liveLayout;
    @BindView(R2.id.live_recycler)
    public RecyclerView liveRecycler;
    @BindView(R2.id.banner)
    public SimpleBannerView banner;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.mPointLayout)
    public LinearLayout mPointLayout;
    /**
     * One dot per school grid page, rebuilt in showSchoolMain; updateIndicator marks the dot at
     * the selected page.
     */
    private ImageView[] indicatorViews;
    /**
     * The school grid shows GRID_ROWS × GRID_COLUMNS = 8 cells per page, and the same product
     * turns a page-local cell position back into an index in schoolList.
     */
    private static final int GRID_ROWS = 2;
    private static final int GRID_COLUMNS = 4;
    private boolean initialized;
    private boolean loaded;
    /**
     * These are the backing lists of the highlight, vlog and live adapters and of the banner. They
     * are cleared and refilled in place rather than replaced, so each adapter keeps reading the
     * list it was built with. schoolList instead is reassigned on each load.
     */
    private List<NewsBean> highlightList = new ArrayList<>();
    private List<SchoolListBean> schoolList = new ArrayList<>();
    private List<SchoolVlogBean> vlogList = new ArrayList<>();
    private List<TeleTextBean> liveList = new ArrayList<>();
    private List<NewsBean> carouselList = new ArrayList<>();
    /**
     * Holds the last bean passed to showSchoolMain. Several click handlers read ids from it, so it
     * is null until the first successful load.
     */
    private SchoolMainBean mainData;
    private CommonAdapter<SchoolVlogBean> vlogAdapter;
    private CommonAdapter<NewsBean> highlightAdapter;
    private CommonAdapter<TeleTextBean> liveAdapter;
    private SchoolMainPresenter presenter;

    public static SchoolMainFragment newInstance() {
        SchoolMainFragment fragment = new SchoolMainFragment();
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_main, null);
    }

    @Override
    public void initView() {
        // The mask stays in its loading state until showSchoolMain or showError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolMainPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Only pull-to-refresh is used; loading more pages is turned off.
        refresh.setEnableLoadMore(false);
        // Highlights and vlogs scroll sideways, while the live list uses the default vertical
        // layout.
        highlightRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each item loads its logo with Glide tied to this fragment, and shows the default large
        // cover while loading and on failure.
        highlightAdapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_school_main_highlight, highlightList) {
            @Override
            public void convert(ViewHolder holder, NewsBean entity, int position) {
                RoundedImageView coverSIV = (RoundedImageView) holder.getView(R.id.cover);
                Glide.with(SchoolMainFragment.this).load(entity.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default))
                        .into(coverSIV);
                holder.setText(R.id.title, entity.getTitle());
            }
        };
        highlightRecycler.setAdapter(highlightAdapter);

        vlogRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vlogAdapter = new CommonAdapter<SchoolVlogBean>(getContext(), R.layout.item_school_main_vlog, vlogList) {
            @Override
            public void convert(ViewHolder holder, SchoolVlogBean entity, int position) {
                RoundedImageView coverSIV = (RoundedImageView) holder.getView(R.id.cover);
                Glide.with(SchoolMainFragment.this).load(entity.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default))
                        .into(coverSIV);
                holder.setText(R.id.title, entity.getInfo());
            }
        };
        vlogRecycler.setAdapter(vlogAdapter);

        liveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        liveAdapter = new CommonAdapter<TeleTextBean>(getContext(), R.layout.item_school_main_live, liveList) {
            @Override
            public void convert(ViewHolder holder, TeleTextBean t, int position) {
                RoundedImageView coverSIV = (RoundedImageView) holder.getView(R.id.cover);
                Glide.with(SchoolMainFragment.this).load(t.getCoverPic())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default))
                        .into(coverSIV);
                holder.setText(R.id.title, t.getTitle());
                // Only the two status codes below show a tag. Any other status hides it, which
                // matters because recycled holders would otherwise keep a previous item's tag.
                switch (t.getStatus()) {
                    case "2": // 直播
                        holder.setVisible(R.id.live_tag, true);
                        holder.setImageResource(R.id.live_tag, R.drawable.school_live_tag_live);
                        break;
                    case "6": // 预告
                        holder.setVisible(R.id.live_tag, true);
                        holder.setImageResource(R.id.live_tag, R.drawable.school_live_tag_forecast);
                        break;
                    default:
                        holder.setVisible(R.id.live_tag, false);
                        break;
                }
            }
        };
        liveRecycler.setAdapter(liveAdapter);

        // Requested last, so all three adapters already exist when the data is applied.
        presenter.getData();
    }


    @Override
    public void setListener() {
        // Keeps the dots under the school grid in step with the page being shown.
        schoolNavigation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows loading text until showError or showSchoolMain resets it to the
                // retry text.
                loadMask.setReloadButtonText("加载中...");
                presenter.getData();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner positions index carouselList, which holds the same items the banner was
                // given.
                jumpToNews(carouselList.get(position));
            }
        });
        highlightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                jumpToNews(highlightList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vlogAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The whole vlog list goes to the player together with the tapped position. The
                // list is wrapped in a Bundle under "bean", that Bundle is passed under "list",
                // and type is set to 1.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) vlogList);
                ARouter.getInstance().build("/school/vlog_play")
                        .withBundle("list", bundle)
                        .withInt("position", position)
                        .withInt("type", 1)
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads from mainData rather than liveList. After showSchoolMain both hold the
                // same items, so the tapped position maps to the same entry. The numeric id is
                // turned into a String by concatenation.
                ARouter.getInstance().build("/live/teletextVideo")
                        .withString("id", mainData.getLiveList().get(position).getId() + "")
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Routes a news item to a detail screen by its type code, and each route takes different keys.
     * For example, type "2" sends the id as "id" and the catalog id as "section", while type "3"
     * uses "newsId" and "liveType". Unknown types do nothing.
     */
    private void jumpToNews(NewsBean detail) {
        switch (detail.getType()) {
            case "1":
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", detail.getID());
                RouterManager.navigate("/news/normal", bundle1);
                break;
            case "5":
                Bundle bundle5 = new Bundle();
                bundle5.putString("id", detail.getID());
                RouterManager.navigate("/news/video", bundle5);
                break;
            case "2":
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", detail.getID());
                bundle2.putString("section", detail.getCatalogID());
                RouterManager.navigate("/news/picture", bundle2);
                break;
            case "3":
                Bundle bundle3 = new Bundle();
                bundle3.putString("newsId", detail.getID());
                bundle3.putString("liveType", detail.getLivetype());
                RouterManager.navigate("/news/live", bundle3);
                break;
            case "4":
                Bundle bundle4 = new Bundle();
                bundle4.putString("id", detail.getID());
                bundle4.putString("title", detail.getTitle());
                bundle4.putString("url", detail.getRedirectURL());
                RouterManager.navigate("/adv/advDetail", bundle4);
                break;
            case "101":
                Bundle bundle6 = new Bundle();
                bundle6.putString("id", detail.getID());
                RouterManager.navigate("/news/catch", bundle6);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the dot at selectPosition to the on image and every other dot to off. A position
     * outside the array leaves all dots off.
     */
    private void updateIndicator(int selectPosition) {
        for (int i = 0; i < indicatorViews.length; i++) {
            if (i == selectPosition) {
                indicatorViews[i].setImageResource(R.drawable.school_navigation_indicator_on);
            } else {
                indicatorViews[i].setImageResource(R.drawable.school_navigation_indicator_off);
            }
        }
    }

    @Override
    public void onRefreshFinished(boolean loadMore, String msg) {

    }

    @Override
    public void showError(String msg) {
        // Puts the mask into its error state and ends the refresh animation, then picks the image
        // and text. No network wins over any message. Otherwise a message containing the
        // empty-content marker gets the empty image, and any other message gets the generic error
        // image; both show msg as the text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        refresh.finishRefresh();
        if (!NetUtil.isNetworkConnected(getContext())) {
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

    @Override
    @SuppressLint("SetTextI18n")
    public void showSchoolMain(SchoolMainBean bean) {
        // The mask is set to success and the refresh is ended first, so the screen leaves loading
        // even when every section below stays hidden.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();
        mainData = bean;
        // Each section below is shown only when its data is non-null and non-empty, and hidden
        // otherwise, so a refresh that drops a section also removes it from screen.
        if (mainData.getCarousel() != null && mainData.getCarousel().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            carouselList.clear();
            carouselList.addAll(mainData.getCarousel());
            List<String> titles = new ArrayList<String>();
            for (int i = 0; i < carouselList.size(); i++) {
                titles.add(carouselList.get(i).getTitle());
            }
            // Titles are passed to the page indicator as an array, one per carousel page.
            String[] arrays = new String[titles.size()];
            titles.toArray(arrays);

            // With one page the banner shows that page's title as text and does not loop; with two
            // or more pages it loops.
            if(carouselList.size() == 1){
                banner.setTextBanner(arrays[0]);
                banner.setCanLoop(false);
            } else {
                banner.setCanLoop(true);
            }

            // Each page gets a new BannerImageHolderView, the pages are backed by carouselList,
            // and turning is started with 3000L.
            banner.setPages(new SimpleHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerImageHolderView();
                }
            }, carouselList).startTurning(3000L)
                    .setPageIndicator(new int[]{R.drawable.banner_indicator_off, R.drawable.school_banner_indicator_on}, arrays)
                    .setPageIndicatorAlign(SimpleBannerView.PageIndicatorAlign.ALIGN_PARENT_RIGHT);


        } else {
            banner.setVisibility(View.GONE);
        }

        if (mainData.getHighLightList() != null && mainData.getHighLightList().size() > 0) {
            highlightMore.setVisibility(View.VISIBLE);
            highlightLayout.setVisibility(View.VISIBLE);
            highlightList.clear();
            highlightList.addAll(mainData.getHighLightList());
            highlightAdapter.notifyDataSetChanged();
        } else {
            highlightMore.setVisibility(View.GONE);
            highlightLayout.setVisibility(View.GONE);
        }

        // An id of 0 counts as no report activity, even when the object is present.
        if (mainData.getReportActivity() != null && mainData.getReportActivity().getId() != 0) {
            reporterLayout.setVisibility(View.VISIBLE);
            reporterMore.setVisibility(View.VISIBLE);
            reporterTitle.setText(mainData.getReportActivity().getTitle());
            reporterAddress.setText(mainData.getReportActivity().getAddress());

            // Shows "start—end" when an end date exists; for example, start A and end B give
            // "A—B". Otherwise only the start date is shown.
            if (StringUtils.isNotEmpty(mainData.getReportActivity().getEndDate())) {
                reporterDate.setText(mainData.getReportActivity().getStartDate() + "—" + mainData.getReportActivity().getEndDate());
            } else {
                reporterDate.setText(mainData.getReportActivity().getStartDate());
            }


            Glide.with(SchoolMainFragment.this).load(mainData.getReportActivity().getLogo())
                    .apply(new RequestOptions()
                            .error(R.drawable.cover_large_default)
                            .placeholder(R.drawable.cover_large_default))
                    .into(reporterCover);
        } else {
            reporterLayout.setVisibility(View.GONE);
            reporterMore.setVisibility(View.GONE);

        }

        if (mainData.getSchoolList() != null && mainData.getSchoolList().size() > 0) {
            schoolLayout.setVisibility(View.VISIBLE);
            schoolMore.setVisibility(View.VISIBLE);
            mPointLayout.setVisibility(View.VISIBLE);
            // The grid adapter is rebuilt around the new list on each load, so reassigning
            // schoolList here keeps the grid and its click handler in sync.
            schoolList = mainData.getSchoolList();
            schoolNavigation.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<SchoolListBean>(schoolList, GRID_ROWS, GRID_COLUMNS) {
                @Override
                public BaseAdapter getGridViewAdapter(List<SchoolListBean> dataOnPage, int pageIndex) {
                    return new SchoolGridViewAdapter(getContext(), dataOnPage);
                }

                @Override
                public void onGridItemClick(AdapterView parent, View view, int position, long id, int pageIndexOfData) {
                    // Turns a page-local position into the list index: page 1, position 3 gives 1
                    // × 2 × 4 + 3 = 11.
                    SchoolListBean temp = schoolList.get(pageIndexOfData * GRID_ROWS * GRID_COLUMNS + position);
                    ARouter.getInstance().build("/school/column_detail")
                            .withInt("schoolId", temp.getId())
                            .navigation();
                }
            });
            // Old dots are removed before a new array sized to the grid's page count is built.
            mPointLayout.removeAllViewsInLayout();
            indicatorViews = new ImageView[schoolNavigation.getPageCount()];
            // A single page needs no dots, so the strip is hidden and the array entries stay
            // unset.
            if (indicatorViews.length < 2) {
                mPointLayout.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < schoolNavigation.getPageCount(); i++) {
                    indicatorViews[i] = new ImageView(getActivity());
                    // The first dot starts selected, matching the grid's first page.
                    if (i == 0) {
                        indicatorViews[i].setImageResource(R.drawable.school_navigation_indicator_on);
                    } else {
                        indicatorViews[i].setImageResource(R.drawable.school_navigation_indicator_off);
                    }
                    indicatorViews[i].setPadding(2, 0, 2, 0);
                    mPointLayout.addView(indicatorViews[i]);
                }
            }

        } else {
            schoolLayout.setVisibility(View.GONE);
            schoolMore.setVisibility(View.GONE);
            mPointLayout.setVisibility(View.GONE);
        }

        if (mainData.getVlogList() != null && mainData.getVlogList().size() > 0) {
            vlogLayout.setVisibility(View.VISIBLE);
            vlogMore.setVisibility(View.VISIBLE);
            // Copied into the adapter's own list and then notified, as the highlight section does.
            vlogList.clear();
            vlogList.addAll(mainData.getVlogList());
            vlogAdapter.notifyDataSetChanged();
        } else {
            vlogLayout.setVisibility(View.GONE);
            vlogMore.setVisibility(View.GONE);
        }

        if (mainData.getLiveList() != null && mainData.getLiveList().size() > 0) {
            liveMore.setVisibility(View.VISIBLE);
            liveLayout.setVisibility(View.VISIBLE);
            liveList.clear();
            liveList.addAll(mainData.getLiveList());
            liveAdapter.notifyDataSetChanged();
        } else {
            liveMore.setVisibility(View.GONE);
            liveLayout.setVisibility(View.GONE);
        }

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

    @OnClick({R2.id.reporter_cover,
            R2.id.back_btn,
            R2.id.search_bar,
            R2.id.highlight_more,
            R2.id.school_more,
            R2.id.reporter_more,
            R2.id.vlog_more,
            R2.id.live_more})
    public void onClick(View view) {
        // Dispatches the clicked view by its id.
        int i = view.getId();
        if (i == R.id.reporter_cover) {
            // The report activity id is read from mainData. The cover is only visible after a
            // report activity with a non-zero id has been loaded.
            ARouter.getInstance().build("/school/reporter_act_detail")
                    .withInt("actId", mainData.getReportActivity().getId())
                    .navigation();
        } else if (i == R.id.back_btn) {
            // Back and the school "more" link act only when the host activity is a
            // SchoolHomeActivity; otherwise nothing happens.
            if (getActivity() instanceof SchoolHomeActivity) {
                ((SchoolHomeActivity) getActivity()).exit();
            }
        } else if (i == R.id.search_bar) {
        } else if (i == R.id.highlight_more) {
            // The highlights list opens with the catalog id from mainData, turned into a String.
            ARouter.getInstance().build("/news/newsList")
                    .withString("title", "精彩看点")
                    .withString("id", mainData.getJckdCatalogId() + "")
                    .navigation();
        } else if (i == R.id.school_more) {
            if (getActivity() instanceof SchoolHomeActivity) {
                ((SchoolHomeActivity) getActivity()).showColumnTab();
            }
        } else if (i == R.id.reporter_more) {
            RouterManager.navigate("/school/reporter_act_list");
        } else if (i == R.id.vlog_more) {
            RouterManager.navigate("/school/vlog");
        } else if (i == R.id.live_more) {
            // The live list screen opens with type "4" and a fixed title.
            ARouter.getInstance().build("/live/teletextList")
                    .withString("type", "4")
                    .withString("title", "校园直播")
                    .navigation();
        }
    }

    /**
     * Banner page holder. createView creates the single ImageView and UpdateUI loads the item's logo into it, so UpdateUI
     * relies on createView having run on the same holder. Glide is given the application context, so these
     * loads are not bound to the fragment's lifecycle.
     */
    public static class BannerImageHolderView implements SimpleHolder<NewsBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, NewsBean data) {
            Glide.with(context.getApplicationContext()).load(data.getLogo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.cover_large_default)
                            .error(R.drawable.cover_large_default)
                    )
                    .into(imageView);

        }
    }

}
