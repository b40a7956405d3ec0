/*
 * Builds FuncEntryGroup instances from integer type codes. Each instance is an ordered list of
 * MenuEntry items with a title and a span count. createForType and createForSubType map two
 * separate sets of codes to the factory functions in the companion, and any other code throws
 * IllegalArgumentException. Every factory builds a new list on each call from
 * MenuEntry.createEntryByType or createFlaggedEntry, and the order of the calls is the order of
 * the entries. A few factories read MiddlewareManager.userProtocol flags while building, so their
 * contents reflect account state at call time.
 */
package app.asset.model

import android.content.Context
import app.resources2.StringIds
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.manager.MiddlewareManager

/**
 * The title defaults to an empty string and the span count to 4. Only factories that pass
 * funcEntrySpanCount = 5 change the span, and groups built without funcEntryTitle keep the empty
 * title.
 */
class FuncEntryGroup(val funcEntryList: List<MenuEntry>, val funcEntryTitle: String = "", val funcEntrySpanCount: Int = 4) {

    companion object GroupFactory {

        /**
         * Accepts 10 through 19 plus 30, 31 and 32. Codes 20 to 25 belong to createForSubType and
         * throw here, like any other value: createForType(context, 20) ends in
         * IllegalArgumentException, not a derivative group.
         */
        fun createForType(context: Context, type: Int): FuncEntryGroup {
            return when (type) {
                10 -> createOverviewGroup(context)
                12 -> createFavoriteGroup(context)
                13 -> createTransferGroup(context)
                14 -> createSingleItemGroup(context)
                15 -> createHomeGroup(context)
                16 -> createMainMenu(context)
                17 -> createAllFunctionsGroup(context)
                18 -> createCompactGroup(context)
                11 -> createExtendedGroup(context)
                19 -> createCashGroup(context)
                30 -> createFundTradeGroup(context)
                31 -> createFundSwitchGroup(context)
                32 -> createFundRedeemGroup(context)
                else -> throw IllegalArgumentException("illegal type, can not find matched model")
            }
        }

        /**
         * Accepts only 20 through 25. A code that createForType accepts, such as 10, throws
         * IllegalArgumentException here, so the caller must use the function that matches the
         * code's set.
         */
        fun createForSubType(context: Context, type: Int): FuncEntryGroup {
            return when (type) {
                20 -> createDerivativeGroup(context)
                21 -> createBondGroup(context)
                22 -> createQuickGroup(context)
                23 -> createTradeSingleGroup(context)
                24 -> createOptionGroup(context)
                25 -> createStockGroup(context)
                else -> throw IllegalArgumentException("illegal type, can not find matched model")
            }
        }

        /*****************首页-投资组合*******************/
        fun createOverviewGroup(context: Context): FuncEntryGroup {
            // Eight entries with no title and the default span 4. The codes 100, 101 and 108 also
            // appear in createExtendedGroup, but each list is built on its own, so editing one
            // does not change the other.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 100),
                    MenuEntry.Companion.createEntryByType(context, 101),
                    MenuEntry.Companion.createEntryByType(context, 103),
                    MenuEntry.Companion.createEntryByType(context, 108),
                    MenuEntry.Companion.createEntryByType(context, 102),
                    MenuEntry.Companion.createEntryByType(context, 106),
                    MenuEntry.Companion.createEntryByType(context, 107),
                    MenuEntry.Companion.createEntryByType(context, 112)
                )
            )
        }

        /*****************首页-投资组合-展开显示*******************/
        fun createExtendedGroup(context: Context): FuncEntryGroup {
            // Only 116 gets an explicit false; the other entries use the two-argument call.
            // extendedGroupTitle is also the title of createBondGroup, so changing that string
            // changes both groups.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 100),
                    MenuEntry.Companion.createEntryByType(context, 116, false),
                    MenuEntry.Companion.createEntryByType(context, 101),
                    MenuEntry.Companion.createEntryByType(context, 108),
                    MenuEntry.Companion.createEntryByType(context, 120)
                ),
                funcEntryTitle = getStringValue(StringIds.extendedGroupTitle)
            )
        }

        /*****************首页-投资组合-紧凑显示*******************/
        fun createCompactGroup(context: Context): FuncEntryGroup {
            // Two flagged entries with 303 before 301, the same order createOptionGroup uses;
            // createStockGroup puts 301 first.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createFlaggedEntry(context, 303, true),
                    MenuEntry.Companion.createFlaggedEntry(context, 301, true)
                ),
                funcEntryTitle = getStringValue(StringIds.compactGroupTitle)
            )
        }

        /*****************首页*******************/
        fun createHomeGroup(context: Context): FuncEntryGroup {
            // Five entries, each built with true, and a span count of 5 that equals the entry
            // count. There is no title.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 100, true),
                    MenuEntry.Companion.createEntryByType(context, 116, true),
                    MenuEntry.Companion.createEntryByType(context, 108, true),
                    MenuEntry.Companion.createEntryByType(context, 102, true),
                    MenuEntry.Companion.createEntryByType(context, 112, true)
                ),
                funcEntrySpanCount = 5
            )
        }

        /*****************更多*******************/
        fun createMainMenu(context: Context): FuncEntryGroup {
            // A mutable list is used because two entries are optional. With neither flag hidden
            // the result is 119, 118, 104, 123, 117 (five entries). With both hidden it is 119,
            // 104, 123.
            val entries = ArrayList<MenuEntry>()
            entries.add(MenuEntry.Companion.createEntryByType(context, 119))

            // The flags are read once, when the group is built. A flag that changes later only
            // shows after this group is built again.
            // When the invite flag is hidden, 118 is skipped and 104 follows 119 directly.
            if (!MiddlewareManager.userProtocol.isInviteHidden()) {
                entries.add(MenuEntry.Companion.createEntryByType(context, 118, true))
            }

            entries.add(MenuEntry.Companion.createEntryByType(context, 104))
            entries.add(MenuEntry.Companion.createEntryByType(context, 123))

            // 117 is appended last, so hiding the monthly report only drops the final entry. Each
            // flag is read once per build.
            if (!MiddlewareManager.userProtocol.isMonthlyReportHidden()) {
                entries.add(MenuEntry.Companion.createEntryByType(context, 117))
            }
            return FuncEntryGroup(entries, funcEntryTitle = getStringValue(StringIds.mainMenuTitle))
        }

        /*****************股票*******************/
        fun createStockGroup(context: Context): FuncEntryGroup {
            // Eight entries with span 5. Three flagged entries lead and a fourth, 308, closes the
            // list. 106 and 119 use the two-argument call, and every other entry passes true.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createFlaggedEntry(context, 102, true),
                    MenuEntry.Companion.createFlaggedEntry(context, 301, true),
                    MenuEntry.Companion.createFlaggedEntry(context, 303, true),
                    MenuEntry.Companion.createEntryByType(context, 107, true),
                    MenuEntry.Companion.createEntryByType(context, 106),
                    MenuEntry.Companion.createEntryByType(context, 119),
                    MenuEntry.Companion.createEntryByType(context, 104, true),
                    MenuEntry.Companion.createFlaggedEntry(context, 308, true)
                ),
                funcEntrySpanCount = 5
            )
        }

        /*
         * 创建期权
         */
        fun createOptionGroup(context: Context): FuncEntryGroup {
            // Five entries, every one passing true, with span 5 and an empty title.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createFlaggedEntry(context, 102, true),
                    MenuEntry.Companion.createFlaggedEntry(context, 303, true),
                    MenuEntry.Companion.createFlaggedEntry(context, 301, true),
                    MenuEntry.Companion.createEntryByType(context, 104, true),
                    MenuEntry.Companion.createEntryByType(context, 112, true)
                ),
                funcEntrySpanCount = 5
            )
        }

        /**
         * Ten entries, all passing true, with span 5. Entry 118 is always included here, unlike
         * createMainMenu, where the invite flag can drop it.
         */
        fun createAllFunctionsGroup(context: Context): FuncEntryGroup {
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 100, true),
                    MenuEntry.Companion.createEntryByType(context, 101, true),
                    MenuEntry.Companion.createEntryByType(context, 102, true),
                    MenuEntry.Companion.createEntryByType(context, 103, true),
                    MenuEntry.Companion.createEntryByType(context, 108, true),
                    MenuEntry.Companion.createEntryByType(context, 120, true),
                    MenuEntry.Companion.createEntryByType(context, 107, true),
                    MenuEntry.Companion.createEntryByType(context, 118, true),
                    MenuEntry.Companion.createEntryByType(context, 119, true),
                    MenuEntry.Companion.createEntryByType(context, 112, true)
                ),
                funcEntrySpanCount = 5
            )
        }

        /*****************快捷交易****************/
        fun createQuickGroup(context: Context): FuncEntryGroup {
            // Four entries under quickGroupTitle, the same title id that createFavoriteGroup uses,
            // with the default span 4.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 102),
                    MenuEntry.Companion.createEntryByType(context, 103),
                    MenuEntry.Companion.createEntryByType(context, 105),
                    MenuEntry.Companion.createEntryByType(context, 106)
                ),
                funcEntryTitle = getStringValue(StringIds.quickGroupTitle)
            )
        }

        /***************资产转移（转入转出）*************/
        fun createTransferGroup(context: Context): FuncEntryGroup {
            // Four entries under transferGroupTitle. The trailing comma after 121 is legal Kotlin
            // and adds no element.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 110),
                    MenuEntry.Companion.createEntryByType(context, 111),
                    MenuEntry.Companion.createEntryByType(context, 114),
                    MenuEntry.Companion.createEntryByType(context, 121),
                ),
                funcEntryTitle = getStringValue(StringIds.transferGroupTitle)
            )
        }

        /*****************快捷交易，单个*******************/
        fun createTradeSingleGroup(context: Context): FuncEntryGroup {
            // A one-entry list: 306 is built with the two-argument createFlaggedEntry call. Its
            // title id is shared with createCompactGroup.
            return FuncEntryGroup(listOf(MenuEntry.Companion.createFlaggedEntry(context, 306)), funcEntryTitle = getStringValue(StringIds.compactGroupTitle))
        }

        /*****************衍生品*******************/
        fun createDerivativeGroup(context: Context): FuncEntryGroup {
            // Eight entries with no title and span 4. No call here passes a boolean, unlike
            // createStockGroup, where the same codes 301, 303 and 308 are built with true.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createFlaggedEntry(context, 300),
                    MenuEntry.Companion.createFlaggedEntry(context, 303),
                    MenuEntry.Companion.createEntryByType(context, 102),
                    MenuEntry.Companion.createFlaggedEntry(context, 301),
                    MenuEntry.Companion.createFlaggedEntry(context, 306),
                    MenuEntry.Companion.createEntryByType(context, 105),
                    MenuEntry.Companion.createEntryByType(context, 103),
                    MenuEntry.Companion.createFlaggedEntry(context, 308)
                )
            )
        }

        /*****************债券*******************/
        fun createBondGroup(context: Context): FuncEntryGroup {
            // Three flagged entries, 300, 301 and 303, none passing a boolean, with the default
            // span 4.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createFlaggedEntry(context, 300),
                    MenuEntry.Companion.createFlaggedEntry(context, 301),
                    MenuEntry.Companion.createFlaggedEntry(context, 303)
                ),
                funcEntryTitle = getStringValue(StringIds.extendedGroupTitle)
            )
        }

        /*****************首页-收藏*******************/
        fun createFavoriteGroup(context: Context): FuncEntryGroup {
            // Always seven entries, plus an eighth when the cash account is opened. In that case
            // 400 is inserted sixth, giving 102, 106, 103, 105, 107, 400, 122, 124.
            val entries = ArrayList<MenuEntry>()
            entries.add(MenuEntry.Companion.createEntryByType(context, 102))
            entries.add(MenuEntry.Companion.createEntryByType(context, 106))
            entries.add(MenuEntry.Companion.createEntryByType(context, 103))
            entries.add(MenuEntry.Companion.createEntryByType(context, 105))
            entries.add(MenuEntry.Companion.createEntryByType(context, 107))
            // createCashGroup reads the same flag. Because each group reads it only when built,
            // rebuilding just one of them can leave the two showing different account states.
            if (MiddlewareManager.userProtocol.isCashAccountOpened()) {
                entries.add(MenuEntry.Companion.createEntryByType(context, 400))
            }
            entries.add(MenuEntry.Companion.createEntryByType(context, 122))
            entries.add(MenuEntry.Companion.createEntryByType(context, 124))
            return FuncEntryGroup(entries, funcEntryTitle = getStringValue(StringIds.quickGroupTitle))
        }

        /*****************现金*******************/
        fun createCashGroup(context: Context): FuncEntryGroup {
            // Branches on the same flag as createFavoriteGroup. When the account is not opened,
            // the group holds the single entry 404. When it is opened, the group holds 403, 402
            // and 401 in that order. Both branches use cashGroupTitle and span 4, so only the list
            // differs.
            return if (!MiddlewareManager.userProtocol.isCashAccountOpened()) {
                FuncEntryGroup(
                    funcEntryList = listOf(MenuEntry.Companion.createEntryByType(context, 404)),
                    funcEntryTitle = getStringValue(StringIds.cashGroupTitle)
                )
            } else {
                FuncEntryGroup(
                    funcEntryList = listOf(
                        MenuEntry.Companion.createEntryByType(context, 403),
                        MenuEntry.Companion.createEntryByType(context, 402),
                        MenuEntry.Companion.createEntryByType(context, 401)
                    ), funcEntryTitle = getStringValue(StringIds.cashGroupTitle)
                )
            }
        }

        /**************** 基金申购 ****************/
        fun createFundTradeGroup(context: Context): FuncEntryGroup {
            // The three fund groups share one shape: five entries, all passing true, span 5 and no
            // title. Here 402 and 400 follow 403, then 105 and 112.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 403, true),
                    MenuEntry.Companion.createEntryByType(context, 402, true),
                    MenuEntry.Companion.createEntryByType(context, 400, true),
                    MenuEntry.Companion.createEntryByType(context, 105, true),
                    MenuEntry.Companion.createEntryByType(context, 112, true)
                ),
                funcEntrySpanCount = 5
            )
        }

        /**************** 基金转换 ****************/
        fun createFundSwitchGroup(context: Context): FuncEntryGroup {
            // Same as createFundTradeGroup except that 401 replaces 402 in the second slot.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 403, true),
                    MenuEntry.Companion.createEntryByType(context, 401, true),
                    MenuEntry.Companion.createEntryByType(context, 400, true),
                    MenuEntry.Companion.createEntryByType(context, 105, true),
                    MenuEntry.Companion.createEntryByType(context, 112, true)
                ),
                funcEntrySpanCount = 5
            )
        }

        /**************** 基金赎回 ****************/
        fun createFundRedeemGroup(context: Context): FuncEntryGroup {
            // Keeps 403, 402 and 401 together, then 400, and ends with 107. The other two fund
            // groups end with 105 and 112.
            return FuncEntryGroup(
                listOf(
                    MenuEntry.Companion.createEntryByType(context, 403, true),
                    MenuEntry.Companion.createEntryByType(context, 402, true),
                    MenuEntry.Companion.createEntryByType(context, 401, true),
                    MenuEntry.Companion.createEntryByType(context, 400, true),
                    MenuEntry.Companion.createEntryByType(context, 107, true)
                ),
                funcEntrySpanCount = 5
            )
        }

        /************* 单项选择 *************/
        fun createSingleItemGroup(context: Context): FuncEntryGroup {
            // One entry, 115, under singleItemGroupTitle. No other factory here builds 115.
            return FuncEntryGroup(
                listOf(MenuEntry.Companion.createEntryByType(context, 115)),
                funcEntryTitle = getStringValue(StringIds.singleItemGroupTitle)
            )
        }
    }
}
