/*
 * Fills the caller's route map with twelve market routes, eleven activities and one fragment, each
 * keyed by a path that starts with "/belnorex_market/". Every RouteMeta gets the destination
 * class, the key lower-cased as its stored path, the group name, a null parameter-type map,
 * priority -1 and Integer.MIN_VALUE as its extra value. The class has no fields, so the caller's
 * map is the only state touched and nothing here has to be called in a set order.
 */
package com.alibaba.android.arouter.routes;

import cn.belnorex.market.MarketBottomSheetFragment;
import cn.belnorex.market.view.AhRankActivity;
import cn.belnorex.market.view.HotIndustryRankActivity;
import cn.belnorex.market.view.LeaderBoardActivity;
import cn.belnorex.market.view.MarginStockActivity;
import cn.belnorex.market.view.MarginStockRnActivity;
import cn.belnorex.market.view.MarketRankListActivity;
import cn.belnorex.market.view.MarketStockListActivity;
import cn.belnorex.market.view.warrants.WarrantsActivity;
import cn.belnorex.market.view.warrants.WarrantsSearchActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;
import cn.belnorex.market.view.HeatMapActivity;
import cn.belnorex.market.va.view.VARankingActivity;

/**
 * Route table for group "belnorex_market". Each call writes into the caller's map, so a second call
 * only overwrites the same ten entries.
 */
public class ARouter$$Group$$belnorex_market implements IRouteGroup {
  /**
   * Only calls Map.put and never reads or clears the map, so entries that other groups wrote
   * earlier stay in place and a key already present is replaced. A null atlas throws
   * NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class name's mixed case while the stored path is all lower case, for
    // example "/belnorex_market/AhRankActivity" against "/belnorex_market/ahrankactivity"; a
    // String key matches only with the exact same case.
    atlas.put("/belnorex_market/AhRankActivity", RouteMeta.build(RouteType.ACTIVITY, AhRankActivity.class, "/belnorex_market/ahrankactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/HotIndustryRankActivity", RouteMeta.build(RouteType.ACTIVITY, HotIndustryRankActivity.class, "/belnorex_market/hotindustryrankactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/LeaderBoardActivity", RouteMeta.build(RouteType.ACTIVITY, LeaderBoardActivity.class, "/belnorex_market/leaderboardactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/MarginStockActivity", RouteMeta.build(RouteType.ACTIVITY, MarginStockActivity.class, "/belnorex_market/marginstockactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/MarginStockRnActivity", RouteMeta.build(RouteType.ACTIVITY, MarginStockRnActivity.class, "/belnorex_market/marginstockrnactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    // The only FRAGMENT entry in this group; every other entry here is an ACTIVITY.
    atlas.put("/belnorex_market/MarketBottomSheetFragment", RouteMeta.build(RouteType.FRAGMENT, MarketBottomSheetFragment.class, "/belnorex_market/marketbottomsheetfragment", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/MarketRankListActivity", RouteMeta.build(RouteType.ACTIVITY, MarketRankListActivity.class, "/belnorex_market/marketranklistactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/MarketStockListActivity", RouteMeta.build(RouteType.ACTIVITY, MarketStockListActivity.class, "/belnorex_market/marketstocklistactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/WarrantsActivity", RouteMeta.build(RouteType.ACTIVITY, WarrantsActivity.class, "/belnorex_market/warrantsactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/WarrantsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, WarrantsSearchActivity.class, "/belnorex_market/warrantssearchactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    // These two entries come after the alphabetical run above, but every key is distinct, so the
    // order of the puts does not change the resulting map.
    atlas.put("/belnorex_market/HeatMapActivity", RouteMeta.build(RouteType.ACTIVITY, HeatMapActivity.class, "/belnorex_market/heatmapactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_market/VARankingActivity", RouteMeta.build(RouteType.ACTIVITY, VARankingActivity.class, "/belnorex_market/varankingactivity", "belnorex_market", null, -1, Integer.MIN_VALUE));
  }
}
