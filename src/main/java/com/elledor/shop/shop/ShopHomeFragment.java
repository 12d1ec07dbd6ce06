/*
 * Builds the shop home screen as one RecyclerView. Its rows are text ads, with a header above them
 * holding the carousel, its dot indicator and the shortcut buttons, and a footer below them
 * holding the category grid and four picture ad slots. initView wires the views and adapters, then
 * asks ShopHomePresenter for ad spaces. showAdvSpaces sorts those spaces into one list per slot,
 * fills the carousel and picture slots, and then requests categories, and showShopTypes ends the
 * load by marking the mask successful. Pull-to-refresh and the mask's reload button restart the
 * same chain, and showError ends it on failure, while click handlers send ads through
 * routeAdvertise and a scroll listener logs picture slots as they come into view.
 */
package com.elledor.shop.shop;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.shop.view.MSwipeRefreshLayout;
import com.elledor.shop.view.MyIconModel;
import com.elledor.shop.view.PageGridView;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.shop.ShopAdvBean;
import com.elledor.webtv.commonlib.entity.shop.ShopAdvSpaceBean;
import com.elledor.webtv.commonlib.entity.shop.ShopTypeBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of ShopHomeContract: the presenter created in initView calls back into
 * showAdvSpaces, showShopTypes and showError.
 */
@SuppressLint("NonConstantResourceId")
public class ShopHomeFragment extends BaseFragment implements ShopHomeContract.ShopHomeView {
    /**
     * Whether the back button is shown; set by newInstance and read again from the arguments in
     * initView.
     */
    private boolean showBack;
    private String titleText;

    @BindView(R2.id.back_btn)
    public ImageButton backBtn;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.refresh)
    public MSwipeRefreshLayout refresh;
    @BindView(R2.id.text_adv_recycler)
    public RecyclerView textAdvRecycler;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Header and footer widgets below live in separately inflated layouts, not in the fragment
     * layout, so ButterKnife does not bind them; initView assigns them with findViewById.
     */
    public XBanner xBanner;
    public TextView textAdvTitle;
    public LinearLayout pointLayout;
    public RoundedImageView advOne,advTwo,advThree,advFour;
    public ResizableImageView newsBtn,couponBtn,rushPurchaseBtn;
    public PageGridView pagerLayout;
    public RelativeLayout columnLayout;
    /**
     * Shared Glide options for the four footer picture slots: the default cover is shown while
     * loading and on error.
     */
    private RequestOptions requestOptions;

    private HeaderAndFooterWrapper<ShopAdvBean> wrapperAdapter;//添加了头部View的RecyclerView的适配器
    private CommonAdapter<ShopAdvBean> textAdvAdapter;//文字广告适配器
    private LinearLayoutManager layoutManager;

    private ShopHomePresenter presenter;

    /**
     * Category list from the latest showShopTypes call; its order matches the grid icons, so a
     * grid position indexes it directly.
     */
    private List<ShopTypeBean> typeList = new ArrayList<>();
    /**
     * Ad lists, one per ad-space code; showAdvSpaces clears and refills them on each load, and
     * click and scroll handlers read the first item of the single-picture lists.
     */
    private List<ShopAdvBean> textAdvList = new ArrayList<>();
    private List<ShopAdvBean> bannerList = new ArrayList<>();
    private List<ShopAdvBean> carouselList = new ArrayList<>();
    private List<ShopAdvBean> largePic1List = new ArrayList<>();
    private List<ShopAdvBean> largePic2List = new ArrayList<>();
    private List<ShopAdvBean> largePic3List = new ArrayList<>();

    private ImageView[] pointViews;//轮播条下面小圆点图片数组
    private boolean advOneViewed,advTwoViewed,advThreeViewed,advFourViewed,textAdvViewed;//各广告位是否已经上报展示 true=已展示，false=未展示

    /**
     * The flag and title are stored in fields and also kept in the arguments, so initView() gets
     * them back when the fragment is recreated.
     */
    public static ShopHomeFragment newInstance(boolean showBack,String titleText){
        ShopHomeFragment fragment = new ShopHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBack", showBack);
        bundle.putString("title", titleText);
        fragment.setArguments(bundle);
        fragment.setShowBack(showBack);
        fragment.setTitleText(titleText);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment_home2,null);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // A missing key keeps the current field value, so a fragment given no arguments still
            // uses whatever the setters stored.
            showBack = getArguments().getBoolean("showBack", showBack);
            titleText = getArguments().getString("title", titleText);
        }
        // The mask stays in the loading state until showShopTypes or showError changes it.
        loadMask.setStatus(LoadingLayout.Loading);//加载中
        requestOptions = new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default);
        presenter = new ShopHomePresenter(this);
        if (showBack){
            backBtn.setVisibility(View.VISIBLE);
        }else {
            backBtn.setVisibility(View.GONE);
        }
        title.setText(titleText);
        refresh.setColorSchemeResources(R.color.global_base_40per,R.color.global_base);
        textAdvRecycler.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));
        // Each text ad row shows the shop name and the ad content; the adapter reads textAdvList
        // itself, so refilled data appears once the wrapper is notified.
        textAdvAdapter = new CommonAdapter<ShopAdvBean>(getContext(), R.layout.shop_item_home_text_adv,textAdvList) {
            @Override
            public void convert(ViewHolder holder, ShopAdvBean adv, int position) {
                holder.setText(R.id.name,adv.getShopName());
                holder.setText(R.id.message,adv.getContent());
            }
        };
        // Inflating with a null parent leaves these views detached until the wrapper adds them as
        // the header and footer rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.shop_home_header_layout,null);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.shop_home_footer_layout,null);

        xBanner = headerView.findViewById(R.id.xBanner);
        textAdvTitle = headerView.findViewById(R.id.text_adv_title);
        pointLayout = headerView.findViewById(R.id.point_layout);
        newsBtn = headerView.findViewById(R.id.news_btn);
        couponBtn = headerView.findViewById(R.id.coupon_btn);
        rushPurchaseBtn = headerView.findViewById(R.id.rush_purchase_btn);

        pagerLayout = footerView.findViewById(R.id.pager_layout);
        columnLayout = footerView.findViewById(R.id.column_layout);
        advOne = footerView.findViewById(R.id.adv_one);
        advTwo = footerView.findViewById(R.id.adv_two);
        advThree = footerView.findViewById(R.id.adv_three);
        advFour = footerView.findViewById(R.id.adv_four);

        // The wrapper places the header before and the footer after the text ad rows, so the whole
        // page scrolls as one list.
        wrapperAdapter = new HeaderAndFooterWrapper<>(textAdvAdapter);
        wrapperAdapter.addHeaderView(headerView);
        wrapperAdapter.addFootView(footerView);
        textAdvRecycler.setAdapter(wrapperAdapter);

        // Starts the load chain: the presenter answers with showAdvSpaces or showError.
        presenter.requestAdvSpaces();//获取广告位
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {
    }

    /**
     * Attaches all click, refresh and scroll handlers; the header and footer views used here are
     * assigned in initView, so this must run after initView.
     */
    @Override
    public void setListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing works only inside ShopHomeActivity; in any other host the back button
                // does nothing.
                if (getActivity() instanceof ShopHomeActivity){
                    ((ShopHomeActivity) getActivity()).closePage();
                }
            }
        });
        advOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each footer slot opens the first ad of its list; when that list is empty the
                // click is ignored.
                if (bannerList != null && bannerList.size()>0)
                    routeAdvertise(bannerList.get(0));
            }
        });
        advTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (largePic1List != null && largePic1List.size()>0)
                    routeAdvertise(largePic1List.get(0));
            }
        });
        advThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (largePic2List != null && largePic2List.size()>0)
                    routeAdvertise(largePic2List.get(0));
            }
        });
        advFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (largePic3List != null && largePic3List.size()>0)
                    routeAdvertise(largePic3List.get(0));
            }
        });
        newsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.navigate("/shop/news_list");
            }
        });
        couponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/shop/coupon_list")
                        .withString("title","福利中心")
                        .navigation();
            }
        });
        rushPurchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.navigate("/shop/rush_purchase_list");
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reloads ad spaces, which in turn reload categories; the spinner stops
                // in showShopTypes or showError.
                presenter.requestAdvSpaces();
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text stays at the loading text while the request runs; showShopTypes
                // and showError set it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                presenter.requestAdvSpaces();
            }
        });
        pagerLayout.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes typeList, whose order matches the icons built in showShopTypes.
                ARouter.getInstance()
                        .build("/shop/shop_list")
                        .withInt("typeId", typeList.get(position).getId())
                        .withString("title", typeList.get(position).getName())
                        .navigation();
            }
        });
        textAdvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                routeAdvertise(textAdvList.get(position-1));//减1是因为item从1开始
            }
            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Carousel pages map one to one onto carouselList, including the placeholder page
                // added when there are no carousel ads.
                routeAdvertise(carouselList.get(position));
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices log no browse
        // events for the footer slots or text ads.
        if (Build.VERSION.SDK_INT >= 23){
            textAdvRecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //当广告位出现在屏幕上并且没有被展示过，打印日志
                    if (isViewVisible(advOne)){
                        // Each flag resets to false once its view leaves the screen, so an ad is
                        // logged again each time it scrolls back into view; for example, scrolling
                        // advOne in, out and in again logs two browse events.
                        if (!advOneViewed){
                            advOneViewed = true;
                            if (bannerList != null &&bannerList.size()>0)
                                ActionLogUtils.getInstance().logAdvertise("browseAdvertise",bannerList.get(0).getAdvertiseSpaceId(),bannerList.get(0).getId());
                        }
                    }else {
                        advOneViewed = false;
                    }
                    if (isViewVisible(advTwo)){
                        if (!advTwoViewed){
                            advTwoViewed = true;
                            if (largePic1List != null &&largePic1List.size()>0)
                                ActionLogUtils.getInstance().logAdvertise("browseAdvertise",largePic1List.get(0).getAdvertiseSpaceId(),largePic1List.get(0).getId());
                        }
                    }else {
                        advTwoViewed = false;
                    }
                    if (isViewVisible(advThree)){
                        if (!advThreeViewed){
                            advThreeViewed = true;
                            if (largePic2List != null &&largePic2List.size()>0)
                                ActionLogUtils.getInstance().logAdvertise("browseAdvertise",largePic2List.get(0).getAdvertiseSpaceId(),largePic2List.get(0).getId());
                        }
                    }else {
                        advThreeViewed = false;
                    }
                    if (isViewVisible(advFour)){
                        if (!advFourViewed){
                            advFourViewed = true;
                            if (largePic3List != null &&largePic3List.size()>0)
                                ActionLogUtils.getInstance().logAdvertise("browseAdvertise",largePic3List.get(0).getAdvertiseSpaceId(),largePic3List.get(0).getId());
                        }
                    }else {
                        advFourViewed = false;
                    }
                    // The text ads are treated as one block: when their title comes into view,
                    // every text ad in the list is logged in a single pass.
                    if (isViewVisible(textAdvTitle)){
                        if (!textAdvViewed){
                            textAdvViewed = true;
                            for (int i=0; i<textAdvList.size(); i++){
                                ActionLogUtils.getInstance().logAdvertise("browseAdvertise",textAdvList.get(i).getAdvertiseSpaceId(),textAdvList.get(i).getId());
                            }
                        }
                    }else {
                        textAdvViewed = false;
                    }
                }
            });
        }
    }

    @Override
    public void onUserInvisible() {
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Handles buttons bound by ButterKnife in the fragment layout, apart from the header and
     * footer views found by hand in initView().
     */
    @OnClick({R2.id.shop_center_btn,R2.id.search_btn,R2.id.shop_settled_btn})
    public void onClick(View v){
        if (v.getId() == R.id.shop_center_btn){
            //跳转到店铺中心端
            RouterManager.navigate(getContext(),"/shop/center");
        }else if (v.getId() == R.id.search_btn){//跳转到搜索页面
            ARouter.getInstance()
                    .build("/shop/search")
                    .navigation();
        }else if (v.getId() == R.id.shop_settled_btn){//入驻
            // The settled page receives its web address under the url key.
            Bundle bundle = new Bundle();
            bundle.putString("url","http://share.example/shopDetail/shopPage.html");
            RouterManager.navigate("/shop/settled",bundle);
        }
    }

    /**
     * 显示商品类别
     */
    @Override
    public void showShopTypes(List<ShopTypeBean> list) {
        // The load chain ends here: the spinner stops, the mask shows the content, and the retry
        // text is restored after any reload.
        refresh.setRefreshing(false);
        loadMask.setStatus(LoadingLayout.Success);//加载成功
        loadMask.setReloadButtonText("点击重试~");
        // Keeps the presenter's list itself rather than a copy, and the grid click handler indexes
        // it.
        typeList = list;
        List<MyIconModel> iconList = new ArrayList<>();
        // A null or empty list hides the whole category column instead of showing an empty grid.
        if (typeList!=null && typeList.size()>0){
            columnLayout.setVisibility(View.VISIBLE);
            for (int i=0; i<list.size(); i++) {
                iconList.add(new MyIconModel(list.get(i).getName(), getContext(), list.get(i).getImageUrl()));
            }
            pagerLayout.setData(iconList);
        }else {
            columnLayout.setVisibility(View.GONE);
        }
        // The wrapper is notified so the header, footer and text rows all rebind.
        wrapperAdapter.notifyDataSetChanged();
        // Scrolls back to the header so that each completed load shows the top of the page.
        textAdvRecycler.smoothScrollToPosition(0);
    }

    /**
     * 显示广告空间
     */
    @Override
    public void showAdvSpaces(List<ShopAdvSpaceBean> list) {
        // All lists are cleared first, so a refresh replaces the previous ads instead of adding to
        // them.
        carouselList.clear();
        textAdvList.clear();
        bannerList.clear();
        largePic1List.clear();
        largePic2List.clear();
        largePic3List.clear();
        String carouselDefaultUrl = "";
        String largePic1DefaultUrl = "";
        String largePic2DefaultUrl = "";
        String largePic3DefaultUrl = "";
        String bannerDefaultUrl = "";
        // Each space is routed by its code and unknown codes are skipped; if a code appears twice,
        // its ads are appended and the later default image wins.
        for (int i=0; i<list.size(); i++){
            switch (list.get(i).getCode()){
                case "carousel":
                    carouselList.addAll(list.get(i).getAdvertisePutDtoList());
                    carouselDefaultUrl = list.get(i).getDefaultImageUrl();
                    break;
                case "news":
                    textAdvList.addAll(list.get(i).getAdvertisePutDtoList());
                    break;
                case "banner":
                    bannerList.addAll(list.get(i).getAdvertisePutDtoList());
                    bannerDefaultUrl = list.get(i).getDefaultImageUrl();
                    break;
                case "largePic1":
                    largePic1List.addAll(list.get(i).getAdvertisePutDtoList());
                    largePic1DefaultUrl = list.get(i).getDefaultImageUrl();
                    break;
                case "largePic2":
                    largePic2List.addAll(list.get(i).getAdvertisePutDtoList());
                    largePic2DefaultUrl = list.get(i).getDefaultImageUrl();
                    break;
                case "largePic3":
                    largePic3List.addAll(list.get(i).getAdvertisePutDtoList());
                    largePic3DefaultUrl = list.get(i).getDefaultImageUrl();
                    break;
            }
        }
        //轮播图至少显示一张，无论是否有广告都有默认图，没有广告的话把广告标题设置为空，占位用
        if (carouselList.size() < 1){//当没有广告时用默认图填充
            // The placeholder page uses the carousel space's default image, so the carousel always
            // has at least one page.
            carouselList.add(new ShopAdvBean("",carouselDefaultUrl));
        }
        if (textAdvList != null && textAdvList.size()>0)
            textAdvTitle.setVisibility(View.VISIBLE);
        else
            textAdvTitle.setVisibility(View.GONE);

        //轮播图展示
        xBanner.setPageTransformer(Transformer.Default);
        // Each page is bound in loadBanner below: the title text, plus a rounded cover loaded by
        // Glide with the default cover as placeholder and error image.
        xBanner.setBannerData(R.layout.shop_item_home_banner,carouselList);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView banner_bg = view.findViewById(R.id.cover);
                TextView banner_title = view.findViewById(R.id.title);
                ShopAdvBean bannerBean = (ShopAdvBean) model;
                banner_title.setText(bannerBean.getTitle());
                Glide.with(ShopHomeFragment.this)
                        .load(bannerBean.getImageUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into(banner_bg);
            }
        });

        //轮播图下面的小圆点
        pointLayout.removeAllViews();
        try {
            // One dot per carousel page, so index i of pointViews matches page i and
            // selectPointIndicator can address it directly.
            pointViews = new ImageView[carouselList.size()];
            // With a single page, such as the placeholder alone, the dots are hidden and no page
            // listener is set.
            if (pointViews.length < 2){//小于2张图，不显示小圆点
                pointLayout.setVisibility(View.GONE);
            }else {
                for (int i=0; i<carouselList.size(); i++){
                    pointViews[i] = new ImageView(getActivity());
                    // The first dot starts highlighted because the carousel opens on page 0.
                    if (i == 0){
                        pointViews[i].setImageResource(R.drawable.shop_home_banner_point_on);
                    }else {
                        pointViews[i].setImageResource(R.drawable.shop_home_banner_point_off);
                    }
                    pointViews[i].setPadding(0,0,0,0);
                    pointLayout.addView(pointViews[i]);
                }
                xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each page selection logs a browse event for that page's ad and moves the
                        // highlighted dot to it.
                        ActionLogUtils.getInstance().logAdvertise("browseAdvertise",carouselList.get(position).getAdvertiseSpaceId(),carouselList.get(position).getId());
                        selectPointIndicator(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Each footer slot shows the image of its first ad, or the space's default image when the
        // space has no ads; for example, largePic1 with two ads shows only the first one's image.
        if (bannerList != null && bannerList.size()>0){
            Glide.with(this)
                    .load(bannerList.get(0).getImageUrl())
                    .apply(requestOptions)
                    .into(advOne);
        }else {
            Glide.with(this)
                    .load(bannerDefaultUrl)
                    .apply(requestOptions)
                    .into(advOne);
        }
        if (largePic1List != null && largePic1List.size()>0){
            Glide.with(this)
                    .load(largePic1List.get(0).getImageUrl())
                    .apply(requestOptions)
                    .into(advTwo);
        }else {
            Glide.with(this)
                    .load(largePic1DefaultUrl)
                    .apply(requestOptions)
                    .into(advTwo);
        }
        if (largePic2List != null && largePic2List.size()>0){
            Glide.with(this)
                    .load(largePic2List.get(0).getImageUrl())
                    .apply(requestOptions)
                    .into(advThree);
        }else {
            Glide.with(this)
                    .load(largePic2DefaultUrl)
                    .apply(requestOptions)
                    .into(advThree);
        }
        if (largePic3List != null && largePic3List.size()>0){
            Glide.with(this)
                    .load(largePic3List.get(0).getImageUrl())
                    .apply(requestOptions)
                    .into(advFour);
        }else {
            Glide.with(this)
                    .load(largePic3DefaultUrl)
                    .apply(requestOptions)
                    .into(advFour);
        }

        // Notifies the wrapper so the text rows, header and footer rebind with the refilled lists;
        // categories are requested only after this, so the success state waits for both requests.
        wrapperAdapter.notifyDataSetChanged();

        //获取类别
        presenter.requestShopTypes();
    }

    @Override
    public void showError(String error) {
        // Ends the load chain on failure: the spinner stops and the mask shows the error text,
        // with a retry button that calls requestAdvSpaces again.
        refresh.setRefreshing(false);
        loadMask.setStatus(LoadingLayout.Error);//加载失败
        loadMask.setErrorText(error);
        loadMask.setReloadButtonText("点击重试~");
    }

    /**
     * 跳转到广告对应的店铺或优惠券
     * @param bean 广告实体
     */
    private void routeAdvertise(ShopAdvBean bean){
        // The click is logged before any navigation, even when neither branch below navigates.
        ActionLogUtils.getInstance().logAdvertise("clickAdvertise",bean.getAdvertiseSpaceId(),bean.getId());
        // A zero shopCouponId marks a shop ad: shopCouponId 0 with shopId 12 opens the detail page
        // for shop 12 and logs an advertise action, while shopId 0 opens nothing.
        if (bean.getShopCouponId() == 0){//是店铺，则跳转到店铺详情
            if (bean.getShopId() != 0){
                ARouter.getInstance()
                        .build("/shop/shop_detail")
                        .withInt("shopId",bean.getShopId())
                        .navigation();
                ActionLogUtils.getInstance().logAction("advertise",bean.getShopId());
            }
        }else {
            // Otherwise the ad is a coupon ad, and the coupon page is opened with the ad's own id
            // and title, provided that id is nonzero.
            if (bean.getId() != 0){
                ARouter.getInstance()
                        .build("/shop/coupon_adv")
                        .withString("title",bean.getTitle())
                        .withInt("advId",bean.getId())
                        .navigation();
            }
        }
    }

    /**
     * 判读控件是否在屏幕可视范围内
     */
    private boolean isViewVisible(View view){
        // getLocalVisibleRect overwrites rect and returns true when any part of the view is on
        // screen, so a slot that has only partly scrolled in counts as visible.
        Rect rect = new Rect();
        view.getHitRect(rect);
        if (view.getLocalVisibleRect(rect)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Highlights only the dot at position and turns every other dot off; position comes from the
     * carousel page listener and stays below pointViews.length because there is one dot per page.
     */
    private void selectPointIndicator(int position) {
        for (int i=0; i<pointViews.length; i++){
            if (i == position){
                pointViews[i].setImageResource(R.drawable.shop_home_banner_point_on);
            }else {
                pointViews[i].setImageResource(R.drawable.shop_home_banner_point_off);
            }
        }
    }
}
