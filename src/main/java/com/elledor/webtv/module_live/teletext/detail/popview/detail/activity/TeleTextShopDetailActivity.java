/*
 * Shows one shop item's detail and runs the flow that exchanges user score for it. initData reads
 * the item id from the intent and asks the presenter for the detail. The detail arrives in
 * showShopDetail, which fills the views and sets the exchange button state. Tapping exchange
 * checks login and then loads user info. onUserInfoLoaded checks the deadline before calling
 * presenter.checkExchange, and exchangeGoods compares score and stock before calling
 * presenter.exchange. Results come back through showExchangeSuccess, showOrderError and
 * showLoadError, which share shopId, shoppingItem and userInfo as state.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.R2;
import com.elledor.webtv.module_live.teletext.detail.popview.detail.TeleTextShopDetailContract;
import com.elledor.webtv.module_live.teletext.detail.popview.detail.TeleTextShopDetailPresenter;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Opened through the router path /live/shopDetail; the caller must pass the item id as the "id"
 * string extra, which initData reads.
 */
@Route(path = "/live/shopDetail")
public class TeleTextShopDetailActivity extends BaseActivity implements TeleTextShopDetailContract.TeleTextShopDetailView {
    @BindView(R2.id.exchange_btn)
    public TextView exchangeBtn;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.cover)
    public RoundedImageView cover;
    @BindView(R2.id.sale_out)
    public RoundedImageView saleOut;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.score)
    public TextView score;
    @BindView(R2.id.stock)
    public TextView stock;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.minus_btn)
    public TextView minusBtn;
    @BindView(R2.id.num)
    public TextView num;
    @BindView(R2.id.plus_btn)
    public TextView plusBtn;
    @BindView(R2.id.deadline)
    public TextView deadline;
    @BindView(R2.id.description)
    public TextView description;
    @BindView(R2.id.tip_tag)
    public TextView tipTag;
    @BindView(R2.id.tips)
    public TextView tips;

    /**
     * Built by hand in initData rather than returned from createPresenter, so it stays null until
     * initData has run.
     */
    private TeleTextShopDetailPresenter presenter;
    private String shopId;
    /**
     * Set by showShopDetail; the exchange callbacks read its price, price type and deadline from
     * it, so they must not run before the detail has loaded.
     */
    private ShoppingListBean shoppingItem;
    /**
     * Set by onUserInfoLoaded; exchangeGoods compares the price against the scores held here.
     */
    private ShoppingUserInfoBean userInfo;

    @Override
    public void showOrderError(String error) {
        dismissLoading();
        new OtherDialog.Builder(this)
                .setContentView(R.layout.live_dialog_shop_order_error)
                .setText(R.id.error_msg, error)
                .setCancelButton(R.id.cancel_btn)
                .show();
        // Only an exact match with the stock-shortage text reloads the detail, so the shown stock
        // count and button state are refreshed after the stock has run out.
        if (error.equals("库存不足！")) {
            presenter.loadDetail(shopId);
        }
    }

    @Override
    public void onUserInfoLoaded(ShoppingUserInfoBean userInfo) {
        this.userInfo = userInfo;
        // If the detail has not loaded yet, this callback does nothing.
        if (shoppingItem != null) {
            // An empty deadline means the item has no time limit, so the exchange check goes ahead
            // directly.
            if (StringUtils.isEmpty(shoppingItem.getExchangeDeadline())) {
                //未过兑换期限时
                presenter.checkExchange(shopId);
            } else {
                // With a deadline set, the exchange goes ahead only while DateUtils reports it as
                // not passed; otherwise the loading indicator is closed and the user is told the
                // period has ended.
                if (DateUtils.isNotExpired(shoppingItem.getExchangeDeadline())) {
                    presenter.checkExchange(shopId);
                } else {
                    dismissLoading();
                    showToast("兑换时间已截止！");
                }
            }
        }
    }

    /**
     * Picks the score to compare from the price type: 0 has no matching score, 1 uses the app
     * score and 2 the civilized score; any other type matches no case and nothing happens. The
     * price is text parsed with Integer.parseInt, so it must be a plain integer. Example: price
     * "50", app score 80, type 1 and stock 3 places the order, while stock 0 shows the stock
     * message and reloads the detail. Needs both shoppingItem and userInfo to be set.
     */
    @Override
    public void exchangeGoods(int stock) {
        switch (shoppingItem.getPriceType()) {
            case 0:
                dismissLoading();
                showToast("暂无该类型积分！");
                break;
            case 1:
                if (userInfo.getAppScore() >= Integer.parseInt(shoppingItem.getPrice())) {
                    if (stock <= 0) {
                        dismissLoading();
                        showToast("库存不足！");
                        presenter.loadDetail(shopId);
                    } else {
                        // The quantity sent is fixed at "1", so each tap orders a single unit.
                        presenter.exchange(CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getUserName(), shopId, "1");
                    }
                } else {
                    dismissLoading();
                    showToast("积分不足！");
                }
                break;
            case 2:
                if (userInfo.getCivilizedScore() >= Integer.parseInt(shoppingItem.getPrice())) {
                    if (stock <= 0) {
                        dismissLoading();
                        showToast("库存不足！");
                        presenter.loadDetail(shopId);
                    } else {
                        presenter.exchange(CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getUserName(), shopId, "1");
                    }
                } else {
                    dismissLoading();
                    showToast("积分不足！");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_shop_detail;
    }


    @Override
    public void showExchangeSuccess(String id) {
        dismissLoading();

        new OtherDialog.Builder(this)
                .setContentView(R.layout.live_dialog_shop_order_success)
                .setOnClickListener(R.id.check_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        // Sends "不限期" (no time limit) when the item has no deadline, the same text
                        // that showShopDetail displays.
                        bundle.putString("deadline", StringUtils.isNotEmpty(shoppingItem.getExchangeDeadline()) ? shoppingItem.getExchangeDeadline() : "不限期");
                        bundle.putString("start", shoppingItem.getCreateTime());
                        // The code page gets the order id passed to this callback, plus the item's
                        // deadline and its creation time as the start.
                        RouterManager.navigate("/users/code", bundle);
                    }
                })
                .setCancelButton(R.id.cancel_btn)
                .show();
    }

    @Override
    public void showLoadError(String message) {
        dismissLoading();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // Network state is checked first, so an offline device gets the network image whatever the
        // message says.
        if (!NetUtil.isNetworkConnected(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // Messages containing "暂无" ("none yet") count as empty results and get the
            // empty-content image instead of the error image.
            if (message.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(message);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(message);
            }
        }
    }

    @Override
    public void initData() {
        // The mask shows progress from here until showShopDetail or showLoadError replaces its
        // status.
        loadMask.setStatus(LoadingLayout.Loading);
        shopId = getIntent().getStringExtra("id");
        presenter = new TeleTextShopDetailPresenter(this);
        presenter.loadDetail(shopId);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The retry button shows a loading label during the reload; showShopDetail and
                // showLoadError both set it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(shopId);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showShopDetail(ShoppingListBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        shoppingItem = bean;
        title.setText(bean.getItemName());
        score.setText(bean.getPrice());
        stock.setText("库存：" + bean.getStock()+"件");
        RequestBuilder<Drawable> load = Glide.with(this)
                .load(bean.getItemPic());
        load
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cover_normal_default)
                        .error(R.drawable.cover_normal_default))
                .into(cover);
        // A set deadline is formatted by DateUtils, and an empty one shows "不限期".
        deadline.setText(StringUtils.isNotEmpty(bean.getExchangeDeadline()) ? DateUtils.formatDate(bean.getExchangeDeadline()) : "不限期");
        if (bean.getShop() != null) {
            address.setText(bean.getShop().getAddress());
        } else {
            address.setText("暂无商铺地址信息");
        }

        description.setText(bean.getItemDesc());
        if (StringUtils.isEmpty(bean.getOtherDesc())) {
            tips.setVisibility(View.GONE);
            tipTag.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            tipTag.setVisibility(View.VISIBLE);
            tips.setText(bean.getOtherDesc());
        }
        // With status 0, a stock of 0 disables the button and marks the item sold out, while any
        // other stock enables it and hides the overlay. Status 3 shows the expired icon and text,
        // and every other status shows the off-shelf icon and text.
        if (bean.getStatus() == 0) {
            if (bean.getStock() == 0) {
                saleOut.setImageResource(R.drawable.shop_sale_out_icon);
                saleOut.setVisibility(View.VISIBLE);
                exchangeBtn.setEnabled(false);
                exchangeBtn.setText("已售罄");
            } else {
                exchangeBtn.setEnabled(true);
                saleOut.setVisibility(View.GONE);
            }
        } else if (bean.getStatus() == 3) {
            saleOut.setImageResource(R.drawable.shop_sale_overdue_icon);
            saleOut.setVisibility(View.VISIBLE);
            exchangeBtn.setEnabled(false);
            exchangeBtn.setText("已过期");
        } else {
            saleOut.setImageResource(R.drawable.shop_sale_off_icon);
            saleOut.setVisibility(View.VISIBLE);
            exchangeBtn.setEnabled(false);
            exchangeBtn.setText("已下架");
        }
    }

    @OnClick({R2.id.back_btn, R2.id.exchange_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.exchange_btn) {
            // The exchange starts only for a logged-in user; otherwise the user is sent to the
            // login page with request code 0.
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onResult(boolean login) {
                    if (login) {
                        // This loading indicator is closed by whichever later callback ends the
                        // flow: a toast branch, showOrderError or showExchangeSuccess.
                        showLoading();
                        String userName = CommonUtils.getInstance().getUserName();
                        presenter.loadUserInfo(userName);
                    } else {
                        showToast("尚未登录或登录已失效！");
                        RouterManager.navigateToLogin(TeleTextShopDetailActivity.this, 0);
                    }
                }

                // Errors from the login check are ignored; showLoading runs only after a
                // successful check, so there is nothing to dismiss here.
                @Override
                public void onError(String errMsg) {
                    //登录时出错

                }
            });
        }
    }
}
