/*
 * Shows one flash-sale gift and lets the user grab it. Loading goes through the presenter's
 * loadDetail(giftId), which calls back showRushDetail, showError or showErrorCode. showRushDetail
 * caches the result in rushDetail, and later clicks and result handling read it. A purchase signs
 * the request and calls presenter.purchase; the returned ticket routes the user to a result page
 * or an order page. Result pages return through onActivityResult. Two timers, a delayed handler
 * and an event bus registration are all released in onDestroy.
 */
package com.elledor.shop.shop.rush.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopBaseBannerBean;
import com.elledor.webtv.commonlib.entity.shop.ShopRushDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopRushPurchaseTicketBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：抢购详情页面
 */
@Route(path = "/shop/rush_purchase_detail")
public class ShopRushPurchaseDetailActivity extends BaseActivity implements ShopRushPurchaseDetailContract.ShopRushPurchaseDetailView {

    /**
     * Request code for every result-page launch; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Filled from the route's "id" parameter; every load, purchase, sign and GiftRefresh event
     * uses this id.
     */
    @Autowired(name = "id")
    public int giftId;
    @BindView(R2.id.mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.head_bg)
    public RelativeLayout headLayout;
    @BindView(R2.id.message)
    public RelativeLayout message;
    @BindView(3937)
    public RoundedImageView messageHead;
    @BindView(R2.id.message_txt)
    public TextView messageTxt;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(4550)
    public XBanner xBanner;
    @BindView(R2.id.price)
    public TextView price;
    @BindView(R2.id.time_tips)
    public TextView timeTips;
    @BindView(R2.id.time_day)
    public TextView timeDay;
    @BindView(R2.id.time_hour)
    public TextView timeHour;
    @BindView(R2.id.time_minute)
    public TextView timeMinute;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.expiry_date)
    public TextView expiryDate;
    @BindView(R2.id.rest_num)
    public TextView restNum;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.organization)
    public TextView organization;
    //抢购组织方标识
    @BindView(R2.id.org_flag)
    public ImageView orgTag;
    @BindView(R2.id.introduction)
    public TextView introduction;
    @BindView(R2.id.bottom_layout)
    public RelativeLayout bottomLayout;
    @BindView(R2.id.rush_purchase)
    public TextView rushPurchaseTxt;
    @BindView(R2.id.image_layout)
    public RelativeLayout imageLayout;
    @BindView(4079)
    public RoundedImageView picThree;
    @BindView(4080)
    public RoundedImageView picTwo;
    @BindView(4078)
    public RoundedImageView picOne;

    /**
     * Created in initView before the first load; the listeners, timers and event handlers all call
     * into it.
     */
    private ShopRushPurchaseDetailPresenter presenter;
    /**
     * Drives the end-of-sale countdown; each detail load replaces it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Hides the "grabbed it" banner three seconds after it is shown; each detail load replaces it.
     */
    private CountDownTimer messageTimer;
    /**
     * Posts the delayed reload after an order refresh event; onDestroy clears its pending posts.
     */
    private final Handler handler = new Handler();

    /**
     * Latest loaded detail, null until the first successful load; click handlers check for null
     * before using it.
     */
    private ShopRushDetailBean rushDetail;
    /**
     * Last ticket from a purchase, read when the result page returns RESULT_OK to get the
     * remaining stock.
     */
    private ShopRushPurchaseTicketBean purchaseTicket;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_rush_purchase_detail;
    }

    /**
     * Ends any loading or refresh and switches the mask to its error state, with the retry text
     * reset from "加载中...". The image is chosen in order: no network first, then a message
     * containing "暂无" as empty content, then a generic error. For example, "暂无数据" while online
     * shows the empty-content image with that text.
     */
    @Override
    public void showError(String message) {
        dismissLoading();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isNetworkConnected(ShopRushPurchaseDetailActivity.this)) {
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

    /**
     * Codes 1204 and 1210 to 1213 only toast the server message. Code 1214 opens the result page
     * with type 3, and any other code opens it with type 2. Both launches use REQUEST_CODE so the
     * return reaches onActivityResult.
     */
    @Override
    public void showErrorCode(int code, String message) {
        dismissLoading();
        switch (code) {
            case 1204:
            case 1210:
            case 1211:
            case 1212:
            case 1213:
                showToast(message);
                break;
            case 1214:
                ARouter.getInstance().build("/shop/rush_purchase_result").withInt("type", 3).navigation(this, REQUEST_CODE);
                break;
            default:
                ARouter.getInstance().build("/shop/rush_purchase_result").withInt("type", 2).navigation(this, REQUEST_CODE);
                break;
        }
    }

    /**
     * Resets the mask and refresh, caches the detail, then fills the banner, the recent-receiver
     * ticker, the price, the countdown, the text fields, the bottom button state and the avatar
     * strip, in that order.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRushDetail(ShopRushDetailBean detail) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();
        dismissLoading();
        rushDetail = detail;

        //初始化banner
        List<ShopBaseBannerBean> baseBannerBeans = new ArrayList<>();
        // Each picture URL becomes one banner page, in list order.
        for (int i = 0; i < detail.getPicList().size(); i++) {
            baseBannerBeans.add(new ShopBaseBannerBean(detail.getPicList().get(i)));
        }
        xBanner.setBannerData(R.layout.shop_item_rush_purchase_detail, baseBannerBeans);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ResizableImageView cover = view.findViewById(R.id.cover);
                ShopBaseBannerBean bean = (ShopBaseBannerBean) model;
                if (getApplicationContext() != null) {
                    Glide.with(getApplicationContext())
                            .load(bean.getImageUrl())
                            .apply((new RequestOptions()).placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                            .into(cover);
                }
            }
        });
        // A previous message timer is cancelled first. Without this, an older timer from an
        // earlier load could hide the new message early.
        if (detail.getTodayReceiveUser() != null) {
            message.setVisibility(View.VISIBLE);
            messageTxt.setText(detail.getTodayReceiveUser().getNickname() + "抢到了");
            if (getApplicationContext() != null) {
                //头像
                Glide.with(getApplicationContext())
                        .load(detail.getTodayReceiveUser().getLogo())
                        .apply((new RequestOptions()).error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default))
                        .into(messageHead);
            }

            if (messageTimer != null) {
                messageTimer.cancel();
            }
            // Only onFinish matters: the message stays for 3000 ms, and the 1000 ms ticks do
            // nothing.
            messageTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    message.setVisibility(View.GONE);
                }
            }.start();
        } else {
            message.setVisibility(View.GONE);
        }
        SpanUtils spanUtils = new SpanUtils(this);
        // A zero price shows "免费" in one style. Otherwise the text is two spans, so a price of 15
        // shows "¥" in one style and "15" in another.
        if (detail.getPrice() == 0) {
            spanUtils.append("免费").setSpans(new TextAppearanceSpan(this, R.style.shop_gift_price_one));
        } else {
            spanUtils.append("¥").setSpans(new TextAppearanceSpan(this, R.style.shop_gift_price_three))
                    .append(detail.getPrice() + "").setSpans(new TextAppearanceSpan(this, R.style.shop_gift_price_two));
        }

        price.setText(spanUtils.create());

        //时间显示
        if (DateUtils.isNotExpired(detail.getCountDownTime())) {
            timeTips.setText("距离结束");
            // Cancel the old countdown so reloads never leave two timers writing the same fields.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(DateUtils.getRemainingTime(detail.getCountDownTime()), 1000) {
                @Override
                public void onTick(long l) {
                    timeDay.setText(DateUtils.formatCountDown(rushDetail.getCountDownTime(), 1));
                    timeHour.setText(DateUtils.formatCountDown(rushDetail.getCountDownTime(), 2));
                    timeMinute.setText(DateUtils.formatCountDown(rushDetail.getCountDownTime(), 3));
                }

                @Override
                public void onFinish() {
                    // Reloading at zero lets the server state switch the button to its ended look.
                    presenter.loadDetail(giftId);
                }
            }.start();
        } else {
            timeTips.setText("已结束");
            timeDay.setText("00");
            timeHour.setText("00");
            timeMinute.setText("00");
        }

        title.setText(detail.getName());
        expiryDate.setText(detail.getExchangeBeginDate() + " ~ " + detail.getExchangeEndDate());
        address.setText(detail.getAddress());

        organization.setText(detail.getOrganizer());
        // The organizer flag shows only for a non-zero shopId, the same test the organization
        // click uses before opening the shop page.
        if (detail.getShopId() == 0) {
            orgTag.setVisibility(View.GONE);
        } else {
            orgTag.setVisibility(View.VISIBLE);
        }

        introduction.setText(detail.getNote());
        // The count's visibility and the layout gravity are reset on every load. Status 5 hides
        // the count and centres the layout, and a later load must undo that.
        restNum.setText("剩余" + detail.getRestCount() + "份");
        restNum.setVisibility(View.VISIBLE);
        bottomLayout.setGravity(Gravity.START);

        //根据不同状态展示不同效果
        if (detail.isReceived()) {
            if (detail.isPay()) {
                rushPurchaseTxt.setText("已抢购");
                restNum.setTextColor(getResources().getColor(R.color.shop_common_message_deep));
                rushPurchaseTxt.setTextColor(getResources().getColor(R.color.shop_common_title));
                bottomLayout.setBackgroundResource(R.color.shop_background);
            } else {
                rushPurchaseTxt.setText("待支付");
                restNum.setTextColor(getResources().getColor(R.color.white));
                rushPurchaseTxt.setTextColor(getResources().getColor(R.color.white));
                bottomLayout.setBackgroundResource(R.color.shop_common_red);
            }
            // Status 5 hides the count and centres the button even when the user already received
            // the gift.
            if (detail.getReceiveStatus() == 5) {
                restNum.setVisibility(View.GONE);
                bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        } else {
            switch (detail.getReceiveStatus()) {
                case 1:
                case 2:
                    rushPurchaseTxt.setText("立即抢");
                    restNum.setTextColor(getResources().getColor(R.color.white));
                    rushPurchaseTxt.setTextColor(getResources().getColor(R.color.white));
                    bottomLayout.setBackgroundResource(R.color.shop_common_red);
                    break;
                case 3:
                    rushPurchaseTxt.setText("即将售罄");
                    restNum.setTextColor(getResources().getColor(R.color.white));
                    rushPurchaseTxt.setTextColor(getResources().getColor(R.color.white));
                    bottomLayout.setBackgroundResource(R.color.shop_common_red);
                    break;
                case 4:
                    rushPurchaseTxt.setText("已售罄");
                    restNum.setTextColor(getResources().getColor(R.color.shop_common_message_deep));
                    rushPurchaseTxt.setTextColor(getResources().getColor(R.color.shop_common_title));
                    bottomLayout.setBackgroundResource(R.color.shop_background);
                    break;
                case 5:
                    rushPurchaseTxt.setText("已结束");
                    restNum.setTextColor(getResources().getColor(R.color.shop_common_message_deep));
                    rushPurchaseTxt.setTextColor(getResources().getColor(R.color.shop_common_title));
                    bottomLayout.setBackgroundResource(R.color.shop_background);
                    restNum.setVisibility(View.GONE);
                    bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
            }
        }

        // The strip width grows by 20 dp per avatar: 40, 60 or 80 dp for one, two, or three or
        // more receivers. Only the first three are shown. The first receiver goes into the highest
        // visible slot; with two receivers, list[0] loads into picTwo and list[1] into picOne.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
        imageLayout.setVisibility(View.VISIBLE);
        if (detail.getReceiveUserList() != null && detail.getReceiveUserList().size() > 0) {
            if (detail.getReceiveUserList().size() == 1) {
                picOne.setVisibility(View.VISIBLE);
                picTwo.setVisibility(View.GONE);
                picThree.setVisibility(View.GONE);
                layoutParams.width = StringUtils.dip2px(this, 40f);
                loadHeadImage(detail.getReceiveUserList().get(0).getLogo(), picOne);
            } else if (detail.getReceiveUserList().size() == 2) {
                picOne.setVisibility(View.VISIBLE);
                picTwo.setVisibility(View.VISIBLE);
                picThree.setVisibility(View.GONE);
                layoutParams.width = StringUtils.dip2px(this, 60f);
                loadHeadImage(detail.getReceiveUserList().get(0).getLogo(), picTwo);
                loadHeadImage(detail.getReceiveUserList().get(1).getLogo(), picOne);
            } else {
                picOne.setVisibility(View.VISIBLE);
                picTwo.setVisibility(View.VISIBLE);
                picThree.setVisibility(View.VISIBLE);
                layoutParams.width = StringUtils.dip2px(this, 80f);
                loadHeadImage(detail.getReceiveUserList().get(0).getLogo(), picThree);
                loadHeadImage(detail.getReceiveUserList().get(1).getLogo(), picTwo);
                loadHeadImage(detail.getReceiveUserList().get(2).getLogo(), picOne);
            }
            imageLayout.setLayoutParams(layoutParams);
        } else {
            // A null or empty receiver list hides the whole strip.
            picOne.setVisibility(View.GONE);
            picTwo.setVisibility(View.GONE);
            picThree.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPurchaseTicket(ShopRushPurchaseTicketBean ticket) {
        purchaseTicket = ticket;
        dismissLoading();
        if (rushDetail.getPrice() == 0) {
            ARouter.getInstance().build("/shop/rush_purchase_result").withInt("type", 1).withInt("id", ticket.getUserGiftId()).navigation(this, REQUEST_CODE);
        } else {
            ARouter.getInstance().build("/shop/gift_order").withInt("id", ticket.getUserGiftId()).navigation();
        }
    }

    /**
     * The mask is set to loading, and the presenter is created before anything can call it. The
     * bus is registered so doRefresh and getMessage receive events. The header is made square by
     * setting its height to the screen width, and then the first load starts.
     */
    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopRushPurchaseDetailPresenter(this);

        BusFactory.getBus().register(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(false);

        //沉浸式的使用
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        layoutParams.weight = ScreenUtils.getScreenWidth(this);
        headLayout.setLayoutParams(layoutParams);

        presenter.loadDetail(giftId);
    }

    /**
     * Each order refresh event schedules a reload three seconds later through the handler.
     * onDestroy drops any reload still pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void doRefresh(Event.OrderRefresh refresh) {
        if (refresh != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadDetail(giftId);
                }
            }, 3000);
        }
    }

    /**
     * A login event reloads at once, so the received and paid state shown belongs to the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            presenter.loadDetail(giftId);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.global_background)
                .init();
    }

    /**
     * A retry from the error mask shows "加载中..." until showError or showRushDetail resets the
     * text. Pull-to-refresh reloads, and both of those callbacks call finishRefresh.
     */
    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(giftId);
            }
        });
        /**
         * 下拉刷新
         */
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadDetail(giftId);
            }
        });
    }

    /**
     * Only returns with REQUEST_CODE are handled. RESULT_OK reloads and posts GiftRefresh with the
     * remaining count from the last ticket. Code 10 reloads and posts GiftRefresh with 4. Code 20
     * repeats the purchase when the gift is still grabbable, with no login check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    dismissLoading();
                    presenter.loadDetail(giftId);
                    BusFactory.getBus().post(new Event.GiftRefresh(giftId, RESULT_OK, purchaseTicket.getGiftRestCount()));
                    break;
                case 10:
                    presenter.loadDetail(giftId);
                    BusFactory.getBus().post(new Event.GiftRefresh(giftId, 4));
                    break;
                case 20:
                    //领取礼品
                    if (!rushDetail.isReceived() && (rushDetail.getReceiveStatus() == 1 || rushDetail.getReceiveStatus() == 2 || rushDetail.getReceiveStatus() == 3)) {
                        String userName = CommonUtils.getInstance().getUserName();
                        // The sign is the MD5 of giftId, userName and site id, joined by hyphens
                        // and followed by a fixed suffix. With giftId 7, user "a" and site 2, the
                        // hashed text starts "7-a-2-". The click path builds it the same way.
                        String sign = Md5Builder.md5(giftId + "-" + userName + "-" + CommonUtils.getInstance().getSiteId() + "-SIGN_SALT");
                        showLoading();
                        presenter.purchase(giftId, userName, sign);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R2.id.back_btn, R2.id.share_btn, R2.id.organization_layout, R2.id.bottom_layout})
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.share_btn && rushDetail != null) {
            String picUrl = "";
            if (rushDetail.getPicList() != null && rushDetail.getPicList().size() > 0) {
                picUrl = rushDetail.getPicList().get(0);
            }
            MShareBoard shareBoard = new MShareBoard(this, rushDetail.getId() + "", rushDetail.getName(),
                    picUrl, rushDetail.getNote(), 39, false);
            shareBoard.showPopupWindow();
        } else if (view.getId() == R.id.organization_layout) {
            if (rushDetail != null && rushDetail.getShopId() != 0) {
                ARouter.getInstance()
                        .build("/shop/shop_detail")
                        .withInt("shopId", rushDetail.getShopId())
                        .navigation();
            }
        } else if (view.getId() == R.id.bottom_layout && rushDetail != null) {
            //立即抢
            if (!rushDetail.isReceived() && (rushDetail.getReceiveStatus() == 1 || rushDetail.getReceiveStatus() == 2 || rushDetail.getReceiveStatus() == 3)) {
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            String userName = CommonUtils.getInstance().getUserName();
                            String sign = Md5Builder.md5(giftId + "-" + userName + "-" + CommonUtils.getInstance().getSiteId() + "-SIGN_SALT");

                            showLoading();
                            presenter.purchase(giftId, userName, sign);
                        } else {
                            showToast("尚未登录或登录已失效！");
                            RouterManager.navigateToLogin(ShopRushPurchaseDetailActivity.this, 0);
                        }
                    }
                });
            } else {
                //先领取，再去支付
                if (rushDetail.isReceived() && !rushDetail.isPay()) {
                    ARouter.getInstance().build("/shop/gift_order").withInt("id", rushDetail.getUserGiftId()).navigation();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (messageTimer != null) {
            messageTimer.cancel();
            messageTimer = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        handler.removeCallbacksAndMessages(null);
        BusFactory.getBus().unregister(this);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Loads an avatar, using the default head image both as placeholder and on error.
     */
    private void loadHeadImage(String image, RoundedImageView imageView) {
        if (getApplicationContext() != null) {
            Glide.with(getApplicationContext()).load(image).apply((new RequestOptions()).placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(imageView);
        }
    }
}
