/*
 * Fills the supplied map with the twenty-eight routes of the "users" group, each an ACTIVITY with
 * priority -1. Only three of them declare arguments, and eight carry extra 1 instead of
 * Integer.MIN_VALUE, which is the value seen by code that reads a route's extra. Several keys
 * contain capitals while the path stored in their RouteMeta is lower case, so the key and the
 * stored path are not always equal strings. Nothing is kept between calls; the map passed in
 * receives every entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_user.exchange.ExchangeHomeActivity;
import com.elledor.webtv.module_user.fans.UserFansActivity;
import com.elledor.webtv.module_user.follow.FollowIntroduceActivity;
import com.elledor.webtv.module_user.homepage.UserHomePageActivity;
import com.elledor.webtv.module_user.login.ClauseActivity;
import com.elledor.webtv.module_user.login.NewLoginActivity;
import com.elledor.webtv.module_user.login.code.perfect.PerfectActivity;
import com.elledor.webtv.module_user.login.modifypwd.NewModifyActivity;
import com.elledor.webtv.module_user.login.register.NewRegisterActivity;
import com.elledor.webtv.module_user.login.wx.binding.BindingActivity;
import com.elledor.webtv.module_user.problem.ProblemActivity;
import com.elledor.webtv.module_user.score.ShopHomeActivity;
import com.elledor.webtv.module_user.score.detail.ShopDetailActivity;
import com.elledor.webtv.module_user.score.detail.order.ShopOrderActivity;
import com.elledor.webtv.module_user.score.detail.order.address.ShopAddressListActivity;
import com.elledor.webtv.module_user.score.detail.order.address.edit.ShopAddressEditActivity;
import com.elledor.webtv.module_user.score.detail.order.address.edit.ShopAddressMapActivity;
import com.elledor.webtv.module_user.score.detail.order.mine.ShopOrderMineActivity;
import com.elledor.webtv.module_user.score.detail.order.old.ShopDetailOldActivity;
import com.elledor.webtv.module_user.setting.SettingActivity;
import com.elledor.webtv.module_user.setting.cancel.UserCancelActivity;
import com.elledor.webtv.module_user.setting.cancel.UserCancelTipActivity;
import com.elledor.webtv.module_user.setting.userinfo.UserInfoActivity;
import com.elledor.webtv.module_user.share.ShareFacingtwo;
import com.elledor.webtv.module_user.share.ShareHome;
import com.elledor.webtv.module_user.share.TeachActivity;
import com.elledor.webtv.module_user.shop.ShopExchangeActivity;
import com.elledor.webtv.module_user.shop.code.ShopCodeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "users" group; each parameter map gives an argument name and its type code. */
public class ARouter$$Group$$users implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null argument map, as here, means the route declares no named arguments. Twenty-five of
    // the twenty-eight routes in this group pass null.
    atlas.put("/users/binding", RouteMeta.build(RouteType.ACTIVITY, BindingActivity.class, "/users/binding", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/clause", RouteMeta.build(RouteType.ACTIVITY, ClauseActivity.class, "/users/clause", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/code", RouteMeta.build(RouteType.ACTIVITY, ShopCodeActivity.class, "/users/code", "users", null, -1, Integer.MIN_VALUE));
    // An example of the key/path split: the key /users/commonProblem is stored with the path
    // /users/commonproblem. The same split applies to followIntroduce, shareFacingtwo, shareHome,
    // teachActivity, userCancel, userCancelTip and userInfo.
    atlas.put("/users/commonProblem", RouteMeta.build(RouteType.ACTIVITY, ProblemActivity.class, "/users/commonproblem", "users", null, -1, Integer.MIN_VALUE));
    // Starts a run of five routes with extra 1: exchange, exchange_home, fans, followIntroduce and
    // home. Later routes with 1 are shareHome, shop_home and userInfo.
    atlas.put("/users/exchange", RouteMeta.build(RouteType.ACTIVITY, ShopExchangeActivity.class, "/users/exchange", "users", null, -1, 1));
    atlas.put("/users/exchange_home", RouteMeta.build(RouteType.ACTIVITY, ExchangeHomeActivity.class, "/users/exchange_home", "users", null, -1, 1));
    atlas.put("/users/fans", RouteMeta.build(RouteType.ACTIVITY, UserFansActivity.class, "/users/fans", "users", null, -1, 1));
    // The first of the three routes here that take arguments: introduce, with code 8.
    atlas.put("/users/followIntroduce", RouteMeta.build(RouteType.ACTIVITY, FollowIntroduceActivity.class, "/users/followintroduce", "users", new HashMap<String, Integer>() {{put("introduce", 8); }}, -1, 1));
    atlas.put("/users/home", RouteMeta.build(RouteType.ACTIVITY, UserHomePageActivity.class, "/users/home", "users", null, -1, 1));
    atlas.put("/users/login", RouteMeta.build(RouteType.ACTIVITY, NewLoginActivity.class, "/users/login", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/newmodify", RouteMeta.build(RouteType.ACTIVITY, NewModifyActivity.class, "/users/newmodify", "users", null, -1, Integer.MIN_VALUE));
    // Takes two arguments, code and phone, both with code 8. No route in this group uses any other
    // code.
    atlas.put("/users/perfect", RouteMeta.build(RouteType.ACTIVITY, PerfectActivity.class, "/users/perfect", "users", new HashMap<String, Integer>() {{put("code", 8); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/users/register", RouteMeta.build(RouteType.ACTIVITY, NewRegisterActivity.class, "/users/register", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/users/setting", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/shareFacingtwo", RouteMeta.build(RouteType.ACTIVITY, ShareFacingtwo.class, "/users/sharefacingtwo", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/shareHome", RouteMeta.build(RouteType.ACTIVITY, ShareHome.class, "/users/sharehome", "users", null, -1, 1));
    atlas.put("/users/shop_address_edit", RouteMeta.build(RouteType.ACTIVITY, ShopAddressEditActivity.class, "/users/shop_address_edit", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/shop_address_list", RouteMeta.build(RouteType.ACTIVITY, ShopAddressListActivity.class, "/users/shop_address_list", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/shop_address_map", RouteMeta.build(RouteType.ACTIVITY, ShopAddressMapActivity.class, "/users/shop_address_map", "users", null, -1, Integer.MIN_VALUE));
    // The classes under score share simple names with classes in the shop group
    // (ShopDetailActivity, ShopHomeActivity, ShopOrderActivity), but the imports show they come
    // from a different package. Each group's map therefore points at its own class.
    atlas.put("/users/shop_detail", RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity.class, "/users/shop_detail", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/shop_detail_old", RouteMeta.build(RouteType.ACTIVITY, ShopDetailOldActivity.class, "/users/shop_detail_old", "users", null, -1, Integer.MIN_VALUE));
    // Like followIntroduce, shop_home has both an argument and extra 1. Its title argument uses
    // the same name and code as /shop/home in the shop group.
    atlas.put("/users/shop_home", RouteMeta.build(RouteType.ACTIVITY, ShopHomeActivity.class, "/users/shop_home", "users", new HashMap<String, Integer>() {{put("title", 8); }}, -1, 1));
    // Takes no arguments, unlike /shop/gift_order, which declares id and isMine for its own
    // ShopOrderActivity.
    atlas.put("/users/shop_order", RouteMeta.build(RouteType.ACTIVITY, ShopOrderActivity.class, "/users/shop_order", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/shop_order_mine", RouteMeta.build(RouteType.ACTIVITY, ShopOrderMineActivity.class, "/users/shop_order_mine", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/teachActivity", RouteMeta.build(RouteType.ACTIVITY, TeachActivity.class, "/users/teachactivity", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/userCancel", RouteMeta.build(RouteType.ACTIVITY, UserCancelActivity.class, "/users/usercancel", "users", null, -1, Integer.MIN_VALUE));
    atlas.put("/users/userCancelTip", RouteMeta.build(RouteType.ACTIVITY, UserCancelTipActivity.class, "/users/usercanceltip", "users", null, -1, Integer.MIN_VALUE));
    // The key /users/userInfo differs from /user/userInfo in the user group only by the s in the
    // group segment, so neither overwrites the other if both groups load into the same map.
    atlas.put("/users/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/users/userinfo", "users", null, -1, 1));
  }
}
