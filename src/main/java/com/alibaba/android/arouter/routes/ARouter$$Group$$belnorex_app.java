package com.alibaba.android.arouter.routes;

import cn.belnorex.supery.GuideActivity;
import cn.belnorex.supery.MainActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "belnorex_app". Every key here must start with "/belnorex_app/" so that it
 * matches the group string passed in each entry.
 */
public class ARouter$$Group$$belnorex_app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/belnorex_app/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/belnorex_app/guideactivity", "belnorex_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/belnorex_app/mainactivity", "belnorex_app", null, -1, Integer.MIN_VALUE));
  }
}
