/*
 * Registers the seven activity routes of group module_order: order detail and list, payment
 * success, adding an address, the address list, commenting and order confirmation. Each entry
 * pairs a path with its activity class and, where the screen takes extras, a map from extra name
 * to the type code ARouter stores for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.brilano.order.activity.AddAddressActivity;
import com.brilano.order.activity.CommentActivity;
import com.brilano.order.activity.ConfigOrderActivity;
import com.brilano.order.activity.OrderDetailActivity;
import com.brilano.order.activity.OrderListActivity;
import com.brilano.order.activity.PaySuccessActivity;
import com.brilano.order.activity.ShopAddressListActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table of group "module_order", in the form ARouter's processor generates.
 */
public class ARouter$$Group$$module_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // orderId here and on the pay-success route carry the same type code, so both screens expect
    // the same kind of value under that key.
    atlas.put("/module_order/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/module_order/order_detail", "module_order", new HashMap<String, Integer>(){{put("orderId", 8); }}, -1, -2147483648));
    atlas.put("/module_order/order_list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/module_order/order_list", "module_order", new HashMap<String, Integer>(){{put("currentPage", 3); }}, -1, -2147483648));
    atlas.put("/module_order/order_pay_success", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/module_order/order_pay_success", "module_order", new HashMap<String, Integer>(){{put("orderId", 8); }}, -1, -2147483648));
    // A route can declare several extras; addressId, isCallback and orderId each get their own
    // code, and a HashMap gives their order no meaning.
    atlas.put("/module_order/shop_add_address", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/module_order/shop_add_address", "module_order", new HashMap<String, Integer>(){{put("addressId", 8); put("isCallback", 0); put("orderId", 8); }}, -1, -2147483648));
    atlas.put("/module_order/shop_address_list", RouteMeta.build(RouteType.ACTIVITY, ShopAddressListActivity.class, "/module_order/shop_address_list", "module_order", new HashMap<String, Integer>(){{put("isUpdateAddress", 0); put("orderId", 8); }}, -1, -2147483648));
    atlas.put("/module_order/shop_comment", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/module_order/shop_comment", "module_order", new HashMap<String, Integer>(){{put("productId", 8); put("storeName", 8); put("orderNo", 8); put("image", 8); }}, -1, -2147483648));
    // preOrderData and orderAddress share one code while addressId has another, so a caller must
    // supply each extra in the kind its code names.
    atlas.put("/module_order/shop_config_order", RouteMeta.build(RouteType.ACTIVITY, ConfigOrderActivity.class, "/module_order/shop_config_order", "module_order", new HashMap<String, Integer>(){{put("preOrderData", 9); put("addressId", 8); put("orderAddress", 9); }}, -1, -2147483648));
  }
}
