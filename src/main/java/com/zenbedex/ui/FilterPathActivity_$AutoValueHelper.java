package com.zenbedex.ui;

import cn.belnorex.route.api.AutoValueInjector;

public class FilterPathActivity_$AutoValueHelper implements AutoValueInjector {

  @Override
  public void autoValue(Object obj) {
    FilterPathActivity target = (FilterPathActivity) obj;
    String url = target.url;
    try {
      String url1 = target.getIntent().getStringExtra("url");
      if (url1 != null) {
        target.url = url1;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    String routePath = target.routePath;
    try {
      String routePath1 = target.getIntent().getStringExtra("route_path");
      if (routePath1 != null) {
        target.routePath = routePath1;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
