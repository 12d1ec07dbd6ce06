/*
 * Shows one shop's detail page. initView builds four RecyclerView adapters over list fields and
 * asks ShopDetailPresenter for the shop, and the presenter answers through the ShopDetailView
 * callbacks. renderShopDetail keeps the returned ShopDetailBean, refills the four lists in place
 * and hides each section that has no data. Follow, unfollow and coupon requests first pass a login
 * check, then send the user name with an MD5 sign built as id-userName-siteId; onFollowUpdated or
 * onRequestFailed closes the loading dialog. Pull-to-refresh and the error page's reload both
 * repeat the detail request, and other buttons open sharing, the dialer, a map app or other
 * routes.
 */
package com.elledor.shop.shop.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;
import com.elledor.webtv.commonlib.entity.shop.ShopDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopDetailNewsBean;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.ninephotolayout.ShopNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc   : 商家详情
 */
@Route(path = "/shop/shop_detail")
public class ShopDetailActivity extends BaseActivity implements ShopDetailContract.ShopDetailView {
  /**
   * Overlay that moves between the Loading, Success and Error states; its reload button starts the
   * detail request again.
   */
  @BindView(3908)
  public LoadingLayout loadMask;
  @BindView(R2.id.refresh)
  public SmartRefreshLayout refresh;
  @BindView(R2.id.follow_btn)
  public ImageButton followBtn;
  @BindView(R2.id.title)
  public TextView title;
  @BindView(R2.id.cover_recycler)
  public RecyclerView coverRecycler;
  @BindView(R2.id.follow_num)
  public TextView followNum;
  @BindView(R2.id.address_btn)
  public TextView addressBtn;
  @BindView(R2.id.description)
  public ExpandableTextView description;
  @BindView(R2.id.news_title)
  public TextView newsTitle;
  @BindView(R2.id.news_recycler)
  public RecyclerView newsRecycler;
  @BindView(R2.id.news_layout)
  public RelativeLayout newsLayout;
  @BindView(R2.id.coupon_title)
  public TextView couponTitle;
  @BindView(R2.id.coupon_recycler)
  public RecyclerView couponRecycler;
  @BindView(R2.id.rush_purchase_btn)
  public ResizableImageView rushPurchaseBtn;
  @BindView(R2.id.showcase_recycler)
  public RecyclerView showcaseRecycler;
  @BindView(R2.id.showcase_layout)
  public RelativeLayout showcaseLayout;
  /**
   * Route parameter named shopId. It keys the detail request, the follow calls and their sign, the
   * action logs and the onward routes.
   */
  @Autowired(name = "shopId")
  public int shopId;
  private ShopDetailPresenter presenter;
  private CommonAdapter<String> coverAdapter;
  private CommonAdapter<ShopDetailNewsBean> newsAdapter;
  private CommonAdapter<ShopCouponBean> couponAdapter;
  private CommonAdapter<ShopShowcaseBean> showcaseAdapter;
  /**
   * The adapters built in initView keep references to these four list objects, so they must only
   * ever be cleared and refilled, never reassigned.
   */
  private List<String> coverPics = new ArrayList<>();
  private List<ShopDetailNewsBean> newsList = new ArrayList<>();
  private List<ShopCouponBean> couponList = new ArrayList<>();
  private List<ShopShowcaseBean> showcaseList = new ArrayList<>();
  /**
   * Null until the first renderShopDetail call; the follow button stays disabled until then, so
   * the follow handlers can read it.
   */
  private ShopDetailBean shopDetail;

  @Override
  public int getLayoutId() {
    return R.layout.shop_activity_shop_detail;
  }

  /**
   * Success is detected only by the message containing "成功" ("success"). Any other message just
   * shows the toast and re-enables the button, leaving the stored flag and the icon unchanged.
   */
  @Override
  public void onFollowUpdated(String message, boolean followed) {
    dismissLoading();
    showToast(message);
    followBtn.setEnabled(true);
    if (message.contains("成功")) {
      // RESULT_OK tells the caller that the follow state changed on this page.
      setResult(RESULT_OK);
      shopDetail.setFollow(followed);
      if (followed) {
        followBtn.setImageResource(R.drawable.shop_shop_follow_on_icon);
      } else {
        followBtn.setImageResource(R.drawable.shop_shop_follow_off_icon);
      }
    }
  }

  @Override
  public void showLoadError(String errorMessage) {
    // Stops the pull-to-refresh spinner, because reload and refresh both end here on failure.
    refresh.finishRefresh();
    loadMask.setStatus(LoadingLayout.Error);
    loadMask.setErrorText(errorMessage);
    // Puts back the retry label that onReload swapped for a loading label.
    loadMask.setReloadButtonText("点击重试~");
  }

  @Override
  public void initView() {
    loadMask.setStatus(LoadingLayout.Loading);
    // Logs a browse event keyed by shopId each time the page view is set up.
    ActionLogUtils.getInstance().logAction("browseShop", shopId);
    // The presenter is built here rather than in createPresenter, and before any adapter callback
    // can use it.
    presenter = new ShopDetailPresenter(this);
    // 设置下拉刷新与加载更多
    refresh.setRefreshHeader(new MaterialHeader(this));
    refresh.setRefreshFooter(new ClassicsFooter(this));
    // Only pull-to-refresh is used; this page has no paging.
    refresh.setEnableLoadMore(false);
    // Kept disabled until renderShopDetail sets shopDetail, so a follow tap cannot happen before
    // the shop is known.
    followBtn.setEnabled(false);
    coverRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    coverAdapter = new CommonAdapter<String>(this, R.layout.shop_item_shop_detail_cover, coverPics) {
      @Override
      public void convert(ViewHolder holder, String url, int position) {
        RoundedImageView coverView = (RoundedImageView) holder.getView(R.id.cover);
        Glide.with(ShopDetailActivity.this).load(url).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(coverView);
      }
    };
    coverRecycler.setAdapter(coverAdapter);
    newsRecycler.setLayoutManager(new LinearLayoutManager(this));
    newsAdapter = new CommonAdapter<ShopDetailNewsBean>(this, R.layout.shop_item_shop_detail_news, newsList) {
      @Override
      public void convert(ViewHolder holder, ShopDetailNewsBean info, int position) {
        holder.setVisible(R.id.shop_name, false);
        holder.setText(R.id.date, info.getCreateTime());
        ExpandableTextView detail = (ExpandableTextView) holder.getView(R.id.title);
        // Passes the position along with the text, so each row's expandable text is tracked
        // separately.
        detail.setText(info.getDetail(), position);
        ShopNinePhotoLayout photoLayout = (ShopNinePhotoLayout) holder.getView(R.id.photo_layout);
        // Hands the photo layout its own copy of the news item's picture list.
        photoLayout.setData(new ArrayList<>(info.getPicList()));
        photoLayout.setDelegate(new ShopNinePhotoLayout.Delegate() {
          @Override
          public void onClickNinePhotoItem(ShopNinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
            // The models list is cast to ArrayList because the image browser takes one.
            MNImageBrowser.showImageBrowser(ShopDetailActivity.this, view, position, (ArrayList<String>) models);
          }
        });
      }
    };
    newsRecycler.setAdapter(newsAdapter);
    couponRecycler.setLayoutManager(new GridLayoutManager(this, 2));
    couponAdapter = new CommonAdapter<ShopCouponBean>(this, R.layout.shop_item_shop_detail_coupon, couponList) {
      @Override
      public void convert(ViewHolder holder, ShopCouponBean coupon, int position) {
        // 满折券
        if (coupon.getType() == 1) {
          holder.setVisible(R.id.tag, false);
          holder.setVisible(R.id.tag2, true);
          // A discount of 0.0 is shown as 10.0, while any other value is shown as it is: 0.0 gives
          // "10.0" and 8.5 gives "8.5".
          holder.setText(R.id.coupon_value, (coupon.getDiscount() == 0.0 ? 10.0 : coupon.getDiscount()) + "");
        }
        // 满减券
        else {
          holder.setVisible(R.id.tag2, false);
          holder.setVisible(R.id.tag, true);
          holder.setText(R.id.coupon_value, coupon.getReduction() + "");
        }
        // For example, a threshold of 0 shows "无门槛" (no threshold), and a threshold of 100 shows
        // "满100可用".
        if (coupon.getThreshold() == 0) {
          holder.setText(R.id.coupon_limit, "无门槛");
        } else {
          holder.setText(R.id.coupon_limit, "满" + coupon.getThreshold() + "可用");
        }
        holder.setOnClickListener(R.id.get_btn, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
              @Override
              public void onResult(boolean isLogin) {
                if (isLogin) {
                  // The value named token is the current user name, and it is sent as the userName
                  // argument.
                  String token = CommonUtils.getInstance().getUserName();
                  // The sign source joins coupon id, user name and site id with dashes. Coupon 12,
                  // user "u" and site 3 give "12-u-3" before hashing.
                  String src = coupon.getId() + "-" + token + "-" + CommonUtils.getInstance().getSiteId();
                  String sign = Md5Builder.md5(src);
                  ShopDetailActivity.this.showLoading();
                  presenter.receiveCoupon(token, coupon.getId(), sign);
                } else {
                  // A user who is not logged in is sent to the login screen, and no request is
                  // made.
                  RouterManager.navigateToLogin(ShopDetailActivity.this, 0);
                  ShopDetailActivity.this.showToast("尚未登录或登录已失效！");
                }
              }

              @Override
              public void onError(String errorMessage) {

              }
            });
          }
        });
      }
    };
    couponRecycler.setAdapter(couponAdapter);
    showcaseRecycler.setLayoutManager(new GridLayoutManager(this, 3));
    showcaseAdapter = new CommonAdapter<ShopShowcaseBean>(this, R.layout.shop_item_shop_detail_showcase, showcaseList) {
      @Override
      public void convert(ViewHolder holder, ShopShowcaseBean info, int position) {
        holder.setText(R.id.title, info.getItemName());
        RoundedImageView coverView = (RoundedImageView) holder.getView(R.id.cover);
        Glide.with(ShopDetailActivity.this).load(info.getItemPic()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(coverView);
        // The tag view shows only when the tag is non-empty.
        if (TextUtils.isEmpty(info.getTag())) {
          holder.setVisible(R.id.tag, false);
        } else {
          holder.setVisible(R.id.tag, true);
          holder.setText(R.id.tag, info.getTag());
        }
        // normType 1 hides the price. Any other type builds "¥" plus the two splitPrice parts,
        // where the true part uses style two and the false part style one.
        if (info.getNormType() == 1) {
          holder.setVisible(R.id.price, false);
        } else {
          holder.setVisible(R.id.price, true);
          SpanUtils span = new SpanUtils(ShopDetailActivity.this);
          span.append("¥").setSpans(new TextAppearanceSpan(ShopDetailActivity.this, R.style.shop_showcase_price_one))
                  .append(StringUtils.splitPrice(info.getPrice(), true)).setSpans(new TextAppearanceSpan(ShopDetailActivity.this, R.style.shop_showcase_price_two))
                  .append(StringUtils.splitPrice(info.getPrice(), false)).setSpans(new TextAppearanceSpan(ShopDetailActivity.this, R.style.shop_showcase_price_one));
          // normType 3 adds two spaces and "起" after the price.
          if (info.getNormType() == 3) {
            span.appendSpace(2).append("起").setSpans().setSpans(new TextAppearanceSpan(ShopDetailActivity.this, R.style.shop_showcase_price_one));
          }
          TextView priceView = (TextView) holder.getView(R.id.price);
          priceView.setText(span.create());
        }
      }
    };
    showcaseRecycler.setAdapter(showcaseAdapter);
    // Started last, after all four adapters are attached, so renderShopDetail can notify each of
    // them.
    presenter.loadShopDetail(shopId, CommonUtils.getInstance().getUserName());
  }

  @Override
  public void onRequestFailed(String errorMessage) {
    dismissLoading();
    showToast(errorMessage);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void renderShopDetail(ShopDetailBean shopDetail) {
    // Ends the refresh spinner and clears the mask, whether this load came from initView,
    // pull-to-refresh or reload.
    refresh.finishRefresh();
    loadMask.setStatus(LoadingLayout.Success);
    // Puts back the retry label in case onReload had set the loading label.
    loadMask.setReloadButtonText("点击重试~");
    this.shopDetail = shopDetail;
    followBtn.setEnabled(true);
    title.setText(shopDetail.getName());
    // Each section below shows only when its list is non-null with at least one entry. Otherwise
    // the section is hidden and its list keeps the old entries.
    if (shopDetail.getPicList() != null && shopDetail.getPicList().size() > 0) {
      coverRecycler.setVisibility(View.VISIBLE);
      // Refilled in place because coverAdapter holds this exact list object.
      coverPics.clear();
      coverPics.addAll(shopDetail.getPicList());
      coverAdapter.notifyDataSetChanged();
    } else {
      coverRecycler.setVisibility(View.GONE);
    }
    // The count shown next to follow is the shop's view count.
    followNum.setText(shopDetail.getViewCount() + "");
    addressBtn.setText(shopDetail.getAddress());
    description.setText(shopDetail.getDesc());
    if (shopDetail.getShopCouponDtoList() != null && shopDetail.getShopCouponDtoList().size() >= 1) {
      couponTitle.setVisibility(View.VISIBLE);
      couponRecycler.setVisibility(View.VISIBLE);
      couponList.clear();
      couponList.addAll(shopDetail.getShopCouponDtoList());
      couponAdapter.notifyDataSetChanged();
    } else {
      couponTitle.setVisibility(View.GONE);
      couponRecycler.setVisibility(View.GONE);
    }
    if (shopDetail.getShopNewsDtoList() != null && shopDetail.getShopNewsDtoList().size() >= 1) {
      newsTitle.setVisibility(View.VISIBLE);
      newsLayout.setVisibility(View.VISIBLE);
      newsList.clear();
      newsList.addAll(shopDetail.getShopNewsDtoList());
      newsAdapter.notifyDataSetChanged();
    } else {
      newsTitle.setVisibility(View.GONE);
      newsLayout.setVisibility(View.GONE);
    }
    if (shopDetail.getItemList() != null && shopDetail.getItemList().size() >= 1) {
      showcaseLayout.setVisibility(View.VISIBLE);
      showcaseList.clear();
      showcaseList.addAll(shopDetail.getItemList());
      showcaseAdapter.notifyDataSetChanged();
    } else {
      showcaseLayout.setVisibility(View.GONE);
    }
    // The icon follows the server's follow flag; onFollowUpdated later changes both the flag and
    // the icon.
    if (shopDetail.isFollow()) {
      followBtn.setImageResource(R.drawable.shop_shop_follow_on_icon);
    } else {
      followBtn.setImageResource(R.drawable.shop_shop_follow_off_icon);
    }
    // The rush-purchase entry shows only for shops flagged as gift.
    if (shopDetail.isGift()) {
      rushPurchaseBtn.setVisibility(View.VISIBLE);
    } else {
      rushPurchaseBtn.setVisibility(View.GONE);
    }
  }

  @Override
  public void initImmersionBar(ImmersionBar mImmersionBar) {
    setDefaultImmersionBar();
  }

  @Override
  public void setListener() {
    // 下拉刷新获取商家详情
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.loadShopDetail(shopId, CommonUtils.getInstance()
                .getUserName());
      }
    });
    loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View v) {
        // Shows a loading label until renderShopDetail or showLoadError sets the retry label back.
        loadMask.setReloadButtonText("加载中...");
        presenter.loadShopDetail(shopId, CommonUtils.getInstance()
                .getUserName());
      }
    });
    coverAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Gives the browser a copy of coverPics, so a later refresh cannot change the list it is
        // showing.
        ArrayList<String> imageList = new ArrayList<>(coverPics);
        MNImageBrowser.showImageBrowser(ShopDetailActivity.this, view, position, imageList);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    showcaseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The clicked position indexes showcaseList, which matches the adapter because the adapter
        // is bound to that same list.
        ARouter.getInstance().build("/shop/showcase_detail")
                .withInt("itemId", showcaseList.get(position).getId())
                .navigation();
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  @Override
  public BaseIViewPresenter createPresenter() {
    // Returns null; the page's presenter is built in initView instead.
    return null;
  }

  @OnClick({R2.id.back_btn, R2.id.follow_btn, R2.id.share_btn, R2.id.contact_btn, R2.id.address_btn, R2.id.rush_purchase_btn, R2.id.showcase_more}) public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.back_btn) {
      finish();
    }else if (id == R.id.follow_btn) {
      LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
        @Override
        public void onResult(boolean isLogin) {
          if (isLogin) {
            String token = CommonUtils.getInstance().getUserName();
            // The sign uses the routed shopId rather than shopDetail's id, in the form
            // shopId-userName-siteId, the same way as the coupon sign.
            String src = shopId + "-" + token + "-" + CommonUtils.getInstance().getSiteId();
            String sign = Md5Builder.md5(src);
            showLoading();
            // Disabled so a second tap cannot send another request while one is pending;
            // onFollowUpdated enables it again.
            followBtn.setEnabled(false);
            // The current stored flag decides the call: a followed shop is unfollowed, and any
            // other shop is followed.
            if (shopDetail.isFollow()) {
              presenter.unfollowShop(token, shopId, sign);
            } else {
              presenter.followShop(token, shopId, sign);
            }
          } else {
            RouterManager.navigateToLogin(ShopDetailActivity.this, 0);
            showToast("尚未登录或登录已失效！");
          }
        }

        @Override
        public void onError(String errorMessage) {

        }
      });
    } else if (id == R.id.share_btn) {
      // Nothing is shared until a detail has loaded.
      if (shopDetail == null) {
        return;
      }
      ActionLogUtils.getInstance().logAction("shareShop", shopId);
      // The first cover picture is used as the share image, or an empty string when there are no
      // pictures.
      String logo =
              shopDetail.getPicList() != null && shopDetail.getPicList().size() > 0 ?
                      shopDetail.getPicList().get(0) : "";
      new MShareBoard(this, shopDetail.getId() + "", shopDetail.getName(), logo, shopDetail.getDesc(), 37, false).showPopupWindow();
    } else if (id == R.id.contact_btn) {
      // The dial confirmation appears only after the phone permission is granted; a denial shows
      // the permissions tip dialog instead.
      MPermissionUtils.requestPermissions(ShopDetailActivity.this, 11, new String[] {Manifest.permission.CALL_PHONE}, new MPermissionUtils.OnPermissionListener() {
        @Override
        public void onPermissionDenied() {
          MPermissionUtils.showTipsDialog(ShopDetailActivity.this);
        }

        @Override
        public void onPermissionGranted() {
          new CommonDialog.Builder(ShopDetailActivity.this)
                  .setTitle("提示", R.color.global_black_lv1)
                  .setMessage("是否要拨打商铺电话？", R.color.global_black_lv2)
                  .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // ACTION_DIAL opens the dialer with the shop's number already filled in, so
                      // the user still has to place the call.
                      Intent intent = new Intent(Intent.ACTION_DIAL,
                              Uri.parse("tel:" + shopDetail.getPhone()));
                      startActivity(intent);
                    }
                  }, R.color.global_base)
                  .setNegativeButton("取消", null, R.color.global_gray_lv2)
                  .show();
        }
      });
    } else if (id == R.id.address_btn) {
      new CommonDialog.Builder(this)
              .setTitle("提示", R.color.global_black_lv1)
              .setMessage("是否要跳转至高德地图，进行导航？", R.color.global_black_lv2)
              .setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // launchAmapRoute throws ActivityNotFoundException when no app matches the
                  // intent, and the user is then asked to install the map app.
                  try {
                    launchAmapRoute(shopDetail.getLatitude(), shopDetail.getLongitude());
                  } catch (ActivityNotFoundException e) {
                    showToast("请安装高德地图！");
                  }
                }
              }, R.color.global_base)
              .setNegativeButton("取消", null, R.color.global_gray_lv2)
              .show();
    } else if (id == R.id.rush_purchase_btn) {
      ARouter.getInstance().build("/shop/rush_purchase_list").withInt("shopId", shopId).navigation();
    } else if (id == R.id.showcase_more) {
      ARouter.getInstance().build("/shop/showcase_list").withInt("shopId", shopId).navigation();
    }
  }

  /**
   * 打开高德导航
   * @param latitude
   * @param longitude
   * @throws ActivityNotFoundException
   */
  private void launchAmapRoute(Double latitude, Double longitude) throws ActivityNotFoundException {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    // Builds a route-planning URI with the shop as destination (dlat/dlon) and the app name as
    // source; latitude 30.5 and longitude 114.3 give "&dlat=30.5&dlon=114.3".
    String url = "amapuri://route/plan/?sourceApplication=" + getString(R.string.app_name) + "&dlat=" + latitude + "&dlon=" + longitude + "&dev=0&t=0";
    intent.setData(Uri.parse(url));
    // Restricting the intent to one package means startActivity throws instead of offering another
    // app when that package is missing.
    intent.setPackage("com.autonavi.minimap");
    startActivity(intent);
  }

  private void loadCover(RoundedImageView coverView, String pic) {
    // Uses the same default cover drawable for the placeholder and the error image as the adapters
    // do.
    Glide.with(ShopDetailActivity.this).load(pic).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(coverView);
  }
}
