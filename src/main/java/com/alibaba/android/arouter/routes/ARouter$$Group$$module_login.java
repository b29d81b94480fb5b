/*
 * Fills the router's map for group module_login with a single activity route. The key must equal
 * the path handed to RouteMeta, and its first segment names the group listed in the root table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.brilano.login.activity.UnionLoginActivity;
import java.util.Map;

/**
 * Route table of group "module_login", in the form ARouter's processor generates.
 */
public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_login/union_login_activity", RouteMeta.build(RouteType.ACTIVITY, UnionLoginActivity.class, "/module_login/union_login_activity", "module_login", null, -1, -2147483648));
  }
}
