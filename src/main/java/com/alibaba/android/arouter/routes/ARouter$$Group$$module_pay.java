/*
 * Registers the single activity route of group module_pay.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.brilano.pay.activity.ShopPayActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "module_pay", in the form ARouter's processor generates.
 */
public class ARouter$$Group$$module_pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The payment screen declares three extras, viewType, payMoney and orderNo; viewType is under
    // a different type code than the other two, so callers must pass it in that other kind.
    atlas.put("/module_pay/shop_pay_activity", RouteMeta.build(RouteType.ACTIVITY, ShopPayActivity.class, "/module_pay/shop_pay_activity", "module_pay", new HashMap<String, Integer>(){{put("viewType", 3); put("payMoney", 8); put("orderNo", 8); }}, -1, -2147483648));
  }
}
