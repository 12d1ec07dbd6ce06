/*
 * Shows one school's detail screen: a header with either an embedded video player or a cover
 * image, followed by up to four sections for news, live broadcasts, info articles and courses.
 * initView builds the four adapters over list fields and asks the presenter for the detail of the
 * schoolId taken from the launching intent. The presenter's model answers through showDetail or
 * showError, which end the loading mask and any running refresh. showDetail refills the field
 * lists in place and notifies each adapter. Pull-to-refresh and the mask's reload button both
 * repeat the same request, while item and "more" clicks route to other screens by path.
 */
package com.elledor.school.school.column.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.school.SchoolCourseListBean;
import com.elledor.webtv.commonlib.entity.school.SchoolDetailBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/school/column_detail")
public class SchoolColumnDetailActivity extends BaseActivity implements SchoolColumnDetailContract.SchoolColumnDetailView {
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.title_name)
    public TextView titleName;
    @BindView(R2.id.cover_layout)
    public RelativeLayout coverLayout;

    @BindView(R2.id.cover)
    public RoundedImageView cover;
    @BindView(R2.id.motto)
    public TextView motto;
    @BindView(R2.id.summary)
    public ExpandableTextView summary;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.news_layout)
    public RelativeLayout newsLayout;
    @BindView(R2.id.news_recycler)
    public RecyclerView newsRecycler;
    @BindView(R2.id.live_layout)
    public RelativeLayout liveLayout;
    @BindView(R2.id.live_recycler)
    public RecyclerView liveRecycler;
    @BindView(R2.id.info_layout)
    public RelativeLayout infoLayout;
    @BindView(R2.id.info_recycler)
    public RecyclerView infoRecycler;
    @BindView(R2.id.course_layout)
    public RelativeLayout courseLayout;
    @BindView(R2.id.course_recycler)
    public RecyclerView courseRecycler;
    @BindView(R2.id.video_player)
    public QYVideoPlayer videoPlayer;
    @BindView(R2.id.video_layout)
    public CardView videoLayout;

    private CommonAdapter<NewsBean> newsAdapter;
    private CommonAdapter<TeleTextBean> liveAdapter;
    private CommonAdapter<NewsBean> infoAdapter;
    private CommonAdapter<SchoolCourseListBean> courseAdapter;
    /**
     * Read from the intent extra "schoolId" in initView, defaulting to 0 when absent; reused by
     * every reload and by the live and course "more" routes.
     */
    private int schoolId;
    /**
     * Last response delivered to showDetail; the news and info "more" buttons read their catalog
     * ids from it, and it stays null until the first successful load.
     */
    private SchoolDetailBean detail;
    /**
     * These same list objects are handed to the adapters in initView and later refilled in place
     * by showDetail, so click handlers can index them by adapter position.
     */
    private List<NewsBean> newsList = new ArrayList<>();
    private List<TeleTextBean> liveList = new ArrayList<>();
    private List<NewsBean> infoList = new ArrayList<>();
    private List<SchoolCourseListBean> courseList = new ArrayList<>();
    /**
     * Created directly in initView rather than through createPresenter; it builds its own model
     * and calls back into this activity through the view interface.
     */
    private SchoolColumnDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_column_detail_new;
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        // Keeps light status-bar icons and lets ImmersionBar offset titleLayout so the title sits
        // below the status bar.
        bar.statusBarDarkFont(false)
                .titleBar(titleLayout)
                .init();
    }

    @Override
    public void initView() {
        // The mask starts in its loading state and leaves it only when showDetail or showError
        // runs.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolColumnDetailPresenter(this);
        // A missing extra yields 0, which is still sent to the server as the school id.
        schoolId = getIntent().getIntExtra("schoolId", 0);
        // 设置header
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is used; one detail response replaces every section at once, so
        // there is no further page to load.
        refresh.setEnableLoadMore(false);

        // News items are laid out two per row; the other three sections are single-column lists.
        newsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        newsRecycler.setAdapter(newsAdapter = new CommonAdapter<NewsBean>(this, R.layout.item_school_column_detail_news_list, newsList) {
            @Override
            public void convert(ViewHolder holder, NewsBean newsBean, int position) {
                holder.setText(R.id.title, newsBean.getTitle());
                holder.setText(R.id.date, DateUtils.formatDate(newsBean.getPublishDate()));
                RoundedImageView cover = holder.getView(R.id.cover);
                // The same default cover serves as the placeholder while loading and as the
                // fallback when the image fails, here and in every other image load on this
                // screen.
                Glide.with(SchoolColumnDetailActivity.this).load(newsBean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
            }
        });

        liveRecycler.setLayoutManager(new LinearLayoutManager(this));
        liveRecycler.setAdapter(liveAdapter = new CommonAdapter<TeleTextBean>(this, R.layout.item_school_column_detail_live, liveList) {
            @Override
            public void convert(ViewHolder holder, TeleTextBean teleTextBean, int position) {
                holder.setText(R.id.title, teleTextBean.getTitle());
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(SchoolColumnDetailActivity.this).load(teleTextBean.getCoverPic()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
            }
        });

        infoRecycler.setLayoutManager(new LinearLayoutManager(this));
        infoRecycler.setAdapter(infoAdapter = new CommonAdapter<NewsBean>(this, R.layout.item_school_column_detail_info, infoList) {
            @Override
            public void convert(ViewHolder holder, NewsBean newsBean, int position) {
                holder.setText(R.id.title, newsBean.getTitle());
                holder.setText(R.id.date, DateUtils.formatDate(newsBean.getPublishDate()));
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(SchoolColumnDetailActivity.this).load(newsBean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
            }
        });

        courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        courseRecycler.setAdapter(courseAdapter = new CommonAdapter<SchoolCourseListBean>(this, R.layout.item_school_column_course, courseList) {
            @Override
            public void convert(ViewHolder holder, SchoolCourseListBean result, int position) {
                // Course rows show the album cover, title and info text; the click handler later
                // passes the row's id as albumId.
                RoundedImageView videoListItemCover = holder.getView(R.id.cover);
                Glide.with(SchoolColumnDetailActivity.this).load(result.getCover()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(videoListItemCover);
                holder.setText(R.id.title, result.getTitle());
                holder.setText(R.id.summary, result.getInfo());
            }
        });
        // Issued last, after all four adapters exist, because showDetail notifies every one of
        // them when the response arrives.
        presenter.loadDetail(schoolId);
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows a loading label on the retry button while the repeated request runs;
                // showDetail and showError both set it back to the retry label.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(schoolId);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the whole detail; showDetail or showError ends the refresh
                // animation either way.
                presenter.loadDetail(schoolId);
            }
        });
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Position indexes newsList, the same object the adapter displays, so the clicked
                // row and the routed item match.
                routeToNewsDetail(newsList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The live item's id is passed as a string extra, built by concatenating it with
                // an empty string.
                ARouter.getInstance().build("/live/teletextVideo").withString("id", liveList.get(position).getId() + "").navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        courseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Unlike the live route, the course route takes the id as an int extra named
                // albumId.
                ARouter.getInstance().build("/school/column_course_detail").withInt("albumId", courseList.get(position).getId()).navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        infoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                routeToNewsDetail(infoList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @OnClick({R2.id.finish_btn, R2.id.news_more, R2.id.live_more, R2.id.info_more, R2.id.course_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.finish_btn) {
            finish();
        } else if (id == R.id.news_more) {
            ARouter.getInstance().build("/school/column_news").withString("id", detail.getNewsCatalogId() + "").withString("title", "校园新闻").navigation();
        } else if (id == R.id.live_more) {
            // The live list route receives the school id as a string under the key "type".
            ARouter.getInstance().build("/live/teletextList").withString("title", "校园直播").withString("type", schoolId + "").navigation();
        } else if (id == R.id.info_more) {

            ARouter.getInstance().build("/news/newsList").withString("title", "校园资讯").withString("id", detail.getInfoCatalogId() + "").navigation();
        } else if (id == R.id.course_more) {
            ARouter.getInstance().build("/school/column_course").withInt("schoolId", schoolId).navigation();
        }
    }

    /**
     * Fills the screen from one response: ends loading and refresh, chooses the video or cover
     * header, sets the texts, then for each of the four lists shows and refills its section when
     * the list is non-null and non-empty, or hides it otherwise. For example a response with two
     * news items and a null live list shows a one-row news grid with two cells and hides the live
     * section.
     */
    @Override
    public void showDetail(SchoolDetailBean detail) {
        // Restores the retry label that onReload replaced with the loading text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        refresh.finishRefresh();
        this.detail = detail;
        // A non-empty video URL selects the player header and hides the cover header; a null or
        // empty URL does the reverse.
        if (StringUtils.isNotEmpty(this.detail.getVideoUrl())) {
            videoLayout.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.GONE);
            // A fresh ImageView holding the school logo becomes the player's thumbnail before
            // playback starts.
            ImageView vodImage = new ImageView(this);
            Glide.with(this).load(this.detail.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(vodImage);
            videoPlayer.setThumbImageView(vodImage);
            //全屏触发横竖屏旋转是否开启
            videoPlayer.setRotateViewAuto(false);
            // 是否锁定横竖屏
            videoPlayer.setLockLand(true);
            videoPlayer.setMode(QYVideoPlayer.PlayMode.NORMAL);
            //是否需要全屏动画效果组件
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setUp(this.detail.getVideoUrl(), false, "");
            // The fullscreen button opens the player in window fullscreen over this activity;
            // onKeyDown later leaves that mode on back.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    videoPlayer.startWindowFullscreen(SchoolColumnDetailActivity.this, true, true);
                }
            });

            // The player's back button closes the whole activity, not just the player.
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        } else {
            videoLayout.setVisibility(View.GONE);
            coverLayout.setVisibility(View.VISIBLE);
        }
        // Name, motto, cover and summary are set in both cases, even when the cover layout is
        // hidden behind the video header.
        titleName.setText(detail.getName());
        motto.setText(detail.getMotto());
        Glide.with(this).load(detail.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default)).into(cover);
        summary.setText(detail.getDetail());

        // When a list is null or empty the section is only hidden; its previous rows stay in the
        // backing list.
        if (detail.getNewsList() != null && detail.getNewsList().size() > 0) {
            newsLayout.setVisibility(View.VISIBLE);
            newsList.clear();
            newsList.addAll(detail.getNewsList());
            newsAdapter.notifyDataSetChanged();
        } else {
            newsLayout.setVisibility(View.GONE);
        }

        if (detail.getLiveList() != null && detail.getLiveList().size() > 0) {
            liveLayout.setVisibility(View.VISIBLE);
            liveList.clear();
            liveList.addAll(detail.getLiveList());
            liveAdapter.notifyDataSetChanged();
        } else {
            liveLayout.setVisibility(View.GONE);
        }

        if (detail.getInfoList() != null && detail.getInfoList().size() > 0) {
            infoLayout.setVisibility(View.VISIBLE);
            infoList.clear();
            infoList.addAll(detail.getInfoList());
            infoAdapter.notifyDataSetChanged();
        } else {
            infoLayout.setVisibility(View.GONE);
        }

        if (detail.getAlbumList() != null && detail.getAlbumList().size() > 0) {
            courseLayout.setVisibility(View.VISIBLE);
            courseList.clear();
            courseList.addAll(detail.getAlbumList());
            courseAdapter.notifyDataSetChanged();
        } else {
            courseLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 跳转至新闻详情
     */
    private void routeToNewsDetail(NewsBean news) {
        // Chooses the target screen from the news type string: "1" normal, "2" picture set with
        // the catalog id as section, "101" the catch route, "3" live with the id under newsId plus
        // the live type, "4" the ad page with title and redirect URL, "5" video; any other type
        // does nothing. For example a type "4" item opens /adv/advDetail with id, title and url. A
        // null type throws NullPointerException, since a String switch calls hashCode.
        switch (news.getType()) {
            case "1":
                // bundle is declared in this first case and reassigned by the later ones, because
                // all cases of a switch share one scope.
                Bundle bundle = new Bundle();
                bundle.putString("id", news.getID());
                RouterManager.navigate("/news/normal", bundle);
                // 普通新闻
                break;
            case "2":
                // 组图新闻
                bundle = new Bundle();
                bundle.putString("id", news.getID());
                bundle.putString("section", news.getCatalogID());
                RouterManager.navigate("/news/picture", bundle);
                break;
            case "101":
                bundle = new Bundle();
                bundle.putString("id", news.getID());
                RouterManager.navigate("/news/catch", bundle);
                break;
            case "3":
                bundle = new Bundle();
                bundle.putString("newsId", news.getID());
                bundle.putString("liveType", news.getLivetype());
                RouterManager.navigate("/news/live", bundle);
                break;
            case "4":
                bundle = new Bundle();
                bundle.putString("id", news.getID());
                bundle.putString("title", news.getTitle());
                bundle.putString("url", news.getRedirectURL());
                RouterManager.navigate("/adv/advDetail", bundle);
                break;
            case "5":
                bundle = new Bundle();
                bundle.putString("id", news.getID());
                RouterManager.navigate("/news/video", bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        refresh.finishRefresh();
        // Connectivity is checked first, so a request failing while offline shows the network
        // notice instead of the model's message.
        if (!NetUtil.isNetworkConnected(this)) {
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
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base teardown so playback resources do not outlive the
        // screen.
        videoPlayer.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否全屏
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity lifecycle, so leaving the screen stops the
        // video.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

}
