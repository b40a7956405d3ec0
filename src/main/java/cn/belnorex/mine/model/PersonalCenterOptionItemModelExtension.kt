/*
 * Adds a factory for the level 2 shop option row, whose label is read from a context supplied
 * later and whose tap logs and routes to the built quote mall path.
 */
package cn.belnorex.mine.model

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.RoutePathHelper
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.mine.R

fun OptionItemModel.Factory.createLV2Shop(): OptionItemModel =
        OptionItemModel(
                icon = R.drawable.mine_ic_lv2_shop,
                showDivider = true,
                label = { context -> context.getString(R.string.mine_lv2_shop) }
        ) {
            Logs.info("click to enter level2 shop page")
            RouteManager.routeTo(RoutePathHelper.buildPath("/common/quotes/mall/"))
        }
