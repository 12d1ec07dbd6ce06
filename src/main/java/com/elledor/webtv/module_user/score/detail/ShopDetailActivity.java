/*
 * Shows one shop item's images, price, stock and description, and handles the exchange button.
 * initData reads the item id and the caller's score record from the intent and asks
 * ShopDetailPresenter for the detail; the reply arrives in showDetail or showError, which set the
 * loading mask. Pressing commit checks login and the exchange deadline, then asks for live stock.
 * checkExchange compares the user's score of the item's price type with its price and opens the
 * order screen only when both score and stock suffice.
 */
package com.elledor.webtv.module_user.score.detail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/users/shop_detail")
public class ShopDetailActivity extends BaseActivity implements ShopDetailContract.ShopDetailView {
    @BindView(R2.id.banner)
    public XBanner mBanner;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.score)
    public TextView score;
    @BindView(R2.id.stock)
    public TextView stock;
    @BindView(R2.id.exchange_num)
    public TextView exchangeNum;
    @BindView(R2.id.content)
    public TextView content;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Item id from the "id" extra, 0 when absent; reused for reload and stock queries.
     */
    private int itemId;
    private ShopDetailPresenter detailPresenter;
    private List<ShopListBean2.Img> imgs = new ArrayList<>();
    /**
     * Set by showDetail; the exchange checks read price, price type and deadline from it.
     */
    private ShopListBean2 item;
    /**
     * Score record passed in under "bean"; its app and civilized scores are compared with the
     * price.
     */
    private ShopUserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initData() {
        // The mask stays in its loading state until showDetail or showError answers the request.
        loadMask.setStatus(LoadingLayout.Loading);
        detailPresenter = new ShopDetailPresenter(this);

        itemId = getIntent().getIntExtra("id", 0);
        userInfo = (ShopUserInfoBean) getIntent().getSerializableExtra("bean");
        detailPresenter.loadDetail(itemId + "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(ShopListBean2 item) {
        loadMask.setStatus(LoadingLayout.Success);
        // The reload text is reset here because the reload listener changes it to a loading text.
        loadMask.setReloadButtonText("点击重试~");
        this.item = item;

        title.setText(item.getItemName());
        score.setText(item.getPrice());
        stock.setText("库存：" + item.getStock());
        exchangeNum.setText(item.getReceipt() + "人已兑换");
        content.setText(item.getItemDesc());

        // The list is cleared before refilling so a reload does not append duplicate pages. An
        // item with no gallery images gets its single cover picture as the only banner page.
        imgs.clear();
        if (item.getImgs() == null || item.getImgs().size() <= 0) {
            imgs.add(new ShopListBean2.Img(item.getItemPic()));
        }else {
            imgs.addAll(item.getImgs());
        }

        mBanner.setData(R.layout.layout_shop_detail_banner, imgs, null);
        // Each banner page loads its Img URL into banner_cover, showing the default cover while
        // loading and on failure.
        mBanner.loadImage((banner, model, view, position) -> {
            ImageView cover = view.findViewById(R.id.banner_cover);
            Glide.with(ShopDetailActivity.this)
                    .load(((ShopListBean2.Img)model).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.cover_normal_default)
                            .error(R.drawable.cover_normal_default)
                    )
                    .into(cover);
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Reloading repeats the same detail request, so the answer again lands in
                // showDetail or showError.
                detailPresenter.loadDetail(itemId + "");
            }
        });
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The detail presenter is created directly in initData instead of through this hook.
        return null;
    }

    @OnClick({R2.id.back_btn, R2.id.commit_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.commit_btn) {
            LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        // An empty deadline means no time limit. Otherwise the stock query runs
                        // only while DateUtils reports the deadline as not passed; after it, a
                        // closing-time toast is shown.
                        if (StringUtils.isEmpty(item.getExchangeDeadline())) {
                            detailPresenter.queryStock(itemId + "");
                        }else if (DateUtils.isNotExpired(item.getExchangeDeadline())){
                            detailPresenter.queryStock(itemId + "");
                        }else {
                            showToast("兑换时间已截止！");
                        }
                    }else {
                        // When not logged in, the user goes to the login screen with a toast
                        // explaining why.
                        RouterManager.navigateToLogin(ShopDetailActivity.this, 0);
                        showToast("尚未登录或登录已失效！");
                    }
                }

                @Override
                public void onError(String reason) {

                }
            });
        }
    }

    @Override
    public void showError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // With no network, the network image and text replace the message. Otherwise a message
        // containing 暂无, the no-content text the models send, gets the empty-content image, and
        // any other message gets the error image.
        if (!NetUtil.isNetworkConnected(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @Override
    public void checkExchange(int stockNum) {
        // Price type 0 cannot be exchanged, type 1 is checked against the app score, type 2
        // against the civilized score, and any other type does nothing. Score is checked before
        // stock: with price "500", app score 600 and stock 3, /users/shop_order opens with the
        // item; with stock 0, the out-of-stock toast shows; with score 400, the score toast shows
        // whatever the stock.
        switch (item.getPriceType()) {
            case 0:
                showToast("暂无该类型积分！");
                break;
            case 1:
                if (userInfo.getAppScore() >= Integer.parseInt(item.getPrice())) {
                    if (stockNum <= 0) {
                        showToast("库存不足！");
                    }else {
                        ARouter.getInstance().build("/users/shop_order").withSerializable("data", item).navigation();
                    }
                }else {
                    showToast("融币不足！");
                }
                break;
            case 2:
                if (userInfo.getCivilizedScore() >= Integer.parseInt(item.getPrice())) {
                    if (stockNum <= 0) {
                        showToast("库存不足！");
                    }else {
                        ARouter.getInstance().build("/users/shop_order").withSerializable("data", item).navigation();
                    }
                }else {
                    showToast("积分不足！");
                }
                break;
        }
    }
}
