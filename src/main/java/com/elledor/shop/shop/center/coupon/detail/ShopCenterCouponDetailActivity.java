/*
 * Shows the detail of one coupon chosen by a route argument. Setup puts a loading mask in place
 * and asks the presenter to fetch the coupon for the current user. The presenter answers through
 * showCoupon or showError. Pull-to-refresh and the mask's reload button repeat the same fetch. The
 * loaded coupon is kept in a field that the dial and navigation dialogs read later, so those click
 * paths depend on showCoupon having run. Rendering picks the code colors, the QR style and a
 * status badge from the used and expired flags.
 */
package com.elledor.shop.shop.center.coupon.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;
import com.elledor.webtv.module_user.share.UserShareUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;

@Route(path = "/shop/center_coupon_detail")
public class ShopCenterCouponDetailActivity extends BaseActivity implements ShopCenterCouponDetailContract.ShopCenterCouponDetailView {

    /**
     * Created in initData, not through createPresenter, which returns null; the refresh and reload
     * listeners dereference it, so they depend on initData having run first.
     */
    private ShopCenterCouponDetailPresenter presenter;
    /**
     * Assigned only in showCoupon; the dial dialog reads its phone and the navigation dialog reads
     * its latitude and longitude.
     */
    private ShopCouponBean coupon;

    @BindView(R2.id.shop_cover)
    public RoundedImageView shopCover;
    @BindView(R2.id.shop_name)
    public TextView shopName;
    @BindView(R2.id.shop_address)
    public TextView shopAddress;
    @BindView(R2.id.date)
    public TextView date;
    @BindView(R2.id.code)
    public TextView code;
    @BindView(R2.id.qr_code)
    public ImageView qrCode;
    @BindView(R2.id.tag)
    public ImageView tag;
    @BindView(R2.id.coupon_rule)
    public TextView couponRule;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * Route argument named couponId; passed unchanged to every loadDetail call, where the model
     * sends it as userCouponId.
     */
    @Autowired(name = "couponId")
    public int couponId;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_center_coupon_detail;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String error) {
        // Ends the pull-to-refresh animation as well as showing the error, because this is reached
        // from the first load and from a refresh alike; the retry label is restored because
        // onReload swaps it for a loading label.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(error);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void initData() {
        // The mask stays in the loading state until the presenter calls back with showCoupon or
        // showError.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ShopCenterCouponDetailPresenter(this);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is used, since the screen shows a single record and has nothing
        // to page.
        refresh.setEnableLoadMore(false);

        // The user name from the common utils is passed as loadDetail's phone argument, which the
        // model sends as phoneNum.
        presenter.loadDetail(CommonUtils.getInstance().getUserName(), couponId);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadDetail(CommonUtils.getInstance().getUserName(), couponId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows a loading label on the button while the request runs; showCoupon and
                // showError both set the retry label back.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(CommonUtils.getInstance().getUserName(), couponId);
            }
        });
    }

    @OnClick({R2.id.shop_contact, R2.id.shop_address, R2.id.back_btn})
    public void onClick(View view){
        // The annotation binds through R2 ids, while the comparisons use the matching R ids.
        int id = view.getId();
        if(id == R.id.back_btn){
            finish();
        }else if(id == R.id.shop_contact){
            // Requests CALL_PHONE with request code 11. When it is granted, a confirmation dialog
            // opens the dialer prefilled with "tel:" plus the coupon's phone. When it is denied,
            // the tips dialog is shown instead.
            MPermissionUtils.requestPermissions(this, 11, new String[]{Manifest.permission.CALL_PHONE}, new MPermissionUtils.OnPermissionListener(){
                @Override
                public void onPermissionGranted() {
                    new CommonDialog.Builder(ShopCenterCouponDetailActivity.this)
                            .setTitle("提示", R.color.global_black_lv1)
                            .setMessage("是否要拨打商铺电话？", R.color.global_black_lv2)
                            .setPositiveButton("确定", new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+coupon.getPhone()));
                                    startActivity(intent);
                                }
                            }, R.color.global_base)
                            .setNegativeButton("取消", null, R.color.global_gray_lv2)
                            .show();
                }

                @Override
                public void onPermissionDenied() {
                    MPermissionUtils.showTipsDialog(ShopCenterCouponDetailActivity.this);
                }
            });
        }else if(id == R.id.shop_address){
            new CommonDialog.Builder(this)
                    .setTitle("提示", R.color.global_black_lv1)
                    .setMessage("是否要跳转至高德地图，进行导航？", R.color.global_black_lv2)
                    .setPositiveButton("确定", new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            // openAmap lets ActivityNotFoundException escape when no app handles
                            // its package-bound intent; it is turned here into a toast asking the
                            // user to install the map app.
                            try {
                                openAmap(coupon.getLatitude(), coupon.getLongitude());
                            } catch (ActivityNotFoundException e) {
                                showToast("请安装高德地图！");
                            }
                        }
                    }, R.color.global_base)
                    .setNegativeButton("取消", null, R.color.global_gray_lv2)
                    .show();
        }
    }

    /**
     * Opens Amap route planning to the given destination.
     */
    private void openAmap(Double lat, Double lon) throws ActivityNotFoundException {
        // Builds a VIEW intent in the DEFAULT category with a route-planning URI. The Double
        // coordinates are concatenated as text, so 31.23 and 121.47 give
        // "&dlat=31.23&dlon=121.47", and a null Double would appear as "null".
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");

        String url = "amapuri://route/plan/?sourceApplication="
                + getString(R.string.app_name) + "&dlat=" + lat + "&dlon=" + lon + "&dev=0&t=0";
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // Binding the intent to one package makes startActivity throw ActivityNotFoundException
        // when that app is absent, rather than offering a chooser; the caller catches it.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCoupon(ShopCouponBean couponDetail) {
        // Mirrors showError's cleanup, so a refresh spinner stops and the reload label is reset
        // after a success too.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Stored before rendering so the click handlers see the latest detail; every refresh
        // replaces it.
        this.coupon = couponDetail;

        shopName.setText(coupon.getShopName());

        Glide.with(ShopCenterCouponDetailActivity.this)
                .load(coupon.getShopImageUrl())
                .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                .into(shopCover);

        // Joins the begin and end values with " ~ " exactly as the bean returns them, with no
        // formatting.
        date.setText("有效期："+coupon.getBeginDate()+ " ~ " +coupon.getEndDate());
        shopAddress.setText(coupon.getAddress());
        code.setText(coupon.getQrcode());

        couponRule.setText(coupon.getDetail());

        // Either flag greys the code text and background. Both branches draw the QR for the code
        // into qrCode with size argument 265; only the inactive branch passes the extra true
        // argument.
        if(coupon.isExpire() || coupon.isUsed()){
            code.setTextColor(getResources().getColor(R.color.shop_common_message));
            code.setBackgroundResource(R.color.global_background);
            new UserShareUtil(ShopCenterCouponDetailActivity.this, 265, coupon.getQrcode(), qrCode, true);
        }else{
            code.setTextColor(getResources().getColor(R.color.shop_common_red));
            code.setBackgroundResource(R.color.shop_coupon_code_bg_on);
            new UserShareUtil(ShopCenterCouponDetailActivity.this, 265, coupon.getQrcode(), qrCode);
        }

        // Used is checked before expired, so a coupon that is both shows the used icon; with
        // neither flag set the badge is hidden with GONE and takes no space.
        if(coupon.isUsed()){
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.shop_coupon_detail_used_icon);
        }else if(coupon.isExpire()){
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.shop_coupon_detail_exceed_icon);
        }else {
            tag.setVisibility(View.GONE);
        }
    }
}
