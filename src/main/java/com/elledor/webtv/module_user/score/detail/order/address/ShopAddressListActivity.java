/*
 * Shows the signed-in user's shop delivery addresses in a paged, pull-to-refresh list, where the
 * user can make one the default, edit it, delete it, or add a new one. The activity is the view
 * for ShopOrderPresenter. It asks for a page with loadAddressList, and the presenter answers
 * through showAddressList, showLoadError, onSetDefaultResult and onAddressDeleted. The page field
 * is the shared cursor: every reload resets it to 1, and each non-null result advances it so that
 * the next load-more asks for the following page. When opened with isEdit true, tapping a row
 * posts that address on the event bus and closes the screen.
 */
package com.elledor.webtv.module_user.score.detail.order.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopAddressListBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.elledor.webtv.module_user.score.detail.order.ShopOrderContract;
import com.elledor.webtv.module_user.score.detail.order.ShopOrderPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/users/shop_address_list")
public class ShopAddressListActivity extends BaseActivity implements ShopOrderContract.ShopOrderView {

    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Account id taken from the CommonUtils user name and sent with every address list request.
     */
    private String userId;
    /**
     * When true, the list acts as a picker: tapping a row returns that address through the event
     * bus.
     */
    private boolean isEdit;
    /**
     * Built by hand in initView, because createPresenter returns null; every button and refresh
     * path goes through it.
     */
    private ShopOrderPresenter presenter;
    private CommonAdapter<ShopAddressListBean> addressAdapter;
    /**
     * The adapter holds this same list by reference, so it is only changed in place (clear,
     * addAll) and followed by notifyDataSetChanged.
     */
    private List<ShopAddressListBean> addressList = new ArrayList<>();

    /**
     * Next page number to request, starting at 1. Example: the first load succeeds, so page
     * becomes 2 and a load-more asks for "2"; a pull-to-refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_address_list;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is handed to the base class; ShopOrderPresenter is created in initView
        // instead.
        return null;
    }

    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Registered here and unregistered in onDestroy, so getEventMessage gets refresh events
        // only while the activity lives.
        BusFactory.getBus().register(this);

        presenter = new ShopOrderPresenter(this);
        userId = CommonUtils.getInstance().getUserName();

        isEdit = getIntent().getBooleanExtra("isEdit",false);

        refresh.setEnableLoadMore(true);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setListener runs, because that method attaches the row
        // click listener to it.
        addressAdapter = new CommonAdapter<ShopAddressListBean>(this,R.layout.item_shop_address,addressList) {
            @Override
            public void convert(ViewHolder holder, final ShopAddressListBean bean, int position) {

                // Region and street address are joined with no separator.
                holder.setText(R.id.address,bean.getRegion()+bean.getReceiverAddress());
                holder.setText(R.id.name,bean.getReceiver());
                holder.setText(R.id.phone,bean.getReceiverPhone());

                TextView mainBtn = holder.getView(R.id.main_btn);
                // The default address gets the tag and the "on" icon. Both branches set the state
                // because recycled holders keep the views of the previous row.
                if(bean.isMain()){
                    holder.setVisible(R.id.main_tag,true);
                    mainBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ShopAddressListActivity.this, R.drawable.shop_address_main_on_icon), null, null, null);
                }else{
                    holder.setVisible(R.id.main_tag,false);
                    mainBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ShopAddressListActivity.this, R.drawable.shop_address_main_off_icon), null, null, null);
                }

                holder.setOnClickListener(R.id.main_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the button on an address that is already the default sends no
                        // request.
                        if(!bean.isMain()){
                            // The id is turned into a String by concatenation; the reply comes
                            // back in onSetDefaultResult, which reloads the list on success.
                            presenter.setDefaultAddress(""+bean.getId());
                        }
                    }
                });

                holder.setOnClickListener(R.id.edit_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the editor in update mode, with the whole bean passed as a
                        // Serializable extra.
                        ARouter.getInstance().build("/users/shop_address_edit")
                                .withBoolean("isCreate",false)
                                .withSerializable("address",bean)
                                .navigation();
                    }
                });

                holder.setOnClickListener(R.id.delete_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete request is sent only from the positive button; the negative
                        // handler does nothing itself.
                        new CommonDialog.Builder(ShopAddressListActivity.this)
                                .setTitle("提示")
                                .setMessage("是否确定要删除当前收货地址？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The result arrives in onAddressDeleted.
                                        presenter.deleteAddress(bean.getId());
                                    }
                                })
                                .show();
                    }
                });
            }
        };
        recyclerView.setAdapter(addressAdapter);

        // First request, for page 1; loadMask stays in Loading until showAddressList or
        // showLoadError changes it.
        presenter.loadAddressList(userId,page+"");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(Event.ShopAddressRefreshEvent addressRefreshEvent){
        // Any refresh event, whatever address it carries, restarts the list from page 1.
        if (addressRefreshEvent != null) {
            page = 1;
            presenter.loadAddressList(userId,page+"");
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text shows progress; showAddressList and showLoadError both put the
                // retry label back.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                presenter.loadAddressList(userId,page+"");
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadAddressList(userId,page+"");
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Leaves page unchanged and requests the number left by the last successful load.
                presenter.loadAddressList(userId,page+"");
            }
        });

        addressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(isEdit){
                    // Hands the selected address to subscribers of ShopAddressRefreshEvent, then
                    // closes. Without isEdit, a row tap has no effect.
                    BusFactory.getBus().post(new Event.ShopAddressRefreshEvent(addressList.get(position),false));
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R2.id.back_btn,R2.id.add_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.back_btn){
            finish();
        }else if(id == R.id.add_btn){
            ARouter.getInstance().build("/users/shop_address_edit")
                    .withBoolean("isCreate",true)
                    .withBoolean("isFirst",addressList.size()<1)
                    .navigation();
        }
    }

    @Override
    public void showAddressList(List<ShopAddressListBean> addressList, boolean isLoadMore) {
        // A null list is treated as no content. On refresh the old rows are cleared, and the mask
        // shows the empty-content image because the message contains 暂无. On load-more the rows
        // stay and page does not advance.
        if(addressList== null){
            if(!isLoadMore){
                page = 1;
                this.addressList.clear();
                addressAdapter.notifyDataSetChanged();
            }
            showLoadError("暂无内容",isLoadMore);
        }else{
            loadMask.setStatus(LoadingLayout.Success);
            loadMask.setReloadButtonText("点击重试~");

            // Each branch ends the matching refresh-layout animation. Only a refresh replaces the
            // rows; a load-more appends to them.
            if(isLoadMore){
                refresh.finishLoadMore();
            }else{
                refresh.finishRefresh();
                this.addressList.clear();
            }

            // Advances even when the returned list is empty.
            page ++;
            this.addressList.addAll(addressList);
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddressDeleted(String result, int deleteId) {
        // Success is judged by the message containing 成功; the message is shown as a toast either
        // way.
        if (result.contains("成功")) {
            page = 1;
            presenter.loadAddressList(userId,page+"");
            // Tells other subscribers which address id was removed.
            BusFactory.getBus().post(new Event.AddressDelete(deleteId));
        }
        showToast(result);
    }

    @Override
    public void onOrderSuccess(String result) {
    }

    @Override
    public void onSetDefaultResult(String result) {
        if(result.contains("成功")){
            page = 1;
            presenter.loadAddressList(userId,page+"");
        }
        showToast(result);
    }

    @Override
    public void showError(String error) {

    }

    /**
     * A failed load-more only stops the footer, and toasts when offline, so the rows stay visible.
     * A failed refresh shows the error mask instead: it checks connectivity first, then a message
     * containing 暂无 picks the empty image, and anything else gets the generic error image.
     */
    @Override
    public void showLoadError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if(isLoadMore){
            refresh.finishLoadMore();
            if(!NetUtil.isNetworkConnected(this)){
                showToast("网络异常，请检查您的网络！");
            }
        }else{
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            }else if(error.contains("暂无")){
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            }else{
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        BusFactory.getBus().unregister(this);
    }
}
