/*
 * Shows one advertised shop together with one of its coupons, and lets the user claim that coupon
 * or open the shop. initView puts the loading mask up, creates the presenter, sets up the
 * horizontal tag list and asks for the detail of advId. The presenter answers through
 * showAdvDetail or showError, and pull-to-refresh and the mask's reload button repeat the same
 * request. showAdvDetail stores the response in advDetail, and the get and shop clicks read from
 * it, so those clicks expect a load to have succeeded first.
 */
package com.elledor.shop.shop.coupon.adv;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopAdvDetailBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/coupon_adv")
public class ShopCouponAdvActivity extends BaseActivity implements ShopCouponAdvContract.ShopCouponAdvView {

    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.cover)
    public RoundedImageView cover;
    @BindView(R2.id.shop_name)
    public TextView shopName;
    @BindView(R2.id.tag_recycler)
    public RecyclerView tagRecycler;
    @BindView(R2.id.contact)
    public TextView contact;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.coupon_name)
    public TextView couponName;
    @BindView(R2.id.tag)
    public TextView tag;
    @BindView(R2.id.coupon_value)
    public TextView couponValue;
    @BindView(R2.id.coupon_limit)
    public TextView couponLimit;
    @BindView(R2.id.date)
    public TextView date;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    /**
     * The companion injector fills this from the "advId" extra; initView, refresh and reload all
     * request the detail for this id.
     */
    @Autowired(name = "advId")
    public int advId;
    @Autowired(name = "title")
    public String titleName;
    private ShopCouponAdvPresenter presenter;
    /**
     * Backing list handed to tagAdapter; showAdvDetail clears and refills this same list in place,
     * so the adapter keeps its reference and only needs notifyDataSetChanged.
     */
    private List<String> tagList = new ArrayList<>();
    private CommonAdapter<String> tagAdapter;
    /**
     * Last detail passed to showAdvDetail; onClick reads the coupon id and shop id from it.
     */
    private ShopAdvDetailBean advDetail;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_coupon_adv;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter comes from here; the activity builds its own ShopCouponAdvPresenter in
        // initView.
        return null;
    }

    @Override
    public void showError(String msg) {
        // Stops a running pull-to-refresh, switches the mask to its error page with the message,
        // and puts back the retry label that onReload replaced with a loading label.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Must exist before the loadAdvDetail call below and before any refresh or reload listener
        // fires, since all of them call it.
        presenter = new ShopCouponAdvPresenter(this);
        title.setText(titleName);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down reload is used; there is no paging on this screen.
        refresh.setEnableLoadMore(false);

        tagRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagRecycler.setAdapter(tagAdapter = new CommonAdapter<String>(this, R.layout.shop_item_shop_list_tag, tagList) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tag_name, s);
            }
        });
        // First request; the mask stays in Loading until showAdvDetail or showError answers.
        presenter.loadAdvDetail(advId);
    }

    @Override
    public void showMessage(String msg) {
        // Reached from both outcomes of receiveCoupon, so it closes the dialog opened by
        // showLoading in onClick before showing the result as a toast.
        dismissLoading();
        showToast(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showAdvDetail(ShopAdvDetailBean detail) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Restores the retry label in case onReload had switched it to the loading label before
        // this successful answer.
        loadMask.setReloadButtonText("点击重试~");
        advDetail = detail;
        shopName.setText(detail.getAdvertiseShopDto().getName());
        address.setText(detail.getAdvertiseShopDto().getAddress());
        contact.setText(detail.getAdvertiseShopDto().getPhone());
        Glide.with(this)
                .load(detail.getAdvertiseShopDto().getImageUrl())
                .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                .into(cover);
        tagList.clear();
        tagList.addAll(detail.getAdvertiseShopDto().getCouponList());
        tagAdapter.notifyDataSetChanged();
        couponName.setText("仅在" + detail.getShopCouponDto().getShopName() + "店铺使用");
        date.setText("有效期：" + detail.getShopCouponDto().getBeginTime() + " ~ " + detail.getShopCouponDto().getEndTime());
        // Type 1 is shown as a discount with tag hidden, and a discount of 0 is displayed as 10,
        // so 8 gives "8折" and 0 gives "10折"; every other type shows the reduction amount with tag
        // visible.
        if (detail.getShopCouponDto().getType() == 1) {
            tag.setVisibility(View.GONE);
            couponValue.setText((detail.getShopCouponDto().getDiscount() == 0 ? 10 : detail.getShopCouponDto().getDiscount()) + "折");
        } else {
            tag.setVisibility(View.VISIBLE);
            couponValue.setText(detail.getShopCouponDto().getReduction() + "");
        }
        // A threshold of 0 shows "无门槛"; any other value is wrapped as a condition, so 100 gives
        // "满100可用".
        if (detail.getShopCouponDto().getThreshold() == 0) {
            couponLimit.setText("无门槛");
        } else {
            couponLimit.setText("满" + detail.getShopCouponDto().getThreshold() + "可用");
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the same advId; the answer ends the refresh animation in
                // showAdvDetail or showError.
                presenter.loadAdvDetail(advId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The label stays on the loading text until showError or showAdvDetail sets it
                // back.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadAdvDetail(advId);
            }
        });
    }

    @OnClick({R2.id.back_btn, R2.id.get_btn, R2.id.shop_layout})
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.get_btn) {
            // The login check answers through a callback; only a logged-in user gets a coupon
            // request.
            LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        String phone = CommonUtils.getInstance().getUserName();
                        // Request signature: MD5 of "couponId-phone-siteId"
                        String sign = Md5Builder.md5(advDetail.getShopCouponDto().getId() + "-" + phone + "-" + CommonUtils.getInstance().getSiteId());
                        // Paired with dismissLoading in showMessage, which both the success and
                        // failure paths of receiveCoupon reach.
                        showLoading();
                        presenter.receiveCoupon(phone, advDetail.getShopCouponDto().getId(), sign);
                    } else {
                        // Sends the user to the login screen and explains why with a toast; no
                        // request is made.
                        RouterManager.navigateToLogin(ShopCouponAdvActivity.this, 0);
                        showToast("尚未登录或登录已失效！");
                    }
                }

                @Override
                public void onError(String error) {

                }
            });

        } else if (view.getId() == R.id.shop_layout) {
            // Opens the shop page for the advertised shop and logs an "advertise" action with the
            // same shop id.
            ARouter.getInstance().build("/shop/shop_detail")
                    .withInt("shopId", advDetail.getAdvertiseShopDto().getId())
                    .navigation();
            ActionLogUtils.getInstance().logAction("advertise", advDetail.getAdvertiseShopDto().getId());
        }
    }
}
