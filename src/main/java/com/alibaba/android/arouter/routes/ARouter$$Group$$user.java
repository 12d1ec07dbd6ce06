/*
 * Adds five routes of the "user" group to the supplied map: four ACTIVITY screens and one PROVIDER
 * entry, each keyed by its path with priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elledor.webtv.module_user.serviceimp.UserServiceImpl;
import com.elledor.webtv.module_user.setting.account.UserAccountActivity;
import com.elledor.webtv.module_user.setting.account.UserAccountModifyActivity;
import com.elledor.webtv.module_user.setting.account.UserAccountVerityActivity;
import com.elledor.webtv.module_user.test.TestUserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "user" group; each parameter map gives an argument name and its type code. */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The account screen is the one route here with extra 1; the other four use Integer.MIN_VALUE.
    atlas.put("/user/account", RouteMeta.build(RouteType.ACTIVITY, UserAccountActivity.class, "/user/account", "user", null, -1, 1));
    atlas.put("/user/account_modify", RouteMeta.build(RouteType.ACTIVITY, UserAccountModifyActivity.class, "/user/account_modify", "user", new HashMap<String, Integer>() {{put("code", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/account_verity", RouteMeta.build(RouteType.ACTIVITY, UserAccountVerityActivity.class, "/user/account_verity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/test_user", RouteMeta.build(RouteType.ACTIVITY, TestUserActivity.class, "/user/test_user", "user", null, -1, Integer.MIN_VALUE));
    // The key /user/userInfo keeps its capital I, while the path stored in the RouteMeta is
    // /user/userinfo, so the two strings differ. The class is registered as a PROVIDER, not a
    // screen.
    atlas.put("/user/userInfo", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/user/userinfo", "user", null, -1, Integer.MIN_VALUE));
  }
}
