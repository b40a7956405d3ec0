package com.alibaba.android.arouter.routes;

import cn.belnorex.middleware.router.interceptor.TradeAccountCheckInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * The middleware module's interceptor table, in the form ARouter's processor writes for an @Interceptor class; the
 * module's other tables are given, this one was not, so the trade account check was never registered. */
public class ARouter$$Interceptors$$belnorex_librarymiddleware implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(12, TradeAccountCheckInterceptor.class);
  }
}
