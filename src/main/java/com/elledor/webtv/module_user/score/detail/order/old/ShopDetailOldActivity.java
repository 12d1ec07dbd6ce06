/*
 * Shows one shop item that can be exchanged for points and runs the exchange flow on top of an MVP
 * presenter. initData reads the item id and an optional user bean from the intent, then asks the
 * presenter for the item; showShoppingItem fills the page and sets the button state. Tapping
 * exchange checks login, then loads user info, then stock, and checkExchange finally submits the
 * order. Each step reaches the next only through presenter callbacks, and the loading mask or
 * dialog is closed on every failing branch.
 */
package com.elledor.webtv.module_user.score.detail.order.old;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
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
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router at this path; callers pass the item id as int extra "id" and may pass
 * a ShopUserInfoBean as "bean".
 */
@Route(path = "/users/shop_detail_old")
@SuppressLint("NonConstantResourceId")
public class ShopDetailOldActivity extends BaseActivity implements ShopDetailOldContract.ShopDetailOldView {

  @BindView(R2.id.cover)
  public RoundedImageView cover;

  @BindView(R2.id.sale_out)
  public RoundedImageView saleOut;

  @BindView(R2.id.num)
  public TextView num;

  @BindView(R2.id.score)
  public TextView score;

  @BindView(R2.id.stock)
  public TextView stock;

  @BindView(R2.id.deadline)
  public TextView deadline;

  @BindView(R2.id.address)
  public TextView address;

  @BindView(R2.id.description)
  public TextView description;

  @BindView(R2.id.load_mask)
  public LoadingLayout loadMask;

  @BindView(R2.id.exchange_btn)
  public TextView exchangeBtn;

  /**
   * Item id from the intent, 0 when absent; every item, stock and order request sends it as a
   * string.
   */
  private int itemId;
  private ShopDetailOldPresenter presenter;

  @BindView(R2.id.tips_tag)
  public TextView tipsTag;

  @BindView(R2.id.title)
  public TextView title;

  @BindView(R2.id.tips)
  public TextView tips;

  private List<ShopListBean2.Img> images = new ArrayList<>();
  /**
   * Last item delivered to showShoppingItem; checkExchange and the success dialog read its price
   * type, price, deadline and create time, so the exchange flow only moves on once the item has
   * loaded.
   */
  private ShoppingListBean shoppingItem;
  /**
   * Balance source for checkExchange; starts as the intent extra and is replaced by each fresh
   * lookup in showUserInfo.
   */
  private ShopUserInfoBean userInfo;

  @Override
  public int getLayoutId() {
    return R.layout.activity_shop_detail_old;
  }

  @Override
  public void initData() {
    // 加载中
    loadMask.setStatus(LoadingLayout.Loading);
    presenter = new ShopDetailOldPresenter(this);
    itemId = getIntent().getIntExtra("id", 0);
    userInfo = (ShopUserInfoBean) getIntent().getSerializableExtra("bean");
    // The mask stays in Loading until showShoppingItem or showLoadError answers this request.
    presenter.loadShoppingItem("" + itemId);
  }

  @Override
  public void initImmersionBar(ImmersionBar bar) {
    bar.statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init();
  }

  @Override
  public void setListener() {
    // Retry on the error mask repeats the same item request with the same id.
    loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View v) {
        loadMask.setReloadButtonText("加载中...");
        presenter.loadShoppingItem("" + itemId);
      }
    });
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void showShoppingItem(ShoppingListBean item) {
    // 加载成功
    loadMask.setStatus(LoadingLayout.Success);
    loadMask.setReloadButtonText("点击重试~");
    shoppingItem = item;
    title.setText(item.getItemName());
    score.setText(item.getPrice());
    stock.setText("库存：" + item.getStock() + "件");
    Glide.with(this)
            .load(item.getItemPic())
            .apply(new RequestOptions()
                    .error(R.drawable.cover_normal_default)
                    .placeholder(R.drawable.cover_normal_default))
            .into(cover);

    // An empty deadline means the item never expires, so the unlimited label is shown instead of a
    // formatted date.
    deadline.setText(StringUtils.isNotEmpty(item.getExchangeDeadline()) ? DateUtils.formatDate(item.getExchangeDeadline()) : "不限期");

    if (item.getShop() != null) {
      address.setText(item.getShop().getAddress());
    } else {
      address.setText("暂无商铺地址信息");
    }

    description.setText(item.getItemDesc());

    // 提示信息
    if (StringUtils.isEmpty(item.getOtherDesc())) {
      tips.setVisibility(View.GONE);
      tipsTag.setVisibility(View.GONE);
    } else {
      tips.setVisibility(View.VISIBLE);
      tipsTag.setVisibility(View.VISIBLE);
      tips.setText(item.getOtherDesc());
    }
    // 售罄
    if (item.getStatus() == 0) {
      // Status 0 means on sale, but it still counts as sold out when stock is 0: status 0 with
      // stock 0 shows the sold-out badge and disables the button, while stock 3 enables the button
      // and hides the badge.
      if (item.getStock() == 0) {
        saleOut.setImageResource(R.drawable.shop_sale_out_icon);
        saleOut.setVisibility(View.VISIBLE);
        exchangeBtn.setEnabled(false);
        exchangeBtn.setText("已售罄");
      } else {
        exchangeBtn.setEnabled(true);
        saleOut.setVisibility(View.GONE);
      }
    } else if (item.getStatus() == 3) {
      // 过期
      saleOut.setImageResource(R.drawable.shop_sale_overdue_icon);
      saleOut.setVisibility(View.VISIBLE);
      exchangeBtn.setEnabled(false);
      exchangeBtn.setText("已过期");
    } else {
      // Any status other than 0 or 3 is shown as taken off the shelf.
      saleOut.setImageResource(R.drawable.shop_sale_off_icon);
      saleOut.setVisibility(View.VISIBLE);
      exchangeBtn.setEnabled(false);
      exchangeBtn.setText("已下架");
    }
  }

  @Override
  public void showLoadError(String msg) {
    dismissLoading();
    // 加载失败
    loadMask.setStatus(LoadingLayout.Error);
    loadMask.setReloadButtonText("点击重试~");
    // A lost connection takes priority over the server message; otherwise a message containing 暂无,
    // which the model sends for response code 202, gets the empty-content picture. A failed user
    // info lookup also lands here and switches the page to the error mask.
    if (!NetUtil.isNetworkConnected(this)) {// 网络错误
      loadMask.setErrorImage(R.drawable.error_network);
      loadMask.setErrorText("网络异常，请检查您的网络！");
    } else if(msg.contains("暂无")) {
      loadMask.setErrorImage(R.drawable.empty_content);
      loadMask.setErrorText(msg);
    } else {
      loadMask.setErrorImage(R.drawable.error_content);
      loadMask.setErrorText(msg);
    }
  }

  @Override
  public void showExchangeSuccess(final String id) {
    dismissLoading();
    new OtherDialog.Builder(this)
            .setContentView(R.layout.live_dialog_shop_order_success)
            .setOnClickListener(R.id.check_btn, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The check button opens the redemption code page with the order id from the
                // server, the deadline or the unlimited label, and the item's create time as the
                // start.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("deadline", StringUtils.isNotEmpty(shoppingItem.getExchangeDeadline()) ? shoppingItem.getExchangeDeadline() : "不限期");
                bundle.putString("start", shoppingItem.getCreateTime());
                RouterManager.navigate("/users/code",bundle);
              }
            })
            .setCancelButton(R.id.cancel_btn)
            .show();

  }

  @Override
  public void showOrderError(String msg) {
    dismissLoading();
    new OtherDialog.Builder(this)
            .setContentView(R.layout.live_dialog_shop_order_error)
            .setText(R.id.error_msg, msg)
            .setCancelButton(R.id.cancel_btn)
            .show();
  }

  @Override
  public void checkExchange(int count) {
    // Runs after loadStock with the live stock count. The item's price string is parsed and
    // compared with the balance that matches the price type: app score for type 1, civilized score
    // for type 2. Example: type 1, balance 500, price "300", count 5 submits an order for one
    // unit; count 0 shows the out-of-stock toast and reloads the item; balance 200 shows the
    // not-enough toast.
    switch (shoppingItem.getPriceType()) {
      case 0:// 未知
        dismissLoading();
        showToast("暂无该类型积分！");
        break;
      case 1:// 融币
        if (userInfo.getAppScore() >= Integer.parseInt(shoppingItem.getPrice())) {
          // 融币足够
          if (count <= 0) {
            dismissLoading();
            showToast("库存不足！");
            // 刷新商品信息
            presenter.loadShoppingItem("" + itemId);
          } else {
            // Quantity is always 1, and the logged-in user name is sent as both name and phone.
            presenter.submitExchange(CommonUtils.getInstance().getUserName(),CommonUtils.getInstance().getUserName(), itemId + "", "1");
          }
        } else {
          dismissLoading();
          showToast("融币不足！");
        }
        break;
      case 2:// 文明积分
        if (userInfo.getCivilizedScore() >= Integer.parseInt(shoppingItem.getPrice())) {
          // 积分足够
          if (count <= 0) {
            dismissLoading();
            showToast("库存不足！");
            // 刷新商品信息
            presenter.loadShoppingItem("" + itemId);
          } else {
            presenter.submitExchange(CommonUtils.getInstance().getUserName(),CommonUtils.getInstance().getUserName(), itemId + "", "1");
          }
        } else {
          dismissLoading();
          showToast("积分不足！");
        }
        break;
    }
  }

  @Override
  public void showUserInfo(ShopUserInfoBean userInfo) {
    this.userInfo = userInfo;
    // Continues only if the item has loaded. An empty deadline, or one not yet passed, leads to a
    // stock check; otherwise the loading dialog closes with the deadline-passed toast.
    if (shoppingItem != null) {
      // 判断是否是兑换期限内
      if (StringUtils.isEmpty(shoppingItem.getExchangeDeadline())) {
        presenter.loadStock("" + itemId);
      } else if (DateUtils.isNotExpired(shoppingItem.getExchangeDeadline())) {
        presenter.loadStock("" + itemId);
      } else {
        dismissLoading();
        showToast("兑换时间已截止！");
      }
    }
  }

  @Override
  public BaseIViewPresenter createPresenter() {
    return null;
  }

  /**
   * Both buttons reach this method through the view binding's debounced listeners.
   */
  @OnClick({R2.id.back_btn, R2.id.exchange_btn})
  public void onClick(View view) {
    if (view.getId() == R.id.back_btn) {
      ShopDetailOldActivity.this.finish();
    } else if (view.getId() == R.id.exchange_btn) {
      // 判断是否登录
      CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
        @Override
        public void onError(String s) {

        }

        @Override
        public void onResult(boolean isLogin) {
          if (isLogin) {
            showLoading();
            String phone = CommonUtils.getInstance().getUserName();
            presenter.loadUserInfo(phone);
          } else {
            showToast("尚未登录或登录已失效！");
            RouterManager.navigateToLogin(ShopDetailOldActivity.this, 0);
          }
        }
      });
    }
  }
}
