/*
 * Shows the details of one gift the user holds, fetched by the id passed in through the router,
 * and lets the user pull to refresh or tap retry to fetch it again. initView creates the
 * presenter, which creates the model. The model posts the request, and its callback returns
 * through the presenter to showDetail or showError here. showDetail fills the views from the bean
 * and keeps it in the detail field, which onClick reads to open the shop page. That field stays
 * null until the first successful load.
 */
package com.elledor.shop.shop.gift.detail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.shop.view.AlignTextView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;
import com.elledor.webtv.module_user.share.UserShareUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;

/**
 * The router opens this screen by this path and supplies the id and isCancel values to the fields
 * below.
 */
@Route(path = "/shop/gift_detail")
public class ShopGiftDetailActivity extends BaseActivity implements ShopGiftDetailContract.ShopGiftDetailView {

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.cover)
    public ImageView cover;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.shop_name)
    public TextView shopName;
    @BindView(R2.id.price)
    public TextView price;
    @BindView(R2.id.date)
    public TextView date;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.code_layout)
    public LinearLayout codeLayout;
    @BindView(R2.id.code)
    public TextView code;
    @BindView(R2.id.gift_introduction)
    public TextView giftIntroduction;
    @BindView(R2.id.order_num)
    public AlignTextView orderNum;
    @BindView(R2.id.order_time)
    public TextView orderTime;
    @BindView(R2.id.status)
    public ImageView status;
    @BindView(R2.id.qr_code)
    public ImageView qrCode;
    @BindView(R2.id.qr_code_layout)
    public RelativeLayout qrCodeLayout;

    /**
     * Sent as the userGiftId of every detail request: the first load in initView, pull-to-refresh
     * and the retry button.
     */
    @Autowired(name = "id")
    public int userGiftId;
    /**
     * When true, showDetail hides the whole QR code block, whether the gift is used, expired or
     * still valid.
     */
    @Autowired(name = "isCancel")
    public boolean isCancel;

    private ShopGiftDetailPresenter presenter;
    /**
     * The last bean shown, or null before any load has succeeded; onClick checks it before opening
     * the shop page.
     */
    private ShopGiftDetailBean detail;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_gift_detail;
    }

    @Override
    public void initView() {
        // The mask starts in its loading state and covers the empty layout until showDetail or
        // showError switches it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopGiftDetailPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // The screen shows a single record, so only pull-down refresh is enabled.
        refresh.setEnableLoadMore(false);

        // 初始化数据
        presenter.loadDetail(userGiftId);
    }

    /**
     * This screen builds its own presenter in initView() instead of going through this hook.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(ShopGiftDetailBean detail) {
        // A single finishRefresh covers both the first load and a pull-to-refresh; when no refresh
        // is running, there is nothing to stop.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Restores the retry text that the reload listener changes to "加载中..." while a retry is
        // running.
        loadMask.setReloadButtonText("点击重试~");

        this.detail = detail;
        // A shopId of 0 means there is no shop page to link to. The organizer is shown without the
        // arrow, and onClick ignores taps on this view.
        if (detail.getShopId() == 0) {
            shopName.setText(detail.getOrganizer());
            shopName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);// 去掉箭头
        } else {
            shopName.setText(detail.getShopName());
            shopName.setCompoundDrawablesWithIntrinsicBounds(null, null
                    , ContextCompat.getDrawable(this, R.drawable.user_arrow_right_gray), null);
        }
        title.setText(detail.getName());
        Glide.with(this)
                .load(detail.getCoverPicUrl())
                .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                .into(cover);
        // A price of 0 shows the free label. Any other price is appended to the ¥ sign, so a price
        // of 25 reads ¥25.
        if (detail.getPrice() == 0) {
            price.setText("免费");
        } else {
            price.setText("¥" + detail.getPrice());
        }
        date.setText("使用时间：" + detail.getExchangeBeginDate() + " ~ " + detail.getExchangeEndDate());
        address.setText(detail.getAddress());
        code.setText(detail.getQrcode());
        // Only the QR block is hidden; the code text set just above is still filled in.
        if (isCancel) {
            qrCodeLayout.setVisibility(View.GONE);
        } else {
            qrCodeLayout.setVisibility(View.VISIBLE);
            // Used or expired codes are drawn grey and the QR helper gets an extra true argument.
            // Valid codes are drawn red and the helper is called without that argument.
            if (detail.isExpire() || detail.isUse()) {
                code.setTextColor(getResources().getColor(R.color.shop_common_message));
                code.setBackgroundResource(R.color.global_background);

                new UserShareUtil(this, 265, detail.getQrcode(), qrCode, true);
            } else {
                code.setTextColor(getResources().getColor(R.color.shop_common_red));
                code.setBackgroundResource(R.color.shop_coupon_code_bg_on);

                new UserShareUtil(this, 265, detail.getQrcode(), qrCode);
            }
        }
        // The used stamp is checked first, so a gift that is both used and expired shows the used
        // stamp.
        if (detail.isUse()) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(R.drawable.shop_gift_detail_status_used);
        } else if (detail.isExpire()) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(R.drawable.shop_gift_detail_status_overtime);
        } else {
            status.setVisibility(View.GONE);
        }
        giftIntroduction.setText(detail.getNote());
        orderNum.setText("订单编号：" + detail.getOrderNumber());
        orderTime.setText("提交时间：" + detail.getCreateTime());
    }


    @Override
    public void showError(String msg) {
        // The refresh spinner is stopped on failure as well. The mask then switches to its error
        // state with the message, even if an earlier load had filled the screen.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        // Pull-to-refresh and retry both reload the same id, and their results arrive through
        // showDetail or showError.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadDetail(userGiftId);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows a busy label on the button until the reply; showDetail and showError both
                // set it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(userGiftId);
            }
        });
    }

    /**
     * One handler serves the back button and the shop name, told apart by view id.
     */
    @OnClick({R2.id.back_btn, R2.id.shop_name})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.shop_name) {
            // Taps before the first successful load, or on a gift with no shop, do nothing.
            if (detail == null || detail.getShopId() == 0) {
                return;
            }
            ARouter.getInstance()
                    .build("/shop/shop_detail")
                    .withInt("shopId", detail.getShopId())
                    .navigation();
        }
    }
}
