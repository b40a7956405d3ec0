/*
 * Registers the news group's routes into the caller's map. Each RouteMeta holds the destination
 * class, the key lower-cased as its path, the group "belnorex_news", a null parameter map,
 * priority -1 and Integer.MIN_VALUE as extra. Nothing is read from the map, so an earlier entry
 * under the same key is replaced.
 */
package com.alibaba.android.arouter.routes;

import cn.belnorex.news.NewsTabFragment;
import cn.belnorex.news.module.detail.NewsDetailActivity;
import cn.belnorex.news.module.featured.FeaturedNewsListActivity;
import cn.belnorex.news.module.featured.FeaturedNewsTabActivity;
import cn.belnorex.news.module.jockey.NewsJockeyActivity;
import cn.belnorex.news.module.recommend.NewsConceptListActivity;
import cn.belnorex.news.service.NewsProtocolImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "belnorex_news": five activities, one fragment and one provider, each keyed
 * under "/belnorex_news/".
 */
public class ARouter$$Group$$belnorex_news implements IRouteGroup {
  /**
   * A null atlas fails with NullPointerException at the first put, before any entry is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/belnorex_news/FeaturedNewsListActivity", RouteMeta.build(RouteType.ACTIVITY, FeaturedNewsListActivity.class, "/belnorex_news/featurednewslistactivity", "belnorex_news", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_news/FeaturedNewsTabActivity", RouteMeta.build(RouteType.ACTIVITY, FeaturedNewsTabActivity.class, "/belnorex_news/featurednewstabactivity", "belnorex_news", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_news/NewsConceptListActivity", RouteMeta.build(RouteType.ACTIVITY, NewsConceptListActivity.class, "/belnorex_news/newsconceptlistactivity", "belnorex_news", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_news/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/belnorex_news/newsdetailactivity", "belnorex_news", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_news/NewsJockeyActivity", RouteMeta.build(RouteType.ACTIVITY, NewsJockeyActivity.class, "/belnorex_news/newsjockeyactivity", "belnorex_news", null, -1, Integer.MIN_VALUE));
    // Registered as FRAGMENT rather than ACTIVITY, so navigating to this key yields a fragment
    // instance instead of starting a screen.
    atlas.put("/belnorex_news/NewsTabFragment", RouteMeta.build(RouteType.FRAGMENT, NewsTabFragment.class, "/belnorex_news/newstabfragment", "belnorex_news", null, -1, Integer.MIN_VALUE));
    // The provider key ends in "NewsProtocol" while the class stored is NewsProtocolImpl; lookups
    // go by the key, so renaming the class leaves the route as it is.
    atlas.put("/belnorex_news/belnorex_provider/NewsProtocol", RouteMeta.build(RouteType.PROVIDER, NewsProtocolImpl.class, "/belnorex_news/belnorex_provider/newsprotocol", "belnorex_news", null, -1, Integer.MIN_VALUE));
  }
}
