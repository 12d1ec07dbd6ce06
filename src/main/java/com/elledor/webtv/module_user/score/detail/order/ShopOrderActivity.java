/*
 * Lets the user redeem one shop item: it shows the item passed in the intent under "data", loads
 * the user's address list through ShopOrderPresenter, picks an address and submits the order. The
 * presenter forwards requests to ShopOrderModel, and the model's HTTP results come back through
 * the presenter to the ShopOrderView methods here. An EventBus subscription, registered in
 * initData and removed in onDestroy, keeps the shown address in step with changes made on the
 * address list and edit pages. selectedAddress and addressId hold the current choice that the
 * exchange button submits.
 */
package com.elledor.webtv.module_user.score.detail.order;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopAddressListBean;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @class name：com.elledor.webtv.module_user.score.detail.order
 * @class 类描述：商品下单页面
 */
@Route(path = "/users/shop_order")
public class ShopOrderActivity extends BaseActivity implements
        ShopOrderContract.ShopOrderView {

    @BindView(R2.id.exchange_btn)
    public TextView exchangeBtn;
    @BindView(R2.id.score)
    public TextView score;
    @BindView(R2.id.address_btn)

    public ImageButton addressBtn;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.username)
    public TextView username;
    @BindView(R2.id.phone)
    public TextView phone;
    @BindView(R2.id.address_layout)
    public RelativeLayout addressLayout;
    @BindView(R2.id.cover)
    public ImageView cover;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.item_score)
    public TextView itemScore;
    @BindView(R2.id.item_num)
    public TextView itemNum;
    @BindView(R2.id.item_total)
    public TextView itemTotal;
    /**
     * Covers the page while the address list loads, and shows the error image, text and retry
     * button set by showLoadError.
     */
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    // 数据实体类
    private ShopListBean2 shopItem;

    private ShopOrderPresenter presenter;
    /**
     * User name from CommonUtils; it is sent as the phone parameter of both the address list
     * request and the order.
     */
    private String userId;
    /**
     * Address shown on the page: the main or first entry from the list, or one delivered by an
     * event; null while the user has none.
     */
    private ShopAddressListBean selectedAddress;
    /**
     * Id of the shown address, sent as addrId on submit and compared with the ids in delete and
     * edit events; stays 0 until an address has been shown.
     */
    private int addressId;

    @Override
    public void onAddressDeleted(String message, int addressId) {
    }

    @Override
    public void onSetDefaultResult(String message) {
    }

    @Override
    public void showError(String message) {
        // Ends the loading dialog that the exchange click started before telling the user why the
        // order failed.
        dismissLoading();
        showToast(message);
    }

    @Override
    public void onOrderSuccess(String message) {
        dismissLoading();
        showToast(message);
        // 发送更新数据的通知
        BusFactory.getBus().post(new Event.ShopScoreRefresh());
        // The page closes only after a successful order; on failure showError leaves it open so
        // the user can try again.
        finish();
    }

    /**
     * @return 布局文件资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The presenter is built in initData instead, so no base presenter is supplied here.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Masks the page until showAddressList or showLoadError answers the request made at the
        // end of this method.
        loadMask.setStatus(LoadingLayout.Loading);
        // Registers before the first request so address events from other pages reach this page
        // for its whole life; onDestroy unregisters.
        BusFactory.getBus().register(this);
        presenter = new ShopOrderPresenter(this);
        // 获取用户名
        userId = CommonUtils.getInstance().getUserName();
        // The caller must pass a ShopListBean2 under "data", since the lines below read from it
        // directly.
        shopItem = (ShopListBean2) getIntent().getSerializableExtra("data");
        score.setText(shopItem.getPrice() + "融币");
        itemScore.setText(shopItem.getPrice());
        // Quantity is fixed at one, so the subtotal equals the unit price: a price of 200 shows
        // 共1件商品，小计：200融币.
        itemNum.setText("X1");
        itemTotal.setText("共1件商品，小计：" + shopItem.getPrice() + "融币");
        title.setText(shopItem.getItemName());
        Glide.with(this)
                .load(shopItem.getItemPic())
                .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default)
                        .error(R.drawable.cover_normal_default)).into(cover);
        // 加载地址列表
        presenter.loadAddressList(userId, "1");
    }

    @Override
    public void showAddressList(List<ShopAddressListBean> list, boolean isLoadMore) {
        // Any answer, even an empty one, clears the mask and resets the retry text that the reload
        // listener changes to 加载中....
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Cleared first so a choice from an earlier load is not kept when the list changes.
        selectedAddress = null;
        if (list != null && list.size() > 0) {
            addressBtn.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            // The loop does not stop at the first match, so the last entry marked main wins: for
            // [A, B main, C main] C is shown.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isMain()) {
                    selectedAddress = list.get(i);
                }
            }
            // With no entry marked main, the first address is used.
            if (selectedAddress == null) {
                selectedAddress = list.get(0);
            }
            address.setText(selectedAddress.getRegion() + selectedAddress.getReceiverAddress());
            username.setText(selectedAddress.getReceiver());
            phone.setText(selectedAddress.getReceiverPhone());
            addressId = selectedAddress.getId();
            exchangeBtn.setEnabled(true);
        } else {
            // No addresses: show the add button instead of the address area and block the
            // exchange, since there is no address to send.
            addressBtn.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            exchangeBtn.setEnabled(false);
        }
    }

    @Override
    public void showLoadError(String message, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // Network state is checked first, so when offline the network image is shown whatever the
        // message says; a message containing 暂无 is shown as empty content rather than an error.
        if (!NetUtil.isNetworkConnected(this)) {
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
     * 监听地址删除
     *
     * @param event 触发该消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMessage(Event.AddressDelete event) {
        // Reloads only when the deleted address is the one shown, so the page moves to the main or
        // first remaining address, or to the add button if none is left.
        if (event != null && event.getId() == addressId) {
            presenter.loadAddressList(userId, "1");
        }
    }

    /**
     * 监听地址编辑
     *
     * @param event 触发该消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editMessage(Event.AddressEdit event) {
        // Only the address line is replaced; the receiver name and phone keep their shown values.
        if (event != null && event.getId() == addressId) {
            address.setText(event.getAddress());
        }
    }

    /**
     * 监听选择地址或者新建地址
     *
     * @param event 触发该消息
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(Event.ShopAddressRefreshEvent event) {
        if (event != null) {
            // An event without an address asks for a reload, and only when its refresh flag is
            // set; an event with an address becomes the selection directly, without a request.
            if (event.getAddress() == null) {
                if (event.isRefresh()) {
                    presenter.loadAddressList(userId, "1");
                }
            } else {
                addressBtn.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                selectedAddress = event.getAddress();
                address.setText(selectedAddress.getRegion() + selectedAddress.getReceiverAddress());
                username.setText(selectedAddress.getReceiver());
                phone.setText(selectedAddress.getReceiverPhone());
                addressId = selectedAddress.getId();
                exchangeBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar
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
                // Shows progress on the retry button; showAddressList and showLoadError set it
                // back to 点击重试~.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadAddressList(userId, "1");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件
        BusFactory.getBus().unregister(this);
    }

    @OnClick({R2.id.back_btn, R2.id.exchange_btn, R2.id.address_btn,
            R2.id.address_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.exchange_btn) {
            // The loading shown here is dismissed by showError or onOrderSuccess.
            showLoading();
            // The nickname goes as the order name and the user name as its phone; quantity is
            // always "1", and addressId is the address currently shown.
            String siteUserId = CommonUtils.getInstance().getNickName();
            presenter.submitOrder(siteUserId, userId, "" + shopItem.getId(),
                    "1", "" + addressId);
        } else if (id == R.id.address_btn) {
            // With no address yet, opens the address editor in create mode, flagged as the first
            // address.
            ARouter.getInstance().build("/users/shop_address_edit")
                    .withBoolean("isCreate", true)
                    .withBoolean("isFirst", true)
                    .navigation();
        } else if (id == R.id.address_layout) {
            // Tapping the shown address opens the address list with isEdit set.
            ARouter.getInstance().build("/users/shop_address_list")
                    .withBoolean("isEdit", true).navigation();
        }
    }

}
