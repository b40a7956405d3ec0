package cn.belnorex.stock.helper

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import callback.ActionCallback
import common.AppStrings
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.data.network.entity.stock.BrokerBean
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.LevelBean
import cn.belnorex.data.network.zeropocket.response.stock.BrokerQueueVo
import cn.belnorex.data.network.zeropocket.response.stock.QueueItemVo
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.stock.fragment.BriefInfoFragment
import cn.belnorex.stock.fragment.StockDetailFragment
import cn.belnorex.stock.fragment.StockFinancialFragment
import cn.belnorex.stock.information.analysis.AnalysisFragment
import cn.belnorex.stock.information.capital.CapitalChartFragment
import cn.belnorex.stock.information.derivative.view.DerivativesFragment
import cn.belnorex.stock.information.news.view.NewsListFragment
import cn.belnorex.stock.information.news.view.NoticeListFragment
import cn.belnorex.stock.information.news.view.ReportListFragment
import cn.belnorex.stock.model.DetailItem
import cn.belnorex.stock.model.ItemValue
import cn.belnorex.stock.model.StockDetailItems
import res.StringRes2
import text.NumberParser

import com.google.gson.Gson

import java.util.ArrayList

object MarketStockHelper {

    // mms holds the quote fields: buy levels at 30-49 and 70-79, sell levels at 50-69 and 80-89,
    // and the broker queue as JSON at 90.
    fun buildBrokerBuy(
        context: Context,
        price: String,
        mms: List<String>,
        preClose: Double
    ): BrokerBuy? =
        if (mms.size <= 28) null else {
            // Index 40 is the level-1 buy volume and index 60 the level-1 sell volume, so both
            // totals and ratios come from the first level only, not from a sum over ten levels.
            var totalBuy: String = mms[40]
            var totalBuy2: String = mms[60]
            var ratioBuy: String = "--"
            var ratioSell: String = "--"
            // A non-numeric field throws NumberFormatException here, and the empty catch leaves
            // both ratios as "--" while the raw strings are still returned.
            try {
                    val total: Float = totalBuy.toFloat() + totalBuy2.toFloat()
                // Each side's share of the combined volume, e.g. 300 and 100 give a total of 400,
                // so ratioBuy is 75 and ratioSell is 25 before formatPercent. A zero total would
                // divide by zero, so both ratios stay "--".
                if (total != 0.0f) {
                    ratioBuy = NumberFormatter.formatPercent(totalBuy.toFloat() / total * 100.0f)
                    ratioSell = NumberFormatter.formatPercent(totalBuy2.toFloat() / total * 100.0f)
                } else {
                    ratioBuy = "--"
                    ratioSell = "--"
                }
            } catch (e: Exception) {
            }
            val buys: ArrayList<LevelBean> = ArrayList()
            val sells: java.util.ArrayList<LevelBean> = ArrayList()
            // Sell levels are only parsed when every buy level parsed.
            var buysParsed = false
            // All ten buy levels share one try, so the first bad field ends parsing. buys then
            // keeps the levels added before it, and buysParsed stays false.
            try {
                // Each level reads its price from 30+n, its second field from 70+n and its volume
                // from 40+n, for n from 0 to 9.
                val buyLabel: String = context.getString(AppStrings.stock_buy_level, "1")
                    // The fourth argument is the result of Double.compareTo against preClose as
                    // text: "1" above the previous close, "0" equal, "-1" below. The volume goes
                    // in twice, formatted for display and as the raw string.
                    val p1: LevelBean = LevelBean(
                        buyLabel, mms[30], mms[70],
                        NumberFormatter.formatAmount(
                            context,
                            mms[40].toLong()
                        ), mms[30].toDouble().compareTo(preClose).toString(), mms[40]
                    )
                buys.add(p1)
                val label2: String = context.getString(AppStrings.stock_buy_level, "2")
                buys.add(
                    LevelBean(
                        label2, mms[31], mms[71],
                        NumberFormatter.formatAmount(
                            context,
                            mms[41].toLong()
                        ), mms[31].toDouble().compareTo(
                            preClose
                        ).toString(), mms[41]
                    )
                )
                val label3: String = context.getString(AppStrings.stock_buy_level, "3")
                buys.add(
                    LevelBean(
                        label3, mms[32], mms[72],
                        NumberFormatter.formatAmount(
                            context,
                            mms[42].toLong()
                        ), mms[32].toDouble().compareTo(
                            preClose
                        ).toString(), mms[42]
                    )
                )
                val label4: String = context.getString(AppStrings.stock_buy_level, "4")
                buys.add(
                    LevelBean(
                        label4, mms[33], mms[73],
                        NumberFormatter.formatAmount(
                            context,
                            mms[43].toLong()
                        ), mms[33].toDouble().compareTo(
                            preClose
                        ).toString(), mms[43]
                    )
                )
                val label5: String = context.getString(AppStrings.stock_buy_level, "5")
                buys.add(
                    LevelBean(
                        label5, mms[34], mms[74],
                        NumberFormatter.formatAmount(
                            context,
                            mms[44].toLong()
                        ), mms[34].toDouble().compareTo(
                            preClose
                        ).toString(), mms[44]
                    )
                )
                val label6: String = context.getString(AppStrings.stock_buy_level, "6")
                buys.add(
                    LevelBean(
                        label6, mms[35], mms[75],
                        NumberFormatter.formatAmount(
                            context,
                            mms[45].toLong()
                        ), mms[35].toDouble().compareTo(
                            preClose
                        ).toString(), mms[45]
                    )
                )
                val label7: String = context.getString(AppStrings.stock_buy_level, "7")
                buys.add(
                    LevelBean(
                        label7, mms[36], mms[76],
                        NumberFormatter.formatAmount(
                            context,
                            mms[46].toLong()
                        ), mms[36].toDouble().compareTo(
                            preClose
                        ).toString(), mms[46]
                    )
                )
                val label8: String = context.getString(AppStrings.stock_buy_level, "8")
                buys.add(
                    LevelBean(
                        label8, mms[37], mms[77],
                        NumberFormatter.formatAmount(
                            context,
                            mms[47].toLong()
                        ), mms[37].toDouble().compareTo(
                            preClose
                        ).toString(), mms[47]
                    )
                )
                val label9: String = context.getString(AppStrings.stock_buy_level, "9")
                buys.add(
                    LevelBean(
                        label9, mms[38], mms[78],
                        NumberFormatter.formatAmount(
                            context,
                            mms[48].toLong()
                        ), mms[38].toDouble().compareTo(
                            preClose
                        ).toString(), mms[48]
                    )
                )
                val label10: String = context.getString(AppStrings.stock_buy_level, "10")
                buys.add(
                    LevelBean(
                        label10, mms[39], mms[79],
                        NumberFormatter.formatAmount(
                            context,
                            mms[49].toLong()
                        ), mms[39].toDouble().compareTo(
                            preClose
                        ).toString(), mms[49]
                    )
                )
                buysParsed = true
            } catch (e: java.lang.Exception) {
            }
            // Sell level n reads its price from 50+n, its second field from 80+n and its volume
            // from 60+n. If the buy side failed, sells is returned empty, not partly filled.
            if (buysParsed) try {
                sells.add(
                    LevelBean(
                        context.getString(AppStrings.stock_sell_level, "1"), mms[50],
                        mms[80], NumberFormatter.formatAmount(
                            context,
                            mms[60].toLong()
                        ),
                        mms[50].toDouble().compareTo(preClose).toString(),
                        mms[60]
                    )
                )
                val label2: String = context.getString(AppStrings.stock_sell_level, "2")
                sells.add(
                    LevelBean(
                        label2, mms[51], mms[81],
                        NumberFormatter.formatAmount(
                            context,
                            mms[61].toLong()
                        ), mms[51].toDouble().compareTo(
                            preClose
                        ).toString(), mms[61]
                    )
                )
                val label3: String = context.getString(AppStrings.stock_sell_level, "3")
                sells.add(
                    LevelBean(
                        label3, mms[52], mms[82],
                        NumberFormatter.formatAmount(
                            context,
                            mms[62].toLong()
                        ), mms[52].toDouble().compareTo(
                            preClose
                        ).toString(), mms[62]
                    )
                )
                val label4: String = context.getString(AppStrings.stock_sell_level, "4")
                sells.add(
                    LevelBean(
                        label4, mms[53], mms[83],
                        NumberFormatter.formatAmount(
                            context,
                            mms[63].toLong()
                        ), mms[53].toDouble().compareTo(
                            preClose
                        ).toString(), mms[63]
                    )
                )
                val label5: String = context.getString(AppStrings.stock_sell_level, "5")
                sells.add(
                    LevelBean(
                        label5, mms[54], mms[84],
                        NumberFormatter.formatAmount(
                            context,
                            mms[64].toLong()
                        ), mms[54].toDouble().compareTo(
                            preClose
                        ).toString(), mms[64]
                    )
                )
                val label6: String = context.getString(AppStrings.stock_sell_level, "6")
                sells.add(
                    LevelBean(
                        label6, mms[55], mms[85],
                        NumberFormatter.formatAmount(
                            context,
                            mms[65].toLong()
                        ), mms[55].toDouble().compareTo(
                            preClose
                        ).toString(), mms[65]
                    )
                )
                val label7: String = context.getString(AppStrings.stock_sell_level, "7")
                sells.add(
                    LevelBean(
                        label7, mms[56], mms[86],
                        NumberFormatter.formatAmount(
                            context,
                            mms[66].toLong()
                        ), mms[56].toDouble().compareTo(
                            preClose
                        ).toString(), mms[66]
                    )
                )
                val label8: String = context.getString(AppStrings.stock_sell_level, "8")
                sells.add(
                    LevelBean(
                        label8, mms[57], mms[87],
                        NumberFormatter.formatAmount(
                            context,
                            mms[67].toLong()
                        ), mms[57].toDouble().compareTo(
                            preClose
                        ).toString(), mms[67]
                    )
                )
                val label9: String = context.getString(AppStrings.stock_sell_level, "9")
                sells.add(
                    LevelBean(
                        label9, mms[58], mms[88],
                        NumberFormatter.formatAmount(
                            context,
                            mms[68].toLong()
                        ), mms[58].toDouble().compareTo(
                            preClose
                        ).toString(), mms[68]
                    )
                )
                val label10: String = context.getString(AppStrings.stock_sell_level, "10")
                sells.add(
                    LevelBean(
                        label10, mms[59], mms[89],
                        NumberFormatter.formatAmount(
                            context,
                            mms[69].toLong()
                        ), mms[59].toDouble().compareTo(preClose).toString(), mms[69]
                    )
                )
            } catch (e: java.lang.Exception) {
            }
            // These stay null, not empty, when the queue JSON at index 90 is missing or cannot be
            // parsed, so callers can tell "no queue data" apart from an empty queue.
            var brokerBuyList: java.util.ArrayList<BrokerBean>? = null
            var brokerSellList: java.util.ArrayList<BrokerBean>? = null
            try {
                val brokerQueueVo: BrokerQueueVo =
                    Gson().fromJson<BrokerQueueVo>(mms[90], BrokerQueueVo::class.java)
                val buyBrokers: java.util.ArrayList<BrokerBean> = ArrayList()
                // A null entry makes !! throw, which the catch absorbs. If that happens in the
                // sell loop, brokerBuyList is already set and only brokerSellList stays null.
                for (item: QueueItemVo? in brokerQueueVo.buyQueue) {
                    // Only the stocker value is kept, and every broker's second field is "--".
                    buyBrokers.add(BrokerBean(item!!.stocker.toString() + "", "--"))
                }
                brokerBuyList = buyBrokers
                val sellBrokers: java.util.ArrayList<BrokerBean> = ArrayList()
                for (item: QueueItemVo? in brokerQueueVo.sellQueue) {
                    sellBrokers.add(BrokerBean(item!!.stocker.toString() + "", "--"))
                }
                brokerSellList = sellBrokers
            } catch (e: java.lang.Exception) {
            }
            // Once past the size check this always returns an object, even when every parse above
            // failed, with "--" ratios and empty or null lists.
            BrokerBuy(
                totalBuy,
                totalBuy2,
                ratioBuy,
                ratioSell,
                buys,
                sells,
                brokerBuyList,
                brokerSellList
            )
        }

    /**
     * Returns the position of the first StockDetailFragment, or -1 when none is present. A null
     * pair in the list makes !! throw a NullPointerException.
     */
    fun indexOfStockDetail(
        viewList: List<kotlin.Pair<String?, BaseNormalFragment?>?>
    ): Int {
        var index: Int = -1
            var i: Int = 0
            val length: Int = viewList.size
            while (i < length) {
                if (viewList[i]!!.second is StockDetailFragment) {
                    index = i
                    break
                }
                i++
            }
        return index
    }

    /**
     * Maps a tab key to the position of the first fragment of the matching type. Returns -1 for a
     * null or empty key, an unknown key, or a key whose fragment is not in the list.
     */
    fun indexOfTab(
        tab: String?,
        viewList: List<kotlin.Pair<String?, BaseNormalFragment?>?>
    ): Int {
        var tabIndex: Int = -1
        if (!TextUtils.isEmpty(tab)) {
            var i: Int = 0
            val length: Int = viewList.size
            while (true) {
                if (i >= length) break
                val fragment: BaseNormalFragment? = viewList[i]!!.second
                // Keys must match exactly and are case-sensitive, including "analys" and
                // "companyintro" as spelled here.
                if (tab == "news" && fragment is NewsListFragment ||
                    tab == "notice" && fragment is NoticeListFragment ||
                    tab == "report" && fragment is ReportListFragment ||
                    tab == "money" && fragment is CapitalChartFragment ||
                    tab == "analys" && fragment is AnalysisFragment ||
                    tab == "companyintro" && fragment is BriefInfoFragment ||
                    tab == "option" && fragment is DerivativesFragment ||
                    tab == "finance" && fragment is StockFinancialFragment
                ) {
                    tabIndex = i
                    break
                }
                i++
            }
        }
        return tabIndex
    }

    /**
     * stockType must be a decimal integer string. toInt() throws NumberFormatException otherwise,
     * and nothing here catches it.
     */
    fun buildStockInfo(context: Context, data: StockInfoNewModel, stockType: String): StockDetailItems? {
        val typeInt: Int =  stockType.toInt()
        // The branches are tested in order and the first true predicate wins, so a type that
        // satisfies several checks gets the earliest builder. Index, fund and unmatched types all
        // use buildStockDetails.
        return when {
            MarketHelper.isIndexType(typeInt) -> {
                buildStockDetails(context, data, typeInt)
            }
            MarketHelper.isFundType(typeInt) -> {
                buildStockDetails(context, data, typeInt)
            }
            MarketHelper.isBondType(typeInt) -> {
                buildCommonStockInfo(context, data)
            }
            MarketHelper.isUsStockType(typeInt) -> {
                buildMarketStats(context, data)
            }
            MarketHelper.isWarrantType(typeInt) -> {
                buildWarrantDetailItems(context, data)
            }
            MarketHelper.isOptionType(typeInt) -> {
                buildStockDetailItems(context, data)
            }
            MarketHelper.isEtfType(typeInt) -> {
                buildWarrantInfo(context, data)
            }
            else -> {
                buildStockDetails(context, data, typeInt)
            }
        }
    }

    /**
     * Never returns null. A failure partway through returns only the items added before it, in the
     * fixed display order below.
     */
    fun buildCommonStockInfo(context: Context, data: StockInfoNewModel): StockDetailItems? {
        val items: MutableList<DetailItem> = java.util.ArrayList()
        // An unparsable or missing previous close becomes 0, so open, high and low are then
        // coloured by their change against 0.
        val preClose: Float = NumberParser.parseFloat(data.preClose, 0F)
        try {
            // The market code of the asset sets the number of decimal places for every price-like
            // field below.
            val code = MarketHelper.getMarketCode(data.assetId)
            val dp: Int = MarketHelper.getDecimalPlaces(code)
            // Only open, high and low are coloured by their change against the previous close. The
            // previous close and all later rows use the neutral colour.
            items.add(
                DetailItem(
                    "3",
                    context.getString(StringRes2.stock_open_today),
                    NumberFormatter.formatPrice(data.open, dp),
                    ColorManager.getChangeColor(
                        context,
                        ChangeCalculator.calculateChange(
                            data.open,
                            preClose
                        )
                    ),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "2",
                    context.getString(StringRes2.stock_prev),
                    NumberFormatter.formatPrice(data.preClose, dp),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "4",
                    context.getString(StringRes2.middleware_highest),
                    NumberFormatter.formatPrice(data.high, dp),
                    ColorManager.getChangeColor(
                        context,
                        ChangeCalculator.calculateChange(
                            data.high,
                            preClose
                        )
                    ),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "5",
                    context.getString(StringRes2.middleware_lowest),
                    NumberFormatter.formatPrice(data.low, dp),
                    ColorManager.getChangeColor(
                        context,
                        ChangeCalculator.calculateChange(
                            data.low,
                            preClose
                        )
                    ),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.middleware_turnover),
                    NumberFormatter.formatLargeValue(
                        context,
                        data.turnover,
                        AppSettings.getNumberUnit()
                    ),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.middleware_stock_volume),
                    NumberFormatter.formatLargeValue(
                        context,
                        data.volume,
                        AppSettings.getNumberUnit()
                    ),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            // This is the only row given an empty list instead of null as its last argument.
            items.add(
                DetailItem(
                    "-12",
                    context.getString(StringRes2.stock_turnover_rate),
                    NumberFormatter.formatPercentValue(data.turnRate, true),
                    ThemeColors.getNeutralColor(context),
                    false,
                    ArrayList<ItemValue?>()
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_market_value),
                    NumberFormatter.formatLargeValue(context, data.totalVal, AppSettings.getNumberUnit()),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_amplitude),
                    NumberFormatter.formatPercentValue(data.amplitude, true),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_committee),
                    NumberFormatter.formatPercentValue(data.committee, true),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            // This is the only row built with true as its fifth argument. PE goes through
            // formatRatio with the market's decimal places, not through formatPrice.
            items.add(
                DetailItem(
                    "13",
                    context.getString(StringRes2.stock_stk_pe),
                    NumberFormatter.formatRatio(data.pe, dp, false),
                    ThemeColors.getNeutralColor(context),
                    true,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_proportion),
                    NumberFormatter.formatPercentValue(data.volRate, true),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            // Lot size is shown as the plain toString() of the field, with no number formatting or
            // unit.
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_lots),
                    data.lotSize.toString(),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_eps),
                    NumberFormatter.formatPrice(data.epsp, dp),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_circulation_value),
                    NumberFormatter.formatLargeValue(context, data.fMktVal, AppSettings.getNumberUnit()),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_bvps),
                    NumberFormatter.formatPrice(data.bps, dp),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            // PB goes through formatLargeValue with the user's number unit, unlike the other
            // per-share values, which use formatPrice.
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_pb),
                    NumberFormatter.formatLargeValue(context, data.pb, AppSettings.getNumberUnit()),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
            items.add(
                DetailItem(
                    "--",
                    context.getString(StringRes2.stock_average_price),
                    NumberFormatter.formatPrice(data.averageRate, dp),
                    ThemeColors.getNeutralColor(context),
                    false,
                    null
                )
            )
        } catch (e: java.lang.Exception) {
        }
        return StockDetailItems(items)
    }

    /**
     * Only the confirm button runs confirmAction. The cancel button is given no listener here.
     */
    fun  showFuTuGreyMarketCanNotTradeDialog(
        context: Context,
        confirmAction: ActionCallback<Unit>
    ) {
        // The content is aligned to the start edge, not centred.
        val dialog = DialogManager.showDialog(
            context,
            content = context.getString(StringRes2.stock_grey_market_not_tradable),
            cancelText = context.getString(StringRes2.middleware_cancel),

            confirmText = context.getString(StringRes2.middleware_trade),
            confirmListener = { confirmAction.invoke() },
            contentGravity = Gravity.START
        )
        dialog.show()
    }
}
