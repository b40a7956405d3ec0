/*
 * Builds the option-list entry for the level2 shop. It has an icon, a right arrow and a localized
 * title, and its click opens a built page address.
 */
package cn.belnorex.mine.model

import android.content.Context
import app.margin.RouteNavigator
import app.res3.ColorResources
import app.res3.StringIds
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ApiUrlBuilder

fun OptionItemModel.Factory.createLV2Shop(): OptionItemModel {
    return OptionItemModel(
        ColorResources.ic_mine_item_level2_shop,
        showRightArrow = true,
        titleTextGetter = { context -> getLevel2ShopTitle(context) },
        clickAction = { context -> onLevel2ShopClick(this@createLV2Shop, context) }
    )
}

fun getLevel2ShopTitle(context: Context): String {
    return context.getString(StringIds.level2_shop)
}

fun onLevel2ShopClick(factory: OptionItemModel.Factory, context: Context) {
    Logs.wtf("click to enter level2 shop page")
    // Navigates to the address ApiUrlBuilder makes from the mall path.
    RouteNavigator.navigateWithBlock(
        ApiUrlBuilder.buildTertiaryUrl("/common/quotes/mall/")
    )
}
