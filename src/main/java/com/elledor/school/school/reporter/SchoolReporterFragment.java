/*
 * Shows the reporter home screen: a carousel and three lists (activities, action news and selected
 * articles), each in its own section that can be hidden, inside a loading mask and a
 * pull-to-refresh layout. initView builds the three RecyclerView adapters over fixed list fields
 * and then asks the presenter to load. The presenter answers through showHomeData or showError,
 * which refill those lists in place and set the mask state. setListener wires the reload, refresh,
 * banner and row clicks, onClick sends the entry buttons to other screens, and openDetail picks a
 * detail route from each item's type string.
 */
package com.elledor.school.school.reporter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.SchoolHomeActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterActBean;
import com.elledor.webtv.commonlib.entity.school.SchoolReporterHomeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 小记者首页
 */
public class SchoolReporterFragment extends BaseFragment implements SchoolReporterContract.SchoolReporterView {
    /**
     * Created in initView with this fragment as its view; the first load, every mask reload and
     * every pull-to-refresh all go through its loadData.
     */
    private SchoolReporterPresenter presenter;
    private boolean isLoaded;
    /**
     * Holds the last successful response; onClick reads its catalog ids for the news-list routes,
     * so those buttons depend on at least one showHomeData call having run.
     */
    private SchoolReporterHomeBean homeBean;
    /**
     * Replaced by the response's carousel list, so a banner click position indexes the same list
     * that was passed to banner.setData.
     */
    private List<NewsBean> carouselList = new ArrayList<>();//轮播图

    /**
     * Backing list of actAdapter; showHomeData refills it in place instead of reassigning it, so
     * the adapter keeps working on the same object.
     */
    private List<SchoolReporterActBean> actList = new ArrayList<>();//优选活动
    private CommonAdapter<SchoolReporterActBean> actAdapter;

    /**
     * Backing list of articleAdapter, refilled in place the same way.
     */
    private List<NewsBean> articleList = new ArrayList<>();//优秀稿件
    private CommonAdapter<NewsBean> articleAdapter;

    /**
     * Backing list of actionAdapter, refilled in place the same way.
     */
    private List<NewsBean> actionList = new ArrayList<>();//小记者在行动
    private CommonAdapter<NewsBean> actionAdapter;

    @BindView(R2.id.banner)
    public XBanner banner;

    @BindView(R2.id.select_layout)
    public LinearLayout selectLayout;

    @BindView(R2.id.select_recyclerview)
    public RecyclerView selectRecyclerview;

    @BindView(R2.id.action_layout)
    public LinearLayout actionLayout;

    @BindView(R2.id.action_recyclerview)
    public RecyclerView actionRecyclerview;

    @BindView(R2.id.article_layout)
    public LinearLayout articleLayout;

    @BindView(R2.id.article_recyclerview)
    public RecyclerView articleRecyclerview;

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Builds the fragment with no arguments; all of its content comes from the presenter load
     * started in initView.
     */
    public static SchoolReporterFragment newInstance() {
        SchoolReporterFragment fragment = new SchoolReporterFragment();

        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout parameters on the root element are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_school_reporter_home, null);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The mask starts in Loading and stays there until showHomeData sets Success or showError
        // sets Error.
        loadMask.setStatus(LoadingLayout.Loading);
        // The presenter is created before the adapters, but it is only asked to load at the end of
        // initView, once all three adapters exist, because showHomeData notifies each of them.
        presenter = new SchoolReporterPresenter(this);

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Only pull-down refresh is used, and each refresh reloads the whole page.
        refresh.setEnableLoadMore(false);

        selectRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each activity row shows a cover, title, address, participant count, status tag and date.
        selectRecyclerview.setAdapter(actAdapter = new CommonAdapter<SchoolReporterActBean>(getContext(), R.layout.item_school_reporter_act_home, actList) {
            @Override
            public void convert(ViewHolder holder, SchoolReporterActBean actBean, int position) {
                RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);

                Glide.with(SchoolReporterFragment.this)
                        .load(actBean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                holder.setText(R.id.title, actBean.getTitle());//标题
                holder.setText(R.id.address, actBean.getAddress());//活动地址
                // For example, a report count of 12 is shown as "12个小伙伴".
                holder.setText(R.id.num, actBean.getReportCount() + "个小伙伴");//参与人数

                // The ended flag is checked first and the not-started flag second; any other item
                // gets the ongoing tag, so an item flagged as both ended and not started shows as
                // ended.
                if (actBean.isReportOver()) {//已结束
                    holder.setImageResource(R.id.tag, R.drawable.school_new_home_reporter_end_tag);
                } else if (actBean.isReportNotStart()) {//未开始，预告
                    holder.setImageResource(R.id.tag, R.drawable.school_new_home_reporter_forecast_tag);
                } else {
                    holder.setImageResource(R.id.tag, R.drawable.school_new_home_reporter_tag);
                }

                // The shared item layout has a sign-up button, and this list hides it on every
                // row.
                holder.setVisible(R.id.sign_btn, false);//隐藏报名按钮

                // When the end date is non-empty the date reads as a range such as "A—B"; when it
                // is empty, only the start date is shown.
                if (StringUtils.isNotEmpty(actBean.getEndDate())) {
                    holder.setText(R.id.date, actBean.getStartDate() + "—" + actBean.getEndDate());
                } else {
                    holder.setText(R.id.date, actBean.getStartDate());
                }
            }
        });

        articleRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Selected-article rows use the same catalog item layout as the action list, but here the
        // tag line carries the summary and titles are capped at two lines.
        articleRecyclerview.setAdapter(articleAdapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_school_report_catalog, articleList) {
            @Override
            public void convert(ViewHolder holder, NewsBean newsBean, int position) {
                RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);

                Glide.with(SchoolReporterFragment.this)
                        .load(newsBean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                holder.setText(R.id.title, newsBean.getTitle());
                TextView titleTv = holder.getView(R.id.title);
                titleTv.setMaxLines(2);

                holder.setText(R.id.tagName, newsBean.getSummary());
                holder.setText(R.id.scan_num, "观看量:" + newsBean.getHitCount());
                // The writer line is hidden when the writer is empty, so a recycled row never
                // keeps the writer of an earlier item.
                if (StringUtils.isNotEmpty(newsBean.getWriter())) {
                    holder.setText(R.id.writer, newsBean.getWriter());
                    holder.setVisible(R.id.writer, true);
                } else {
                    holder.setVisible(R.id.writer, false);
                }
            }
        });

        actionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Action-news rows use the same layout but hide the tag line, so the fixed hashtag text
        // set on it is not visible.
        actionRecyclerview.setAdapter(actionAdapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_school_report_catalog, actionList) {
            @Override
            public void convert(ViewHolder holder, NewsBean newsBean, int position) {
                RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);

                Glide.with(SchoolReporterFragment.this)
                        .load(newsBean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                holder.setText(R.id.title, newsBean.getTitle());
                TextView titleTv = holder.getView(R.id.title);
                titleTv.setMaxLines(2);
                holder.setVisible(R.id.tagName, false);
                holder.setText(R.id.tagName, "#小记者在行动#");
                holder.setText(R.id.scan_num, "观看量:" + newsBean.getHitCount());
                if (StringUtils.isNotEmpty(newsBean.getWriter())) {
                    holder.setText(R.id.writer, newsBean.getWriter());
                    holder.setVisible(R.id.writer, true);
                } else {
                    holder.setVisible(R.id.writer, false);
                }
            }
        });

        // Starts the first load; the result arrives through showHomeData or showError.
        presenter.loadData();
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void showError(String msg) {
        // In the error state the mask shows a retry button, and the refresh header is stopped so
        // that a failed pull-to-refresh stops spinning.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);

        refresh.finishRefresh();

        // With no network connection, the message from the presenter is replaced by a fixed
        // network notice. Otherwise the message is shown, with the empty-content image when it
        // contains "暂无" and the error image for any other text.
        if (!NetUtil.isNetworkConnected(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }

            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void showHomeData(SchoolReporterHomeBean schoolReporterHomeBean) {
        // On success the mask switches to Success and any running refresh is finished before the
        // sections are filled.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        refresh.finishRefresh();

        homeBean = schoolReporterHomeBean;

        // All three sections follow one rule: a null or empty list hides the whole section;
        // otherwise the list is cleared, refilled from the response and its adapter is notified. A
        // hidden section's list is left as it was until the next response that has data for it.
        if (homeBean.getReporterActList() != null && homeBean.getReporterActList().size() > 0) {
            selectLayout.setVisibility(View.VISIBLE);
            actList.clear();
            actList.addAll(homeBean.getReporterActList());
            actAdapter.notifyDataSetChanged();
        } else {
            selectLayout.setVisibility(View.GONE);
        }

        if (homeBean.getXjzzxdList() != null && homeBean.getXjzzxdList().size() > 0) {
            actionLayout.setVisibility(View.VISIBLE);
            actionList.clear();
            actionList.addAll(homeBean.getXjzzxdList());
            actionAdapter.notifyDataSetChanged();
        } else {
            actionLayout.setVisibility(View.GONE);
        }

        if (homeBean.getYxgjList() != null && homeBean.getYxgjList().size() > 0) {
            articleLayout.setVisibility(View.VISIBLE);
            articleList.clear();
            articleList.addAll(homeBean.getYxgjList());
            articleAdapter.notifyDataSetChanged();
        } else {
            articleLayout.setVisibility(View.GONE);
        }

        // The banner is set up again on every response: a scale page transform, a 10 px vertical
        // offset, the banner item layout, and a loader that draws each NewsBean's logo into that
        // page's cover view.
        if (homeBean.getCarousel() != null && homeBean.getCarousel().size() > 0) {
            carouselList = homeBean.getCarousel();
            banner.setVisibility(View.VISIBLE);
            banner.setPageTransformer(Transformer.Scale);
            banner.offsetTopAndBottom(10);
            banner.setData(R.layout.item_school_new_home_banner, homeBean.getCarousel(), null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    RoundedImageView cover = view.findViewById(R.id.cover);

                    Glide.with(SchoolReporterFragment.this)
                            .load(((NewsBean) model).getLogo())
                            .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(cover);
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        // Retry from the error mask changes the button label to show loading and runs the same
        // presenter load; showHomeData and showError set the label back to retry.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadData();
            }
        });

        // Pull-to-refresh reloads everything; both result callbacks finish the refresh.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadData();
            }
        });

        // Banner taps read carouselList, which showHomeData points at the same list it passed to
        // setData, so the positions line up.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                openDetail(carouselList.get(position));
            }
        });

        // This uses actAdapter and the other adapters, so initView must have created them before
        // setListener runs. Activity rows open the activity detail screen with the row's id passed
        // as actId, and long presses are not consumed.
        actAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ARouter.getInstance().build("/school/reporter_act_detail").withInt("actId", actList.get(position).getId()).navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Article rows and action rows both open through openDetail, which chooses the screen by
        // news type.
        articleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                openDetail(articleList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        actionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                openDetail(actionList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * One handler serves every entry and "more" button bound in the binder. Back only exits when
     * the host is SchoolHomeActivity; each other id maps to a router path.
     */
    @OnClick({R2.id.back_btn,
            R2.id.sign_enter,
            R2.id.article_enter,
            R2.id.clue_enter,
            R2.id.publish_enter,
            R2.id.activity_enter,
            R2.id.act_more,
            R2.id.art_more,
            R2.id.move_more})
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            if (getActivity() instanceof SchoolHomeActivity) {
                ((SchoolHomeActivity) getActivity()).exit();
            }
        } else if (view.getId() == R.id.sign_enter) {
            RouterManager.navigate(getContext(), "/school/reporter_sign");
        } else if (view.getId() == R.id.clue_enter) {
            RouterManager.navigate("/school/reporter_clue");
        } else if (view.getId() == R.id.publish_enter) {
            RouterManager.navigate("/school/reporter_publish");
        } else if (view.getId() == R.id.article_enter || view.getId() == R.id.art_more) {
            ARouter.getInstance()
                    .build("/school/reporter_news")
                    .withString("title", "优秀稿件")
                    .withString("id", homeBean.getYxgjCatalogId() + "")
                    .navigation();
        } else if (view.getId() == R.id.activity_enter) {
            ARouter.getInstance()
                    .build("/school/reporter_act_list")
                    .withString("title", "活动")
                    .withString("id", homeBean.getYxgjCatalogId() + "")
                    .navigation();
        } else if (view.getId() == R.id.act_more) {
            ARouter.getInstance()
                    .build("/school/reporter_act_list")
                    .withString("title", "优选活动")
                    .navigation();
        } else if (view.getId() == R.id.move_more) {
            // The action more button opens the news list for the action catalog id.
            ARouter.getInstance()
                    .build("/school/reporter_news")
                    .withString("title", "小记者在行动")
                    .withString("id", homeBean.getXjzzxdCatalogId() + "")
                    .navigation();
        }
    }

    // 按新闻类型跳转到对应详情页
    private void openDetail(NewsBean bean) {
        Bundle bundle;
        // Routes by type string. "4" opens the advert page with id, title and redirect URL. "1"
        // (normal news), "5" (video) and "101" (catch) pass only the id. "2" also passes the
        // catalog id as section. "3" uses the newsId and liveType keys instead of id. Unmatched
        // types open nothing.
        switch (bean.getType()) {
            case "4":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());
                bundle.putString("title", bean.getTitle());
                bundle.putString("url", bean.getRedirectURL());
                RouterManager.navigate("/adv/advDetail", bundle);
                break;
            case "1":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());

                RouterManager.navigate("/news/normal", bundle);
                break;
            case "2":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());
                bundle.putString("section", bean.getCatalogID());

                RouterManager.navigate("/news/picture", bundle);
                break;
            case "5":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());

                RouterManager.navigate("/news/video", bundle);
                break;
            case "3":
                bundle = new Bundle();
                bundle.putString("newsId", bean.getID());
                bundle.putString("liveType", bean.getLivetype());

                RouterManager.navigate("/news/live", bundle);
                break;
            case "101":
                bundle = new Bundle();
                bundle.putString("id", bean.getID());

                RouterManager.navigate("/news/catch", bundle);
                break;
        }
    }
}
