/*
 * Full-screen version of the all-media live list, opened at route /live/teletextList, with the
 * same paging, status badges and password flow as TeleTextFragment. title and type come from the
 * launching intent, with type falling back to "0", and type is sent with every getList call. The
 * first page is requested at the end of initView, right after the adapter is attached, rather than
 * waiting for visibility. TeleTextListPresenter reports back through the TeleTextListView
 * callbacks, which update items, pageCursor, the refresh layout and the loading mask.
 */
package com.elledor.webtv.module_live.teletext;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/live/teletextList")
public class TeleTextListActivity extends BaseActivity implements TeleTextListContract.TeleTextListView {
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.backBtn)
    public ImageView backBtn;
    @BindView(R2.id.mTitle)
    public TextView mTitle;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.listview)
    public ListView listview;
    private CommonAdapter<TeleTextBean> adapter;
    private TeleTextListPresenter presenter;
    /**
     * Created at declaration and handed to the adapter by reference, so it must only be changed in
     * place.
     */
    private List<TeleTextBean> items = new ArrayList<>();
    /**
     * "0" requests the first page; after each showList it holds the id of the last row received,
     * which load-more sends to fetch the rows after it.
     */
    private String pageCursor = "0";
    public String title;
    /**
     * List type passed to every getList call; it is never null after initView because of the
     * fallback below.
     */
    private String type = "0";
    private OtherDialog.Builder passwordDialog;
    @Override
    public int getLayoutId() {
        return R.layout.live_activity_teletext_list;
    }

    @Override
    public void initView() {
        presenter = new TeleTextListPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        //获取标题和类型
        title = getIntent().getStringExtra("title");
        // Both extras may be missing; title then falls back to the default heading and type to
        // "0".
        type = getIntent().getStringExtra("type");
        if(StringUtils.isEmpty(type)){
            type = "0";
        }
        // A null or empty title shows "全媒体直播" instead.
        mTitle.setText(StringUtils.isEmpty(title)?"全媒体直播":title);
        //下拉刷新
        refresh.setEnableLoadMore(true);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableAutoLoadMore(true);
        adapter = new CommonAdapter<TeleTextBean>(this, R.layout.live_item_teletext_list, items) {
            @Override
            public void convert(ViewHolder holder, TeleTextBean teleTextBean, int position) {
                holder.setText(R.id.item_live_title, teleTextBean.getTitle());
                String views = teleTextBean.getHits();
                if (!StringUtils.isEmpty(views)) {
                    holder.setText(R.id.item_live_friends, views + "人参与");
                } else {
                    holder.setText(R.id.item_live_friends, "0人参与");
                }
                ImageView imageView = (ImageView) holder.getView(R.id.item_live_logo);
                ImageView tagIv = (ImageView) holder.getView(R.id.item_live_tagtype);
                tagIv.setImageResource(R.drawable.icon_lives_media);

                ImageView statusView = holder.getView(R.id.live_status);

                // Glide is bound to the activity, so image loads stop with its lifecycle; failed
                // loads show the large default cover.
                Glide.with(TeleTextListActivity.this).load(teleTextBean.getCoverPic())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default))
                        .into(imageView);
                // getStatus must be a numeric string, or parseInt throws. Codes 2 and 6 show the
                // live icon, 3 the ended icon and 7 the replay icon; other codes hide statusView.

                switch (Integer.parseInt(teleTextBean.getStatus())) {
                    case 2:       //正在直播
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_live);
                        break;
                    case 3:      //暂无直播
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_end);

                        break;
                    case 6:      //正在直播
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_live);

                        break;
                    case 7:     //暂无直播，回看
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setImageResource(R.drawable.icon_lives_review);
                        break;
                    default:
                        statusView.setVisibility(View.GONE);
                        break;
                }
            }
        };
        listview.setAdapter(adapter);
        // Requests the first page only after the adapter is set, so showList always has an adapter
        // to notify.
        presenter.getList(pageCursor, type);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(this::onRetryClick);
        refresh.setOnRefreshListener(this::onPullDownRefresh);
        refresh.setOnLoadMoreListener(this::onLoadMore);
        listview.setOnItemClickListener((parent, view, position, id) -> onListItemClick(parent, view, position, id));
        backBtn.setOnClickListener(v -> onBackClick(v));
    }

    private void onRetryClick(View view) {
        // The button reads "加载中..." during the retry; the next first-page callback sets it back to
        // "点击重试~~".
        loadMask.setReloadButtonText("加载中...");
        pageCursor = "0";
        presenter.getList(pageCursor, type);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 上拉加载的事件监听
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps pageCursor as left by the last showList, so the next page continues after that
        // row's id under the same type.
        presenter.getList(pageCursor, type);
    }

    /**
     * 下拉刷新的事件监听
     */
    private void onPullDownRefresh(RefreshLayout refreshLayout) {
        // 刷新列表
        pageCursor = "0";
        // Resetting the cursor makes the reply a first page, which clears the old rows in
        // showList.
        presenter.getList(pageCursor, type);
    }

    /**
     * 列表行点击
     */
    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        //行为事件
        ActionLogUtils.getInstance().logAction("flowScene", "home", "teletextDetail");
        //如果需要密码弹框
        if (items.get(position).getIsPsw() == 1){
            //弹框提示
            passwordDialog = new OtherDialog.Builder(this)
                    .setContentView(R.layout.live_dialog_check_code)
                    .setText(R.id.title,"请输入直播密码")
                    .setCancelButton(R.id.negative_btn)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setInputListener(R.id.code, R.id.positive_btn, new OtherDialog.InputListener() {
                        @Override
                        public void onInput(View view, String input) {
                            // Empty input keeps the dialog open with a toast; non-empty input
                            // starts the presenter check and closes the dialog while the loading
                            // indicator shows.
                            if (StringUtils.isNotEmpty(input)) {
                                showLoading();
                                presenter.checkPassword(""+items.get(position).getId(),input,items.get(position));
                                passwordDialog.dismiss();
                            }else {
                                showToast("请输入密码");
                            }

                        }
                    });
            passwordDialog.show();
        }else {
            // The video page opens only on API 21 (Lollipop) or later; older systems get a Toasty
            // message instead.
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = new Bundle();
                bundle.putString("id", items.get(position).getId() + "");
                RouterManager.navigate("/live/teletextVideo",bundle);
            } else {
                Toasty.normal(TeleTextListActivity.this, "此功能暂时不支持在当前手机系统版本上使用！").show();
            }
        }
    }

    @Override
    public void showError(String message, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(message, ToastUtils.TYPE_NORMAL);
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setErrorText(message);
        }
    }

    @Override
    public void showList(List<TeleTextBean> allList, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // A load-more result is appended; a refresh or first load clears the rows before adding
        // the new ones.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            items.clear();
        }
        // allList must be non-empty, because the next cursor is taken from its last element's id.
        pageCursor = allList.get(allList.size() - 1).getId() + "";
        items.addAll(allList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showEmpty(String error, boolean isLoadMore) {
        // A load-more with no data only shows a toast and keeps the rows; a first page with no
        // data shows the empty mask.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(error, ToastUtils.TYPE_NORMAL);
        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText(error);
        }
    }

    @Override
    public void showNetworkError(String message, boolean isLoadMore) {
        // A failed load-more keeps the list and shows a toast; a failed first page switches the
        // mask to its no-network state with a retry button.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(message, ToastUtils.TYPE_NORMAL);
        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.No_Network);
            loadMask.setNoNetworkText(message);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one used in onResume so the analytics counts the time
        // between the two calls.
        MobclickAgent.onPageEnd("全媒体列表");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("全媒体列表");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPasswordChecked(boolean isEffect, TeleTextBean bean) {
        dismissLoading();
        if (isEffect){
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId() + "");
                RouterManager.navigate("/live/teletextVideo",bundle);
            } else {
                Toasty.normal(TeleTextListActivity.this, "此功能暂时不支持在当前手机系统版本上使用！").show();
            }
        }else{
            showToast("密码错误");
        }
    }
}
