/*
 * Copies the "url" and "route_path" string extras of a FilterPathActivity's intent into its url
 * and routePath fields. A missing extra leaves the field as it was. An exception while reading one
 * extra is printed and does not stop the other from being read.
 */
package com.zenbedex.ui;

import cn.belnorex.route.api.AutoValueInjector;

public class FilterPathActivity_$AutoValueHelper implements AutoValueInjector {

  @Override
  public void autoValue(Object obj) {
    FilterPathActivity target = (FilterPathActivity) obj;
    String url = target.url;
    try {
      String urlExtra = target.getIntent().getStringExtra("url");
      if (urlExtra != null) {
        target.url = urlExtra;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    String routePath = target.routePath;
    try {
      String routePathExtra = target.getIntent().getStringExtra("route_path");
      if (routePathExtra != null) {
        target.routePath = routePathExtra;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
