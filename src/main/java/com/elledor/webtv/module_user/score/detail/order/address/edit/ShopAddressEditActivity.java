/*
 * Screen for creating or editing a shop delivery address. It fills the form from intent extras,
 * lets the user pick a region from a bottom dialog or from a map screen, checks the fields and
 * submits them. A commit click shows loading and runs submitAddress, which calls
 * ShopAddressEditPresenter; the presenter's model posts the request, and the result comes back
 * through onSuccess or onError, each of which dismisses loading. The region picker accepts only
 * one city, checked in onAddressSelected. The form callbacks and the submit path share mainFlag,
 * the region codes and indices, and addressBean.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopAddressListBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.OnAddressSelectedListener;

@Route(path = "/users/shop_address_edit")
public class ShopAddressEditActivity extends BaseActivity implements ShopAddressEditContract.ShopAddressEditView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    /**
     * Request code for the map screen. onActivityResult only acts on results that carry this same
     * code.
     */
    private static final int REQUEST_CODE_MAP = 0x00c8;

    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.name)
    public EditText name;
    @BindView(R2.id.phone)
    public EditText phone;
    @BindView(R2.id.region)
    public TextView region;
    @BindView(R2.id.address)
    public EditText address;
    @BindView(R2.id.isMain_btn)
    public Switch isMainBtn;
    @BindView(R2.id.isMain_layout)
    public RelativeLayout isMainLayout;

    private MBottomDialog addressDialog;
    /**
     * Sent as isMain: "1" marks the default address, "0" any other. The listener in setListener
     * keeps it in step with isMainBtn.
     */
    private String mainFlag = "0";
    /**
     * Starting codes and list positions for the region picker, passed to setSelectedAddress when
     * the dialog is first built. onAddressSelected and selectorAreaPosition overwrite them.
     */
    private String provinceCode = "22", fullAddress;
    private String cityCode = "1946", countyCode, streetCode;
    private int provinceIndex = 19, cityIndex = 13, countyIndex, streetIndex;
    private boolean isCreate, isFirst;//新增or编辑收货地址
    /**
     * Set only in edit mode. There, submitAddress and onSuccess read its id; the create path never
     * reads it.
     */
    private ShopAddressListBean addressBean;

    private ShopAddressEditPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_address_edit;
    }

    @Override
    public void initView() {
        presenter = new ShopAddressEditPresenter(this);

        // Without extras, the screen opens in create mode and not as the first address.
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        isFirst = getIntent().getBooleanExtra("isFirst", false);

        // A first address is forced to be the default: the switch is hidden and mainFlag set to
        // "1". In edit mode, the block below then overwrites mainFlag from the stored address.
        if (isFirst) {
            isMainLayout.setVisibility(View.GONE);
            mainFlag = "1";
        } else {
            isMainLayout.setVisibility(View.VISIBLE);
        }

        if (isCreate) {
            title.setText("新增收货地址");
        } else {
            title.setText("编辑收货地址");

            // Edit mode reads the "address" extra as a ShopAddressListBean and uses it at once.
            // The cursor is moved to the end of the prefilled name.
            addressBean = (ShopAddressListBean) getIntent().getSerializableExtra("address");
            name.setText(addressBean.getReceiver());
            name.setSelection(name.getText().length());
            phone.setText(addressBean.getReceiverPhone());
            region.setText(addressBean.getRegion());
            address.setText(addressBean.getReceiverAddress());
            if (addressBean.isMain()) {
                isMainBtn.setChecked(true);
                mainFlag = "1";
            } else {
                isMainBtn.setChecked(false);
                mainFlag = "0";
            }
        }
    }

    /**
     * Returns null. The presenter is instead created directly in initView and kept in the
     * presenter field.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();

    }

    @Override
    public void setListener() {
        isMainBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mainFlag = "1";
                } else {
                    mainFlag = "0";
                }
            }
        });
    }

    /**
     * The annotation lists R2 ids while the branches compare against R ids. The binding class
     * registers this handler on all four views.
     */
    @OnClick({R2.id.back_btn, R2.id.commit_btn, R2.id.region, R2.id.map_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            this.finish();
        } else if (id == R.id.commit_btn) {
            // Loading is shown before validation, so every early return in submitAddress has to
            // dismiss it.
            showLoading();
            submitAddress();
        } else if (id == R.id.region) {
            // The dialog is built once and then reused. Later clicks just show it again, and the
            // selector keeps whatever it held after the last pick.
            if (addressDialog != null) {
                addressDialog.show();
            } else {
                addressDialog = new MBottomDialog(this);
                addressDialog.setOnAddressSelectedListener(this);
                addressDialog.setOnDialogCloseListener(this);
                addressDialog.setOnAreaPositionListener(this);

                MBottomDialog mBottomDialog = addressDialog;
                mBottomDialog.setTextSize(14);
                mBottomDialog.setSelectedTabColor(R.color.global_base);
                mBottomDialog.setIndicatorColor(R.color.global_base);
                mBottomDialog.setUnselectedTabColor(R.color.global_black_lv2);
                // Preselects the selector from the current codes and positions, which hold the
                // field defaults until a selection is made.
                mBottomDialog.setSelectedAddress(provinceCode, provinceIndex,
                        cityCode, cityIndex, countyCode, countyIndex, streetCode, streetIndex);
                mBottomDialog.setOnAreaPositionListener(this);
                addressDialog.show();
            }
        } else if (id == R.id.map_btn) {
            // Asks for both coarse and fine location under request code 1. The map screen opens
            // for a result only when the permissions are granted; a denial shows a tips dialog
            // instead.
            MPermissionUtils.requestPermissions(this, 1, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            }, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    ARouter.getInstance().build("/users/shop_address_map").navigation(ShopAddressEditActivity.this, REQUEST_CODE_MAP);
                }

                @Override
                public void onPermissionDenied() {
                    MPermissionUtils.showTipsDialog(ShopAddressEditActivity.this);
                }
            });
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A missing level becomes an empty code, so a selection that stops at city leaves the
        // county and street codes empty.
        provinceCode = province == null ? "" : province.code;
        cityCode = city == null ? "" : city.code;
        countyCode = county == null ? "" : county.code;
        streetCode = street == null ? "" : street.code;

        String regionId = provinceCode + "," + cityCode + ",";

        if (province != null) {
            // Example: a province named "上海" gets the suffix "市". Any name outside the four listed
            // gets "省".
            String provinceName = province.name + (province.name.equals("北京") || province.name.equals("天津")
                    || province.name.equals("上海") || province.name.equals("重庆")?"市":"省");
            // A selection whose city is absent or not named "自贡市" is rejected: a toast is shown
            // and the region text is cleared, so submitAddress will refuse the empty region. The
            // codes set above are kept even so.
            if(city == null || !city.name.equals("自贡市")) {
                dismissLoading();
                showToast("目前只支持自贡地区！");
                region.setText("");
            }else {
                String cityName = city == null ? "" : city.name;
                String countyName = county == null ? "" : county.name;
                String streetName = street == null ? "" : street.name;
                // The region text is the suffixed province name followed by the city, county and
                // street names; an absent level adds nothing.
                region.setText(provinceName + cityName + countyName + streetName);
            }
        }
        // The dialog closes whether or not the selection was accepted.
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
        provinceIndex = provincePosition;
        cityIndex = cityPosition;
        countyIndex = countyPosition;
        streetIndex = streetPosition;
    }

    /**
     * The checks run in order: name, phone, region, detail. The first failure dismisses loading,
     * shows its message and returns without sending a request.
     */
    private void submitAddress() {
        String contact = name.getText().toString();
        if(StringUtils.isEmpty(contact)) {
            dismissLoading();
            showToast("请填写收货人姓名！");
            return;
        }
        String phoneStr = phone.getText().toString();
        if(!StringUtils.isMobilePhone(phoneStr)) {
            dismissLoading();
            showToast("请填写正确的手机号码！");
            return;
        }

        String regionStr = region.getText().toString();
        if (StringUtils.isEmpty(regionStr)) {
            dismissLoading();
            showToast("请选择所在区域！");
            return;
        }
        String addressDetail = address.getText().toString();
        if (StringUtils.isEmpty(addressDetail)) {
            dismissLoading();
            showToast("请填写详细地址！");
            return;
        }

        // Kept in a field because onSuccess posts it with the AddressEdit event after the
        // asynchronous request returns.
        fullAddress = regionStr + addressDetail;

        if(isCreate) {
            // Both the account id and the account name come from getUserName. The presenter's
            // parameter order maps accountName to siteName, which the model sends as "name", and
            // accountId to the "phone" key.
            String accountId = CommonUtils.getInstance().getUserName();
            String accountName = CommonUtils.getInstance().getUserName();
            presenter.addAddress(mainFlag, accountName, accountId, contact, phoneStr, addressDetail, regionStr);
        }else {
            // Edit sends the stored address id as recId. siteId and the account fields are sent
            // only on create.
            String recId = ""+addressBean.getId();
            presenter.updateAddress(recId, mainFlag, contact, phoneStr, addressDetail, regionStr);
        }
    }

    @Override
    public void onSuccess(String msg) {
        dismissLoading();
        showToast(msg);

        // Every success posts a list refresh event that carries isFirst. An edit also posts the
        // address id and the combined address, and then the screen closes.
        BusFactory.getBus().post(new Event.ShopAddressRefreshEvent(null, isFirst));
        if (!isCreate) {
            BusFactory.getBus().post(new Event.AddressEdit(addressBean.getId(), fullAddress));
        }
        this.finish();
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * A map result with RESULT_OK and non-null data replaces both the region and the detail
     * address text with the returned extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK && data != null) {
            region.setText(data.getStringExtra("region"));
            address.setText(data.getStringExtra("address"));
        }
    }
}
