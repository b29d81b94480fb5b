/*
 * Registers the two activity routes of group module_main, the splash and main screens, when the
 * router asks for this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.bridavan.baoyumy.MainActivity;
import com.bridavan.baoyumy.activity.SplashActivity;
import java.util.Map;

/**
 * Route table of group "module_main", in the form ARouter's processor generates.
 */
public class ARouter$$Group$$module_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither route declares extras, so the params argument is null. A put with a path already in
    // the map replaces the earlier entry.
    atlas.put("/module_main/splash_activity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/module_main/splash_activity", "module_main", null, -1, -2147483648));
    atlas.put("/module_main/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module_main/main_activity", "module_main", null, -1, -2147483648));
  }
}
