/*
 * Lists the seven route groups of the app by name, so the router can load a group's routes when a
 * path in it is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the app's route groups, in the form ARouter's processor generates.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name must equal the group string its class passes to RouteMeta.build, or paths in that
    // group will not resolve.
    routes.put("module_main", ARouter$$Group$$module_main.class);
    routes.put("module_login", ARouter$$Group$$module_login.class);
    routes.put("module_mine", ARouter$$Group$$module_mine.class);
    routes.put("module_shop", ARouter$$Group$$module_shop.class);
    routes.put("module_order", ARouter$$Group$$module_order.class);
    routes.put("module_pay", ARouter$$Group$$module_pay.class);
    routes.put("module_chat", ARouter$$Group$$module_chat.class);
  }
}
