/*
 * Registers the one activity route of group module_chat into the map the router passes to
 * loadInto. The path string is the key, and it must equal the path given to RouteMeta.build, so
 * navigation by that path finds this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.brilano.chat.activity.ChatServiceActivity;
import java.util.Map;

/**
 * Route table of group "module_chat", in the form ARouter's processor generates.
 */
public class ARouter$$Group$$module_chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_chat/chat_service_activity", RouteMeta.build(RouteType.ACTIVITY, ChatServiceActivity.class, "/module_chat/chat_service_activity", "module_chat", null, -1, -2147483648));
  }
}
