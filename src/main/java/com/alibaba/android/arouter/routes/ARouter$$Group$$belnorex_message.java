/*
 * Adds the message group's three routes to the caller's map, two activities and one provider, each
 * built with a null parameter map, priority -1 and Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import cn.belnorex.message.manager.MessageProtocol;
import cn.belnorex.message.module.MessageCenterActivity;
import cn.belnorex.message.module.MessageListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "belnorex_message". The provider key below has an extra "belnorex_provider"
 * segment but still belongs to this group.
 */
public class ARouter$$Group$$belnorex_message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/belnorex_message/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/belnorex_message/messagecenteractivity", "belnorex_message", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_message/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/belnorex_message/messagelistactivity", "belnorex_message", null, -1, Integer.MIN_VALUE));
    // The destination is the imported MessageProtocol class itself, registered as PROVIDER, and
    // its stored path is the key in lower case,
    // "/belnorex_message/belnorex_provider/messageprotocol".
    atlas.put("/belnorex_message/belnorex_provider/MessageProtocol", RouteMeta.build(RouteType.PROVIDER, MessageProtocol.class, "/belnorex_message/belnorex_provider/messageprotocol", "belnorex_message", null, -1, Integer.MIN_VALUE));
  }
}
