/*
 * Registers the twenty-one routes of the "shop" group in a map passed in by the caller, with one
 * entry per path. Each entry pairs the path with a RouteMeta built from the route type, the target
 * class, the same path, the group name, an optional map from argument names to type codes, a
 * priority and an extra int. The method keeps no state of its own, so everything it builds lives
 * only in the map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.shop.serviceImpl.ShopServiceImpl;
import com.elledor.shop.shop.ShopHomeActivity;
import com.elledor.shop.shop.center.ShopCenterActivity;
import com.elledor.shop.shop.center.coupon.ShopCenterCouponListActivity;
import com.elledor.shop.shop.center.coupon.detail.ShopCenterCouponDetailActivity;
import com.elledor.shop.shop.center.shop.ShopCenterShopListActivity;
import com.elledor.shop.shop.coupon.ShopCouponListActivity;
import com.elledor.shop.shop.coupon.adv.ShopCouponAdvActivity;
import com.elledor.shop.shop.gift.ShopGiftListActivity;
import com.elledor.shop.shop.gift.detail.ShopGiftDetailActivity;
import com.elledor.shop.shop.list.ShopListActivity;
import com.elledor.shop.shop.news.ShopNewsListActivity;
import com.elledor.shop.shop.rush.ShopRushPurchaseActivity;
import com.elledor.shop.shop.rush.detail.ShopRushPurchaseDetailActivity;
import com.elledor.shop.shop.rush.detail.ShopRushPurchaseResultActivity;
import com.elledor.shop.shop.rush.detail.order.ShopOrderActivity;
import com.elledor.shop.shop.search.ShopSearchActivity;
import com.elledor.shop.shop.settled.ShopSettledActivity;
import com.elledor.shop.shop.shop.ShopDetailActivity;
import com.elledor.shop.shop.showcase.ShopShowcaseListActivity;
import com.elledor.shop.shop.showcase.detail.ShopShowcaseDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "shop" group; each parameter map gives an argument name and its type code. */
public class ARouter$$Group$$shop implements IRouteGroup {
  /**
   * Calls put once per route. A key already in the map is overwritten, so loading the group twice
   * still leaves the same twenty-one entries rather than copies.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every route here uses priority -1. This route is the only one in the group with extra 1; the
    // rest carry Integer.MIN_VALUE, so code that reads a route's extra can tell it apart. A null
    // argument map means the route declares no named arguments.
    atlas.put("/shop/center", RouteMeta.build(RouteType.ACTIVITY, ShopCenterActivity.class, "/shop/center", "shop", null, -1, 1));
    // Each argument map is an anonymous HashMap subclass whose instance initializer runs the puts,
    // so every route gets its own fresh, mutable map. Here the single argument couponId has code
    // 3, the same code used below for id, shopId, advId, typeId, itemId and type.
    atlas.put("/shop/center_coupon_detail", RouteMeta.build(RouteType.ACTIVITY, ShopCenterCouponDetailActivity.class, "/shop/center_coupon_detail", "shop", new HashMap<String, Integer>() {{put("couponId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/center_coupon_list", RouteMeta.build(RouteType.ACTIVITY, ShopCenterCouponListActivity.class, "/shop/center_coupon_list", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/center_shop", RouteMeta.build(RouteType.ACTIVITY, ShopCenterShopListActivity.class, "/shop/center_shop", "shop", null, -1, Integer.MIN_VALUE));
    // A route can mix codes: advId has code 3, while title has code 8, the code that title and url
    // get throughout this group.
    atlas.put("/shop/coupon_adv", RouteMeta.build(RouteType.ACTIVITY, ShopCouponAdvActivity.class, "/shop/coupon_adv", "shop", new HashMap<String, Integer>() {{put("advId", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/coupon_list", RouteMeta.build(RouteType.ACTIVITY, ShopCouponListActivity.class, "/shop/coupon_list", "shop", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // In this group, code 0 appears only for isCancel and isMine. Here it sits beside id with code
    // 3.
    atlas.put("/shop/gift_detail", RouteMeta.build(RouteType.ACTIVITY, ShopGiftDetailActivity.class, "/shop/gift_detail", "shop", new HashMap<String, Integer>() {{put("isCancel", 0); put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/gift_list", RouteMeta.build(RouteType.ACTIVITY, ShopGiftListActivity.class, "/shop/gift_list", "shop", null, -1, Integer.MIN_VALUE));
    // The path gift_order leads to ShopOrderActivity, so a path and its class name need not match.
    // Search by path when tracing which screen a route opens.
    atlas.put("/shop/gift_order", RouteMeta.build(RouteType.ACTIVITY, ShopOrderActivity.class, "/shop/gift_order", "shop", new HashMap<String, Integer>() {{put("id", 3); put("isMine", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/home", RouteMeta.build(RouteType.ACTIVITY, ShopHomeActivity.class, "/shop/home", "shop", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/news_list", RouteMeta.build(RouteType.ACTIVITY, ShopNewsListActivity.class, "/shop/news_list", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/rush_purchase_detail", RouteMeta.build(RouteType.ACTIVITY, ShopRushPurchaseDetailActivity.class, "/shop/rush_purchase_detail", "shop", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/rush_purchase_list", RouteMeta.build(RouteType.ACTIVITY, ShopRushPurchaseActivity.class, "/shop/rush_purchase_list", "shop", new HashMap<String, Integer>() {{put("shopId", 3); }}, -1, Integer.MIN_VALUE));
    // Takes two arguments, id and type, both with code 3, so both names must be supplied with that
    // same code.
    atlas.put("/shop/rush_purchase_result", RouteMeta.build(RouteType.ACTIVITY, ShopRushPurchaseResultActivity.class, "/shop/rush_purchase_result", "shop", new HashMap<String, Integer>() {{put("id", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/search", RouteMeta.build(RouteType.ACTIVITY, ShopSearchActivity.class, "/shop/search", "shop", null, -1, Integer.MIN_VALUE));
    // The only PROVIDER route in the group. ShopServiceImpl is registered under /shop/service just
    // like the screens, but its route type marks it as a service implementation rather than an
    // activity to start.
    atlas.put("/shop/service", RouteMeta.build(RouteType.PROVIDER, ShopServiceImpl.class, "/shop/service", "shop", null, -1, Integer.MIN_VALUE));
    // The only route whose argument is url, with code 8.
    atlas.put("/shop/settled", RouteMeta.build(RouteType.ACTIVITY, ShopSettledActivity.class, "/shop/settled", "shop", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/shop_detail", RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity.class, "/shop/shop_detail", "shop", new HashMap<String, Integer>() {{put("shopId", 3); }}, -1, Integer.MIN_VALUE));
    // Takes typeId with code 3 and title with code 8, the same pairing of codes as coupon_adv
    // above.
    atlas.put("/shop/shop_list", RouteMeta.build(RouteType.ACTIVITY, ShopListActivity.class, "/shop/shop_list", "shop", new HashMap<String, Integer>() {{put("typeId", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/showcase_detail", RouteMeta.build(RouteType.ACTIVITY, ShopShowcaseDetailActivity.class, "/shop/showcase_detail", "shop", new HashMap<String, Integer>() {{put("itemId", 3); }}, -1, Integer.MIN_VALUE));
    // This is the last put. Call order does not change the result, because every key in this
    // method is distinct and a Map is looked up by key.
    atlas.put("/shop/showcase_list", RouteMeta.build(RouteType.ACTIVITY, ShopShowcaseListActivity.class, "/shop/showcase_list", "shop", new HashMap<String, Integer>() {{put("shopId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
