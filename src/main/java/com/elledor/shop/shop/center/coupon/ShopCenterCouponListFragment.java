/*
 * Shows one tab of the user's coupons, grouped by shop, with pull-to-refresh and paged loading.
 * initView reads the type, sets up the refresh widget and a shop adapter whose rows each hold a
 * nested coupon list, and then requests page 1. Replies arrive in showCoupons or showError, which
 * close the pending refresh or load-more and update the loading mask. The page field is shared by
 * the listeners and these callbacks, and it tells them whether a reply belongs to a first load or
 * to a load-more.
 */
package com.elledor.shop.shop.center.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopCenterCouponBean;
import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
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

import java.util.ArrayList;
import java.util.List;

public class ShopCenterCouponListFragment extends BaseFragment implements ShopCenterCouponListContract.ShopCenterCouponListView {

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Set through setType/newInstance and kept in the arguments, so it comes back when the
     * fragment is recreated. Left at 0, it matches no case in the button switch, and the model
     * falls back to the unused list.
     */
    private int type;

    private List<ShopCenterCouponBean> coupons = new ArrayList<>();

    private ShopCenterCouponListPresenter presenter;
    private CommonAdapter<ShopCenterCouponBean> adapter;
    /**
     * Next page to request. It starts at 1, and refresh and reload reset it to 1; it grows only in
     * showCoupons. The first load asks for 1 and leaves 2, so the next load-more asks for 2 and
     * leaves 3.
     */
    private int page = 1;

    @Override
    public void initView() {
        if (getArguments() != null) {
            // The field's current value is the default, so if the key is absent the value set by
            // setType stays.
            type = getArguments().getInt("type", type);
        }
        // status 4: loading
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopCenterCouponListPresenter(this);
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        refresh.setRefreshHeader(materialHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        refresh.setRefreshFooter(classicsFooter);
        refresh.setEnableLoadMore(true);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the coupons field itself, so showCoupons only has to change that list
        // and notify. Each row shows the shop and an enter button to its detail page.
        adapter = new CommonAdapter<ShopCenterCouponBean>(getContext(), R.layout.shop_item_center_coupon, coupons) {
            @Override
            public void convert(ViewHolder holder, final ShopCenterCouponBean shop, int position) {
                RoundedImageView headImg = holder.getView(R.id.cover);
                // The same drawable serves as placeholder and as error image, so a missing or
                // failing cover shows the default picture.
                Glide.with(ShopCenterCouponListFragment.this).load(shop.getImageUrl()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(headImg);
                holder.setText(R.id.title, shop.getName());
                holder.setText(R.id.address, shop.getAddress());
                holder.setText(R.id.contact, shop.getPhone());
                holder.setOnClickListener(R.id.shop_enter_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/shop/shop_detail")
                                .withInt("shopId", shop.getId())
                                .navigation();
                        ActionLogUtils.getInstance().logAction("coupon", shop.getId());
                    }
                });
                // Rows are recycled, so the nested list's layout manager, data and adapter are
                // rebuilt on every bind. A null or empty coupon list hides the nested view.
                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // A fresh copy is made for each bind. The item click below indexes it, and its
                // order matches the nested rows.
                final List<ShopCouponBean> list = new ArrayList<>();
                if (shop.getShopCouponDtoList() != null && shop.getShopCouponDtoList().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    list.addAll(shop.getShopCouponDtoList());
                    MultiItemTypeAdapter<ShopCouponBean> adapter = new CommonAdapter<ShopCouponBean>(getContext(), R.layout.shop_item_center_coupon_item, list) {
                        @Override
                        public void convert(ViewHolder holder, ShopCouponBean bean, int position) {
                            holder.setText(R.id.coupon_name, "仅在" + shop.getName() + "使用");
                            holder.setText(R.id.date, "有效期：" + bean.getBeginTime() + " ~ " + bean.getEndTime());
                            // Type 1 shows the tag2 badge with the discount, and a zero discount
                            // is displayed as 10. Any other type shows the tag badge with the
                            // reduction.
                            if (bean.getType() == 1) {
                                holder.setVisible(R.id.tag, false);
                                holder.setVisible(R.id.tag2, true);
                                holder.setText(R.id.coupon_value, (bean.getDiscount() == 0 ? 10 : bean.getDiscount()) + "");
                            } else {
                                holder.setVisible(R.id.tag2, false);
                                holder.setVisible(R.id.tag, true);
                                holder.setText(R.id.coupon_value, bean.getReduction() + "");
                            }
                            // A threshold of zero selects the fixed text. Otherwise the value is
                            // embedded in the limit text; for example, 100 gives 满100可用.
                            if (bean.getThreshold() == 0) {
                                holder.setText(R.id.coupon_limit, "无门槛");
                            } else {
                                holder.setText(R.id.coupon_limit, "满" + bean.getThreshold() + "可用");
                            }
                            TextView typeBtn = holder.getView(R.id.type_btn);
                            // The button follows this fragment's tab type, not the coupon. Type 1
                            // enables it, types 2 and 3 disable it with their own background and
                            // label, and any other value leaves it as inflated.
                            switch (type) {
                                case 1:
                                    typeBtn.setEnabled(true);
                                    holder.setBackgroundRes(R.id.shop_coupon_end_layout, R.drawable.shop_coupon_adv_end_bg);
                                    typeBtn.setText("立即使用");
                                    break;
                                case 2:
                                    typeBtn.setEnabled(false);
                                    holder.setBackgroundRes(R.id.shop_coupon_end_layout, R.drawable.shop_coupon_end_bg_used);
                                    typeBtn.setText("已使用");
                                    break;
                                case 3:
                                    typeBtn.setEnabled(false);
                                    holder.setBackgroundRes(R.id.shop_coupon_end_layout, R.drawable.shop_coupon_end_bg_exceed);
                                    typeBtn.setText("已过期");
                                    break;
                            }
                        }
                    };
                    recyclerView.setAdapter(adapter);

                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Opens the coupon detail for the user coupon id of the tapped row.
                            ARouter.getInstance().build("/shop/center_coupon_detail")
                                    .withInt("couponId", list.get(position).getUserCouponId())
                                    .navigation();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                }



            }
        };
        recyclerView.setAdapter(adapter);
        // The first request always uses page 1, with the current user name as the phone argument.
        presenter.requestCoupons(type, page, CommonUtils.getInstance().getUserName());
    }

    public static ShopCenterCouponListFragment newInstance(int type) {
        ShopCenterCouponListFragment fragment = new ShopCenterCouponListFragment();
        // The bundle is set before setType because setType only writes into existing arguments;
        // only then is the type kept across recreation.
        fragment.setArguments(new Bundle());
        fragment.setType(type);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.shop_fragment_center_coupon, null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String message) {
        // A page other than 1 means a load-more failed. The footer is closed and a toast is shown,
        // and a missing network takes precedence over the message.
        if (page != 1) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(getContext())) {
                showToast("网络异常，请检查您的网络！");
            } else if (message.contains("暂无")) {
                showToast(message);
            } else {
                showToast(message);
            }
        } else {
            // A failed first load covers the list with the error mask. The picture is chosen in
            // order: no network, then a message containing 暂无 (as showCoupons sends for a null
            // list) as the empty state, otherwise the generic error.
            refresh.finishRefresh();
            // status 2: error
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (message.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(message);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(message);

            }
        }
    }

    @Override
    public void showCoupons(List<ShopCenterCouponBean> shopCouponList) {
        // status 0: content
        loadMask.setStatus(LoadingLayout.Success);
        // Restores the label that onReload switched while loading.
        loadMask.setReloadButtonText("点击重试~");
        // The mask is already set to content, so on page 1 a null list is then switched to the
        // empty-state error, and page is not advanced.
        if (shopCouponList == null) {
            showError("暂无任何优惠券!");
            return;
        }
        // Only a first-page reply clears the old rows. A load-more appends to them.
        if (page != 1) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            coupons.clear();
        }
        // Advanced even when the list is empty, so the next load-more asks for the following page.
        page++;
        coupons.addAll(shopCouponList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Retrying restarts at page 1, so the reply clears the list before refilling it.
                page = 1;
                presenter.requestCoupons(type, page, CommonUtils.getInstance().getUserName());
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.requestCoupons(type, page, CommonUtils.getInstance().getUserName());
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is left as is, because it already points past the last page received.
                presenter.requestCoupons(type, page, CommonUtils.getInstance().getUserName());
            }
        });
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    public void setType(int type) {
        this.type = type;
        if (getArguments() != null) {
            getArguments().putInt("type", type);
        }
    }
}
