/*
 * Shows a shop's showcase items in a two-column grid with pull-to-refresh, load-more and an
 * optional notice header. A full load runs in one order: loadNotice, then showNotice attaches the
 * adapter (wrapped with a header when the notice has a title) and calls loadList for the current
 * page, then showShowcaseList fills the list. Load-more skips the notice and calls loadList
 * directly. The page field is shared by all of these: refresh and reload set it to 1, each
 * non-empty result moves it up by one, and showError reads it to tell a first-page failure from a
 * load-more failure.
 */
package com.elledor.shop.shop.showcase;

import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseNoticeBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表页
 */
@Route(path = "/shop/showcase_list")
public class ShopShowcaseListActivity extends BaseActivity implements ShopShowcaseListContract.ShopShowcaseListView {
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * Read by ARouter under the key shopId and sent with both the notice and the list requests.
     */
    @Autowired(name = "shopId")
    public int shopId;

    /**
     * The adapter holds this same list, so it is cleared or extended in place and then
     * notifyDataSetChanged is called.
     */
    private List<ShopShowcaseBean> showcaseList = new ArrayList<>();
    private CommonAdapter<ShopShowcaseBean> adapter;
    private ShopShowcaseListPresenter presenter;
    /**
     * Kept from the last showNotice so item clicks can tell whether a header sits before the
     * items.
     */
    private ShopShowcaseNoticeBean notice;
    private HeaderAndFooterWrapper<ShopShowcaseBean> headerWrapper;
    /**
     * Next page to request. It starts at 1; after the first page loads it is 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_showcase_list;
    }

    @Override
    public void showError(String msg) {
        // page is above 1 only once at least one page has loaded, so this branch is a load-more
        // failure: the loaded items stay and only a toast is shown.
        if (page != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else {
                // An empty later page arrives here as 暂无任何内容! from showShowcaseList, so reaching
                // the end of the list shows no toast.
                if (!msg.contains("暂无")) {
                    showToast(msg);
                }
            }
        } else {
            refresh.finishRefresh();
            // A first-page failure replaces the grid with the mask's error state and a retry
            // button.
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // Messages containing 暂无 mean there is no content, so the empty image is used
                // instead of the error image.
                if (msg.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(msg);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(msg);
                }
            }
        }
    }

    @Override
    public void initView() {
        // The mask stays in the loading state until showShowcaseList or showError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopShowcaseListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Built over showcaseList but not attached here; showNotice attaches it, either directly
        // or inside the header wrapper.
        adapter = new CommonAdapter<ShopShowcaseBean>(this, R.layout.shop_item_showcase_list, showcaseList) {
            @Override
            public void convert(ViewHolder holder, final ShopShowcaseBean bean, int position) {
                holder.setText(R.id.title, bean.getItemName());
                RoundedImageView ivCover = holder.getView(R.id.cover);
                Glide.with(ShopShowcaseListActivity.this)
                        .load(bean.getItemPic())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_normal_default)
                                .placeholder(R.drawable.cover_normal_default))
                        .into(ivCover);

                // An empty tag hides the tag view, so a recycled row never shows another item's
                // tag.
                if (TextUtils.isEmpty(bean.getTag())) {
                    holder.setVisible(R.id.tag, false);
                } else {
                    holder.setVisible(R.id.tag, true);
                    holder.setText(R.id.tag, bean.getTag());
                }

                // One spec shows its price alone. Several specs show the first price with "起" and
                // make the spec button visible. With no specs the button is hidden and the price
                // view is cleared.
                if (bean.getNormList() != null && bean.getNormList().size() > 0) {
                    if (bean.getNormList().size() == 1) {
                        holder.setVisible(R.id.norm, false);
                        bindPrice(holder, bean, false);
                    } else {
                        holder.setVisible(R.id.norm, true);
                        bindPrice(holder, bean, true);
                    }
                } else {
                    holder.setVisible(R.id.norm, false);
                    holder.setText(R.id.price, "");
                }

                // Set on every bind so the popup opens with the bean of the row currently shown.
                holder.setOnClickListener(R.id.norm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShopShowcasePopupView(ShopShowcaseListActivity.this, bean).showPopupWindow();
                    }
                });
            }
        };
        // Only the notice is requested here; the first list page is requested from showNotice once
        // the adapter is attached.
        presenter.loadNotice(shopId);
    }

    /**
     * Builds the price from the first spec only: "¥", then the two parts StringUtils.splitPrice
     * returns for true and for false, each with its own text style. With showStart, two spaces and
     * "起" follow. Callers must ensure normList has at least one entry.
     */
    private void bindPrice(ViewHolder viewHolder, ShopShowcaseBean bean, boolean showStart) {
        SpanUtils spanUtils = new SpanUtils(this)
                .append("¥")
                .setSpans(new TextAppearanceSpan(this, R.style.shop_showcase_list_price_one))
                .append(StringUtils.splitPrice(bean.getNormList().get(0).getPrice(), true))
                .setSpans(new TextAppearanceSpan(this, R.style.shop_showcase_list_price_two))
                .append(StringUtils.splitPrice(bean.getNormList().get(0).getPrice(), false))
                .setSpans(new TextAppearanceSpan(this, R.style.shop_showcase_list_price_one));

        if (showStart) {
            spanUtils.appendSpace(2).append("起").setSpans(new TextAppearanceSpan(this, R.style.shop_showcase_price_one));
        }
        ((TextView) viewHolder.getView(R.id.price)).setText(spanUtils.create());
    }

    @Override
    public void showShowcaseList(List<ShopShowcaseBean> list) {
        // The mask is set to success first; for a null list, showError below sets it back to an
        // error state when on the first page.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // The presenter turns both a null and an empty response into null.
        if (list == null) {
            showError("暂无任何内容!");
            return;
        }
        // On page 1 the old items are cleared, so a refresh replaces the list; later pages are
        // appended.
        if (page != 1) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            showcaseList.clear();
        }
        // Only a non-empty page moves page up; an empty later page leaves it unchanged, so the
        // next load-more asks for the same page again.
        page++;
        showcaseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(ShopShowcaseNoticeBean notice) {
        // Stored even when null, which makes item clicks use positions without a header offset.
        this.notice = notice;
        if (notice != null && !TextUtils.isEmpty(notice.getTitle())) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.shop_header_showcase_list, null);
            TextView tv = headerView.findViewById(R.id.notice);
            // A new wrapper is made on every full load and set on the RecyclerView, replacing the
            // one from the previous refresh.
            headerWrapper = new HeaderAndFooterWrapper<>(adapter);
            headerWrapper.addHeaderView(headerView);
            recyclerView.setAdapter(headerWrapper);
            tv.setText(notice.getTitle());
        } else {
            recyclerView.setAdapter(adapter);
        }
        // The model also calls showNotice, with null, when the notice request fails, so the list
        // is requested either way.
        presenter.loadList(shopId, page);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        // Retry starts over from page 1 and from the notice, the same as pull-to-refresh.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadNotice(shopId);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.loadNotice(shopId);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page already points at the next page not yet loaded, so no increment is needed
                // here.
                presenter.loadList(shopId, page);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // the notice header takes the first position
                if (notice != null && !TextUtils.isEmpty(notice.getTitle())) {
                    // With a header, tapping the first item gives position 1, which becomes index
                    // 0 of showcaseList.
                    position = position - 1;
                }
                ARouter.getInstance().build("/shop/showcase_detail")
                        .withInt("itemId", showcaseList.get(position).getId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R2.id.back})
    public void onClick() {
        finish();
    }

    /**
     * The presenter is built in initView instead of through this method.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
