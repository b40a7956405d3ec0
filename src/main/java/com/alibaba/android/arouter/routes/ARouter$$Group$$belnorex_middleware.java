/*
 * Registers the middleware group's routes into the map the caller supplies. Each RouteMeta holds
 * the target class, the key in lower case as its path, the group "belnorex_middleware", no
 * parameter map, priority -1 and Integer.MIN_VALUE as extra. Provider keys sit under a
 * "belnorex_provider" segment, and in both of them the last key segment differs from the name of
 * the class that is registered.
 */
package com.alibaba.android.arouter.routes;

import cn.belnorex.middleware.bridge.jockey.view.JockeyActivity;
import cn.belnorex.middleware.component.FingerprintVerificationActivity;
import cn.belnorex.middleware.component.SuperPdfActivity;
import cn.belnorex.middleware.router.external.RoutePretreatmentService;
import cn.belnorex.middleware.service.AccessLayerProtocolImpl;
import cn.belnorex.middleware.umeng.PushTransparentActivity;
import cn.belnorex.middleware.widget.cropper.CropperActivity;
import cn.belnorex.middleware.widget.picturepreview.PhotoPreviewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "belnorex_middleware": six activities and two providers.
 */
public class ARouter$$Group$$belnorex_middleware implements IRouteGroup {
  /**
   * Only writes to atlas: a key already in the map is replaced, and keys from other groups are
   * left as they are.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/belnorex_middleware/CropperActivity", RouteMeta.build(RouteType.ACTIVITY, CropperActivity.class, "/belnorex_middleware/cropperactivity", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_middleware/FingerprintVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, FingerprintVerificationActivity.class, "/belnorex_middleware/fingerprintverificationactivity", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_middleware/JockeyActivity", RouteMeta.build(RouteType.ACTIVITY, JockeyActivity.class, "/belnorex_middleware/jockeyactivity", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_middleware/PhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity.class, "/belnorex_middleware/photopreviewactivity", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_middleware/PushTransparentActivity", RouteMeta.build(RouteType.ACTIVITY, PushTransparentActivity.class, "/belnorex_middleware/pushtransparentactivity", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_middleware/SuperPdfActivity", RouteMeta.build(RouteType.ACTIVITY, SuperPdfActivity.class, "/belnorex_middleware/superpdfactivity", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
    // The key ends in "MiddlewareProtocol" but the class stored is AccessLayerProtocolImpl, so
    // lookups must use this key, and renaming the class leaves the route unchanged.
    atlas.put("/belnorex_middleware/belnorex_provider/MiddlewareProtocol", RouteMeta.build(RouteType.PROVIDER, AccessLayerProtocolImpl.class, "/belnorex_middleware/belnorex_provider/middlewareprotocol", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
    // The key says RoutePretreatmentProvider, but the destination is RoutePretreatmentService;
    // callers must pass the key, not the class name.
    atlas.put("/belnorex_middleware/belnorex_provider/RoutePretreatmentProvider", RouteMeta.build(RouteType.PROVIDER, RoutePretreatmentService.class, "/belnorex_middleware/belnorex_provider/routepretreatmentprovider", "belnorex_middleware", null, -1, Integer.MIN_VALUE));
  }
}
