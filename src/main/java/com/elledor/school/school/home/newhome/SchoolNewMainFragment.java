/*
 * Builds a school home screen from one SchoolMainBean that SchoolMainPresenter loads: a banner
 * carousel, a highlight block, a paged school grid with dot indicators, a reporter activity card,
 * a vlog cover flow and a live grid. initView builds the adapters over the fragment's own list
 * fields and asks the presenter for data. The presenter then calls showSchoolMain, which fills
 * each section and hides any section whose data is empty, or showError, which turns the loading
 * mask into an error page. setListener wires taps and page changes that read those same list
 * fields, so a tapped position maps back to its bean before routing to another screen.
 */
package com.elledor.school.school.home.newhome;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.school.SchoolHomeActivity;
import com.elledor.school.school.home.SchoolGridViewAdapter;
import com.elledor.school.school.home.SchoolMainContract;
import com.elledor.school.school.home.SchoolMainPresenter;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;
import com.elledor.webtv.commonlib.entity.school.SchoolMainBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.gridviewpager.GridViewPager;
import com.elledor.webtv.commonlib.utils.view.gridviewpager.GridViewPagerDataAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolNewMainFragment extends BaseFragment implements SchoolMainContract.SchoolMainView {

    /**
     * Grid size of one school navigation page: 4 rows by 2 columns gives 8 schools per page;
     * onGridItemClick uses both values to turn a page-relative position into an index in
     * schoolList.
     */
    private static final int gridRows = 4;
    private static final int gridColumns = 2;
    private SchoolMainPresenter presenter;
    private SchoolMainBean mainBean;
    /**
     * Points at the presenter's school list itself after each showSchoolMain, rather than holding
     * a copy, so grid click indices match what the pager shows.
     */
    private List<SchoolListBean> schoolList = new ArrayList<>();
    /**
     * Holds only the highlights after the first one; the first is shown separately in
     * highlightCover and highlightTitle.
     */
    private List<NewsBean> highlightList = new ArrayList<>();
    private List<SchoolVlogBean> vlogList = new ArrayList<>();
    private List<TeleTextBean> liveList = new ArrayList<>();
    /**
     * Copy of the carousel list from the last load, kept so a banner tap can map its position back
     * to a NewsBean.
     */
    private List<NewsBean> carouselList = new ArrayList<>();
    /**
     * One dot per navigation page, rebuilt on each load; selectPoint reads this array, so it
     * depends on showSchoolMain having built it.
     */
    private ImageView[] pointViews;        //schoolNavigation小圆点
    private CommonAdapter<NewsBean> highlightAdapter;
    private CommonAdapter<TeleTextBean> liveAdapter;
    private CoverFlowAdapter vlogAdapter;

    @BindView(R.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.banner)
    public XBanner banner;
    @BindView(R.id.highlight_layout)
    public RelativeLayout highlightLayout;
    @BindView(R.id.highlight_recycler)
    public RecyclerView highlightRecycler;
    @BindView(R.id.highlight_content)
    public RelativeLayout highlightContent;
    @BindView(R.id.highlight_cover)
    public ImageView highlightCover;
    @BindView(R.id.highlight_title)
    public TextView highlightTitle;
    @BindView(R.id.reporter_title)
    public TextView reporterTitle;
    @BindView(R.id.reporter_address)
    public TextView reporterAddress;
    @BindView(R.id.reporter_num)
    public TextView reporterNum;
    @BindView(R.id.reporter_cover)
    public RoundedImageView reporterCover;
    @BindView(R.id.reporter_date)
    public TextView reporterDate;
    @BindView(R.id.reporter_tag)
    public ImageView reporterTag;
    @BindView(R.id.reporter_sign)
    public TextView reporterSign;
    @BindView(R.id.vlog_title)
    public TextView vlogTitle;
    @BindView(R.id.vlog_coverflow)
    public RecyclerCoverFlow vlogCoverflow;
    @BindView(R.id.live_recycler)
    public RecyclerView liveRecycler;

    @BindView(R.id.schoolLayout)
    public CardView schoolLayout;
    @BindView(R.id.columnLayout)
    public RelativeLayout columnLayout;
    @BindView(R.id.schoolNavigation)
    public GridViewPager schoolNavigation;
    @BindView(R.id.mPointLayout)
    public LinearLayout mPointLayout;

    @BindView(R.id.reporterLayout)
    public LinearLayout reporterLayout;

    @BindView(R.id.vlogLayout)
    public RelativeLayout vlogLayout;

    @BindView(R.id.liveLayout)
    public RelativeLayout liveLayout;

    @BindView(R.id.divider)
    public View divider;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the root of the layout file are not
        // applied against the container.
        return inflater.inflate(R.layout.fragment_school_main_new, null);
    }

    @Override
    public void initView() {
        // Shows the loading state until showSchoolMain or showError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolMainPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Only pull-to-refresh is used; the whole page reloads through presenter.getData.
        refresh.setEnableLoadMore(false);
        highlightRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter wraps highlightList itself, so showSchoolMain changes that list in place and
        // then calls notifyDataSetChanged instead of building a new adapter.
        highlightRecycler.setAdapter(highlightAdapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_school_new_home_highlight, highlightList) {
            @Override
            public void convert(ViewHolder holder, NewsBean bean, int position) {
                ImageView cover = holder.getView(R.id.highlight_cover);
                Glide.with(SchoolNewMainFragment.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                holder.setText(R.id.highlight_title, bean.getTitle());
            }
        });

        vlogCoverflow.initLayout();
        vlogCoverflow.set3DItem(true);
        vlogCoverflow.setIntervalRatio(0.3f);
        // CoverFlowAdapter starts empty; showSchoolMain hands it vlogList through setVlogs.
        vlogCoverflow.setAdapter(vlogAdapter = new CoverFlowAdapter(getActivity()));

        liveRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        liveRecycler.setAdapter(liveAdapter = new CommonAdapter<TeleTextBean>(getContext(), R.layout.item_school_new_home_live, liveList) {
            @Override
            public void convert(ViewHolder holder, TeleTextBean bean, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(SchoolNewMainFragment.this).load(bean.getCoverPic()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                holder.setText(R.id.title, bean.getTitle());
                // The status string picks the corner tag: "2" shows the live drawable, "7" shows
                // the review drawable, and any other value hides the tag so a recycled row does
                // not keep an earlier tag.
                switch (bean.getStatus()) {
                    case "2":
                        holder.setVisible(R.id.live_tag, true);
                        holder.setImageResource(R.id.live_tag, R.drawable.school_new_home_live_live);
                        break;
                    case "7":
                        holder.setVisible(R.id.live_tag, true);
                        holder.setImageResource(R.id.live_tag, R.drawable.school_new_home_live_review);
                        break;
                    default:
                        holder.setVisible(R.id.live_tag, false);
                        break;
                }

            }
        });

        // Starts the first load; the result comes back through showSchoolMain or showError.
        presenter.getData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSchoolMain(SchoolMainBean mainBean) {
        // Success status and finishRefresh are set first, so the mask and the pull-to-refresh
        // spinner close even when every section turns out empty.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();
        this.mainBean = mainBean;
        // A null or empty carousel hides the banner; the same null-or-empty test guards each
        // section below.
        if (this.mainBean.getCarousel() != null && this.mainBean.getCarousel().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            carouselList.clear();
            // carouselList is refilled here because the banner click listener looks up beans by
            // position in it.
            carouselList.addAll(this.mainBean.getCarousel());
            banner.setPageTransformer(Transformer.Scale);
            banner.offsetTopAndBottom(10);
            // Passing null for the tips lets XBanner show no titles; images are loaded per page
            // through the adapter below.
            banner.setData(R.layout.item_school_new_home_banner, this.mainBean.getCarousel(), null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    RoundedImageView cover = view.findViewById(R.id.cover);
                    // Each banner model is cast to NewsBean, which holds only while the carousel
                    // list holds NewsBean items.
                    Glide.with(SchoolNewMainFragment.this).load(((NewsBean) model).getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(cover);
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }

        if (this.mainBean.getHighLightList() != null && this.mainBean.getHighLightList().size() > 0) {
            highlightContent.setVisibility(View.VISIBLE);
            highlightLayout.setVisibility(View.VISIBLE);
            // The first highlight fills the large cover; the application context is used here,
            // while the other loads use the fragment.
            Glide.with(getActivity().getApplicationContext()).load(this.mainBean.getHighLightList().get(0).getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(highlightCover);
            highlightTitle.setText(this.mainBean.getHighLightList().get(0).getTitle());

            // The grid only gets rebuilt when more than one highlight exists; with exactly one,
            // only the large cover changes and highlightList keeps its earlier contents.
            if (this.mainBean.getHighLightList().size() > 1) {
                highlightList.clear();
                // Both branches copy at most four items starting from index 1: with 7 highlights
                // indices 1 to 4 are copied, with 3 highlights indices 1 and 2 are copied.
                if (this.mainBean.getHighLightList().size() > 5) {
                    for (int i = 1; i < 5; i++) {
                        highlightList.add(this.mainBean.getHighLightList().get(i));
                    }
                } else {
                    for (int i = 1; i < this.mainBean.getHighLightList().size(); i++) {
                        highlightList.add(this.mainBean.getHighLightList().get(i));
                    }
                }
                highlightAdapter.notifyDataSetChanged();
            }
        } else {
            highlightContent.setVisibility(View.GONE);
            highlightLayout.setVisibility(View.GONE);
        }

        if (this.mainBean.getSchoolList() != null && this.mainBean.getSchoolList().size() > 0) {
            schoolLayout.setVisibility(View.VISIBLE);
            columnLayout.setVisibility(View.VISIBLE);
            mPointLayout.setVisibility(View.VISIBLE);
            schoolList = this.mainBean.getSchoolList();
            // GridViewPager splits schoolList into pages of gridColumns times gridRows items and
            // asks getGridViewAdapter for an adapter for each page's slice.
            schoolNavigation.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<SchoolListBean>(schoolList, gridColumns, gridRows) {
                @Override
                public BaseAdapter getGridViewAdapter(List<SchoolListBean> data, int position) {
                    return new SchoolGridViewAdapter(getContext(), data);
                }

                @Override
                public void onGridItemClick(AdapterView parent, View view, int position, long id, int page) {
                    // position is relative to the page, so the page offset is added back: page 2,
                    // position 3 gives 2 * 4 * 2 + 3 = 19.
                    int num = (page * gridRows * gridColumns) + position;
                    SchoolListBean bean = schoolList.get(num);
                    ARouter.getInstance().build("/school/column_detail").withInt("schoolId", bean.getId()).navigation();
                }
            });

            //初始化小圆点
            mPointLayout.removeAllViewsInLayout();
            // One dot per page, with the array sized from the page count the pager computed from
            // the data just set; a single page hides the dot row because there is nothing to page
            // between.
            pointViews = new ImageView[schoolNavigation.getPageCount()];
            if (pointViews.length < 2) {
                mPointLayout.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < schoolNavigation.getPageCount(); i++) {
                    pointViews[i] = new ImageView(getActivity());
                    if (i == 0) {
                        // The first dot starts selected, matching the pager's starting page; later
                        // changes go through selectPoint.
                        pointViews[i].setImageResource(R.drawable.school_navigation_indicator_on);
                    } else {
                        pointViews[i].setImageResource(R.drawable.school_navigation_indicator_off);
                    }
                    pointViews[i].setPadding(2, 0, 2, 0);
                    mPointLayout.addView(pointViews[i]);
                }
            }
        } else {
            schoolLayout.setVisibility(View.GONE);
            columnLayout.setVisibility(View.GONE);
            mPointLayout.setVisibility(View.GONE);
        }

        // A report activity with id 0 counts as absent, as does a null one.
        if (this.mainBean.getReportActivity() != null && this.mainBean.getReportActivity().getId() != 0) {
            reporterLayout.setVisibility(View.VISIBLE);
            reporterTitle.setText(this.mainBean.getReportActivity().getTitle());
            reporterAddress.setText(this.mainBean.getReportActivity().getAddress());
            reporterNum.setText(this.mainBean.getReportActivity().getReportCount() + "个小伙伴");
            // The sign button is always hidden here, so the reporter_sign click path only runs if
            // the view is shown some other way.
            reporterSign.setVisibility(View.GONE);
            // The checks run in order, so an activity reported both over and not started shows the
            // end tag.
            if (this.mainBean.getReportActivity().isReportOver()) {
                reporterTag.setImageResource(R.drawable.school_new_home_reporter_end_tag);
            } else if (this.mainBean.getReportActivity().isReportNotStart()) {
                reporterTag.setImageResource(R.drawable.school_new_home_reporter_forecast_tag);
            } else {
                reporterTag.setImageResource(R.drawable.school_new_home_reporter_tag);
            }
            // With an end date the range reads start, dash, end; without one only the start date
            // is shown.
            if (StringUtils.isNotEmpty(this.mainBean.getReportActivity().getEndDate())) {
                reporterDate.setText(this.mainBean.getReportActivity().getStartDate() + "—" + this.mainBean.getReportActivity().getEndDate());
            } else {
                reporterDate.setText(this.mainBean.getReportActivity().getStartDate());
            }
            Glide.with(this).load(this.mainBean.getReportActivity().getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(reporterCover);

        } else {
            reporterLayout.setVisibility(View.GONE);
        }

        if (this.mainBean.getVlogList() != null && this.mainBean.getVlogList().size() > 0) {
            vlogLayout.setVisibility(View.VISIBLE);
            vlogCoverflow.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            // vlogList is refilled in place because the cover flow selection and click listeners
            // index into it.
            vlogList.clear();
            vlogList.addAll(this.mainBean.getVlogList());
            vlogAdapter.setVlogs(vlogList);
            vlogAdapter.notifyDataSetChanged();
            int num = this.mainBean.getVlogList().size();
            // The starting item is near the middle of the list: 4 vlogs scroll to position 2, 5
            // vlogs to position 3 (5 / 2 + 1).
            if (num % 2 == 0) {
                vlogCoverflow.scrollToPosition(num / 2);
            } else {
                vlogCoverflow.scrollToPosition(num / 2 + 1);
            }
        } else {
            divider.setVisibility(View.GONE);
            vlogLayout.setVisibility(View.GONE);
            vlogCoverflow.setVisibility(View.GONE);
        }

        if (this.mainBean.getLiveList() != null && this.mainBean.getLiveList().size() > 0) {
            liveRecycler.setVisibility(View.VISIBLE);
            liveLayout.setVisibility(View.VISIBLE);
            liveList.clear();
            // The live click handler reads mainBean's live list rather than liveList, but both
            // hold the same items after this copy.
            liveList.addAll(this.mainBean.getLiveList());
            liveAdapter.notifyDataSetChanged();
        } else {
            liveRecycler.setVisibility(View.GONE);
            liveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        loadMask.setReloadButtonText("点击重试~");
        // Error status is set before the image and text, and finishRefresh closes a
        // pull-to-refresh that ended in failure.
        loadMask.setStatus(LoadingLayout.Error);
        refresh.finishRefresh();
        // Connectivity is checked before the message, so offline failures always get the network
        // image and text whatever the presenter reported.
        if (!NetUtil.isNetworkConnected(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (error.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(error);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(error);
        }
    }

    @Override
    public void onRefreshFinished(boolean isSuccess, String message) {
        // Ends the sign-up request started from reporter_sign: it closes the loading dialog, shows
        // the presenter's message and re-enables the button that the click disabled.
        dismissLoading();
        showToast(message, ToastUtils.TYPE_NORMAL);
        reporterSign.setEnabled(true);
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void setListener() {
        // Only onPageSelected matters here; it moves the highlighted dot to the new page.
        schoolNavigation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The retry button reruns the same getData call as the first load; its text goes back to
        // the retry label when showSchoolMain or showError runs.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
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
        // Banner positions index into carouselList, which showSchoolMain keeps equal to the list
        // given to setData.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                routeNews(carouselList.get(position));
            }
        });

        // Grid positions index highlightList, which starts at the second highlight, so position 0
        // opens highlight 1.
        highlightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                routeNews(highlightList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vlogAdapter.setListener(new CoverFlowAdapter.onItemClick() {
            @Override
            public void onItemSelected(int position) {
                Bundle bundle = new Bundle();
                // The whole vlog list goes to the player as a Serializable in a bundle, with the
                // tapped position, so the player can move between vlogs.
                bundle.putSerializable("bean", (Serializable) vlogList);
                ARouter.getInstance().build("/school/vlog_play").withBundle("list", bundle).withInt("position", position).withInt("type", 1).navigation();
            }
        });
        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ARouter.getInstance().build("/live/teletextVideo").withString("id", mainBean.getLiveList().get(position).getId() + "").navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vlogCoverflow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onSelected(int position) {
                // Updates the caption to the vlog the cover flow has settled on, using an index
                // into vlogList.
                vlogTitle.setText(vlogList.get(position).getInfo());
            }
        });
    }

    @OnClick({R.id.search, R.id.camera, R.id.scan, R.id.highlight_more, R.id.highlight_cover, R.id.reporter_sign, R.id.reporter_cover, R.id.column_more, R.id.reporter_more, R.id.vlog_more, R.id.live_more, R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                RouterManager.navigate("/school/search");
                break;
            case R.id.camera:
                break;
            case R.id.scan:
                break;
            case R.id.highlight_more:
                // Opens the full highlight news list for the catalog id sent in the main data,
                // converted to a string.
                ARouter.getInstance().build("/news/newsList").withString("title", "精彩看点").withString("id", mainBean.getJckdCatalogId() + "").navigation();
                break;
            case R.id.highlight_cover:
                // The large cover always stands for the first highlight, which the grid leaves
                // out.
                routeNews(mainBean.getHighLightList().get(0));
                break;
            case R.id.column_more:
                RouterManager.navigate("/school/column");
                break;
            case R.id.reporter_more:
                ARouter.getInstance().build("/school/reporter_act_list").withString("title", "小记者团活动").navigation();
                break;
            case R.id.vlog_more:
                RouterManager.navigate("/school/vlog");
                break;
            case R.id.live_more:
                ARouter.getInstance().build("/live/teletextList").withString("title", "校园直播").withString("type", "4").withBoolean("isHome", true).navigation();
                break;
            case R.id.reporter_cover:
                ARouter.getInstance().build("/school/reporter_act_detail").withInt("actId", mainBean.getReportActivity().getId()).navigation();
                break;
            case R.id.reporter_sign:
                // The button is disabled before the async login check so repeated taps cannot
                // start more requests; it is re-enabled on error, when not logged in, or in
                // onRefreshFinished after loadPage completes.
                reporterSign.setEnabled(false);
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String error) {
                        reporterSign.setEnabled(true);
                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            showLoading();
                            // getUserName supplies the user id passed to loadPage along with the
                            // current report activity id.
                            String userId = CommonUtils.getInstance().getUserName();
                            presenter.loadPage(userId, mainBean.getReportActivity().getId());
                        } else {
                            Toasty.normal(getContext(), "尚未登录或登录已失效！").show();
                            // Not logged in: a toast is shown, then the login screen opens, and
                            // the button is enabled again so the user can retry after logging in.
                            RouterManager.navigateToLogin(getActivity(), 0);
                            reporterSign.setEnabled(true);
                        }
                    }
                });
                break;
            case R.id.back_btn:
                // exit is only called when the host activity is SchoolHomeActivity; in any other
                // host the back button does nothing.
                if(getActivity() instanceof SchoolHomeActivity){
                    ((SchoolHomeActivity) getActivity()).exit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks only the dot at index as on and all others as off; index comes from onPageSelected, so
     * it is within the pointViews built for the current page count.
     */
    private void selectPoint(int index) {
        for (int i = 0; i < pointViews.length; i++) {
            if (i == index) {
                pointViews[i].setImageResource(R.drawable.school_navigation_indicator_on);
            } else {
                pointViews[i].setImageResource(R.drawable.school_navigation_indicator_off);
            }
        }
    }

    public static SchoolNewMainFragment newInstance() {
        SchoolNewMainFragment fragment = new SchoolNewMainFragment();
        return fragment;
    }

    /**
     * Routes a news item to the screen for its type string; each branch builds a fresh Bundle with
     * the keys that screen reads, and an unknown type does nothing.
     */
    private void routeNews(NewsBean bean) {
        switch (bean.getType()) {
            //xwlx 1：普通新闻；2：新闻组图；3：直播新闻；4：广告；5：视频新闻
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getID());
                RouterManager.navigate("/news/normal", bundle);
                break;
            case "2":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());
                bundle.putString("section", bean.getCatalogID());
                RouterManager.navigate("/news/picture", bundle);
                break;
            case "3":
                bundle = new Bundle();
                // The live news screen takes the id under "newsId" instead of "id", along with the
                // live type.
                bundle.putString("newsId", bean.getID());
                bundle.putString("liveType", bean.getLivetype());
                RouterManager.navigate("/news/live", bundle);
                break;
            case "4":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());
                bundle.putString("title", bean.getTitle());
                // Ad items pass their title and redirect URL so the detail screen can open the
                // link.
                bundle.putString("url", bean.getRedirectURL());
                RouterManager.navigate("/adv/advDetail", bundle);
                break;
            case "5":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());
                RouterManager.navigate("/news/video", bundle);
                break;
            // Type "101" opens the /news/catch screen with only the id.
            case "101":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());
                RouterManager.navigate("/news/catch", bundle);
                break;
            default:
                break;
        }
    }
}
