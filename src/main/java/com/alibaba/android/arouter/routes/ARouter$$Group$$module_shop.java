/*
 * Registers the five activity routes of group module_shop: cart, comment list, detail, search and
 * sorted listing. Entries with extras give the extra names and the type codes ARouter uses when
 * filling the target's fields.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.brilano.shop.activity.ShopCarActivity;
import com.brilano.shop.activity.ShopCommentActivity;
import com.brilano.shop.activity.ShopDetailActivity;
import com.brilano.shop.activity.ShopSearchActivity;
import com.brilano.shop.activity.ShopSortActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "module_shop", in the form ARouter's processor generates.
 */
public class ARouter$$Group$$module_shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_shop/shop_car", RouteMeta.build(RouteType.ACTIVITY, ShopCarActivity.class, "/module_shop/shop_car", "module_shop", null, -1, -2147483648));
    // The comment list and detail screens both take an extra named id under the same code, while
    // shop_sort's sortId uses a different one, so the two ids are not passed the same way.
    atlas.put("/module_shop/shop_comment_list", RouteMeta.build(RouteType.ACTIVITY, ShopCommentActivity.class, "/module_shop/shop_comment_list", "module_shop", new HashMap<String, Integer>(){{put("id", 3); }}, -1, -2147483648));
    atlas.put("/module_shop/shop_detail", RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity.class, "/module_shop/shop_detail", "module_shop", new HashMap<String, Integer>(){{put("id", 3); }}, -1, -2147483648));
    // Cart and search take no extras and pass null.
    atlas.put("/module_shop/shop_search", RouteMeta.build(RouteType.ACTIVITY, ShopSearchActivity.class, "/module_shop/shop_search", "module_shop", null, -1, -2147483648));
    atlas.put("/module_shop/shop_sort", RouteMeta.build(RouteType.ACTIVITY, ShopSortActivity.class, "/module_shop/shop_sort", "module_shop", new HashMap<String, Integer>(){{put("sortId", 8); }}, -1, -2147483648));
  }
}
