/*
 * Order payment screen for a gift, opened by the "/shop/gift_order" route with a user gift id.
 * initView shows a loading mask and asks ShopOrderPresenter for the gift detail. showGiftDetail
 * fills the page and starts a countdown to the pay expiry, and the countdown closes the screen
 * when it runs out. Tapping pay opens a PayPopupWindow, and choosing a type builds an MD5 sign and
 * requests pay info. For type 1 the pay body goes to Alipay's PayTask on a worker thread, and
 * messageHandler receives the result on the main thread. On success it opens the result screen
 * with type 1 and then finishes.
 */
package com.elledor.shop.shop.rush.detail.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.shop.view.PayPopupWindow;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.AuthResult;
import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopPayResultBean;
import com.elledor.webtv.commonlib.utils.PayResult;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;

import java.util.Map;

@Route(path = "/shop/gift_order")
public class ShopOrderActivity extends BaseActivity implements ShopOrderContract.ShopOrderView {
    /**
     * msg.what values that route messageHandler between an Alipay pay result and an auth result.
     */
    private static final int PAY_RESULT_WHAT = 1;
    private static final int AUTH_RESULT_WHAT = 2;
    @BindView(R2.id.count_down_layout)
    public ShadowLayout countDownLayout;
    @BindView(R2.id.cover)
    public RoundedImageView cover;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.introduction)
    public TextView introduction;
    @BindView(R2.id.bottom_price)
    public TextView bottomPrice;
    @BindView(R2.id.shop_name)
    public TextView shopName;
    @BindView(R2.id.date)
    public TextView date;
    @BindView(R2.id.count_down)
    public TextView countDown;
    @BindView(R2.id.order_num)
    public TextView orderNum;
    @BindView(R2.id.order_time)
    public TextView orderTime;
    @BindView(R2.id.price)
    public TextView price;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Injected from the "id" extra. It is used for the detail load, the sign, the pay request and
     * the success OrderRefresh event.
     */
    @Autowired(name = "id")
    public int userGiftId;
    @Autowired(name = "isMine")
    public boolean isMine;
    /**
     * Built with the no-argument constructor during activity construction, so handleMessage runs
     * on the main thread and may touch views even though the pay thread sends the messages.
     */
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" takes the success path; any other status keeps the user on
                    // this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        BusFactory.getBus().post(new Event.OrderRefresh(userGiftId));
                        // Navigating with a callback makes this screen finish only after the
                        // result screen has been reached, and RESULT_OK goes to this screen's
                        // caller.
                        ARouter.getInstance()
                                .build("/shop/rush_purchase_result")
                                .withInt("id", userGiftId)
                                .withInt("type", 1)
                                .navigation(ShopOrderActivity.this, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        dismissLoading();
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                });
                    } else {
                        // "6001" gets a short cancel toast instead of a dialog. Any other status
                        // shows a dialog with the failure text plus the PayResult's string form.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("支付已取消！");
                        } else {
                            showResultDialog(ShopOrderActivity.this, getString(R.string.pay_failed) + payResult);
                        }
                    }
                    break;
                }
                case AUTH_RESULT_WHAT: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Auth success needs both status "9000" and result code "200"; in either case
                    // the dialog appends the AuthResult's string form.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showResultDialog(ShopOrderActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        showResultDialog(ShopOrderActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
    private ShopOrderPresenter presenter;
    /**
     * Set by showGiftDetail and null until the first detail arrives; pay taps are ignored while it
     * is null.
     */
    private ShopGiftDetailBean giftDetail;
    /**
     * The running pay-expiry countdown; onDestroy cancels it and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pay type last chosen in the popup. onPayInfoReceived starts Alipay only when it is 1.
     */
    private int payType;
    /**
     * Built on the first pay tap and reused; later taps only update its price.
     */
    private PayPopupWindow payPopupWindow;
    /**
     * The last pay info from the server; the pay thread reads its pay body through this field.
     */
    private ShopPayResultBean payResult;
    /**
     * Set by the countdown's onFinish after it posts OrderRefresh(0), so onDestroy does not post
     * that event again.
     */
    private boolean orderClosed = false;

    private static void showResultDialog(Context context, String msg) {
        showDialogWithListener(context, msg, null);
    }

    /**
     * A Handler message can be handled after the screen has started closing, so no dialog is shown
     * on a finishing or destroyed activity. With the null listener that showResultDialog passes,
     * dismissing the dialog does nothing more.
     */
    private static void showDialogWithListener(Context context, String msg, DialogInterface.OnDismissListener listener) {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.pay_commit, null)
                .setOnDismissListener(listener).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_gift_order;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The mask stays in Loading until showGiftDetail sets Success or showMessage sets Error.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopOrderPresenter(this);
        presenter.loadGiftDetail(userGiftId);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null; this screen builds ShopOrderPresenter itself in initView.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void setListener() {
        // Reloading from the error mask reruns the same detail request and relabels the button
        // while it runs; showGiftDetail or showMessage puts the retry label back.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadGiftDetail(userGiftId);
            }
        });
    }

    @OnClick({R2.id.back_btn, R2.id.pay_btn, R2.id.shop_name})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.pay_btn && giftDetail != null) {
            if (payPopupWindow == null) {
                payPopupWindow = new PayPopupWindow(this, giftDetail.getPrice());
                payPopupWindow.setPayTypeInterface(new PayPopupWindow.PayTypeInterface() {
                    @Override
                    public void onPayTypeSelected(int payType) {
                        ShopOrderActivity.this.payType = payType;
                        // Loading is dismissed by onPayInfoReceived or onOrderError, whichever
                        // callback the model's request ends in.
                        showLoading();
                        // The sign is the MD5 of gift id, user name and site id joined by '-',
                        // with the fixed suffix. For example, id 42, user U and site 7 give
                        // md5("42-U-7-SIGN_SALT").
                        String sign = Md5Builder.md5(userGiftId + "-" + CommonUtils.getInstance().getUserName() + "-" + CommonUtils.getInstance().getSiteId() + "-SIGN_SALT");
                        presenter.requestPay(userGiftId, CommonUtils.getInstance().getUserName(), sign, payType);
                    }
                });
            } else {
                payPopupWindow.setPrice(giftDetail.getPrice());
            }
            payPopupWindow.showPopupWindow();
        } else if (i == R.id.shop_name) {
            // A shop id of 0 shows the organizer without an arrow (see showGiftDetail), so the tap
            // does nothing.
            if (giftDetail.getShopId() != 0) {
                ARouter.getInstance()
                        .build("/shop/shop_detail")
                        .withInt("shopId", giftDetail.getShopId())
                        .navigation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from running after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Posts OrderRefresh(0) on every close except a timeout, which has already posted it. A
        // successful payment posts this as well, after the event that carries the id.
        if (!orderClosed) {
            BusFactory.getBus().post(new Event.OrderRefresh(0));
        }
    }

    /**
     * 显示礼物详情
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showGiftDetail(ShopGiftDetailBean detail) {
        // Success hides the mask. The retry label is reset here because a reload from setListener
        // replaced it with a loading label.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        giftDetail = detail;
        bottomPrice.setText("¥" + detail.getPrice());
        price.setText("¥" + detail.getPrice());
        title.setText(detail.getName());
        // The timer's length is the time left until payExpireTime, with one tick per second.
        // onTick builds the text from payExpireTime through DateUtils rather than from
        // millisUntilFinished.
        countDownTimer = new CountDownTimer(DateUtils.getRemainingTime(detail.getPayExpireTime()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDown.setText(DateUtils.formatCountDown(detail.getPayExpireTime(), 3) + ":" + DateUtils.formatCountDown(detail.getPayExpireTime(), 4));
            }

            @Override
            public void onFinish() {
                // The flag is set before finish, so the onDestroy that finish triggers skips its
                // own refresh post.
                orderClosed = true;
                showToast("订单超时未支付，自动取消！");
                BusFactory.getBus().post(new Event.OrderRefresh(0));
                finish();
            }
        }.start();
        // Shop id 0 shows the organizer with no drawable. A real shop shows its name with a right
        // arrow, which matches the tap handling in onClick.
        if (detail.getShopId() == 0) {
            shopName.setText(detail.getOrganizer());
            shopName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            shopName.setText(detail.getShopName());
            shopName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.user_arrow_right_gray), null);
        }

        // The default cover serves as both placeholder and error image, so a missing or failed URL
        // still fills the frame.
        Glide.with(this).load(detail.getCoverPicUrl()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
        date.setText("使用时间：" + detail.getExchangeBeginDate() + " ~ " + detail.getExchangeEndDate());
        address.setText(detail.getAddress());
        introduction.setText(detail.getNote());
        orderNum.setText("订单编号：" + detail.getOrderNumber());
        orderTime.setText("提交时间：" + detail.getCreateTime());
    }

    @Override
    public void onOrderError(String msg) {
        // Clears the spinner from the pay tap and only toasts, leaving the loaded page and the pay
        // button usable.
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void onPayInfoReceived(ShopPayResultBean result) {
        dismissLoading();
        payResult = result;
        // PayTask.payV2 blocks, so for type 1 it runs on a new thread. That thread posts its
        // result Map to messageHandler as PAY_RESULT_WHAT.
        if (payType == 1) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ShopOrderActivity.this);
                    // 调用支付接口支付
                    Map<String, String> payResult = alipay.payV2(ShopOrderActivity.this.payResult.getPayBody(), true);
                    Message msg = new Message();
                    msg.what = PAY_RESULT_WHAT;
                    msg.obj = payResult;
                    messageHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void showMessage(String msg) {
        // A failed detail load switches the mask to Error with this text and a retry label; its
        // reload button reruns the load through setListener.
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
    }
}
