/*
 * Registers the five activity routes of group module_mine into the map the router passes to
 * loadInto. Every path shares the /module_mine/ prefix, and each key repeats the path handed to
 * RouteMeta.build, so lookups by path find the entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.brilano.mine.activity.AboutMineActivity;
import com.brilano.mine.activity.AccountSafeActivity;
import com.brilano.mine.activity.AccountSafeDetailActivity;
import com.brilano.mine.activity.CommonWebViewActivity;
import com.brilano.mine.activity.SystemSettingActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "module_mine", in the form ARouter's processor generates.
 */
public class ARouter$$Group$$module_mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_mine/about_mine_activity", RouteMeta.build(RouteType.ACTIVITY, AboutMineActivity.class, "/module_mine/about_mine_activity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/account_safe_activity", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/module_mine/account_safe_activity", "module_mine", null, -1, -2147483648));
    atlas.put("/module_mine/account_safe_activity_detail", RouteMeta.build(RouteType.ACTIVITY, AccountSafeDetailActivity.class, "/module_mine/account_safe_activity_detail", "module_mine", null, -1, -2147483648));
    // Only this route declares extras. The anonymous HashMap lists url and title, each with the
    // type code ARouter records for that extra, so the target activity can have them injected; the
    // other routes pass null and take none.
    atlas.put("/module_mine/common_web_activity", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/module_mine/common_web_activity", "module_mine", new HashMap<String, Integer>(){{put("url", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/module_mine/system_setting_activity", RouteMeta.build(RouteType.ACTIVITY, SystemSettingActivity.class, "/module_mine/system_setting_activity", "module_mine", null, -1, -2147483648));
  }
}
