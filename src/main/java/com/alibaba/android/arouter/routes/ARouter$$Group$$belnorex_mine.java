/*
 * Fills the caller's map with the routes of the "belnorex_mine" group: 37 activities, one fragment
 * and one provider. Each RouteMeta carries the destination class, the key in lower case as its
 * stored path, the group name, a null parameter-type map, priority -1 and Integer.MIN_VALUE as its
 * extra value. Keys flatten the class packages, so classes imported from the gesture and modify
 * subpackages get keys directly under "/belnorex_mine/" like the rest. The class holds no state of
 * its own.
 */
package com.alibaba.android.arouter.routes;

import cn.belnorex.mine.MineProtocolImpl;
import cn.belnorex.mine.view.AbnormalLoginActivity;
import cn.belnorex.mine.view.AboutAppActivity;
import cn.belnorex.mine.view.AccessPointActivity;
import cn.belnorex.mine.view.AccountSettingActivity;
import cn.belnorex.mine.view.AutoLoginSettingActivity;
import cn.belnorex.mine.view.BackgroundDurationSettingActivity;
import cn.belnorex.mine.view.BasicInfoActivity;
import cn.belnorex.mine.view.ChangeOpenInfoActivity;
import cn.belnorex.mine.view.CollectionActivity;
import cn.belnorex.mine.view.CollectionRnActivity;
import cn.belnorex.mine.view.ColorSettingActivity;
import cn.belnorex.mine.view.CommonSettingActivity;
import cn.belnorex.mine.view.DeviceManageRnActivity;
import cn.belnorex.mine.view.HotStockReminderActivity;
import cn.belnorex.mine.view.LanguageSettingActivity;
import cn.belnorex.mine.view.NetWorkDetectionActivity;
import cn.belnorex.mine.view.NotificationSettingActivity;
import cn.belnorex.mine.view.PersonalCenterActivity;
import cn.belnorex.mine.view.PersonalCenterFragment;
import cn.belnorex.mine.view.PersonalInfoActivity;
import cn.belnorex.mine.view.PrivateActivity;
import cn.belnorex.mine.view.PrivateListActivity;
import cn.belnorex.mine.view.QuotSettingListActivity;
import cn.belnorex.mine.view.SecuritySettingRnActivity;
import cn.belnorex.mine.view.SettingActivity;
import cn.belnorex.mine.view.SingleAccountInfoActivity;
import cn.belnorex.mine.view.ThemeSettingActivity;
import cn.belnorex.mine.view.TradeUnlockTimeSettingActivity;
import cn.belnorex.mine.view.VerifyCodeActivity;
import cn.belnorex.mine.view.gesture.GestureAutoLoginVerifyActivity;
import cn.belnorex.mine.view.gesture.GesturePwdActivity;
import cn.belnorex.mine.view.modify.EditNameActivity;
import cn.belnorex.mine.view.modify.ModifyTradePwdActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;
import cn.belnorex.mine.view.RewardsActivity;
import cn.belnorex.mine.view.PromotionsActivity;
import cn.belnorex.mine.view.FeedbackActivity;
import cn.belnorex.mine.view.StockPriceAlertActivity;
import cn.belnorex.mine.view.StockPriceAlertSearchActivity;

/**
 * Route table for group "belnorex_mine", the largest here with 39 entries, all sharing the
 * "/belnorex_mine/" prefix that matches the group string.
 */
public class ARouter$$Group$$belnorex_mine implements IRouteGroup {
  /**
   * Each entry goes in with Map.put and nothing is read back, so a repeated call rewrites the same
   * keys and entries that other groups put earlier stay in place.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep the class name's case while the stored path is lower-cased; here
    // "/belnorex_mine/AbnormalLoginActivity" gets the path "/belnorex_mine/abnormalloginactivity",
    // and a lookup by key must match the case exactly.
    atlas.put("/belnorex_mine/AbnormalLoginActivity", RouteMeta.build(RouteType.ACTIVITY, AbnormalLoginActivity.class, "/belnorex_mine/abnormalloginactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/AboutAppActivity", RouteMeta.build(RouteType.ACTIVITY, AboutAppActivity.class, "/belnorex_mine/aboutappactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/AccessPointActivity", RouteMeta.build(RouteType.ACTIVITY, AccessPointActivity.class, "/belnorex_mine/accesspointactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/AccountSettingActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSettingActivity.class, "/belnorex_mine/accountsettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/AutoLoginSettingActivity", RouteMeta.build(RouteType.ACTIVITY, AutoLoginSettingActivity.class, "/belnorex_mine/autologinsettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/BackgroundDurationSettingActivity", RouteMeta.build(RouteType.ACTIVITY, BackgroundDurationSettingActivity.class, "/belnorex_mine/backgrounddurationsettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/BasicInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BasicInfoActivity.class, "/belnorex_mine/basicinfoactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/ChangeOpenInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeOpenInfoActivity.class, "/belnorex_mine/changeopeninfoactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/belnorex_mine/collectionactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // CollectionRnActivity has its own key next to CollectionActivity on the line above, so the
    // two are reached by different paths and neither entry replaces the other.
    atlas.put("/belnorex_mine/CollectionRnActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionRnActivity.class, "/belnorex_mine/collectionrnactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/ColorSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ColorSettingActivity.class, "/belnorex_mine/colorsettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/CommonSettingActivity", RouteMeta.build(RouteType.ACTIVITY, CommonSettingActivity.class, "/belnorex_mine/commonsettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // Lower-casing runs the words together, so the stored path reads "devicemanagernactivity"; the
    // map is indexed by the key "/belnorex_mine/DeviceManageRnActivity", not by that path.
    atlas.put("/belnorex_mine/DeviceManageRnActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceManageRnActivity.class, "/belnorex_mine/devicemanagernactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // EditNameActivity comes from the modify subpackage, yet its key has no package segment; the
    // same holds for the two gesture activities and for ModifyTradePwdActivity further down.
    atlas.put("/belnorex_mine/EditNameActivity", RouteMeta.build(RouteType.ACTIVITY, EditNameActivity.class, "/belnorex_mine/editnameactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/GestureAutoLoginVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, GestureAutoLoginVerifyActivity.class, "/belnorex_mine/gestureautologinverifyactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/GesturePwdActivity", RouteMeta.build(RouteType.ACTIVITY, GesturePwdActivity.class, "/belnorex_mine/gesturepwdactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/HotStockReminderActivity", RouteMeta.build(RouteType.ACTIVITY, HotStockReminderActivity.class, "/belnorex_mine/hotstockreminderactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/LanguageSettingActivity", RouteMeta.build(RouteType.ACTIVITY, LanguageSettingActivity.class, "/belnorex_mine/languagesettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/ModifyTradePwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyTradePwdActivity.class, "/belnorex_mine/modifytradepwdactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // Callers must match the capital W in this key, while the stored path drops it to
    // "networkdetectionactivity".
    atlas.put("/belnorex_mine/NetWorkDetectionActivity", RouteMeta.build(RouteType.ACTIVITY, NetWorkDetectionActivity.class, "/belnorex_mine/networkdetectionactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/NotificationSettingActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationSettingActivity.class, "/belnorex_mine/notificationsettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // PersonalCenterActivity and the PersonalCenterFragment below share a name stem but have
    // different keys and route types, one ACTIVITY and one FRAGMENT, so both entries are kept.
    atlas.put("/belnorex_mine/PersonalCenterActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/belnorex_mine/personalcenteractivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // This is the group's only FRAGMENT route. The RouteType decides what navigation does with the
    // destination: a fragment is instantiated, while an activity is started.
    atlas.put("/belnorex_mine/PersonalCenterFragment", RouteMeta.build(RouteType.FRAGMENT, PersonalCenterFragment.class, "/belnorex_mine/personalcenterfragment", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/belnorex_mine/personalinfoactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/PrivateActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateActivity.class, "/belnorex_mine/privateactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/PrivateListActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateListActivity.class, "/belnorex_mine/privatelistactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/QuotSettingListActivity", RouteMeta.build(RouteType.ACTIVITY, QuotSettingListActivity.class, "/belnorex_mine/quotsettinglistactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/SecuritySettingRnActivity", RouteMeta.build(RouteType.ACTIVITY, SecuritySettingRnActivity.class, "/belnorex_mine/securitysettingrnactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/belnorex_mine/settingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/SingleAccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SingleAccountInfoActivity.class, "/belnorex_mine/singleaccountinfoactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/ThemeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ThemeSettingActivity.class, "/belnorex_mine/themesettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/TradeUnlockTimeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, TradeUnlockTimeSettingActivity.class, "/belnorex_mine/tradeunlocktimesettingactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // Entries up to this line follow alphabetical key order; the provider and the five activities
    // after it are out of that order, which has no effect because every key is distinct.
    atlas.put("/belnorex_mine/VerifyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyCodeActivity.class, "/belnorex_mine/verifycodeactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // The single PROVIDER route in this group sits under the extra "belnorex_provider" segment.
    // Its key ends in "MineProtocol" while the class stored is MineProtocolImpl, so callers must
    // pass the key as written.
    atlas.put("/belnorex_mine/belnorex_provider/MineProtocol", RouteMeta.build(RouteType.PROVIDER, MineProtocolImpl.class, "/belnorex_mine/belnorex_provider/mineprotocol", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/RewardsActivity", RouteMeta.build(RouteType.ACTIVITY, RewardsActivity.class, "/belnorex_mine/rewardsactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/belnorex_mine/PromotionsActivity", RouteMeta.build(RouteType.ACTIVITY, PromotionsActivity.class, "/belnorex_mine/promotionsactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // Key and class name differ here: "/belnorex_mine/SuggestionsFeedbackActivity" leads to
    // FeedbackActivity, and its stored path, "/belnorex_mine/suggestionsfeedbackactivity", follows
    // the key rather than the class.
    atlas.put("/belnorex_mine/SuggestionsFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/belnorex_mine/suggestionsfeedbackactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // StockPriceAlertActivity and the StockPriceAlertSearchActivity on the next line share a
    // prefix but have separate keys, so each put adds its own entry.
    atlas.put("/belnorex_mine/StockPriceAlertActivity", RouteMeta.build(RouteType.ACTIVITY, StockPriceAlertActivity.class, "/belnorex_mine/stockpricealertactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
    // After this last put the map holds every key this group defines; the class literals tie each
    // entry to a class that must exist for this code to compile.
    atlas.put("/belnorex_mine/StockPriceAlertSearchActivity", RouteMeta.build(RouteType.ACTIVITY, StockPriceAlertSearchActivity.class, "/belnorex_mine/stockpricealertsearchactivity", "belnorex_mine", null, -1, Integer.MIN_VALUE));
  }
}
