/*
 * Turns quote responses, positional string lists and push packets into the models a stock page
 * shows: header text, detail rows, order-book levels, broker queues, chart points, icon flags with
 * tips, bottom buttons and tab fragments. getStockInfoModel picks one positional build* routine by
 * stock type. That routine may pass the same list to one of the broker-queue parsers, so the
 * indices each one reads must match the layout of the list its caller supplies. updateMinuteLine
 * and mergeTimeShares change the state object they receive and return that same object. Flag
 * integers from getStockFlags or getMarketFlags go to getStockIcons and getStockIconTips, which
 * test the same bit values. The watchlist handlers flip a view's selected state only when the
 * watchlist service reports success.
 */
package cn.belnorex.stock.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import callback.ActionCallback
import model.GraphInfoItem
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.stock.AH
import cn.belnorex.data.network.entity.stock.BrokerBean
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.Extra
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.ItemBean
import cn.belnorex.data.network.entity.stock.LevelBean
import cn.belnorex.data.network.entity.stock.MarketBaseResp
import cn.belnorex.data.network.entity.stock.MinuteKResponse
import cn.belnorex.data.network.entity.stock.Plate
import cn.belnorex.data.network.entity.stock.RankItemResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.BrokerQueueVo
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.QueueItemVo
import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.data.network.zeropocket.response.stock.StockKLineResponse
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.data.network.zeropocket.response.stock.TradeListResponse
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.ConfigUrlHelper
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.MarketRules
import cn.belnorex.middleware.helper.NumberFormatHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.helper.SelectGroupHelper
import cn.belnorex.middleware.helper.StockHelper
import cn.belnorex.middleware.helper.StockStatusHelper
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.helper.ToggleDialogHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.PlateBeforeLaterItemModel
import cn.belnorex.middleware.model.StockIconItem
import cn.belnorex.middleware.model.StockIconTipsItem
import cn.belnorex.middleware.widget.SnackbarHelper
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.fragment.MarketRankListFragment
import cn.belnorex.stock.R
import cn.belnorex.stock.fragment.BriefInfoFragment
import cn.belnorex.stock.fragment.StockDetailFragment
import cn.belnorex.stock.fragment.StockFinancialFragment
import cn.belnorex.stock.information.analysis.AnalysisFragment
import cn.belnorex.stock.information.capital.CapitalChartFragment
import cn.belnorex.stock.information.constituent.ConstituentFragment
import cn.belnorex.stock.information.derivative.view.DerivativesFragment
import cn.belnorex.stock.information.news.view.NewsListFragment
import cn.belnorex.stock.information.news.view.NoticeListFragment
import cn.belnorex.stock.information.news.view.ReportListFragment
import app.stock.data.BrokerListModel
import app.stock.data.BrokerItemModel
import cn.belnorex.stock.model.ButtonOrderModel
import app.stock.data.IpoDetailModel
import cn.belnorex.stock.model.DetailItem
import app.stock.data.IndicatorPair
import app.stock.data.GreyMarketModel
import cn.belnorex.stock.model.ItemValue
import app.stock.data.KLineState
import app.stock.data.MinuteData
import app.stock.data.MinuteQuoteModel
import app.stock.data.PlateBeforeLaterPanel
import cn.belnorex.stock.model.StockButtonModel
import cn.belnorex.stock.model.StockDetailItems
import cn.belnorex.stock.model.StockHeader
import app.stock.data.AhPremiumModel
import cn.belnorex.stock.model.StockInfo
import app.stock.data.StockQuoteInfo
import app.stock.data.KeyTitle
import cn.belnorex.stock.model.TextViewNormalModel
import app.model.apply.StockExtraItem
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import com.elmeto.nettylib.business.proto.PushPacket
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import common.AppStrings
import handicap.HandicapLevelItem
import handicap.HandicapModel
import java.util.ArrayList
import java.util.Date
import util.toDoubleOrDefault
import util.toFloatOrDefault
import util.toLongOrDefault
import res.IconRes
import res.StringRes
import res.StringRes2
import resources.AppStrings as AppStrings2
import app.util.DateUtils as AppDateUtils
import app.util.DecimalUtils
import app.util.NumberParser
import app.util.StringUtils.nullToEmpty
import app.util.parseFloatOrDefault
import util.parseIntOrDefault

/**
 * Builds chart points and icon flags for stock pages; flag bits written by getStockFlags are read
 * back by getStockIcons, so the bit values in both must stay the same.
 *
 * Builds the ordered detail rows for one StockInfoNewModel. The object holds no state, so each
 * builder depends only on its arguments and the app settings it reads. Each builder returns a
 * StockDetailItems even when building fails partway.
 *
 * 股票详情相关 Helper 方法
 *
 * Holds no state. Each call builds new result objects from the flat string list or response it is
 * given and changes neither.
 */
object MarketStockHelper {
    @JvmStatic
    @Synchronized
    fun getTimesEntities(
        list: List<MinuteKResponse.Data?>?,
        takeAmount: Boolean,
        isCNMarket: Boolean
    ): List<TimesEntity> {
        // toMinuteKList keeps the source order and gives an empty list for null input. Null
        // entries are dropped first, so a null or all-null list yields no points at all.
        val days: List<IpoDetailModel> = toMinuteKList(list?.filterNotNull())

        // Points for all days go into one list, in the order the days are walked.
        val data: MutableList<TimesEntity> = ArrayList()
        // -1 marks that no base price has been chosen yet. Only the first non-empty day assigns
        // prevClosePrice here; later days see firstPrice at 0 or above and skip the assignment.
        var firstPrice = -1f

        for (i in days.indices.reversed()) {
            val day = days[i]
            // A day with no ticks adds no points and does not set the base, so the next day with
            // ticks is treated as the first one.
            if (day.minute.isEmpty()) continue

            // Example: if the first visited day has prevClosePrice 10.0, the change of every later
            // day is also measured from 10.0, not from that day's own previous close.
            if (firstPrice < 0) {
                firstPrice = day.prevClosePrice
            }

            val timeSb = StringBuilder()

            // size is read once per day and used by both the base search and the point loop.
            val size = day.minute.size

            // 如果仍无基准价，找数据中第一个有效价格
            if (firstPrice <= 0f) {
                // Runs for any day while the base is still at zero or below. If prevClosePrice was
                // 0 and the day has no positive price, the base stays 0 and the search runs again
                // on the next day.
                for (idx in 0 until size) {
                    val p = day.minute[idx].lastPrice.parseFloatOrDefault(0f)
                    if (p > 0f) {
                        firstPrice = p
                        break
                    }
                }
            }

            // Every tick produces a point, including ticks whose price did not parse.
            for (j in 0 until size) {
                val ent = day.minute[j]
                // An unparseable lastPrice becomes 0f, so that tick is plotted at zero, and its
                // change is minus the base whenever a base exists.
                val price = ent.lastPrice.parseFloatOrDefault(0f)

                var change = 0f
                // When the base is exactly 0f the change stays 0, rather than equalling the raw
                // price.
                if (firstPrice.compareTo(0f) != 0) {
                    change = price - firstPrice
                }

                // Volume is widened from the tick's Long to Double for the chart entity.
                val volume = ent.volume.toDouble()
                // The tick's averagePrice goes into the constructor slot that this code calls
                // percent.
                val percent = ent.averagePrice

                // A single builder is reused for every tick, so it must be cleared before each
                // use.
                timeSb.setLength(0)
                timeSb.append(ent.minuteHourTime)
                // Inserts a colon before the last two digits: "0931" becomes "09:31" and "930"
                // becomes "9:30". A value of two characters or fewer is left as it is.
                if (timeSb.length > 2) {
                    timeSb.insert(timeSb.length - 2, ":")
                }

                val timeStr = timeSb.toString()
                // ent.date and ent.amount pass through unchanged; the price and change go in as
                // floats.
                val te = TimesEntity(ent.date, timeStr, price, change, percent, volume, ent.amount)

                data.add(te)
            }
        }

        return data
    }

    /**
     * Packs market, cross-listing, holding and quote-level facts into one int for getStockIcons
     * and getStockIconTips. The market, cross-listing and holding bits need non-null data, but a
     * quote-level bit is set in every case: exactly one of three bits for the market group.
     * Example: an HK code with isAHStock true, level 1 on and level 2 off gives 0x400 | 0x8000 |
     * 0x20000 = 0x28400. getStockIcons turns that into the HK, cross-market and level-1 icons.
     */
    @JvmStatic
    fun getStockFlags(data: StockInfoNewModel?, marketCode: String, stockType: String): Int {
        // Bits are only ever added with or, so the order of the checks does not change the result.
        var flag = 0

        if (data != null) {
            // 港股
            if (MarketHelper.isHK(marketCode)) {
                // The three market checks are separate ifs, so the result carries every market bit
                // whose helper accepts the code.
                flag = flag or 0x400
            }
            // 美股
            if (MarketHelper.isUS(marketCode)) {
                flag = flag or 0x800
            }
            // a股
            if (MarketHelper.isCN(marketCode)) {
                flag = flag or 0x1000
            }


            // Each cross-listing bit is tied to its market: 0x8000 only for HK codes with
            // isAHStock, and 0x2000 or 0x4000 only for CN codes with isHSGT.
            if (MarketHelper.isHK(marketCode) && data.isAHStock) {
                flag = flag or 0x8000
            }

            if (MarketHelper.isCN(marketCode) && data.isHSGT) {
                // Codes for which isShMarket is true get 0x2000, and every other CN code with
                // isHSGT gets 0x4000. getStockIcons shows the same cross-market icon for both
                // bits, while getStockIconTips gives each bit its own label.
                flag = if (MarketHelper.isShMarket(marketCode)) {
                    flag or 0x2000
                } else {
                    flag or 0x4000
                }
            }

            // 有持仓
            if (data.isHave != 0) {
                // Any nonzero isHave sets 0x40, the bit that getStockIcons shows as the position
                // icon.
                flag = flag or 0x40
            }
        }

        // 行情等级标记
        val entity = MiddlewareManager.getUserProtocol().getQuotLevel() ?: QuotLevelEntity()
        // When getQuotLevel() returns null, a newly built QuotLevelEntity is read instead, and its
        // onOff defaults decide the bit. Within each market, level 2 wins over level 1, which wins
        // over the delayed bit.
        if (MarketHelper.isHK(marketCode)) {
            if (entity.hk.lv2.onOff) {
                flag = flag or 0x40000
            } else {
                if (entity.hk.lv1.onOff) {
                    flag = flag or 0x20000
                } else {
                    flag = flag or 0x10000
                }
            }
        } else if (MarketHelper.isUS(marketCode)) {
            // US codes use 0x200000, 0x100000 and 0x80000, in the same priority as the HK group.
            if (entity.us.lv2.onOff) {
                flag = flag or 0x200000
            } else {
                if (entity.us.lv1.onOff) {
                    flag = flag or 0x100000
                } else {
                    flag = flag or 0x80000
                }
            }
        } else {
            // Every code that is neither HK nor US, including an empty or unknown one, reads the
            // cn entry and sets one of 0x1000000, 0x800000 or 0x400000.
            if (entity.cn.lv2.onOff) {
                flag = flag or 0x1000000
            } else {
                if (entity.cn.lv1.onOff) {
                    flag = flag or 0x800000
                } else {
                    flag = flag or 0x400000
                }
            }
        }

        // The value is not cached; each call reads the user's quote level again.
        return flag
    }

    /**
     * Maps each set bit to one icon. Icons come in the order of these checks, not in bit order:
     * markets, cross-market, position, then the HK, US and CN quote-level groups. Several bits
     * share an icon: 0x8000, 0x2000 and 0x4000 all give CROSS_MARKET, and the three delayed bits
     * all give DELAYED. A flag of 0 gives an empty list.
     */
    @JvmStatic
    fun getStockIcons(flag: Int): MutableList<StockIconItem> {
        val icons = ArrayList<StockIconItem>()

        // Each test masks one bit, so bits this method does not test are ignored.
        if ((flag and 0x400) == 0x400) {
            icons.add(StockIconItem(IconRes.MARKET_HK))
        }

        if ((flag and 0x800) == 0x800) {
            icons.add(StockIconItem(IconRes.MARKET_US))
        }

        if ((flag and 0x1000) == 0x1000) {
            icons.add(StockIconItem(IconRes.MARKET_CN))
        }

        // Any two of these three bits together would add CROSS_MARKET twice.
        if ((flag and 0x8000) == 0x8000) {
            icons.add(StockIconItem(IconRes.CROSS_MARKET))
        }
        if ((flag and 0x2000) == 0x2000) {
            icons.add(StockIconItem(IconRes.CROSS_MARKET))
        }
        if ((flag and 0x4000) == 0x4000) {
            icons.add(StockIconItem(IconRes.CROSS_MARKET))
        }
        // 0x40 comes from isHave in getStockFlags and from a non-empty mortgageRate in
        // getMarketFlags. Both flag sources therefore light this icon.
        if ((flag and 0x40) == 0x40) {
            icons.add(StockIconItem(IconRes.POSITION))
        }


        // Only one bit of each market's quote-level group is ever set by getStockFlags, so at most
        // one icon from each group is added.
        if ((flag and 0x40000) == 0x40000) {
            icons.add(StockIconItem(IconRes.LEVEL_2))
        }
        if ((flag and 0x20000) == 0x20000) {
            icons.add(StockIconItem(IconRes.LEVEL_1))
        }
        if ((flag and 0x10000) == 0x10000) {
            icons.add(StockIconItem(IconRes.DELAYED))
        }

        // The US level-2 bit has its own US_LEVEL_2 icon, while the HK and CN level-2 bits share
        // LEVEL_2 and every level-1 bit shares LEVEL_1.
        if ((flag and 0x200000) == 0x200000) {
            icons.add(StockIconItem(IconRes.US_LEVEL_2))
        }
        if ((flag and 0x100000) == 0x100000) {
            icons.add(StockIconItem(IconRes.LEVEL_1))
        }
        if ((flag and 0x80000) == 0x80000) {
            icons.add(StockIconItem(IconRes.DELAYED))
        }

        if ((flag and 0x1000000) == 0x1000000) {
            icons.add(StockIconItem(IconRes.LEVEL_2))
        }
        if ((flag and 0x800000) == 0x800000) {
            icons.add(StockIconItem(IconRes.LEVEL_1))
        }
        if ((flag and 0x400000) == 0x400000) {
            icons.add(StockIconItem(IconRes.DELAYED))
        }

        // The list is a new mutable ArrayList on each call, so callers may change it freely.
        return icons
    }

    /**
     * Returns five steps in a fixed order, labelled by the resources start_apply, end_apply,
     * publication_bid_date, grey_market_trade_progress and appear_on_the_market. Only the
     * grey-market step reformats its date and carries a time window in Extra. The other steps pass
     * the stockDetail strings through unchanged, with an empty third field and an Extra of two
     * empty strings.
     */
    @JvmStatic
    fun getNewStockSteps(context: Context, data: NewStockDetail): MutableList<StockExtraItem> {
        val list: MutableList<StockExtraItem> = ArrayList()
        list.add(
            StockExtraItem(
                context.getString(StringRes.middleware_start_apply),
                data.stockDetail.offeringStartDate,
                "",
                Extra("", "")
            )
        )
        list.add(
            StockExtraItem(
                context.getString(StringRes.middleware_end_apply),
                data.stockDetail.offeringEndDate,
                "",
                Extra("", "")
            )
        )
        list.add(
            StockExtraItem(
                context.getString(StringRes.publication_bid_date),
                data.stockDetail.publicationBidDate,
                "",
                Extra("", "")
            )
        )
        // The date is converted from yyyy-MM-dd to yyyy/MM/dd, with "--" as the fallback argument,
        // and orEmpty() turns a null result into "". The start and end times in this Extra are the
        // ones formatTimeRange later turns into an "HH:mm-HH:mm" label.
        list.add(
            StockExtraItem(
                context.getString(StringRes.grey_market_trade_progress),
                AppDateUtils.reformatDate(
                    data.stockDetail.greyTradeDate,
                    "yyyy-MM-dd",
                    "yyyy/MM/dd",
                    "--"
                ).orEmpty(),
                "",
                Extra(
                    data.stockDetail.greyTradeStartTime,
                    data.stockDetail.greyTradeEndTime
                )
            )
        )
        list.add(
            StockExtraItem(
                context.getString(StringRes.appear_on_the_market),
                data.stockDetail.listingDate,
                "",
                Extra("", "")
            )
        )
        // The order of these adds is the display order of the steps.
        return list
    }

    /**
     * Chooses the explanation text by type. Types 0, 1 and 3 have their own strings; 2 and every
     * other value fall through to ratio_explain. The dialog's single button only dismisses it.
     */
    @JvmStatic
    fun showExplainDialog(type: Int, context: Context) {
        val content: String
        if (type == 0) {
            content = context.getString(StringRes.explain_type_0)
        } else if (type == 1) {
            content = context.getString(StringRes.explain_type_1)
        } else if (type == 3) {
            content = context.getString(StringRes.explain_type_3)
        } else if (type == 2) {
            content = context.getString(StringRes.ratio_explain)
        } else {
            content = context.getString(StringRes.ratio_explain)
        }
        val negative = context.getString(StringRes.middleware_i_know)
        val dialog = DialogManager.createSingleButtonDialog(
            context,
            alertMsg = content,
            button = negative,
            confirmAction = { _, dialogView -> dialogView.dismiss() }
        )
        // A new dialog is created and shown on every call, using the caller's context.
        dialog.show()
    }

    /**
     * Builds the AH premium header for the other listing, or null for null input. A non-empty
     * stockState means the stock is not trading. The price line then shows the state text, and the
     * colour is the neutral one instead of the colorType colour.
     */
    @JvmStatic
    fun getStockHeaderModel(context: Context, data: AH?): AhPremiumModel? {
        if (data == null) return null

        // Only the presence of stockState is tested, not its value, so any text there counts as
        // not trading.
        var isTrading = true
        if (!data.stockState.isNullOrEmpty()) {
            isTrading = false
        }

        // A missing title becomes an empty string, not "--".
        val code = data.stockTitle ?: ""

        // Null parts become empty strings, so lastPrice "12.30", a null changeValue and
        // changeRatio "1.5%" give "12.30  1.5%", with two spaces.
        val df = if (isTrading) {
            "${data.lastPrice ?: ""} ${data.changeValue ?: ""} ${data.changeRatio ?: ""}"
        } else {
            data.stockState ?: ""
        }

        val atype = if (isTrading) {
            // A missing or non-numeric colorType is read as 0 before the colour lookup.
            ColorManager.getColorByType(context, data.colorType.parseIntOrDefault(0))
        } else {
            ThemeColors.getNeutralColor(context)
        }

        // premiumTitle and premium are joined by a single space.
        val premium = "${data.premiumTitle} ${data.premium}"
        val marketCode = data.marketCode ?: ""
        val stockCode = data.stockCode ?: ""
        val stockType = data.stockType ?: ""

        // Only the eighth argument is a constant, the empty string; the routing fields marketCode,
        // stockCode and stockType default to "" when null.
        return AhPremiumModel(
            code,
            df,
            atype,
            premium,
            marketCode,
            stockCode,
            stockType,
            ""
        )
    }

    /**
     * Builds 80 rows for HK codes, one buy row and then one sell row for each of 40 positions. Any
     * other market gets an empty row list. Positions past either queue's length, or a null queue,
     * still add a row with empty code and name, so the grid keeps its shape.
     */
    @JvmStatic
    fun getBrokerQueueModel(
        context: Context,
        brokerBuy: BrokerBuy,
        marketCode: String
    ): BrokerListModel {
        val rows: MutableList<BrokerItemModel> = ArrayList()
        // The market check is the only gate; the queues' contents do not decide whether rows are
        // made.
        if (MarketHelper.isHK(marketCode)) {
            // 每档依次添加一行买盘经纪、一行卖盘经纪
            for (i in 0 until 40) {
                // The size check keeps get(i) in range; ?: 0 treats a null queue as empty.
                val buyBean: BrokerBean? = if ((brokerBuy.buyBrokerqueue?.size ?: 0) > i)
                    brokerBuy.buyBrokerqueue?.get(i)
                else
                    null
                val sellBean: BrokerBean? = if ((brokerBuy.sellBrokerqueue?.size ?: 0) > i)
                    brokerBuy.sellBrokerqueue?.get(i)
                else
                    null

                // Buy rows take the trend colour for 1 and sell rows the trend colour for -1,
                // whether or not the entry exists.
                rows.add(
                    BrokerItemModel(
                        ColorManager.getTrendColor(context, 1), buyBean?.code ?: "", buyBean?.name ?: ""
                    )
                )
                rows.add(
                    BrokerItemModel(
                        ColorManager.getTrendColor(context, -1), sellBean?.code ?: "",
                        sellBean?.name ?: ""
                    )
                )
            }
        }

        // The rows are wrapped as they are; nothing is trimmed afterwards.
        return BrokerListModel(rows)
    }

    /**
     * Turns the server's dataGrid into detail rows in grid order, skipping null items. Rows with
     * zdk 3, 4 and 5 are coloured by ChangeCalculator against the reference price f, and every
     * other row gets the default colour. Rows with zdk -12 keep their key/value sub-list, and zdk
     * 13 rows pass true as the fifth DetailItem argument.
     */
    @JvmStatic
    fun getStockDetailModel(context: Context, data: StockDetailResponse.Data): StockDetailItems {
        // Rows are added in the order of the incoming grid; nothing is sorted.
        val items = ArrayList<DetailItem>()

        val zdkList: List<ItemBean?>? = data.dataGrid
        // The item with zdk "2" supplies the reference price for coloring. A missing item, a
        // non-String value or an unparseable string gives 0.
        val closeStr: Any? = zdkList?.filterNotNull()?.find { it.zdk == "2" }?.value
        // Only a String value is parsed; a number or list stored under zdk "2" also gives 0f.
        val f = (closeStr as? String)?.parseFloatOrDefault(0f) ?: 0f

        // A null grid gives an empty StockDetailItems rather than null.
        for (item in data.dataGrid?.filterNotNull() ?: emptyList()) {
            val name: String
            val color: Int
            var kvList: List<ItemValue?>? = null

            // For -12 the value is a decoded JSON list, not a string. The row text is the first
            // sub-item's text(), or "--" for an empty list, and the whole list is kept for the
            // row.
            if (item.zdk == "-12") {
                kvList =
                    parseKeyValueItems(item)
                name = kvList.firstOrNull()?.text() ?: "--"
            } else {
                // A non-string value on any other row, such as a list, shows as "--".
                name = (item.value as? String) ?: "--"
            }

            // Example: with f = 10.0 and a zdk "4" row showing "10.50", calculateChange("10.50",
            // 10.0) gives the type passed to getColorByType. The displayed string is what is
            // compared, so a "--" row goes through the same call.
            when (item.zdk) {
                "3" -> color = ColorManager.getColorByType(context, ChangeCalculator.calculateChange(name, f))
                "4" -> color = ColorManager.getColorByType(context, ChangeCalculator.calculateChange(name, f))
                "5" -> color = ColorManager.getColorByType(context, ChangeCalculator.calculateChange(name, f))
                else -> color =
                    ThemeColors.getDefaultColor(context)
            }
            // A missing zdk becomes "" and a missing key "--". kvList stays null for every row
            // except -12.
            items.add(
                DetailItem(
                    item.zdk ?: "",
                    item.key ?: "--",
                    name,
                    color,
                    "13" == item.zdk,
                    kvList
                )
            )
        }
        return StockDetailItems(items)
    }

    /**
     * Builds a [HandicapModel] from [BrokerBuy] data.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmStatic
    fun getStockHandicapModel(
        context: Context,
        brokerBuy: BrokerBuy,
        marketCode: String,
        showReturnOrderView: Boolean,
        doubleTapAction: ((String?) -> Unit)?
    ): HandicapModel {
        // Each loop index appends a buy row and then a sell row. levels therefore alternates buy,
        // sell and holds 2 × size entries: 20 on ten-level markets, 10 on five-level ones and 2
        // otherwise.
        val levels = mutableListOf<HandicapLevelItem>()
        // The first matching rule wins, so a market that both helpers accept counts as ten-level.
        val size = when {
            MarketRules.isTenLevelMarket(marketCode) -> 10
            MarketRules.isFiveLevelMarket(marketCode) -> 5
            else -> 1 // 默认展示买入价格和卖出价格
        }
        // Every index adds both rows, so the count is fixed by the market even when the queues are
        // shorter.
        for (index in 0 until size) {
            // The else branch builds the same row for a missing entry. There `it` is null, so
            // every field falls back: the numbered buy label for the title, "--" for price and
            // volume, and colour type 2.
            if (brokerBuy.buyqueue?.getOrNull(index) != null) {
                brokerBuy.buyqueue!![index].let {
                    // A price that does not parse becomes NaN. That both shows it as "--" and
                    // turns the double-tap callback into a no-op for the row.
                    val priceDoubleValue = NumberParser.parseFloat(it.price, Float.NaN)
                    val isBuyValid = !priceDoubleValue.isNaN()
                    // Volume text is amount plus "(originalNum)" on ten-level markets, with "--"
                    // for either missing part. For example, amount "1.2K" and originalNum "8" give
                    // "1.2K(8)"; other markets show only the amount.
                    levels.add(
                        HandicapLevelItem(
                            cycleAction = {
                                if (isBuyValid) {
                                    // The tap passes the raw price string, not the displayed text.
                                    doubleTapAction?.invoke(it.price)
                                }
                            },
                            bgColor = ColorManager.getBackgroundColor(context, 1),
                            title = it.title
                                ?: context.getString(StringRes2.middleware_buy_level, (index + 1).toString()),
                            price = if (isBuyValid) {
                                // The raw price is shown only when it both parses and is
                                // non-empty; otherwise the cell shows "--".
                                if (it.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            priceColor = ColorManager.getTextColor(
                                context, NumberParser.parseInt(it.colorType, 2)
                            ),
                            volume = (it.amount ?: ("--")) + (if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it.originalNum
                                ?: ("--")) + ")" else "")
                        )
                    )
                }
            } else {
                brokerBuy.buyqueue?.getOrNull(index).let {
                    // getOrNull returned null to reach this branch, so `it` is null. The price is
                    // always "--" and the tap does nothing; the row only keeps its numbered title
                    // and placeholders.
                    val priceDoubleValue = NumberParser.parseFloat(it?.price, Float.NaN)
                    val isBuyValid = !priceDoubleValue.isNaN()
                    levels.add(
                        HandicapLevelItem(
                            cycleAction = {
                                if (isBuyValid) {
                                    doubleTapAction?.invoke(it?.price)
                                }
                            },
                            bgColor = ColorManager.getBackgroundColor(context, 1),
                            title = it?.title
                                ?: context.getString(StringRes2.middleware_buy_level, (index + 1).toString()),
                            price = if (isBuyValid) {
                                if (it?.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            priceColor = ColorManager.getTextColor(
                                context, NumberParser.parseInt(it?.colorType, 2)
                            ),
                            volume = (it?.amount ?: ("--")) + (if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it?.originalNum
                                ?: ("--")) + ")" else "")
                        )
                    )
                }
            }
            // Sell rows mirror the buy rows. They pass null as the first constructor argument, the
            // -1 background colour and the numbered sell label.
            if (brokerBuy.sellqueue?.getOrNull(index) != null) {
                brokerBuy.sellqueue!![index].let {
                    // A NaN price disables the tap, exactly as for buy rows.
                    val priceDoubleValue = NumberParser.parseFloat(it.price, Float.NaN)
                    val isSellValid = !priceDoubleValue.isNaN()
                    levels.add(
                        HandicapLevelItem(
                            null,
                            cycleAction = {
                                if (isSellValid) {
                                    doubleTapAction?.invoke(it.price)
                                }
                            },
                            ColorManager.getBackgroundColor(context, -1),
                            it.title
                                ?: context.getString(StringRes2.middleware_sell_level, (index + 1).toString()),
                            if (isSellValid) {
                                if (it.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            ColorManager.getTextColor(context, NumberParser.parseInt(it.colorType, 2)),
                            (it.amount
                                ?: ("--")) + if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it.originalNum
                                    ?: ("--")) + ")" else ""
                        )
                    )
                }
            } else {
                // As with buys, `it` is null in this branch, so the sell row is a placeholder.
                brokerBuy.sellqueue?.getOrNull(index).let {
                    val priceDoubleValue = NumberParser.parseFloat(it?.price, Float.NaN)
                    val isSellValid = !priceDoubleValue.isNaN()
                    levels.add(
                        HandicapLevelItem(
                            null,
                            cycleAction = {
                                if (isSellValid) {
                                    doubleTapAction?.invoke(it?.price)
                                }
                            },
                            ColorManager.getBackgroundColor(context, -1),
                            it?.title
                                ?: context.getString(StringRes2.middleware_sell_level, (index + 1).toString()),
                            if (isSellValid) {
                                if (it?.price?.isNotEmpty() == true) it.price!! else "--"
                            } else "--",
                            ColorManager.getTextColor(context, NumberParser.parseInt(it?.colorType, 2)),
                            (it?.amount
                                ?: ("--")) + if (MarketRules.isTenLevelMarket(marketCode)) "(" + (it?.originalNum
                                    ?: ("--")) + ")" else ""
                        )
                    )
                }
            }
        }
        // buyRatio removes "%" from buyPercent and multiplies by 100, so "62.5%" gives 6250. A
        // missing or unparseable value uses the 0f default. Percent texts default to "--" and
        // amounts to "".
        return HandicapModel(
            levels = levels,
            buyTitle = context.getString(StringRes2.middleware_buy_order),
            buyTextColor = ColorManager.getTextColor(
                context, 1
            ),
            buyPercent = brokerBuy.buyPercent ?: ("--"),
            sellTitle = context.getString(StringRes2.middleware_sell_order),
            sellTextColor = ColorManager.getTextColor(
                context, -1
            ),
            sellPercent = brokerBuy.sellPercent ?: ("--"),
            buyRatio = (NumberParser.parseFloat(brokerBuy.buyPercent?.replace("%", ""), 0f) * 100).toInt(),
            buyAmount = brokerBuy.buyAmount ?: "", sellAmount = brokerBuy.sellAmount ?: "",
            showReturnOrderView = showReturnOrderView
        )
    }

    /**
     * Converts MKT quote list data to a [StockInfoNewModel] for display.
     */
    @JvmStatic
    fun getStockInfoModel(
        context: Context,
        stockType: String,
        data: MKTQuotResponse
    ): StockInfoNewModel {
        // stockType must be numeric, since toInt() throws otherwise.
        val st = stockType.toInt()
        // data.data must have at least one row; only the first row is converted and any others are
        // not read.
        val list = data.data[0]
        // The checks run in this order and the first match wins, so a type accepted by two rules
        // goes to the earlier builder. A type that no rule accepts uses the overseas layout, the
        // same as the first branch.
        return when {
            MarketRules.isOverseasStockType(st) -> buildOverseasStockInfo(list, context)
            MarketRules.isUsStockType(st) -> buildUsStockInfo(list, context)
            MarketRules.isCommonStockType(st) -> buildStockInfoFromList(list, context)
            MarketRules.isMinimalInfoType(st) -> buildMinimalStockInfo(list)
            MarketRules.isAStockType(st) -> buildAStockInfo(list, context)
            MarketRules.isFundType(st) -> buildFundStockInfo(list, context)
            MarketRules.isIndexType(st) -> buildIndexStockInfo(list, context)
            else -> buildOverseasStockInfo(list, context)
        }
    }

    /**
     * Converts a raw string list (positional) from MKT quote response to [StockInfoNewModel].
     * Parses by index matching the API field order.
     */
    @JvmStatic
    fun toStockInfoModel(context: Context, list: List<String>): StockInfoNewModel {
        // The list must hold at least 28 entries. Index 23 must parse as Int and index 26 as Long,
        // or the call throws; index 8 is the name. The order book argument is null, so no levels
        // are attached.
        val stockName = list[8]
        return StockInfoNewModel(
            list[0], list[1], list[2], list[3],
            list[4], list[5], list[6],
            list[7], stockName, list[9], list[10], list[11], list[12], list[13], list[14],
            list[15], list[16], list[17], list[18], list[19], list[20], list[21], list[22], list[23].toInt(),
            list[24], list[25], list[26].toLong(), null
        ).also {
            // ts is set after construction and is null when list[27] is not a number, unlike the
            // strict parses above.
            it.ts = list[27].toLongOrNull()
        }
    }

    /**
     * The lock on this object serializes pushes, because lastData.listData is mutated in place
     * and the same instance is returned.
     */
    @Synchronized
    @JvmStatic
    fun updateMinuteLine(
        data: MinuteData,
        lastData: KLineState?
    ): KLineState {
        // Maps the push function code to the chart's period id: 1-minute to 3, 5 to 4, 15 to 5, 30
        // to 6 and 60 to 7. Any other code gives -10, so such a push merges only into a state that
        // was itself created with -10.
        val period = when (data.funcCode) {
            PushPacket.FuncCode.MINUTE1.number -> 3
            PushPacket.FuncCode.MINUTE5.number -> 4
            PushPacket.FuncCode.MINUTE15.number -> 5
            PushPacket.FuncCode.MINUTE30.number -> 6
            PushPacket.FuncCode.MINUTE60.number -> 7
            else -> -10
        }
        // The bar's date is the push time formatted to the minute as yyyy/MM/dd HH:mm, and it is
        // the key used below to choose between replace and append. Change is close minus
        // prevClose. The three 0.0 arguments are filled with nothing from the push, and the raw
        // timestamp goes last.
        val kLineData = data.minute.let {
            KLineEntity(
                false,
                AppDateUtils.formatTimestamp(
                    it.ts,
                    "yyyy/MM/dd HH:mm",
                    ""
                ).orEmpty(),
                it.high.toDouble(),
                it.low.toDouble(), it.open.toDouble(),
                it.close.toDouble(),
                it.close.toDouble() - it.prevClose.toDouble(),
                it.volume.toDouble(),
                0.0,
                0.0,
                0.0,
                it.ts.toString()
            )
        }
        // With no previous state, a new one starts with only this bar, isSuccess true and
        // loadMoreData false.
        val result = if (lastData == null) {
            KLineState(
                period,
                0,
                mutableListOf(kLineData),
                false,
                0,
                isSuccess = true,
                loadMoreData = false
            )
        } else {
            // A push for another period leaves lastData untouched, but the same object is still
            // returned.
            if (lastData.graphType == period) {
                // listData is changed in place; callers holding this state see the new bar without
                // a new object.
                lastData.listData.let { data_data ->
                    if (data_data.isEmpty()) {
                        data_data.add(kLineData)
                    } else {
                        // Same minute: the last bar is replaced, so repeated pushes during 09:31
                        // keep one 09:31 bar holding the newest values. A different minute is
                        // appended. Bars are never reordered, so a push for an older minute lands
                        // after the newer ones.
                        if (TextUtils.equals(data_data.last().date, kLineData.date)) {
                            data_data.removeAt(data_data.lastIndex) // 移除
                            data_data.add(kLineData)
                        } else {
                            data_data.add(kLineData)
                        }
                    }
                }
            }
            // The result is the caller's own object, not a copy.
            lastData
        }
        return result
    }

    @JvmStatic
    fun getOptionModel(
        context: Context,
        data: StockDetailResponse.Data
    ): StockQuoteInfo? {
        // Returns null unless an option exists with a non-empty stockCode. The price text joins
        // lastPrice, changeValue and changeRatio with single spaces. colorType is read as 0 when
        // missing or not an integer.
        return data.option?.takeIf { !it.stockCode.isNullOrEmpty() }?.let {
            StockQuoteInfo(
                it.marketCode
                    ?: "",
                AssetKeyUtils.getDisplayName(
                    it.stockName
                        ?: "",
                    it.englishName
                        ?: ""
                ),
                it.stockCode
                    ?: "",
                it.stockType
                    ?: "",
                "${it.lastPrice} ${it.changeValue} ${it.changeRatio}",
                ColorManager.getTextColor(
                    context, NumberParser.intOrDefault(
                        it.colorType,
                        0
                    )
                )
            )
        }
    }

    /**
     * Builds the bottom bar. The result holds at most one action button, then the watchlist
     * button, then the remind button. The action is the grey-market trade button on the grey
     * market's day, else the new-stock detail button when isNew, else the trade button when
     * trading is allowed. isReverse flips the whole list.
     */
    @JvmStatic
    fun getBottomButtonList(
        context: Context,
        stockName: String,
        stockCode: String,
        stockType: String,
        marketCode: String,
        isNew: Boolean,
        canNotTrade: Boolean,
        isRemind: Boolean,
        currentFuTuQuote: Boolean,
        greyMarketInfo: GreyMarketResponse.Data?,
        isReverse: Boolean
    ): List<Any> {
        // Items are ButtonOrderModel or TextViewNormalModel, so the list is typed Any.
        val modelList = mutableListOf<Any>()

        // The single portfolio entry uses stockName for all four name fields, since only one name
        // is passed in.
        val portfolios =
            arrayListOf(
                Portfolio(
                    stockCode = stockCode,
                    marketCode = marketCode,
                    stockType = stockType,
                    stockName = stockName,
                    chineseName = stockName,
                    traditionalName = stockName,
                    englishName = stockName
                )
            )

        // The Boolean goes straight to TradeHelper.openTrade. The grey-market button passes true
        // and the trade button false.
        val toTradeAction = { b: Boolean ->
            TradeHelper.openTrade(
                context,
                marketCode,
                stockCode,
                stockType,
                stockName,
                b
            )
        }

        // When the quote-source flag passed in is true, a two-button warning dialog appears first
        // and the trade page opens only from its confirm button. Otherwise the trade page opens at
        // once.
        val clickAction = { b: Boolean ->
            if (currentFuTuQuote) {
                showFuTuGreyMarketCanNotTradeDialog(context) {
                    toTradeAction(b)
                }
            } else {
                toTradeAction(b)
            }
        }

        // isSameDay is false for null grey-market info, so this button needs data whose date
        // matches the system day. It also wins over isNew and canNotTrade.
        if (isSameDay(greyMarketInfo)) {
            modelList.add(
                ButtonOrderModel(context.getString(StringRes2.stock_grey_market_trade), {
                    Logs.info("click on grey market trade btn to create order")
                    clickAction(true)
                })
            )
        } else if (isNew) {
            // The new-stock button is shown whenever isNew, whatever canNotTrade says.
            modelList.add(
                ButtonOrderModel(context.getString(StringRes2.stock_new_stock_detail), {
                    Logs.info("click on new stock detail btn to view new stock detail")
                    Navigator.openNewStock(context, marketCode, stockCode, stockName, stockType)
                })
            )
        } else if (!canNotTrade) {
            // When canNotTrade is true and neither earlier case applies, no action button is
            // added.
            modelList.add(
                ButtonOrderModel(context.getString(StringRes2.stock_transaction), {
                    Logs.info("click on stock transaction btn to create order")
                    clickAction(false)
                })
            )
        }

        // Portfolio add button

        val isPortfolio = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(stockCode)
        // isPortfolio only sets the starting selected state. The click handler reads the view's
        // isSelected when it runs.
        modelList.add(
            TextViewNormalModel(
                isPortfolio,
                context.getString(StringRes2.stock_portfolio),
                IconRes.ic_stock_portfolio
            ) {
                toggleWatchlist(portfolios, context, it)
            }
        )

        // The remind model's selected state is the isRemind value given by the caller.
        modelList.add(
            TextViewNormalModel(
                isRemind, context.getString(StringRes2.stock_remind),
                IconRes.ic_stock_remind
            ) {
                onRemindClick(marketCode, context, stockCode, stockType, stockName, it)
            }
        )
        // Reversing also moves the action button to the end of the row.
        if (isReverse) {
            modelList.reverse()
        }
        return modelList
    }

    /**
     * 收藏/取消收藏某支股票
     */
    private fun toggleWatchlist(
        list: ArrayList<Portfolio>,
        context: Context,
        view: View
    ) {

        //是否在自选列表
        if (view.isSelected) { //取消添加自选
            // Removal uses group "1" and only the stock codes. The view flips only when the
            // callback reports success; a failure shows the failure dialog and leaves the state as
            // it was.
            MiddlewareManager.newWatchlistProvider.delStockOrFund("1", list.map { it.stockCode ?: "" }) { boolean ->
                if (boolean) {
                    //更新view的状态
                    view.isSelected = !view.isSelected
                    // The toast text for a successful removal comes from the StringRes table.
                    ToastHelper.show(context, StringRes.stock_watchlist_removed, true)
                } else {
                    ToggleDialogHelper.handleFailure(context)
                }
            }
        } else { //加入自选
            // Adding sends the full portfolio to group "1", with false as the third argument. On
            // success a snackbar offers the group picker, and the view flips after the snackbar is
            // shown. On failure nothing is shown and the state stays.
            MiddlewareManager.newWatchlistProvider.addStockOrFund(listOf("1"), list, false) { ifSuccessful ->
                if (ifSuccessful) {
                    // context as? Activity passes null when the context is not an Activity.
                    SnackbarHelper.showSnackbarRes(
                        context as? Activity,
                        view,
                        StringRes.stock_watchlist_added,
                        StringRes.stock_watchlist_added_action,
                        { SelectGroupHelper.toSelectGroupActivity(context, list) }
                    )
                    //变更高亮状态
                    view.isSelected = !view.isSelected
                }
            }
        }
    }

    /**
     * Builds the price header: which text to show, its colour, and the icons with tips. The flags
     * come from getMarketFlags, and the tip for bit 0x40 is given data.mortgageRate.
     */
    @JvmStatic
    fun buildStockInfo(
        context: Context,
        marketCode: String,
        stockType: String,
        data: StockDetailResponse.Data,
    ): StockInfo {
        // A null price block is allowed; every field read from it below has a default.
        val price = data.price  //市场数据
        // isClosed is true when there is no security state, or when the grey market trades today.
        // In both cases the price is shown. Otherwise isNormalSecuState decides between the price
        // and the state text.
        val isClosed = price?.secuState.isNullOrEmpty() || isSameDay(data.greyMarket)
        val closedState = if (isClosed) {
            true
        } else {
            MarketHelper.isNormalSecuState(context, price?.secuState ?: "")
        }
        //涨跌数据状态
        val changeType = NumberParser.toInt(
            price?.ct,
            2
        )

        //根据涨跌获取颜色值
        val futuChangeType = if (2 == changeType) {
            // ct defaults to 2 when missing or unparseable, so both an explicit 2 and a missing
            // value give the neutral colour. Other values go to getChangeColor.
            ThemeColors.getNeutralColor(context)
        } else {
            //其它情况
            ColorManager.getChangeColor(context, changeType)
        }
        // stockType is passed on so getMarketFlags can set its special-type bit.
        val stockFlag = getMarketFlags(data, marketCode, stockType)
        val lastPrice = price?.lastPrice ?: "--"
        // 状态异常时显示状态文字而不是价格
        val closeTime =
            if (closedState) lastPrice else {
                price?.secuState ?: ""
            }
        val currency =
            price?.currency ?: ""
        // The change fields default to empty strings, unlike lastPrice, which defaults to "--".
        val changeValue = price?.changeValue ?: ""
        val changeRatio = price?.changeRatio ?: ""


        // Icons and tips are built from the same stockFlag value, so their lists line up.
        return StockInfo(
            marketCode,
            closeTime,
            currency,
            closedState,
           changeValue,
            changeRatio,
            futuChangeType,
            getStockIcons(stockFlag),
            getStockIconTips(context, stockFlag, data.mortgageRate)
        )
    }

    /**
     * 提醒我功能点击
     */
    fun onRemindClick(
        marketCode: String,
        context: Context,
        stockCode: String,
        stockType: String,
        stockName: String,
        view: View,
    ) {
        // The action is built first so it can run either at once or after login. Unsupported
        // markets get an explanation dialog instead of the reminder page.
        val action = {
            if (MiddlewareManager.userProtocol.isMarketSupported(marketCode)) {
                //跳转到设置页面
                Navigator.openStockRemind(
                    context,
                    marketCode,
                    stockCode,
                    stockName
                )
            } else {
                DialogManager.createSingleButtonDialog(
                    context,
                    alertMsg = context.getString(StringRes.stock_arrival_price_reminder),
                    button = context.getString(StringRes.middleware_i_know),
                    cancelable = true
                ).show()
            }
        }
        // The login state is checked at click time, not when the button was built.
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            action()
        } else {
            // checkLogin receives the action as its onLogin callback. onPriceReminderButtonClick
            // uses startLogin with onFinish instead.
            LoginAgent.checkLogin(onLogin = action)
        }
    }

    /**
     * 传过来的行情数据追加到 TimesharingData 中
     */
    @JvmStatic
    @Synchronized
    fun mergeTimeShares(
        data: TimeSharesDataWrapper,
        lastData: TimesharingData?,
    ): TimesharingData {
        // Only the first time-share entry of the push is used; any further entries in it are not
        // read.
        val timeShares = data.timeShares
        // The minute key is the push time formatted as HHmm, for example "0931". It is the same
        // key compared below for the same-minute test, and getTimesEntities later shows it as
        // "09:31".
        val time: String = AppDateUtils.formatTimestamp(timeShares.getTimeShares(0).ts, "HHmm", "").orEmpty()
        // Filled by position: price, minute key, average price, volume, previous close and
        // timestamp. Every other slot is an empty string.
        val marketBaseResp = MarketBaseResp(
            timeShares.getTimeShares(0).price.toString(),
            time,
            "",
            timeShares.getTimeShares(0).avgPrice.toString(),
            timeShares.getTimeShares(0).tsVol.toString(),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            timeShares.getTimeShares(0).prevClose.toString(),
            timeShares.getTimeShares(0).ts.toString(),
            "",
            "",
            ""
        )
        val mTimesharingData: TimesharingData
        if (lastData == null) { //没有旧数据
            // A new state uses graph type "-1" and stores the asset id in the eighth
            // RankItemResponse slot.
            mTimesharingData =
                TimesharingData(
                    null,
                    "-1",
                    RankItemResponse(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "${timeShares.getTimeShares(0).assetId}",
                        "",
                        "",
                        "",
                        "",
                        ""
                    ),
                    "",
                    ArrayList()
                )
            val data =
                MinuteKResponse.Data(arrayListOf(marketBaseResp), marketBaseResp, "")
            // The first group gets this entry both as its only tick and as its quote.
            mTimesharingData.graphTabData.add(data)
        } else {
            // lastData is changed in place and returned, which is why the method holds the object
            // lock.
            mTimesharingData = lastData
            // 没有可追加的分组时新建一组；同一分钟的数据覆盖最后一条
            if (mTimesharingData.graphTabData.isEmpty() || mTimesharingData.graphTabData.last().allData == null || mTimesharingData.graphTabData.last().allData?.isEmpty() == true) {
                // A new group starts when there is none, or when the last one has a null or empty
                // tick list; its quote is this entry.
                mTimesharingData.graphTabData.add(
                    MinuteKResponse.Data(arrayListOf(marketBaseResp), marketBaseResp, "")
                )
            } else if (marketBaseResp.minuteHourTime == mTimesharingData.graphTabData.last().allData?.lastOrNull()?.minuteHourTime) {
                // Same minute: the last tick is removed and this one added, so each minute keeps a
                // single tick with the newest values.
                mTimesharingData.graphTabData.last().allData?.removeLast()
                mTimesharingData.graphTabData.last().allData?.add(marketBaseResp)
            } else {
                // A different minute is appended. No time ordering is checked here;
                // shouldUpdateTimeshares is the method that compares timestamps.
                mTimesharingData.graphTabData.last().allData?.add(marketBaseResp)
            }
        }
        // The returned object is either the new state or the caller's lastData itself.
        return mTimesharingData
    }

    /**
     * 下方添加按钮数据处理
     */
    @JvmStatic
    fun getButtonList(
        context: Context,
        stockName: String,
        stockCode: String,
        stockType: String,
        marketCode: String,
        isNew: Boolean,
        canNotTrade: Boolean,
        isRemind: Boolean,
        currentFuTuQuote: Boolean,
        greyMarketInfo: GreyMarketResponse.Data?,
    ): List<Any> {
        // Same layout rules as getBottomButtonList, but with the StringRes texts and icons, no
        // reversing, and server-configured buttons added at the end.
        val buttonList = mutableListOf<Any>()

        // The Boolean selects a grey-market order (true) or a normal order (false) on the trade
        // page.
        val toTradeAction : (Boolean) -> Unit ={
            //跳转下单
            TradeHelper.openTrade(
                context,
                marketCode,
                stockCode,
                stockType,
                stockName,
                it
            )
        }
        // With the quote-source flag set, trading goes through the two-button warning first.
        val clickAction: (Boolean) -> Unit = {
            if (currentFuTuQuote) {
               showFuTuGreyMarketCanNotTradeDialog(context) { toTradeAction(it)
                }
            } else {
                toTradeAction(it)
            }
        }

        // The grey-market day wins over the new-stock and trade buttons.
        if (isSameDay(greyMarketInfo)) {
            buttonList.add(
                ButtonOrderModel(context.getString(StringRes.stock_grey_market_trade), {
                    Logs.info("click on grey market trade btn to create order")
                    clickAction(true)
                }))
        } else {
            // isNew wins over canNotTrade: a new stock gets its detail button even when trading is
            // blocked.
            if (isNew) {
                //新股详情
                buttonList.add(
                    ButtonOrderModel(context.getString(StringRes.stock_new_stock_detail), {
                        Logs.info("click on new stock detail btn to view new stock detail")
                        Navigator.openNewStock(
                            context,
                            marketCode,
                            stockCode,
                            stockName,
                            stockType
                        )
                    }))
            } else {
                //股票交易
                if (!canNotTrade) {
                    // Without this, a stock that cannot trade and is not new gets no action
                    // button.
                    buttonList.add(
                        ButtonOrderModel(context.getString(StringRes.stock_transaction), {
                            Logs.info("click on stock transaction btn to create order")
                            clickAction(false)
                        }))
                }
            }
        }

        //是否在自选列表
        val isWatchlist = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(stockCode)
        // Watchlist clicks go to onWatchlistButtonClick, which builds its own portfolio with code,
        // market and type only.
        buttonList.add(
            TextViewNormalModel(
                isWatchlist,
                context.getString(StringRes.stock_portfolio),
                IconRes.stock_ic_portfolio
            ) {
                onWatchlistButtonClick(
                    stockCode = stockCode,
                    marketCode = marketCode,
                    stockType = stockType,
                    context = context,
                    view = it
                ) //收藏
            })

        //提醒我功能
        buttonList.add(
            TextViewNormalModel(
                isRemind,
                context.getString(StringRes.stock_remind),
                IconRes.stock_ic_remind
            ) {
                onRemindClick(
                    marketCode = marketCode,
                    context = context,
                    stockCode = stockCode,
                    stockType = stockType,
                    stockName = stockName,
                    view = it
                )
            })

        // Server buttons come after the remind button, in the configuration's order.
        ServerConfigManager.getSimplifiedChineseInstance().getNewStockButtons().forEach {
            val stockTypeList = ConfigUrlHelper.parseStockTypes(it.supportStockTypes)
            // A button is added when its supportStockTypes, parsed by ConfigUrlHelper, contains
            // this stockType string exactly. Its link is built from the stock's market, code, type
            // and name.
            if (stockTypeList.contains(stockType)) {
                buttonList.add(
                    StockButtonModel(
                        title = it.title,
                        linkURL = ConfigUrlHelper.buildLinkUrl(
                            it.linkURL,
                            marketCode,
                            stockCode,
                            stockType,
                            stockName
                        ),
                        iconURL = it.iconURL,
                        id = it.identifier
                    )
                )
            }
        }
        // A new list on every call; nothing is cached.
        return buttonList
    }

    /**
     * 自选按钮点击：已选中时移出自选，否则加入自选
     */
    fun onWatchlistButtonClick(
        stockCode: String,
        marketCode: String,
        stockType: String,
        context: Context,
        view: View
    ) {
        // This portfolio has no name fields, unlike the one built in getBottomButtonList.
        val portfolios = arrayListOf(
            Portfolio(stockCode = stockCode, marketCode = marketCode, stockType = stockType)
        )
        if (view.isSelected) {
            val newWatchlistProvider = MiddlewareManager.newWatchlistProvider
            // Removal from group "1" by code. The view flips and a toast appears only on success;
            // a failure calls ToggleDialogHelper.show.
            newWatchlistProvider.delStockOrFund("1", portfolios.map { it.stockCode ?: "" }) { success ->
                if (success) {
                    view.isSelected = !view.isSelected
                    ToastHelper.show(context, StringRes2.watchlist_remove_success, true)
                } else {
                    ToggleDialogHelper.show(context)
                }
            }
        } else {
            // On a successful add, the snackbar action opens the group picker for this portfolio
            // and the view flips. A failed add changes nothing.
            MiddlewareManager.newWatchlistProvider.addStockOrFund(listOf("1"), portfolios, false) { success ->
                if (success) {
                    SnackbarHelper.showSnackbarRes(
                        context as? Activity,
                        view,
                        StringRes2.watchlist_added,
                        StringRes2.watchlist_added_action
                    ) {
                        SelectGroupHelper.toSelectGroupActivity(context, portfolios)
                    }
                    view.isSelected = !view.isSelected
                }
            }
        }
    }

    /**
     * 到价提醒按钮点击，未登录时先登录
     */
    fun onPriceReminderButtonClick(
        marketCode: String,
        context: Context,
        stockCode: String,
        stockType: String,
        stockName: String,
        view: View
    ) {
        // Unsupported markets get a cancelable one-button dialog instead of the reminder page.
        val action: () -> Unit = {
            if (MiddlewareManager.userProtocol.isMarketSupported(marketCode)) {
                Navigator.openStockRemind(context, marketCode, stockCode, stockName)
            } else {
                DialogManager.createSingleButtonDialog(
                    context,
                    alertMsg = context.getString(StringRes2.stock_arrival_price_reminder),
                    button = context.getString(StringRes2.middleware_i_know),
                    cancelable = true
                ).show()
            }
        }
        // The login state is read when the button is clicked.
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            action()
        } else {
            // The action runs from onFinish when the login flow ends.
            LoginAgent.startLogin(onFinish = { action() })
        }
    }

    /**
     * True when any item is a ButtonOrderModel, the trade, new-stock or grey-market action; false
     * for an empty list.
     */
    fun containsButtonOrderModel(list: List<Any>): Boolean {
        return list.any { it is ButtonOrderModel }
    }

    // ========== 交易列表相关 ==========

    /**
     * 构建交易列表图表数据
     *
     * @param context Context
     * @param data 交易列表响应数据
     * @param preClose 昨收价
     * @param marketCode 市场代码
     * @return 图表信息列表
     */
    fun buildTradeListItems(
        context: Context,
        data: TradeListResponse,
        preClose: String,
        marketCode: String
    ): List<GraphInfoItem> {
        // An empty trade list gives an empty result before preClose is looked at.
        if (data.data.isEmpty()) {
            return emptyList()
        }

        // A non-numeric preClose makes the base 0, so every positive price compares as higher.
        val sumPri = if (NumberFormatter.isNumber(preClose)) {
            preClose.toFloat()
        } else {
            0f
        }
        // The result has one entry per trade, in the response's order.
        val productDatas = ArrayList<GraphInfoItem>(data.data.size)

        for (i in data.data.indices) {
            val md = data.data[i]
            // The trade time is formatted to hours and minutes only.
            val title = DateUtils.formatSecondsHm(md.time)
            val price = md.price.toString()
            // Price decimals depend on the market code.
            val cash = NumberFormatter.formatPrice(
                price,
                MarketHelper.getPriceDecimals(marketCode)
            )
            val quantity = NumberFormatter.formatVolume(context, md.volume)
            // compareTo gives a negative, zero or positive value against the base, or null when
            // the price string does not parse. Base 10.0 and price 10.2 give a positive value, so
            // getChangeColor picks the rising colour.
            val priceFloat = price.toFloatOrNull()
            val color = MarketHelper.getChangeColor(
                priceFloat?.compareTo(sumPri)
            )

            // Trade type 0 stays 0, 1 becomes -1, and every other value becomes 1.
            val type = when (md.type) {
                0 -> 0
                1 -> -1
                else -> 1
            }

            val trade = GraphInfoItem(title, cash, quantity, color, type)
            // The position comes from the trade's pos; the tag and description texts are cleared
            // to "".
            trade.setPosition(md.pos)
            trade.setTagText("")
            trade.setDescText("")
            productDatas.add(trade)
        }
        return productDatas
    }

    /**
     * Label for the given position, HK or non-HK variant
     *
     * @param isHK Whether it is HK market
     * @param position Position
     * @return Label
     */
    fun getLabelByMarket(isHK: Boolean, position: Int): String {
        // Example: position 1 gives "8" for HK and "9" otherwise. Positions outside the mapped
        // ranges give "7".
        return if (isHK) getLevelTypeCode(position) else getLevelFlagCode(position)
    }

    /**
     * 构建交易列表详情数据（详细时间格式）
     *
     * @param context Context
     * @param data 交易列表响应数据
     * @param preClose 昨收价
     * @param marketCode 市场代码
     * @return 图表信息列表
     */
    fun buildTradeListDetailItems(
        context: Context,
        data: TradeListResponse,
        preClose: String,
        marketCode: String
    ): List<GraphInfoItem> {
        // Same steps as buildTradeListItems; only the time format differs.
        if (data.data.isEmpty()) {
            return emptyList()
        }

        val sumPri = if (NumberFormatter.isNumber(preClose)) {
            preClose.toFloat()
        } else {
            0f
        }
        val productDatas = ArrayList<GraphInfoItem>(data.data.size)

        for (i in data.data.indices) {
            val md = data.data[i]
            // The trade time includes seconds here.
            val title = DateUtils.formatSecondsHms(md.time)
            val price = md.price.toString()
            val cash = NumberFormatter.formatPrice(
                price,
                MarketHelper.getPriceDecimals(marketCode)
            )
            val quantity = NumberFormatter.formatVolume(context, md.volume)
            val priceFloat = price.toFloatOrNull()
            val color = MarketHelper.getChangeColor(
                priceFloat?.compareTo(sumPri)
            )

            val type = when (md.type) {
                0 -> 0
                1 -> -1
                else -> 1
            }

            val trade = GraphInfoItem(title, cash, quantity, color, type)
            trade.setPosition(md.pos)
            trade.setTagText("")
            trade.setDescText("")
            productDatas.add(trade)
        }
        return productDatas
    }

    /**
     * 资金流数据：原始 List<List<String>> 转为 List<FlowMinute>
     */
    fun parseFlowMinutes(ret: List<List<String>>?): List<MoneyInfoResponse.Data.FlowMinute> {
        // Null input gives an empty list.
        val arr = ArrayList<MoneyInfoResponse.Data.FlowMinute>()
        ret?.forEach { sub ->
            if (sub.size == 2) {
                arr.add(
                    MoneyInfoResponse.Data.FlowMinute(
                        time = sub[0],
                        flowValue = sub[1].toDouble()
                    )
                )
            }
        }
        return arr
    }

    /**
     * 股票状态文字（listDate/stockStatus）
     */
    fun buildStockStatusText(context: Context, stockStatus: String, listDate: String): String {
        // trimIndent strips the shared indent, leaving the status text and the listing-date text
        // on two lines joined by a newline. A non-numeric stockStatus reaches getStatusText as
        // null.
        return """
            ${StockStatusHelper.getStatusText(context, stockStatus.toIntOrNull())}
            ${MarketHelper.getListDateText(context, listDate)}
            """.trimIndent()
    }

    /**
     * 计算交易分钟数
     */
    fun getTradingMinutes(greyMarketInfo: GreyMarketResponse.Data?): Int {
        if (greyMarketInfo != null) {
            // Times are read as HHmmss numbers; values that do not parse become 0.
            val startTime: Long = NumberParser.parseLong(greyMarketInfo.startTime, 0L)
            val endTime: Long = NumberParser.parseLong(greyMarketInfo.endTime, 0L)
            // Hours and minutes are subtracted separately. Start "093000" and end "160000" give
            // hours 16 - 9 = 7 and minutes (0 - 3000) / 100 = -30, so 7 × 60 - 30 = 390.
            val hours: Long = (endTime / 10000) - (startTime / 10000)
            val minutes: Long = ((endTime % 10000) - (startTime % 10000)) / 100
            // A negative minute part is allowed and simply lowers the total, as in the example.
            val minutesAll = hours * 60 + minutes
            return minutesAll.toInt()
        }
        // Without grey-market info, the fixed value 391 is returned.
        return 391
    }

    /**
     * 判断市场状态是否为 11
     */
    fun isMarketActive(greyMarketInfo: GreyMarketResponse.Data?): Boolean {
        // A missing or non-numeric marketState gives null, and so false.
        val state = greyMarketInfo?.marketState?.toIntOrNull()
        return state == 11
    }

    /**
     * 判断系统时间是否与 date 在同一天
     */
    fun isSameDay(greyMarketInfo: GreyMarketResponse.Data?): Boolean {
        if (greyMarketInfo != null) {
            // systemTime, given as yyyy-MM-dd HH:mm:ss, is cut to yyyyMMdd and parsed again, so
            // its time of day is gone before the comparison.
            val d1: Date? = AppDateUtils.parseDate(
                AppDateUtils.reformatDate(greyMarketInfo.systemTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", ""),
                "yyyyMMdd"
            )
            // date is parsed as yyyy-MM-dd, which also lands at the start of its day.
            val d2: Date? = AppDateUtils.parseDate(greyMarketInfo.date, "yyyy-MM-dd")
            // Date equality compares instants, both at the start of their day. A null d1 gives
            // false, and a null d2 with a non-null d1 also gives false.
            d1?.let { return it == d2 }
        }
        return false
    }

    /**
     * 将开始/结束时间转为可读数组
     */
    fun formatTimeSlots(greyMarketInfo: GreyMarketResponse.Data?): Array<String> {
        // Null info gives an empty array, not three empty strings.
        if (greyMarketInfo == null) {
            return emptyArray()
        }
        // HHmmss becomes HH:mm, so "093000" becomes "09:30".
        var start = AppDateUtils.reformatDate(greyMarketInfo.startTime, "HHmmss", "HH:mm", "")
        var end = AppDateUtils.reformatDate(greyMarketInfo.endTime, "HHmmss", "HH:mm", "")

        // The middle slot is always empty, and a null conversion becomes "".
        return arrayOf(start ?: "", "", end ?: "")
    }

    fun formatTimeRange(extra: Extra): String? {
        val startTime = extra.startTime
        val endTime = extra.endTime
        // Either time missing or empty gives null, so no half range is ever returned.
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return null
        val start = AppDateUtils.reformatDate(startTime, "HHmmss", "HH:mm", "")
        val end = AppDateUtils.reformatDate(endTime, "HHmmss", "HH:mm", "")
        // Example: "093000" and "160000" give "09:30-16:00".
        return String.format("%s-%s", start, end)
    }

    /**
     * 判断是否需要更新分时数据：已有最后一条的时间不晚于新数据时间
     */
    fun shouldUpdateTimeshares(data: TimeSharesDataWrapper, lastData: TimesharingData?): Boolean {
        // With nothing stored yet (no state, no group, or an empty last group), every push counts
        // as newer.
        if (lastData != null && lastData.graphTabData.isNotEmpty()
            && !lastData.graphTabData.last().allData.isNullOrEmpty()
        ) {
            // The last tick's date is read as a number; a non-numeric value counts as 0, which
            // lets any push through.
            val lastTime = lastData.graphTabData.last().allData?.last()?.date?.toLongOrNull() ?: 0
            val newTime = data.timeShares.getTimeShares(0).ts
            // Equal timestamps return true, so a repeat of the last tick still merges and replaces
            // it in mergeTimeShares.
            return lastTime <= newTime
        }
        return true
    }

    /**
     * 根据股票基础信息获取标签列表
     * @param flag 股票基础属性
     * @param rate 抵押率，为空时显示 --
     * @return 股票标签列表
     */
    @JvmStatic
    fun getStockIconTips(
        context: Context,
        flag: Int,
        rate: String?
    ): List<StockIconTipsItem> {
        // Tips follow the same bit tests in the same order as getStockIcons, so the two lists line
        // up when built from the same flag.
        val iconTipsList = mutableListOf<StockIconTipsItem>()
        if ((flag and 0x400) == 0x400) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_HK,
                    context.getString(StringRes.stock_market_hk_label)
                )
            )
        }
        if ((flag and 0x800) == 0x800) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_US,
                    context.getString(StringRes.stock_market_us_label)
                )
            )
        }
        if ((flag and 0x1000) == 0x1000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_A,
                    context.getString(StringRes.stock_market_a_label)
                )
            )
        }
        if ((flag and 0x8000) == 0x8000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_CONNECT,
                    context.getString(StringRes.stock_hk_a_label)
                )
            )
        }
        // 0x2000 and 0x4000 share the connect icon but have different labels.
        if ((flag and 0x2000) == 0x2000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_CONNECT,
                    context.getString(StringRes.stock_hgt_label)
                )
            )
        }
        if ((flag and 0x4000) == 0x4000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_CONNECT,
                    context.getString(StringRes.stock_sgt_label)
                )
            )
        }
        // The 0x40 tip shows the rate in its description and passes true in its fourth argument.
        // Tapping it logs and opens a one-button explanation dialog.
        if ((flag and 0x40) == 0x40) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_RZJR,
                    context.getString(StringRes.stock_support_margin),
                    context.getString(StringRes.stock_detail_margin_access, rate ?: "--"),
                    true,
                    {
                        Logs.log("on margin access click, show stock margin mortgage rate dialog")
                        val alert = DialogManager.createSingleButtonDialog(
                            context = context,
                            title = context.getString(StringRes.stock_margin_mortgage_rate_title),
                            alertMsg = context.getString(StringRes.stock_mortgage_rate_explain),
                            button = context.getString(StringRes.middleware_verify),
                        )
                        alert.show()
                    }
                )
            )
        }
        // Level tips prefer the server's levelName for that market and level, read again on every
        // call. An empty or missing name falls back to the bundled string. Their description
        // action opens the quotes page.
        if ((flag and 0x40000) == 0x40000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV2,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.hk?.lv2?.levelName.orEmpty(),
                        context.getString(StringRes.stock_vip_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    descriptionAction = {
                        Navigator.openMyQuotes(context)
                    })
            )
        }
        if ((flag and 0x20000) == 0x20000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV1,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.hk?.lv1?.levelName.orEmpty(),
                        context.getString(StringRes.stock_vip_lv1_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    descriptionAction = {
                        Navigator.openMyQuotes(context)
                    })
            )
        }
        // Delayed tips carry only an icon and a name, with no description or action.
        if ((flag and 0x10000) == 0x10000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV0,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.hk?.lv0?.levelName.orEmpty(),
                        context.getString(StringRes.stock_quote_hk_delay)
                    )
                )
            )
        }
        if ((flag and 0x200000) == 0x200000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_US_LV2,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.us?.lv2?.levelName.orEmpty(),
                        context.getString(StringRes.stock_vip_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    descriptionAction = {
                        Navigator.openMyQuotes(context)
                    })
            )
        }
        if ((flag and 0x100000) == 0x100000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV1,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.us?.lv1?.levelName.orEmpty(),
                        context.getString(StringRes.stock_vip_lv1_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    descriptionAction = {
                        Navigator.openMyQuotes(context)
                    })
            )
        }
        if ((flag and 0x80000) == 0x80000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV0,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.us?.lv0?.levelName.orEmpty(),
                        context.getString(StringRes.stock_quote_us_delay)
                    )
                )
            )
        }
        if ((flag and 0x1000000) == 0x1000000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV2,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.cn?.lv2?.levelName.orEmpty(),
                        context.getString(StringRes.stock_vip_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    descriptionAction = {
                        Navigator.openMyQuotes(context)
                    })
            )
        }
        if ((flag and 0x800000) == 0x800000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV1,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.cn?.lv1?.levelName.orEmpty(),
                        context.getString(StringRes.stock_quote_cn_vl1)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    descriptionAction = {
                        Navigator.openMyQuotes(context)
                    })
            )
        }
        if ((flag and 0x400000) == 0x400000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV0,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getQuotLevel()?.cn?.lv0?.levelName.orEmpty(),
                        context.getString(StringRes.stock_quote_cn_delay)
                    )
                )
            )
        }
        // The returned list is mutable and new on every call.
        return iconTipsList
    }

    /**
     * KLine的响应实体转换为可用于绘制K线的实体
     * @param kLineResp 后台返回的K线数据
     * @param isCnMarketNoStar 是否为非科创板的A股，是则成交量除以100
     * @param isMinuteKType 是否为分钟K线，决定日期格式
     *
     * @return 可用于绘制K线的[KLineEntity]数据源
     */
    @JvmStatic
    fun toKLineEntities(
        kLineResp: StockKLineResponse?,
        isCnMarketNoStar: Boolean,
        isMinuteKType: Boolean
    ): List<KLineEntity> {
        val entities = mutableListOf<KLineEntity>()
        // A null response gives an empty list before any row is read.
        if (kLineResp == null) {
            return entities
        }

        // Null or empty data also gives an empty list.
        val rows = kLineResp.data
        if (rows.isNullOrEmpty()) {
            return entities
        }
        //用于标记周期切换的月份值
        var lastMonth: String? = null


        // Rows are converted in order; none is dropped.
        rows.forEach {
            // Columns are read as 0 timestamp, 1 open, 2 high, 3 low, 4 close, 5 volume and 7
            // previous close. Unparseable numbers become 0.0.
            val high = NumberParser.toAppDouble(it[2], 0.0)
            val low = NumberParser.toAppDouble(it[3], 0.0)
            val open = NumberParser.toAppDouble(it[1], 0.0)
            val close = NumberParser.toAppDouble(it[4], 0.0)
            // Change is close minus column 7. A missing previous close reads as 0.0, which makes
            // the change equal the close.
            val changePrice = close - NumberParser.toAppDouble(it[7], 0.0)
            var volume = NumberParser.toAppDouble(it[5], 0.0)
            // 成交量换算为手数
            if (isCnMarketNoStar) {
                // Example: a volume of 12,300 becomes 123 when the flag is set.
                volume /= 100
            }
            // Column 0 must parse as Long, or toLong() throws and stops the whole conversion.
            // Minute charts format it as yyyyMMddHHmmss, others as yyyyMMdd.
            val instant = nullToEmpty(DateUtils.formatDate(Date(it[0].toLong()), if (isMinuteKType) {
                "yyyyMMddHHmmss"
            } else {
                "yyyyMMdd"
            }))
            //标记周期切换的月份值
            var status = false
            // The first row always starts a month, because lastMonth begins null. After that, only
            // rows whose yyyyMM differs from the previous row's are marked. Rows in months 01, 01,
            // 02 give true, false, true. A date shorter than 8 characters neither marks nor
            // updates lastMonth.
            if (!TextUtils.isEmpty(instant) && instant.length >= 8) {
                val yearAndMonth = instant.substring(0, 6)
                if (yearAndMonth != lastMonth) {
                    status = true
                }
                lastMonth = yearAndMonth
            }
            // The raw column 0 string goes in as the last field.
            val kLineEntity = KLineEntity(
                status,
                instant,
                high,
                low,
                open,
                close,
                changePrice,
                volume,
                NumberParser.toAppDouble("--", 0.0),
                NumberParser.toAppDouble("--", 0.0),
                NumberParser.toAppDouble("--", 0.0),
                it[0]
            )

            // One entity per row, in row order.
            entities.add(kLineEntity)
        }

        return entities
    }

    /**
     * 根据股票详细信息获取市场标志位
     *
     * @param marketCode [MarketCode]
     */
    @JvmStatic
    fun getMarketFlags(data: StockDetailResponse.Data?, marketCode: String, stockType: String): Int {
        // A different bit set from getStockFlags. isPOS gives 0x100, isVCM 0x10, isCAS 0x8, isTong
        // 0x4 and a mortgage rate 0x40. Then 0x2 or 0x200 comes from the push setting, and 0x80
        // from a special stock type.
        var flags = 0

        if (data != null) {
            // Each field counts as set when it parses to a Long above 0; null or non-numeric text
            // counts as 0.
            val isPos = NumberParser.toAppLong(data.isPOS, 0L) > 0L
            if (isPos) {
                flags = flags or 0x100
            }
            val isVcm = NumberParser.toAppLong(data.isVCM, 0L) > 0L
            if (isVcm) {
                flags = flags or 0x10
            }
            val isCas = NumberParser.toAppLong(data.isCAS, 0L) > 0L
            if (isCas) {
                flags = flags or 0x8
            }
            val isTong = NumberParser.toAppLong(data.isTong, 0L) > 0L
            if (isTong) {
                flags = flags or 0x4
            }
            // Elvis binds tighter than >, so this reads (length ?: 0) > 0. Any non-empty
            // mortgageRate, even "0", sets 0x40.
            val hasMortgageRate = data.mortgageRate?.length ?: 0 > 0
            if (hasMortgageRate) {
                flags = flags or 0x40
            }
        }

        // The push checks do not depend on data, so they run even when data is null.
        val userProtocol = MiddlewareManager
        // Push quotes set 0x2; when isPushQuot is false, 0x200 is set instead.
        val pushQuot = userProtocol.isPushQuot(marketCode)
        if (pushQuot) {
            flags = flags or 0x2
        }
        if (!userProtocol.isPushQuot(marketCode)) {
            flags = flags or 0x200
        }
        // The special-type bit depends only on stockType and is also set when data is null.
        val hkDelay = MarketRules.isSpecialStockType(stockType)
        if (hkDelay) {
            flags = flags or 0x80
        }

        return flags
    }

    fun findCapitalChartIndex(viewList: List<Pair<String, BaseNormalFragment>>): Int {
        // Returns the first position holding a CapitalChartFragment, or -1 when there is none.
        for (index in viewList.indices) {
            val entry = viewList[index]
            if (null != entry.second && entry.second is CapitalChartFragment) {
                return index
            }
        }

        return -1
    }

    // mms holds the quote fields: buy levels at 30-49 and 70-79, sell levels at 50-69 and 80-89,
    // and the broker queue as JSON at 90.
    fun buildBrokerBuy(
        context: Context,
        price: String,
        mms: List<String>,
        preClose: Double
    ): BrokerBuy? =
        if (mms.size <= 28) null else {
            // Requires mms to hold more than 28 entries, then reads up to index 90. The totals are
            // the first buy and sell level volumes, mms[40] and mms[60]. They are returned as they
            // are, even when the ratio cannot be computed.
            var totalBuy: String = mms[40]
            var totalBuy2: String = mms[60]
            var ratioBuy: String = "--"
            var ratioSell: String = "--"
            try {
                    // Example: 300 and 100 give a total of 400, so 75 and 25 go to formatPercent.
                    // A zero total leaves both ratios "--". A non-numeric value throws into the
                    // empty catch and also leaves "--".
                    val total: Float = totalBuy.toFloat() + totalBuy2.toFloat()
                if (total != 0.0f) {
                    ratioBuy = NumberFormatter.formatPercent(totalBuy.toFloat() / total * 100.0f)
                    ratioSell = NumberFormatter.formatPercent(totalBuy2.toFloat() / total * 100.0f)
                } else {
                    ratioBuy = "--"
                    ratioSell = "--"
                }
            } catch (e: Exception) {
            }
            // Buy level k (1 to 10) reads price mms[29+k], paired field mms[69+k] and volume
            // mms[39+k], formatted with formatAmount. It also stores the sign of price against
            // preClose as "-1", "0" or "1", and the raw volume.
            val buys: ArrayList<LevelBean> = ArrayList()
            val sells: java.util.ArrayList<LevelBean> = ArrayList()
            // Sell levels are only parsed when every buy level parsed.
            var buysParsed = false
            // A failure partway keeps the levels already added. A bad volume at mms[43], for
            // example, leaves three buy levels.
            try {
                val buyLabel: String = context.getString(AppStrings.stock_buy_level, "1")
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
                // Reached only when all ten buy levels were added.
                buysParsed = true
            } catch (e: java.lang.Exception) {
            }
            // Sells read prices mms[50..59], paired fields mms[80..89] and volumes mms[60..69] the
            // same way. A failure here also keeps the levels before it.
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
            // Both stay null unless the broker JSON parses.
            var brokerBuyList: java.util.ArrayList<BrokerBean>? = null
            var brokerSellList: java.util.ArrayList<BrokerBean>? = null
            // mms[90] is parsed with Gson as a BrokerQueueVo. Each queue item's stocker becomes a
            // broker code, with "--" as its name. A null item or a parse error leaves the lists
            // null.
            try {
                val brokerQueueVo: BrokerQueueVo =
                    Gson().fromJson<BrokerQueueVo>(mms[90], BrokerQueueVo::class.java)
                val buyBrokers: java.util.ArrayList<BrokerBean> = ArrayList()
                for (item: QueueItemVo? in brokerQueueVo.buyQueue) {
                    buyBrokers.add(BrokerBean(item!!.stocker.toString() + "", "--"))
                }
                // Set before the sell loop, so a failure there keeps the buy list and leaves only
                // the sell list null.
                brokerBuyList = buyBrokers
                val sellBrokers: java.util.ArrayList<BrokerBean> = ArrayList()
                for (item: QueueItemVo? in brokerQueueVo.sellQueue) {
                    sellBrokers.add(BrokerBean(item!!.stocker.toString() + "", "--"))
                }
                brokerSellList = sellBrokers
            } catch (e: java.lang.Exception) {
            }
            // The third and fourth arguments are the buy and sell shares.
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

    fun indexOfStockDetail(
        viewList: List<kotlin.Pair<String?, BaseNormalFragment?>?>
    ): Int {
        // Returns the first StockDetailFragment position, or -1. Entries must not be null, since
        // !! throws on them.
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

    fun indexOfTab(
        tab: String?,
        viewList: List<kotlin.Pair<String?, BaseNormalFragment?>?>
    ): Int {
        var tabIndex: Int = -1
        // A null or empty tab returns -1 without scanning.
        if (!TextUtils.isEmpty(tab)) {
            var i: Int = 0
            val length: Int = viewList.size
            while (true) {
                if (i >= length) break
                val fragment: BaseNormalFragment? = viewList[i]!!.second
                // Route keys map to page classes: news, notice, report, money (capital chart),
                // analys, companyintro (brief info), option (derivatives) and finance. Any other
                // key, such as constituent, finds nothing.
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

    fun buildStockInfo(context: Context, data: StockInfoNewModel, stockType: String): StockDetailItems? {
        // stockType must be numeric, or toInt() throws.
        val typeInt: Int =  stockType.toInt()
        // The first match wins. Index and fund types, and every unmatched type, use
        // buildStockDetails; bond uses buildCommonStockInfo; US stock uses buildMarketStats;
        // warrant uses buildWarrantDetailItems; option uses buildStockDetailItems; ETF uses
        // buildWarrantInfo.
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
     * Builds the bond rows in this order: open, preClose, high, low, turnover, volume, turnRate,
     * totalVal, amplitude, committee, pe, volRate, lotSize, epsp, fMktVal, bps, pb and
     * averageRate. Amounts use the number-unit setting, percents keep their sign via
     * formatPercentValue(..., true), and prices use the market's decimals.
     */
    fun buildCommonStockInfo(context: Context, data: StockInfoNewModel): StockDetailItems? {
        val items: MutableList<DetailItem> = java.util.ArrayList()
        // preClose is parsed once, with 0 as the default, and is used only to colour open, high
        // and low.
        val preClose: Float = NumberParser.parseFloat(data.preClose, 0F)
        try {
            // Price decimals come from the market part of assetId. If this lookup throws, the
            // catch returns an empty list.
            val code = MarketHelper.getMarketCode(data.assetId)
            val dp: Int = MarketHelper.getDecimalPlaces(code)
            // The first four rows use zdk ids 3, 2, 4 and 5, and later rows use -12 and 13. These
            // are the same ids getStockDetailModel reads from server grids; rows without an id use
            // "--".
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
            // The -12 row gets an empty ItemValue list rather than null.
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
            // Only the PE row passes true in the fifth argument, matching the zdk 13 rule in
            // getStockDetailModel.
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
            // Lot size is shown as its plain toString(), with no formatting.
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
        // Returns whatever rows were added before any failure.
        return StockDetailItems(items)
    }

    fun  showFuTuGreyMarketCanNotTradeDialog(
        context: Context,
        confirmAction: ActionCallback
    ) {
        // Only the right, trade, button runs confirmAction. The message is aligned to the start by
        // Gravity.START.
        val dialog = DialogManager.createTwoButtonDialog(
            context,
            alertMsg = context.getString(StringRes2.stock_grey_market_not_tradable),
            leftButton = context.getString(StringRes2.middleware_cancel),
            rightButton = context.getString(StringRes2.middleware_trade),
            confirmAction = { _, _ -> confirmAction.call() },
            alertMsgGravity = Gravity.START
        )
        dialog.show()
    }

    /**
     * 构建股票详情列表
     */
    fun buildStockDetails(context: Context, data: StockInfoNewModel, stockType: Int): StockDetailItems {
        // Rows in a fixed order: open, preClose, high, low, turnover, volume, turnRate, totalVal,
        // fMktVal, amplitude, total, flShr, committee, pe, volRate, lotSize, week52high,
        // week52low, hishigh, hislow and averageRate. The market-value label switches to the HK
        // string when isStockHk(stockType) is true.
        val items = mutableListOf<DetailItem>()
        // preClose is parsed once. Open, high and low are coloured with calcChange against it, and
        // every other row uses the primary text colour.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)

        try {
            // Price decimals come from the market derived from assetId. Amounts are formatted with
            // the language setting.
            val assetId = MarketRules.getMarket(data.assetId)
            val decimal = MarketRules.getPriceDecimal(assetId)

            // 今开
            items.add(DetailItem(
                suffix = "3",
                name = context.getString(R.string.stock_open_today),
                value = NumberFormatHelper.formatPrice(data.open, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.open, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 昨收
            items.add(DetailItem(
                suffix = "2",
                name = context.getString(R.string.stock_prev),
                value = NumberFormatHelper.formatPrice(data.preClose, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最高
            items.add(DetailItem(
                suffix = "4",
                name = context.getString(R.string.middleware_highest),
                value = NumberFormatHelper.formatPrice(data.high, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.high, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 最低
            items.add(DetailItem(
                suffix = "5",
                name = context.getString(R.string.middleware_lowest),
                value = NumberFormatHelper.formatPrice(data.low, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.low, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交额
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_turnover),
                value = NumberFormatHelper.formatAmount(context, data.turnover, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_stock_volume),
                value = NumberFormatHelper.formatAmount(context, data.volume, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 换手率
            items.add(DetailItem(
                suffix = "-12",
                name = context.getString(R.string.stock_turnover_rate),
                value = NumberFormatHelper.formatPercent(data.turnRate, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = ArrayList<ItemValue>()
            ))

            // 市值，港股与其他市场使用不同文案
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(if (MarketRules.isStockHk(stockType)) R.string.stock_hk_total_value else R.string.stock_total_value),
                value = NumberFormatHelper.formatAmount(context, data.totalVal, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 流通市值
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_circulation_value),
                value = NumberFormatHelper.formatAmount(context, data.fMktVal, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 振幅
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_amplitude),
                value = NumberFormatHelper.formatPercent(data.amplitude, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 总股本
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_total_stock),
                value = NumberFormatHelper.formatAmount(context, data.total, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 流通股本
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_circulation_stock),
                value = NumberFormatHelper.formatAmount(context, data.flShr, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 委比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_committee),
                value = NumberFormatHelper.formatPercent(data.committee, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 市盈率
            items.add(DetailItem(
                suffix = "13",
                name = context.getString(R.string.stock_stk_pe),
                value = NumberFormatHelper.formatDecimal(data.pe, decimal, withGrouping = false),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = true,
                endIcons = null
            ))

            // 量比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_proportion),
                value = NumberFormatHelper.formatPercent(data.volRate, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 每手股数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_lots),
                value = data.lotSize.toString(),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 52周最高
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_high_52_week),
                value = NumberFormatHelper.formatPrice(data.week52high, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 52周最低
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_low_52_week),
                value = NumberFormatHelper.formatPrice(data.week52low, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 历史最高
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_high_his),
                value = NumberFormatHelper.formatPrice(data.hishigh, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 历史最低
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_low_his),
                value = NumberFormatHelper.formatPrice(data.hislow, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 均价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_average_price),
                value = NumberFormatHelper.formatPrice(data.averageRate, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

        } catch (e: Exception) {
            // 出错时返回已构建的部分
        }

        return StockDetailItems(items)
    }

    /**
     * 构建涡轮信息列表
     */
    fun buildWarrantInfo(context: Context, data: StockInfoNewModel): StockDetailItems {
        // Rows in this order: open, preClose, high, low, turnover, volume, preMiumRate, priceside,
        // lotSize, strikelLevel, osRatio, dogFallSpot, diffCallLevel, osvol, leverageRatio,
        // entitlementPrice, maturity, leverage, entitlementRatio and lastTradingDate. Text fields
        // such as priceside, maturity and the leverage values pass through unformatted.
        val items = mutableListOf<DetailItem>()
        // Only open, high and low are coloured against preClose, which defaults to 0.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)

        try {
            // Prices, strike and distances use the market's decimals; percentages keep their
            // percent sign.
            val assetId = MarketRules.getMarket(data.assetId)
            val decimal = MarketRules.getPriceDecimal(assetId)

            // 今开
            items.add(DetailItem(
                suffix = "3",
                name = context.getString(R.string.stock_open_today),
                value = NumberFormatHelper.formatPrice(data.open, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.open, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 昨收
            items.add(DetailItem(
                suffix = "2",
                name = context.getString(R.string.stock_prev),
                value = NumberFormatHelper.formatPrice(data.preClose, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最高
            items.add(DetailItem(
                suffix = "4",
                name = context.getString(R.string.middleware_highest),
                value = NumberFormatHelper.formatPrice(data.high, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.high, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 最低
            items.add(DetailItem(
                suffix = "5",
                name = context.getString(R.string.middleware_lowest),
                value = NumberFormatHelper.formatPrice(data.low, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.low, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交额
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_turnover),
                value = NumberFormatHelper.formatAmount(context, data.turnover, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_stock_volume),
                value = NumberFormatHelper.formatAmount(context, data.volume, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 溢价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_premium),
                value = NumberFormatHelper.formatPercent(data.preMiumRate, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 价内/价外
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_price_out_in),
                value = data.priceside,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 每手份数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_lots),
                value = data.lotSize.toString(),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 行使价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_turbo_exercise_price),
                value = NumberFormatHelper.formatPrice(data.strikelLevel, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 街货占比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_turbo_ratio),
                value = NumberFormatHelper.formatPercent(data.osRatio, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 打和价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_break_even_point),
                value = NumberFormatHelper.formatPrice(data.dogFallSpot, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 距回收价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_reclaim_price_differ),
                value = NumberFormatHelper.formatPrice(data.diffCallLevel, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 街货量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_outstanding),
                value = NumberFormatHelper.formatAmount(context, data.osvol, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 杠杆比率
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_leverage_ratio),
                value = data.leverageRatio,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 兑换价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_hgj),
                value = NumberFormatHelper.formatPrice(data.entitlementPrice, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 到期日
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_maturity_day),
                value = data.maturity,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 实际杠杆
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_effective_lever),
                value = data.leverage,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 兑换比率
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_exchange_ratio),
                value = data.entitlementRatio,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最后交易日
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_trade_last_date),
                value = data.lastTradingDate,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

        } catch (e: Exception) {
            // 出错时返回已构建的部分
        }

        return StockDetailItems(items)
    }

    /**
     * 构建市场统计信息
     */
    fun buildMarketStats(context: Context, data: StockInfoNewModel): StockDetailItems {
        // Rows in this order: open, preClose, high, low, turnover, volume, then upNums, downNums
        // and evenNums as raw strings, amplitude as a percent, and volRate unformatted.
        val items = mutableListOf<DetailItem>()
        // preClose defaults to 0 and only colours open, high and low.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)

        try {
            // Decimals come from the market derived from assetId.
            val assetId = MarketRules.getMarket(data.assetId)
            val decimal = MarketRules.getPriceDecimal(assetId)

            // 今开
            items.add(DetailItem(
                suffix = "3",
                name = context.getString(R.string.stock_open_today),
                value = NumberFormatHelper.formatPrice(data.open, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.open, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 昨收
            items.add(DetailItem(
                suffix = "2",
                name = context.getString(R.string.stock_prev),
                value = NumberFormatHelper.formatPrice(data.preClose, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最高
            items.add(DetailItem(
                suffix = "4",
                name = context.getString(R.string.middleware_highest),
                value = NumberFormatHelper.formatPrice(data.high, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.high, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 最低
            items.add(DetailItem(
                suffix = "5",
                name = context.getString(R.string.middleware_lowest),
                value = NumberFormatHelper.formatPrice(data.low, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.low, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交额
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_turnover),
                value = NumberFormatHelper.formatAmount(context, data.turnover, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_stock_volume),
                value = NumberFormatHelper.formatAmount(context, data.volume, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 上涨家数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_up_num),
                value = data.upNums,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 下跌家数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_down_num),
                value = data.downNums,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 平盘家数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_even_num),
                value = data.evenNums,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 振幅
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_amplitude),
                value = NumberFormatHelper.formatPercent(data.amplitude, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 量比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_proportion),
                value = data.volRate,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

        } catch (e: Exception) {
            // 出错时返回已构建的部分
        }

        return StockDetailItems(items)
    }

    fun nonEmptyOrDefault(levelName: String, defaul: String): String {
        // Only an empty levelName returns defaul; any other text, even spaces, is returned as it
        // is.
        if (TextUtils.isEmpty(levelName)) {
            return defaul
        }

        return levelName
    }

    /**
     * Rows for the option type that buildStockInfo sends here, in this order: open, preClose,
     * high, low, turnover, volume, preMiumRate, sideAction, lotSize, strikeLevelMax, incomeRate,
     * osRatio, strikeLevelMin, lossRate, osvol, leverageRatio, iv, maturity, leverage, delta and
     * lastTradingDate.
     */
    fun buildStockDetailItems(context: Context, data: StockInfoNewModel): StockDetailItems {
        val list = mutableListOf<DetailItem>()

        // preClose defaults to 0 when it does not parse.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)
        try {
            // The market code and decimals come from assetId. iv and delta are also formatted with
            // these price decimals.
            val market = MarketHelper.getMarketCode(data.assetId)
            val decimals = MarketHelper.getPriceDecimals(market)

            // Only open, high and low use getColor with calcChange; the other rows use the default
            // text colour.
            list.add(DetailItem("3", context.getString(StringRes2.stock_open_today), NumberFormatter.formatPrice(data.open, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.open, preClose)), false, null))
            list.add(DetailItem("2", context.getString(StringRes2.stock_prev), NumberFormatter.formatPrice(data.preClose, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("4", context.getString(StringRes2.middleware_highest), NumberFormatter.formatPrice(data.high, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.high, preClose)), false, null))
            list.add(DetailItem("5", context.getString(StringRes2.middleware_lowest), NumberFormatter.formatPrice(data.low, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.low, preClose)), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_turnover), NumberFormatter.formatAmount(context, data.turnover, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_stock_volume), NumberFormatter.formatAmount(context, data.volume, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))

            // Amounts in this builder use the unit-style setting, and percents pass true to keep
            // the percent sign.
            list.add(DetailItem("--", context.getString(StringRes2.middleware_premium), NumberFormatter.formatPercent(data.preMiumRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_inside_in_out), data.sideAction, ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.stock_lots), data.lotSize.toString(), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.text_ceiling_price), NumberFormatter.formatPrice(data.strikeLevelMax, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.inside_earning_rate), NumberFormatter.formatPercent(data.incomeRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_turbo_ratio), NumberFormatter.formatPercent(data.osRatio, true), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.text_lower_limit_price), NumberFormatter.formatPrice(data.strikeLevelMin, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_inside_loss_rate), NumberFormatter.formatPercent(data.lossRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_outstanding), NumberFormatter.formatAmount(context, data.osvol, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.leverage_ratio), data.leverageRatio, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.volatility_subscription), NumberFormatter.formatPrice(data.iv, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_maturity_day), data.maturity, ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.effective_lever), data.leverage, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_delta), NumberFormatter.formatPrice(data.delta, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_trade_last_date), data.lastTradingDate, ThemeColors.getDefaultTextColor(context), false, null))
        } catch (e: Exception) {
            // 出错时保留已生成的条目
        }

        return StockDetailItems(list)
    }

    /**
     * Warrant rows in this order: open, preClose, high, low, turnover, volume, preMiumRate,
     * strikelLevel, lotSize, dogFallSpot, iv, delta, osRatio, leverageRatio, entitlementPrice,
     * osvol, leverage, entitlementRatio, maturity and lastTradingDate.
     */
    fun buildWarrantDetailItems(context: Context, data: StockInfoNewModel): StockDetailItems {
        val list = mutableListOf<DetailItem>()

        // preClose defaults to 0 and colours only the first four rows' open, high and low.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)
        try {
            // A throw in the decimal lookup leaves the list empty.
            val market = MarketHelper.getMarketCode(data.assetId)
            val decimals = MarketHelper.getPriceDecimals(market)

            // zdk ids 3, 2, 4 and 5 tag the four price rows as in the other builders; every other
            // row uses "--".
            list.add(DetailItem("3", context.getString(StringRes2.stock_open_today), NumberFormatter.formatPrice(data.open, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.open, preClose)), false, null))
            list.add(DetailItem("2", context.getString(StringRes2.stock_prev), NumberFormatter.formatPrice(data.preClose, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("4", context.getString(StringRes2.middleware_highest), NumberFormatter.formatPrice(data.high, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.high, preClose)), false, null))
            list.add(DetailItem("5", context.getString(StringRes2.middleware_lowest), NumberFormatter.formatPrice(data.low, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.low, preClose)), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_turnover), NumberFormatter.formatAmount(context, data.turnover, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_stock_volume), NumberFormatter.formatAmount(context, data.volume, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_premium), NumberFormatter.formatPercent(data.preMiumRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.turbo_exercise_price), NumberFormatter.formatPrice(data.strikelLevel, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.stock_lots), data.lotSize.toString(), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.break_even_point), NumberFormatter.formatPrice(data.dogFallSpot, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.volatility_subscription), NumberFormatter.formatPrice(data.iv, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_delta), NumberFormatter.formatPrice(data.delta, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.stock_turbo_ratio), NumberFormatter.formatPercent(data.osRatio, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.leverage_ratio), data.leverageRatio, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_hgj), NumberFormatter.formatPrice(data.entitlementPrice, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.stock_outstanding), NumberFormatter.formatAmount(context, data.osvol, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.effective_lever), data.leverage, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.exchange_ratio), data.entitlementRatio, ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_maturity_day), data.maturity, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_trade_last_date), data.lastTradingDate, ThemeColors.getDefaultTextColor(context), false, null))
        } catch (e: Exception) {
            // 出错时保留已生成的条目
        }

        return StockDetailItems(list)
    }

    //根据 tab 列表、市场编码和产品类型创建对应的 Fragment
    fun createTabFragments(
        list: List<KeyTitle>,// tab 列表
        map: MutableMap<String, BaseNormalFragment>,// 缓存 Fragment 列表
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String,
        isTong: Boolean
    ): List<Pair<String, BaseNormalFragment>> {
        // Pairs are (tab title, fragment) in the order of the incoming list.
        val resultList = mutableListOf<Pair<String, BaseNormalFragment>>()//返回的Fragment列表

        list.forEach {
            // Each key yields at most one page. Unknown keys, and pages whose market or type
            // checks fail, give null and are skipped, so the result can be shorter than the list.
            val fragment = when (it.key) {
                "companyintro" -> {//公司简介
                    // companyintro needs company data or a company intro for the market, plus a
                    // stock type.
                    if ((MarketHelper.hasCompanyData(marketCode) || MarketHelper.hasCompanyIntro(marketCode)) && MarketHelper.isStockType(stockType)) {
                        BriefInfoFragment.create(marketCode, stockCode, stockType)

                    } else {
                        null
                    }
                }
                "finance" -> {//财务信息

                    // finance needs company data for the market and a stock type.
                    if (MarketHelper.hasCompanyData(marketCode) && MarketHelper.isStockType(stockType)) {
                        StockFinancialFragment.newInstance(
                                stockName,
                                stockCode,
                                marketCode
                        )
                    } else {
                        null
                    }
                }
                "notice" -> {//公告
                    NoticeListFragment.newInstance(stockName, stockCode, marketCode)
                }
                "report" -> {//研报
                    ReportListFragment.newInstance(
                            stockName,
                            stockCode,
                            marketCode,
                            stockType
                    )
                }
                "news" -> {//新闻
                    NewsListFragment.newInstance(
                            stockName,
                            stockCode,
                            marketCode
                    )
                }
                "analys" -> {//分析
                    AnalysisFragment.newInstance(
                            stockName,
                            stockCode,
                            marketCode,
                            stockType
                    )
                }
                "money" -> {//资金
                    // The capital page gets isTong right after creation.
                    CapitalChartFragment.newInstance(marketCode, stockCode, stockType).apply {
                        this.updateTongVisibility(isTong)
                    }
                }
                "constituent" -> {//成份股
                    // The constituent page uses the stock code as the index code with the INDEX
                    // rank module.
                    MarketRankListFragment.newInstance(stockCode, RankModule.INDEX)
                }
                "option" -> {//衍生品
                    DerivativesFragment.newInstance(marketCode, stockCode)
                }
                else -> {
                    null
                }
            }

            // The cached entry is keyed by the tab key and the pair by the tab title. A repeated
            // key overwrites the cached page but adds another tab.
            fragment?.let { _fragment ->
                map[it.key] = _fragment//对应的 Fragment 缓存起来
                resultList.add(Pair(it.title, _fragment))//获取对应的 Fragment
            }
        }

        // The log records how many pages were created.
        Logs.info("get stock fragment list, resultListSize = ${resultList.size}")

        return resultList
    }

    /**
     * 根据字符串列表构建股票信息对象
     * @param list 待解析的股票信息列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的结构化股票信息对象
     */
    fun buildStockInfoFromList(
        list: List<String>,
        context: Context
    ): StockInfoNewModel {
        // Indices are not in constructor order; for example list[7] fills the sixth argument and
        // list[5] the seventh. The list needs at least 53 entries, and indices 17 and 51 must
        // parse as Int and Long or the call throws. The order book comes from buildBrokerBuy2 on
        // this same list, with list[8] as the previous close, or 0.0 when that is not numeric.
        val stockInfo = StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[7],
            list[5],
            list[10],
            list[8],
            list[6],
            list[9],
            list[11],
            list[13],
            list[21],
            list[15],
            "",
            "",
            list[12],
            list[19],
            "",
            "",
            list[16],
            list[14],
            list[17].toInt(),
            list[23],
            list[24],
            list[51].toLong(),
            buildBrokerBuy2(
                context, list[2], list, list[8].toDoubleOrNull() ?: 0.0
            ),
            "",
            "",
            "",
            "",
            "",
            list[22],
            list[18],
            list[20]
        ).apply {
            // sType at 47 must parse as Int, or the call throws.
            this.sType = list[47].toInt()
            // 是否是 AH股, 默认是 false
            val isAH = list[48]
            // parseBoolean is true only for "true" in any letter case, so a value such as "1"
            // gives false.
            this.isAHStock = if (!TextUtils.isEmpty(isAH)) java.lang.Boolean.parseBoolean(isAH) else false
            // ts is null when list[49] is not a number.
            this.ts = list[49].toLongOrNull()
            this.currency = list[50]
            val hsgt = list[52]
            // isHSGT needs the exact string "1".
            this.isHSGT = TextUtils.equals("1", hsgt)           // 默认不是沪港通标的
        }

        return stockInfo
    }

    /**
     * 将字符串列表解析为股票信息 model
     * @param list 待解析的信息列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的信息
     */
    fun buildIndexStockInfo(list: List<String>, context: Context): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[10],
            list[7],
            list[8],
            list[9],
            "", "", "", "", "", "", "", "", "", "", "", "",
            list[13].toInt(),
            list[26],
            list[27],
            0L,
            buildBrokerBuy(
                context, list[2], list, list[7].toDoubleOrNull() ?: 0.0
            ),
            "", "", "", "", "", "", "", "",
            list[11],
            list[14],
            list[17],
            list[21],
            list[24],
            list[16],
            list[20],
            list[94],
            list[19],
            list[23],
            list[95],
            list[22],
            list[25],
            "", "", "", "", "",
            list[15],
            list[18],
            list[12]
        ).apply {
            // sType at 91 must parse as Int, as must list[13] above. The list needs at least 96
            // entries, because index 95 is read. The order book comes from buildBrokerBuy on this
            // same list, with list[7] as the previous close.
            sType = list[91].toInt()
            // ts is null when list[92] is not a number.
            ts = list[92].toLongOrNull()
            currency = list[93]
        }

    /**
     * 将字符串列表解析为股票信息 model
     * @param list 待解析的数据列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的股票信息
     */
    fun buildOverseasStockInfo(list: List<String>, context: Context): StockInfoNewModel {
        // The first 27 arguments take list[0..26] in order, as toStockInfoModel does.
        // parseBrokerBuyFallback builds the book from a copy of the list, with list[8] as the
        // previous close. Indices 90 to 96 fill the trailing fields, sType, the AH flag, ts and
        // currency, so at least 97 entries are needed.
        val stockInfoModel = StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[7],
            list[8],
            list[9],
            list[10],
            list[11],
            list[12],
            list[13],
            list[14],
            list[15],
            list[16],
            list[17],
            list[18],
            list[19],
            list[20],
            list[21],
            list[22],
            list[23].toInt(),
            list[24],
            list[25],
            list[26].toLong(),
            parseBrokerBuyFallback(
                context, list[2], list.toMutableList(), list[8].toDoubleOrNull() ?: 0.0
            ),
            "",
            "",
            "",
            list[90],
            list[91],
            list[92]
        ).apply {
            // sType at 93 must parse as Int.
            sType = list[93].toInt()
            // An empty entry gives false; otherwise only "true", in any letter case, gives true.
            isAHStock = if (!TextUtils.isEmpty(list[94]))
                java.lang.Boolean.parseBoolean(list[94]) else false
            ts = list[95].toLongOrNull()
            currency = list[96]
        }
        return stockInfoModel
    }

    /**
     * No order book (null) and a lot size of 0. Index 16 fills the eighth argument, ahead of 7, 8
     * and 9.
     */
    fun buildMinimalStockInfo(list: List<String>): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[16],
            list[7],
            list[8],
            list[9],
            "",
            list[15],
            "", "", "", "", "", "", "", "",
            list[17],
            "",
            0,
            list[10],
            list[11],
            0L,
            null,
            list[12],
            list[13],
            list[14]
        ).apply {
            // sType, ts and currency come from indices 18 to 20, so the list needs at least 21
            // entries.
            sType = list[18].toInt()
            ts = list[19].toLongOrNull()
            currency = list[20]
        }

    /**
     * Same fixed prefix and book parsing as buildIndexStockInfo, with list[7] as the previous
     * close, but different tail positions and empty strings where this type has no value.
     */
    fun buildFundStockInfo(list: List<String>, context: Context): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[10],
            list[7],
            list[8],
            list[9],
            "", "", "", "", "", "", "", "", "", "", "", "",
            list[13].toInt(),
            list[26],
            list[27],
            0L,
            buildBrokerBuy(
                context, list[2], list, list[7].toDoubleOrNull() ?: 0.0
            ),
            "", "", "", "", "", "", "", "",
            list[11],
            "",
            "",
            list[22],
            list[23],
            list[18],
            list[21],
            "",
            list[19],
            list[20],
            "",
            list[24],
            list[25],
            list[12],
            list[14],
            list[15],
            list[16],
            list[17]
        ).apply {
            // sType, ts and currency again come from indices 91 to 93.
            sType = list[91].toInt()
            ts = list[92].toLongOrNull()
            currency = list[93]
        }

    /**
     * 将字符串列表解析为股票信息 model, 并根据盘前/盘后信息设置时段
     * @param list 待解析的数据列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的股票信息
     */
    fun buildUsStockInfo(list: List<String>, context: Context): StockInfoNewModel {
        // The first 27 arguments take list[0..26] in order, and no order book is attached. Entries
        // 27 to 34 fill the tail fields, sType, the plate record, ts and currency.
        val model = StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[7],
            list[8],
            list[9],
            list[10],
            list[11],
            list[12],
            list[13],
            list[14],
            list[15],
            list[16],
            list[17],
            list[18],
            list[19],
            list[20],
            list[21],
            list[22],
            list[23].toInt(),
            list[24],
            list[25],
            list[26].toLong(),
            null,
            "",
            "",
            "",
            list[27],
            list[28],
            list[29]
        )
        // sType at 30 must parse as Int.
        model.sType = list[30].toInt()
        // parsePlate returns null for a missing or malformed record. The plate text then matches
        // neither fixed string, and usPeriod becomes "2".
        model.plateBeforeLate = parsePlate(list[32])
        // 盘前为 "0", 盘后为 "1", 其他为 "2"
        model.usPeriod = if ((model.plateBeforeLate?.text ?: "") == "\u76d8\u524d") {
            "0"
        } else if ((model.plateBeforeLate?.text ?: "") == "\u76d8\u540e") {
            "1"
        } else {
            "2"
        }
        // ts is null when list[33] is not a number.
        model.ts = list[33].toLongOrNull()
        model.currency = list[34]
        return model
    }

    /**
     * Rows 11 to 24 fill the tail fields; sType, ts and currency come from 90 to 92.
     */
    fun buildAStockInfo(list: List<String>, context: Context): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[10],
            list[7],
            list[8],
            list[9],
            "", "", "", "", "", "", "", "", "", "", "", "",
            list[13].toInt(),
            list[25],
            list[26],
            0L,
            parseBrokerBuy(
                context, list[2], list.toMutableList(), list[7].toDoubleOrNull() ?: 0.0
            ),
            "", "", "", "", "", "", "", "",
            list[11],
            list[12],
            list[14],
            list[15],
            list[16],
            list[17],
            list[18],
            list[19],
            list[20],
            list[21],
            list[22],
            list[23],
            list[24]
        ).apply {
            // The book is parsed by the four-argument parseBrokerBuy on a copy of the list, with
            // list[7] as the previous close.
            sType = list[90].toInt()
            ts = list[91].toLongOrNull()
            currency = list[92]
        }


    /**
     * 生成股票详情页的 tab fragment
     * @param list [KeyTitle] tab 列表
     * @param map [MutableMap] 存储 fragment 的引用, 用于 notify item
     * @return [List] 页卡列表
     */
    fun buildTabFragments(
        context: Context,
        list: List<KeyTitle>,
        map: MutableMap<String, BaseNormalFragment>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String,
        isTong: Boolean,
        listener: ConstituentFragment.TabListener
    ): List<Pair<String, BaseNormalFragment>> {
        // Tabs come out in the same order as the incoming KeyTitle list. The map holds the same
        // fragment under each tab key, so a repeated key adds a second tab and the map keeps only
        // the last one.
        var result: MutableList<Pair<String, BaseNormalFragment>> = mutableListOf()
        // Holds the quote pair when the server list has one, so the check below can tell whether
        // to add it.
        var stockDetailFragment: Pair<String, BaseNormalFragment>? = null
        // Holds the derivatives pair for the same reason.
        var derivativeFragment: Pair<String, BaseNormalFragment>? = null
        // Keys not handled below are ignored and add no tab.
        for (item in list) {
            when (item.key) {
                "companyintro" -> {
                    // The company intro needs an HK or US market and a stock type.
                    if ((MarketHelper.isHkMarket(marketCode) || MarketHelper.isUsMarket(marketCode))
                        && MarketHelper.isStockType(stockType)
                    ) {
                        val temp = item.title to BriefInfoFragment
                            .create(marketCode, stockCode, stockType)
                        map["companyintro"] = temp.second
                        result.add(temp)
                    }
                }
                "analys" -> {
                    val temp = item.title to AnalysisFragment
                        .newInstance(stockName, stockCode, marketCode, stockType)
                    map["analys"] = temp.second
                    result.add(temp)
                }
                "option" -> {
                    val temp = item.title to DerivativesFragment
                        .newInstance(marketCode, stockCode)
                    map["option"] = temp.second
                    derivativeFragment = temp
                    result.add(temp)
                }
                "constituent" -> {
                    val temp = item.title to MarketRankListFragment
                        .newInstance(stockCode, RankModule.INDEX)
                    map["constituent"] = temp.second
                    result.add(temp)
                }
                "news" -> {
                    val temp = item.title to NewsListFragment
                        .newInstance(stockName, stockCode, marketCode)
                    map["news"] = temp.second
                    result.add(temp)
                }
                "notice" -> {
                    val temp = item.title to NoticeListFragment
                        .newInstance(stockName, stockCode, marketCode)
                    map["notice"] = temp.second
                    result.add(temp)
                }
                "report" -> {
                    val temp = item.title to ReportListFragment
                        .newInstance(stockName, stockCode, marketCode, stockType)
                    map["report"] = temp.second
                    result.add(temp)
                }
                "finance" -> {
                    // Finance needs an HK market and a stock type.
                    if (MarketHelper.isHkMarket(marketCode) && MarketHelper.isStockType(stockType)) {
                        val temp = item.title to StockFinancialFragment
                            .newInstance(stockName, stockCode, marketCode)
                        map["finance"] = temp.second // 存储到 map 里
                        result.add(temp) // 存储到 list
                    }
                }
                "quote" -> {
                    // The quote page gets isTong when it is created.
                    val temp = item.title to StockDetailFragment
                        .newInstance(marketCode, stockCode, stockType, isTong)
                    map["quote"] = temp.second
                    stockDetailFragment = temp
                    result.add(temp)
                }
                else -> {
                }
            }
        }

        // 该类型始终需要"行情"&"期权"页卡, 缺少时手动加入
        if (MarketHelper.supportsDerivatives(stockType)) {
            // contains(null) is false, so a missing quote tab is always created here and put
            // first.
            if (!result.contains(stockDetailFragment)) {
                val temp = context.getString(R.string.middleware_quote) to
                        StockDetailFragment.newInstance(marketCode, stockCode, stockType, isTong)
                map["quote"] = temp.second
                result.add(0, temp)
            }

            // The derivatives page goes to position 1, right after the quote page, or to 0 when
            // the list is empty.
            if (!result.contains(derivativeFragment)) {
                val temp = context.getString(R.string.middleware_derivatives) to
                        DerivativesFragment.newInstance(marketCode, stockCode)
                map["option"] = temp.second
                // After the quote check above the list is never empty on this path, so index 1 is
                // in range.
                if (result.isEmpty()){
                    result.add(temp)
                }else{
                    result.add(1, temp)
                }
            }
        }
        // The logged count is the list size minus one.
        Logs.info("get stock fragment list, resultListSize = " + (result.size - 1)
                + " extra item is stockDetailFragment")
        return result
    }

    fun buildPlateModel(data: StockDetailResponse.Data): PlateBeforeLaterPanel? {
        // Panels are tried in the order posFlag, vcmFlag, casFlag. The first flag equal to "1"
        // wins, and null means none of them is set.
        if (data.posFlag == "1") {
            val posResp = data.posResp
            // valueOrDash turns a missing price into "--", which also serves as the fallback for
            // the formatted value.
            val price = valueOrDash(posResp?.iePrice)
            // Formatted to 3 decimals.
            val formattedPrice = DecimalUtils.formatString(price, 3, valueOrDash(posResp?.iePrice))
            // Price and volume print as "price/volume". Ranges print as "low-high" with "--" for
            // each missing end, so low "12.1" with no high gives "12.1---". The direction row
            // passes an empty value, true and the raw direction instead of text.
            return PlateBeforeLaterPanel(
                titleId = StringRes2.posTitle,
                iconId = IconRes.posIcon,
                listInfo = listOf(
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posPriceVolumeLabel,
                        value = "$formattedPrice/${valueOrDash(posResp?.ieValume)}"
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posBalanceLabel,
                        value = valueOrDash(posResp?.amount.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posEquilibriumLabel,
                        value = valueOrDash(posResp?.referencePrice.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        StringRes2.posDirectionLabel,
                        "",
                        true,
                        posResp?.direction
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posBuyRangeLabel,
                        value = "${valueOrDash(posResp?.posLowBuyPrice)}-${valueOrDash(posResp?.posHighBuyPrice)}"
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posSellRangeLabel,
                        value = "${valueOrDash(posResp?.posLowSellPrice)}-${valueOrDash(posResp?.posHighSellPrice)}"
                    ),
                )
            )
        }
        // VCM times are Unix seconds formatted as HH:mm:ss and joined as "start-end". Prices are
        // formatted to 3 decimals, with the raw value as the fallback.
        if (data.vcmFlag == "1") {
            return PlateBeforeLaterPanel(
                titleId = StringRes2.vcmTitle,
                iconId = IconRes.vcmIcon,
                listInfo = listOf(
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posEquilibriumLabel,
                        value = DecimalUtils.formatString(data.vcmRefPrice, 3, data.vcmRefPrice).orEmpty()
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.vcmTimeLabel,
                        value = "${AppDateUtils.formatUnixSecondsString(data.vcmBeginTime, "HH:mm:ss", "").orEmpty()}-${
                            AppDateUtils.formatUnixSecondsString(data.vcmEndTime, "HH:mm:ss", "").orEmpty()
                        }"
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.vcmPriceRangeLabel,
                        value = "${DecimalUtils.formatString(data.vcmLowPrice, 3, data.vcmLowPrice).orEmpty()}-${
                            DecimalUtils.formatString(data.vcmHighPrice, 3, data.vcmHighPrice).orEmpty()
                        }"
                    ),
                )
            )
        }
        if (data.casFlag == "1") {
            // CAS uses the POS layout without the buy and sell ranges, plus one price-range row
            // built from casOrVcmLowPrice and casOrVcmHighPrice.
            val price = DecimalUtils.formatString(valueOrDash(data.casIePrice), 3, valueOrDash(data.casIePrice))
            return PlateBeforeLaterPanel(
                titleId = StringRes2.casTitle,
                iconId = IconRes.casIcon,
                listInfo = listOf(
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posPriceVolumeLabel,
                        value = "$price/${valueOrDash(data.casIeValume)}"
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posBalanceLabel,
                        value = valueOrDash(data.casBalance.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.posEquilibriumLabel,
                        value = valueOrDash(data.casEquilibriumPrice.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        StringRes2.posDirectionLabel,
                        "",
                        true,
                        data.casDirection
                    ),
                    PlateBeforeLaterItemModel(
                        keyNameId = StringRes2.vcmPriceRangeLabel,
                        value = "${valueOrDash(data.casOrVcmLowPrice)}-${valueOrDash(data.casOrVcmHighPrice)}"
                    ),
                )
            )
        }
        return null
    }

    /**
     * Reads a zdk -12 item's decoded JSON list into ItemValue rows in list order.
     */
    fun parseKeyValueItems(itemBean: ItemBean): List<ItemValue> {
        val itemValueList = mutableListOf<ItemValue>()
        // Gson decodes untyped JSON arrays to ArrayList and objects to LinkedTreeMap, with numbers
        // as Double. A non-list value gives an empty result.
        val dataList = itemBean.value as? ArrayList<*>
        dataList?.forEach {
            // Entries that are not maps are skipped.
            val item = it as? LinkedTreeMap<*, *> ?: return@forEach
            // Example: {"zdk":1,"k":"A","v":"B"} becomes ItemValue("1.0", "A", "B"). A missing or
            // non-number zdk gives "0", and a missing k or v gives "--".
            val zdk = (item["zdk"] as? Double)?.toString() ?: "0"
            val key = (item["k"] as? String) ?: "--"
            val value = (item["v"] as? String) ?: "--"
            itemValueList.add(ItemValue(zdk, key, value))
        }
        return itemValueList
    }

    fun buildDetailHeader(
        context: Context,
        data: StockDetailResponse.Data,
        stockCode: String,
        stockType: String,
        marketCode: String,
        selectedGreyMarketType: Int,
    ): StockHeader {
        // Both grey-market quotes may be null; the regular price is the final fallback.
        val fuTuGreyMarket = data.fuTuGreyMarket
        val huiLiGreyMarket = data.huiLiGreyMarket
        val price = data.price
        val priceInfo: String
        val colorType: Int
        // selectedGreyMarketType 0 uses the first grey-market quote checked here, and 1 the
        // second, each only when present. Otherwise the regular price is shown. Each branch
        // defaults colorType to 2.
        if (fuTuGreyMarket != null && selectedGreyMarketType == 0) {
            priceInfo = "${fuTuGreyMarket.price.orEmpty()} ${fuTuGreyMarket.changeValue.orEmpty()} ${fuTuGreyMarket.changeRatio.orEmpty()}"
            colorType = NumberParser.parseInt(fuTuGreyMarket.colorType, 2)
        } else if (huiLiGreyMarket != null && selectedGreyMarketType == 1) {
            priceInfo = "${huiLiGreyMarket.price.orEmpty()} ${huiLiGreyMarket.changeValue.orEmpty()} ${huiLiGreyMarket.changeRatio.orEmpty()}"
            colorType = NumberParser.parseInt(huiLiGreyMarket.colorType, 2)
        } else {
            // Missing price parts become empty strings, so the text may have empty gaps between
            // single spaces.
            priceInfo = "${price?.lastPrice.orEmpty()} ${price?.changeValue.orEmpty()} ${price?.changeRatio.orEmpty()}"
            colorType = NumberParser.parseInt(price?.ct, 2)
        }
        // supportDelete is true only when delay parses to exactly 1. The right arrow needs an
        // active security state and a supported market. The share configuration gets isTong as a
        // Long, 0 when missing.
        return StockHeader(
            title = data.title.orEmpty(),
            subtitle = data.subtitle?.content.orEmpty(),
            priceInfo = priceInfo,
            colorType = colorType,
            supportDelete = NumberParser.parseLong(data.delay, 0L) == 1L,
            showRightArrow = StockHelper.isSecuStateActive(context, price?.secuState.orEmpty())
                    && StockHelper.isSupportedMarket(marketCode),
            greyMarket = data.greyMarket,
            secuState = price?.secuState,
            sharedBtnConfig = StockHelper.getSharedBtnConfig(
                context,
                stockCode,
                stockType,
                marketCode,
                price?.secuState.orEmpty(),
                NumberParser.parseLong(data.isTong, 0L)
            )
        )
    }

    // list holds bid prices at 27..31, bid volumes at 32..36, ask prices at 37..41 and ask volumes at 42..46
    fun buildBrokerBuy2(
        context: Context,
        price: String,
        list: List<String>,
        preClose: Double
    ): BrokerBuy? {
        // Lists of 25 or fewer entries give null, though the reads go up to index 46.
        if (list.size <= 25) return null

        // The totals are the first bid and ask volumes, at 32 and 42.
        val bidPrice = list[32]
        val askPrice = list[42]

        // Example: 400 and 600 give 40 and 60 to formatPercent. A zero total or an unparseable
        // volume gives "--" for both.
        val bidRate = try {
            val bid = list[32].toFloat()
            val ask = list[42].toFloat()
            val total = bid + ask
            if (total != 0f) {
                val r1 = (bid / total) * 100
                val r2 = (ask / total) * 100
                NumberFormatter.formatPercent(r1) to NumberFormatter.formatPercent(r2)
            } else {
                "--" to "--"
            }
        } catch (e: Exception) {
            "--" to "--"
        }
        val buyLevels = mutableListOf<LevelBean>()
        val sellLevels = mutableListOf<LevelBean>()
        // Five buy levels read price 26+k and volume 31+k; five sell levels read price 36+k and
        // volume 41+k. The second field is empty. A failing level stops every later one, sells
        // included.
        try {

            // Volumes go through formatVolume, and the raw string is kept as the last field.
            buyLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelBuyLabel,
                        "1"
                    ), list[27], "", NumberFormatter.formatVolume(context, list[32].toLong()),
                    list[27].toDouble().compareTo(preClose).toString(), list[32]
                )
            )
            buyLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelBuyLabel,
                        "2"
                    ), list[28], "", NumberFormatter.formatVolume(context, list[33].toLong()),
                    list[28].toDouble().compareTo(preClose).toString(), list[33]
                )
            )
            buyLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelBuyLabel,
                        "3"
                    ), list[29], "", NumberFormatter.formatVolume(context, list[34].toLong()),
                    list[29].toDouble().compareTo(preClose).toString(), list[34]
                )
            )
            buyLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelBuyLabel,
                        "4"
                    ), list[30], "", NumberFormatter.formatVolume(context, list[35].toLong()),
                    list[30].toDouble().compareTo(preClose).toString(), list[35]
                )
            )
            buyLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelBuyLabel,
                        "5"
                    ), list[31], "", NumberFormatter.formatVolume(context, list[36].toLong()),
                    list[31].toDouble().compareTo(preClose).toString(), list[36]
                )
            )

            sellLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelSellLabel,
                        "1"
                    ), list[37], "", NumberFormatter.formatVolume(context, list[42].toLong()),
                    list[37].toDouble().compareTo(preClose).toString(), list[42]
                )
            )
            sellLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelSellLabel,
                        "2"
                    ), list[38], "", NumberFormatter.formatVolume(context, list[43].toLong()),
                    list[38].toDouble().compareTo(preClose).toString(), list[43]
                )
            )
            sellLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelSellLabel,
                        "3"
                    ), list[39], "", NumberFormatter.formatVolume(context, list[44].toLong()),
                    list[39].toDouble().compareTo(preClose).toString(), list[44]
                )
            )
            sellLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelSellLabel,
                        "4"
                    ), list[40], "", NumberFormatter.formatVolume(context, list[45].toLong()),
                    list[40].toDouble().compareTo(preClose).toString(), list[45]
                )
            )
            sellLevels.add(
                LevelBean(
                    context.getString(
                        AppStrings.levelSellLabel,
                        "5"
                    ), list[41], "", NumberFormatter.formatVolume(context, list[46].toLong()),
                    list[41].toDouble().compareTo(preClose).toString(), list[46]
                )
            )
        } catch (e: Exception) {
        }

        // The broker lists are null here; only parseBrokerBuy, its fallback and buildBrokerBuy
        // fill them.
        return BrokerBuy(
            bidPrice,
            askPrice,
            bidRate.first,
            bidRate.second,
            buyLevels,
            sellLevels,
            null,
            null
        )
    }

    /**
     * Builds the header from a positional quote model rather than a detail response.
     */
    fun buildStockInfoHeader(
        context: Context,
        data: StockInfoNewModel,
        stockCode: String,
        stockType: String,
        marketCode: String,
        isRefresh: Boolean,
        greyMarketResponse: GreyMarketResponse.Data?,
    ): StockHeader {
        // Price and change are formatted by market type; change percent keeps its sign.
        val marketType = StockHelper.marketType(marketCode)
        val priceText = buildString {
            append(NumberFormatter.formatPrice(data.price, marketType))
            append(" ")
            append(NumberFormatter.formatPrice(data.change, marketType))
            append(" ")
            append(NumberFormatter.formatChangePct(data.changePct, true))
        }
        // colorType and supportDelete below come from constant string inputs, not from data.
        val colorType = NumberParser.parseInt("0", 2)
        // Unusual statuses show their own string. Otherwise the status text is followed by the
        // tick time as MM-dd HH:mm:ss, using 0 when ts is null.
        val status = if (StockHelper.isUnusualStatus(context, data.status)) {
            context.getString(StockHelper.getStatusRes(data.status))
        } else {
            buildString {
                append(StockStatusHelper.getStatusText(context, data.status?.toIntOrNull()))
                append(" ")
                append(AppDateUtils.formatTimestamp(data.ts ?: 0L, "MM-dd HH:mm:ss", "").orEmpty())
            }
        }
        // The title is name(assetId). isRefresh goes into refreshTime, and the share configuration
        // gets isZht.
        return StockHeader(
            title = "${data.name}(${data.assetId})",
            subtitle = status,
            priceInfo = priceText,
            colorType = colorType,
            supportDelete = NumberParser.parseLong("0", 0L) == 1L,
            showRightArrow = StockHelper.isSecuStateActive(context, data.status)
                    && StockHelper.isSupportedMarket(marketCode),
            greyMarket = greyMarketResponse,
            secuState = data.status,
            sharedBtnConfig = StockHelper.getSharedBtnConfig(
                context,
                stockCode,
                stockType,
                marketCode,
                data.status,
                data.isZht
            ),
            refreshTime = isRefresh
        )
    }

    /**
     * Builds a chart state with one minute group from a time-share response.
     */
    fun buildTimesharingData(
        graphType: Int,
        assetIds: String,
        data: TimesharingResponse,
        secuState: String,
    ): TimesharingData {
        // The asset id goes in the eighth RankItemResponse slot, the same slot mergeTimeShares
        // uses.
        val timesharingData: TimesharingData = TimesharingData(
            null,
            graphType.toString(),
            RankItemResponse("", "", "", secuState, "", "", "", assetIds, "", "", "", "", ""),
            "",
            arrayListOf()
        )
        // One empty group is always added, so the result has a group even when the response has no
        // rows.
        val minuteKData = MinuteKResponse.Data(arrayListOf(), null, "")
        timesharingData.graphTabData.add(minuteKData)
        // only the first row's width is checked before every row is read
        if (!data.data.isNullOrEmpty() && data.data.isNotEmpty() && data.data[0].size >= 5) {
            // Each row is read as 0 timestamp, 1 price, 2 average price and 3 volume. The
            // timestamp is also formatted to HHmm for the minute key. minPrice, maxPrice and
            // preClose from the response repeat in every tick.
            data.data.forEach {
                val marketBaseResp = MarketBaseResp(
                    it[1],
                    AppDateUtils.formatTimestamp(it[0].toLong(), "HHmm", "").orEmpty(),
                    "",
                    it[2],
                    it[3],
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    data.minPrice,
                    data.maxPrice,
                    data.preClose,
                    it[0],
                    "",
                    "",
                    ""
                )
                // The first row becomes the group's quote.
                if (minuteKData.quote == null) minuteKData.quote = marketBaseResp
                // allData was created as an empty list above, so the !! holds.
                minuteKData.allData!!.add(marketBaseResp)
            }
        }
        return timesharingData
    }

    fun buildTimesharingData(
        graphType: Int,
        assetIds: String,
        secuState: String,
        data: NewStockDetail
    ): TimesharingData {
        // Carries the grey-market timing and the listing date, but no chart rows; the group list
        // starts empty.
        return TimesharingData(
            GreyMarketResponse.Data(
                secuState,
                data.stockDetail.greyTradeStartTime,
                data.stockDetail.greyTradeEndTime,
                data.stockDetail.greyTradeDate,
                data.stockDetail.sysTime,
                ""
            ),
            graphType.toString(),
            RankItemResponse("", "", "", secuState, "", "", "", assetIds, "", "", "", "", ""),
            data.stockDetail.listingDate,
            ArrayList()
        )
    }

    /**
     * Holds at most one tip, and none for markets where createTipModel gives null.
     */
    fun getTipList(marketCode: String): List<Any> {
        val list = mutableListOf<Any>()
        createTipModel(marketCode)?.let {
            list.add(it)
        }
        return list
    }
    fun buildFragmentTabs(
        context: Context,
        map: MutableMap<String, BaseNormalFragment>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String
    ): List<Pair<String, BaseNormalFragment>> {
        // Pages come in this order: isIndex gives constituent, isStock news, isEquity, isReit or
        // isBond notice, isEquity or isReit money, isStock in HK or US companyintro, and isEquity
        // or isReit finance.
        val result = mutableListOf<Pair<String, BaseNormalFragment>>()
        // stockType must be numeric, or toInt() throws before any tab is added.
        val parsedType = stockType.toInt()
        if (MarketRules.isIndex(parsedType)) {
            val title = context.getString(R.string.stock_constituent_stock)
            val fragment = MarketRankListFragment.newInstance(
                stockCode,
                RankModule.INDEX
            )
            map["constituent"] = fragment
            result.add(Pair(title, fragment))
        }
        if (MarketRules.isStock(parsedType)) {
            val title = context.getString(R.string.middleware_news)
            val fragment = NewsListFragment.newInstance(
                stockName,
                stockCode,
                marketCode
            )
            map["news"] = fragment
            result.add(Pair(title, fragment))
        }
        if (MarketRules.isEquity(parsedType) || MarketRules.isReit(parsedType) || MarketRules.isBond(parsedType)) {
            val title = context.getString(R.string.middleware_notice)
            val fragment = NoticeListFragment.newInstance(stockName, stockCode, marketCode)
            map["notice"] = fragment
            result.add(Pair(title, fragment))
        }
        if (MarketRules.isEquity(parsedType) || MarketRules.isReit(parsedType)) {
            val title = context.getString(R.string.stock_capital)
            val fragment = CapitalChartFragment.newInstance(marketCode, stockCode, stockType)
            map["money"] = fragment
            result.add(Pair(title, fragment))
        }
        // The outer check also accepts ETFs, but only isStock adds the page.
        if ((MarketRules.isStock(parsedType) || MarketRules.isEtf(parsedType)) && (MarketRules.isHkMarket(
                marketCode
            ) || MarketRules.isUsMarket(marketCode))) {
            if (MarketRules.isStock(parsedType)) {
                val title = context.getString(R.string.stock_summary)
                val fragment = BriefInfoFragment.create(marketCode, stockCode, stockType)
                map["companyintro"] = fragment
                result.add(Pair(title, fragment))
            }
        }
        if ((MarketRules.isEquity(parsedType) || MarketRules.isReit(parsedType))) {
            val title = context.getString(R.string.stock_finance)
            val fragment = StockFinancialFragment.newInstance(stockName, stockCode, marketCode)
            map["finance"] = fragment
            result.add(Pair(title, fragment))
        }
        return result
    }

    fun createTipModel(marketCode: String?): CommonTipModel? {
        // US markets get one of two tips, depending on whether a normal trade account exists;
        // other markets give null.
        if (MarketRules.isUsMarket(marketCode)) {
            return if (MiddlewareManager.hasNormalTradeAcct()) {
                CommonTipModel(
                    R.string.stock_tip_with_account,
                    backgroundColor = R.color.tip_background
                )
            } else {
                CommonTipModel(
                    R.string.stock_tip_without_account,
                    backgroundColor = R.color.tip_background
                )
            }
        }
        return null
    }

    fun buildTabsWithTitles(
        context: Context,
        map: MutableMap<String, BaseNormalFragment>,
        listTitle: MutableList<KeyTitle>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String,
        listener: ConstituentFragment.TabListener
    ): List<Pair<String, BaseNormalFragment>> {
        val result = mutableListOf<Pair<String, BaseNormalFragment>>()
        // Everything runs in one try. A non-numeric stockType throws at once, so the catch returns
        // an empty result with nothing added to map or listTitle.
        try {
            val parsedType = stockType.toInt()
            val quoteTitle = context.getString(R.string.middleware_quote_tab)
            // The quote page is created without isTong, unlike in buildTabFragments.
            val quoteFragment = StockDetailFragment.newInstance(
                marketCode,
                stockCode,
                stockType
            )
            // Every tab is written under the same key in map and in its KeyTitle, and listTitle is
            // only appended to. Tab order follows the order of these checks, with "quote" always
            // first.
            map["quote"] = quoteFragment
            listTitle.add(KeyTitle("quote", quoteTitle))
            result.add(Pair(quoteTitle, quoteFragment))
            // isIndex or isEquity adds derivatives right after quote.
            if (MarketRules.isIndex(parsedType) || MarketRules.isEquity(parsedType)) {
                val title = context.getString(R.string.middleware_derivatives)
                val fragment = DerivativesFragment.newInstance(marketCode, stockCode)
                map["option"] = fragment
                listTitle.add(KeyTitle("option", title))
                result.add(Pair(title, fragment))
            }
            // Index, sector and concept types get the constituent list.
            if (MarketRules.isIndex(parsedType) || (MarketRules.isSector(
                    parsedType
                ) || MarketRules.isConcept(parsedType))) {
                val title = context.getString(R.string.stock_constituent_stock)
                val fragment = MarketRankListFragment.newInstance(
                    stockCode,
                    RankModule.INDEX
                )
                map["constituent"] = fragment
                listTitle.add(
                    KeyTitle(
                        "constituent",
                        title
                    )
                )
                result.add(Pair(title, fragment))
            }
            // Delisted types get no news tab.
            if ((!MarketRules.isDelisted(parsedType)) && (MarketRules.isStock(parsedType) || (MarketRules.isWarrant(
                    parsedType
                ) || (MarketRules.isEtf(parsedType) || (MarketRules.isFund(
                    parsedType
                ) || MarketRules.isAdr(parsedType)))))) {
                val title = context.getString(R.string.middleware_news)
                val fragment = NewsListFragment.newInstance(
                    stockName,
                    stockCode,
                    marketCode
                )
                map["news"] = fragment
                listTitle.add(
                    KeyTitle(
                        "news",
                        title
                    )
                )
                result.add(Pair(title, fragment))
            }
            // Delisted types get no notice tab either.
            if ((!MarketRules.isDelisted(parsedType)) && (MarketRules.isEquity(parsedType) || (MarketRules.isBond(
                    parsedType
                ) || (MarketRules.isEtf(parsedType) || (MarketRules.isFund(
                    parsedType
                ) || MarketRules.isAdr(parsedType)))))) {
                val title = context.getString(R.string.middleware_notice)
                val fragment = NoticeListFragment.newInstance(stockName, stockCode, marketCode)
                map["notice"] = fragment
                listTitle.add(
                    KeyTitle(
                        "notice",
                        title
                    )
                )
                result.add(Pair(title, fragment))
            }
            // Reports need isStock or isAdr and a type that is not delisted.
            if (MarketRules.isStock(parsedType) || MarketRules.isAdr(parsedType)) {
                if (!MarketRules.isDelisted(parsedType)) {
                    val title = context.getString(R.string.middleware_report)
                    val fragment = ReportListFragment.newInstance(stockName, stockCode, marketCode, stockType)
                    map["report"] = fragment
                    listTitle.add(
                        KeyTitle(
                            "report",
                            title
                        )
                    )
                    result.add(Pair(title, fragment))
                }
            }
            // Analysis is for HK only, with isStock, isPreferred or isAdr.
            if (MarketRules.isHkMarket(marketCode)) {
                if (MarketRules.isStock(parsedType) || (MarketRules.isPreferred(
                        parsedType
                    ) || MarketRules.isAdr(parsedType))) {
                    val title = context.getString(R.string.stock_analysis)
                    val fragment = AnalysisFragment.newInstance(stockName, stockCode, marketCode, stockType)
                    map["analys"] = fragment
                    listTitle.add(
                        KeyTitle(
                            "analys",
                            title
                        )
                    )
                    result.add(Pair(title, fragment))
                }
            }
            // Finance is added for isStock or isAdr on HK, and for isStock only on US.
            if (MarketRules.isHkMarket(marketCode)) {
                if (MarketRules.isStock(parsedType) || MarketRules.isAdr(parsedType)) {
                    run {
                        val title = context.getString(R.string.stock_finance)
                        val fragment = StockFinancialFragment.newInstance(stockName, stockCode, marketCode)
                        map["finance"] = fragment
                        listTitle.add(KeyTitle("finance", title))
                        result.add(Pair(title, fragment))
                    }
                }
            }else if (MarketRules.isUsMarket(marketCode)) {
                if (MarketRules.isStock(parsedType)) {
                    val title = context.getString(R.string.stock_finance)
                    val fragment = StockFinancialFragment.newInstance(stockName, stockCode, marketCode)
                    map["finance"] = fragment
                    listTitle.add(KeyTitle("finance", title))
                    result.add(Pair(title, fragment))
                }
            }
            // The company summary needs an HK, US or A market and isStock, isEtf or isAdr.
            if (MarketRules.isHkMarket(marketCode) || (MarketRules.isUsMarket(marketCode) || MarketRules.isAMarket(
                    marketCode
                ))) {
                if (MarketRules.isStock(parsedType) || (MarketRules.isEtf(parsedType) || MarketRules.isAdr(
                        parsedType
                    ))) {
                    val title = context.getString(R.string.stock_summary)
                    val fragment = BriefInfoFragment.create(marketCode, stockCode, stockType)
                    map["companyintro"] = fragment
                    listTitle.add(
                        KeyTitle(
                            "companyintro",
                            title
                        )
                    )
                    result.add(Pair(title, fragment))
                }
            }
            return result
        } catch (e: Exception) {
            // A later failure keeps the tabs already added, and map and listTitle keep their
            // entries too.
            Logs.error(e.message ?: "")
            return result
        }
    }

    // list holds buy price, buy volume, sell price and sell volume at indices 0 to 3
    fun parseBrokerBuy(
        context: Context,
        list: List<String>,
        preClose: Double
    ): BrokerBuy? {
        // Lists shorter than 7 give null; indices 0 to 3 are read.
        if (list.size < 7) {
            return null
        }
        // Buy and sell volumes.
        val str = list[1]
        val str2 = list[3]
        var str3 = "--"
        var str4 = str3
        try {
            // Example: buy volume 300 and sell volume 100 give a total of 400, so str4 gets 75 and
            // str3 gets 25 through formatPercent. A zero or unparseable total leaves both "--".
            val floatValue = (java.lang.Float.valueOf(str.toFloat()) as Float) + (java.lang.Float.valueOf(
                str2.toFloat()
            ) as Float)
            if (floatValue == 0.0f) {
                str3 = "--"
                str4 = str3
            } else {
                str4 = NumberFormatHelper.formatPercent(str.toFloat() / floatValue * 100)
                str3 = NumberFormatHelper.formatPercent((str2.toFloat() / floatValue) * 100)
            }
        } catch (e: Exception) {
        }
        val arrayList = ArrayList<LevelBean>()
        val arrayList2 = ArrayList<LevelBean>()
        // One buy and one sell level. A failure in the buy level skips the sell level too.
        try {
            arrayList.add(
                LevelBean(
                    context.getString(AppStrings.buy_level, "1"),
                    list[0],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        list[1].toLong()
                    ),
                    list[0].toDouble().compareTo(preClose).toString(),
                    list[1]
                )
            )
            arrayList2.add(
                LevelBean(
                    context.getString(AppStrings.sell_level, "1"),
                    list[2],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        list[3].toLong()
                    ),
                    list[2].toDouble().compareTo(preClose).toString(),
                    list[3]
                )
            )
        } catch (e: Exception) {
        }
        // str4, the buy share, goes third and str3, the sell share, fourth.
        return BrokerBuy(str, str2, str4, str3, arrayList, arrayList2, null, null)
    }

    fun parsePlate(string: String?): Plate? {
        try {
            // Null input throws on !! and, like a record with fewer than 15 fields, is caught and
            // gives null. Field 1 fills the first two arguments, fields 11 and 12 are decimals and
            // 13 and 14 amounts. The tenth argument joins fields 4, 6 and 5 with spaces, and the
            // change type comes from field 2, or 0.0 when that is not numeric.
            val str = string!!.split("|")
            return Plate(
                NumberFormatHelper.formatDecimal(str[1], 3),
                NumberFormatHelper.formatDecimal(str[1], 3),
                NumberFormatHelper.formatChange(str[2], 3),
                NumberFormatHelper.formatRatio(str[3], true),
                NumberFormatHelper.formatDecimal(
                    str[11],
                    3
                ),
                NumberFormatHelper.formatDecimal(
                    str[12],
                    3
                ),
                NumberFormatHelper.formatAmount(
                    BaseApp.getContext(),
                    str[13],
                    AppSettings.getLanguage()
                ),
                NumberFormatHelper.formatAmount(
                    BaseApp.getContext(),
                    str[14],
                    AppSettings.getLanguage()
                ),
                str[0], str[4] + " " + str[6] + " " + str[5],
                MarketRules.getChangeType(str[2].toFloatOrNull() ?: 0.0f).toString(),
                "", "", "", "", "", str[5]
            )
        } catch (exception: Exception) {
            return null
        }
    }


    // The first entry is a "|"-separated record with buy price/volume at 7/8 and sell price/volume at 9/10
    fun parseBrokerBuyRaw(
        context: Context,
        list: List<String>,
        preClose: Double
    ): BrokerBuy? {
        // Only the first entry is read; it is split on "|".
        if (list.size < 2) return null
        // Fields 8 and 10 are the volumes and 7 and 9 the prices.
        val content = list[0].split("|")
        val str = content[8]
        val str2 = content[10]
        var str3 = "--"
        var str4 = str3
        try {
            // Same ratio rule as parseBrokerBuy: a zero or unparseable total leaves both shares
            // "--".
            val floatValue = (java.lang.Float.valueOf(str.toFloat()) as Float) + (java.lang.Float.valueOf(
                str2.toFloat()
            ) as Float)
            if (floatValue == 0.0f) {
                str3 = "--"
                str4 = str3
            } else {
                str4 = NumberFormatHelper.formatPercent(str.toFloat() / floatValue * 100)
                str3 = NumberFormatHelper.formatPercent((str2.toFloat() / floatValue) * 100)
            }
        } catch (e: Exception) {
        }
        val arrayList = ArrayList<LevelBean>()
        val arrayList2 = ArrayList<LevelBean>()
        // One buy level and one sell level; a failure in the buy level skips the sell level.
        try {
            arrayList.add(
                LevelBean(
                    context.getString(AppStrings.buy_level, "1"),
                    content[7],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        str.toLong()
                    ),
                    content[7].toDouble().compareTo(preClose).toString(),
                    str
                )
            )
            arrayList2.add(
                LevelBean(
                    context.getString(AppStrings.sell_level, "1"),
                    content[9],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        str2.toLong()
                    ),
                    content[9].toDouble().compareTo(preClose).toString(),
                    str2
                )
            )
        } catch (e2: Exception) {
        }
        // The broker lists are null.
        return BrokerBuy(str, str2, str4, str3, arrayList, arrayList2, null, null)
    }


    /**
     * Null and "" both give "--"; text of spaces only is returned as it is.
     */
    fun valueOrDash(source: String?): String {
        return if (source.isNullOrEmpty()) "--" else source
    }

    fun buildGreyMarketInfo(
        context: Context,
        type: Int,
        data: StockDetailResponse.Data
    ): IndicatorPair {
        val hiliTitle = context.getString(R.string.stock_text_hui_li_grey_market)
        val hili = data.huiLiGreyMarket
        // Missing quotes show "--" for the price and for each change part, so the change text
        // becomes "-- --".
        val hiliPrice = hili?.price ?: "--"
        val hiliChangeText = "${hili?.changeValue ?: "--"} ${hili?.changeRatio ?: "--"}"
        // Colour types default to 0 here.
        val hiliColor = NumberParser.parseInt(hili?.colorType, 0)

        val fotuTitle = context.getString(R.string.stock_text_fu_tu_grey_market)
        val fotu = data.fuTuGreyMarket
        val fotuPrice = fotu?.price ?: "--"
        val fotuChangeText = "${fotu?.changeValue ?: "--"} ${fotu?.changeRatio ?: "--"}"
        val fotuColor = NumberParser.parseInt(fotu?.colorType, 0)

        // The first model has index 0 and is selected when type is 0; the second has index 1 and
        // is selected when type is 1. Any other type selects neither.
        return IndicatorPair(
            GreyMarketModel(
                hiliTitle,
                hiliPrice,
                hiliChangeText,
                0,
                hiliColor,
                type == 0
            ),
            GreyMarketModel(
                fotuTitle,
                fotuPrice,
                fotuChangeText,
                1,
                fotuColor,
                type == 1
            )
        )
    }

    /**
     * 经纪队列打包数据：字段 29-48 与 69-78 组成 buyData，
     * 字段 49-68 与 79-88 组成 sellData，字段 89 为经纪队列 JSON
     */
    fun parseBrokerBuy(
        mContent: Context,
        dataWay: String,
        stockData: MutableList<String>,
        lastClosePx: Double
    ): BrokerBuy? {
        // Needs more than 27 entries, then reads up to index 89. The totals are the first buy and
        // sell volumes, at 39 and 59.
        val mainBuy: String
        val mainSell: String
        if (stockData.size > 27) {
            mainBuy = stockData[39]
            mainSell = stockData[59]
        } else {
            return null
        }

        var mainBuys = "--"
        var mainSells: String
        // Example: 300 and 100 give 75 and 25. A zero total gives "--" for both, and a parse error
        // also leaves both "--".
        try {
            val f1 = mainBuy.toFloat()
            val f2 = mainSell.toFloat()
            if (f1 + f2 != 0f) {
                mainBuys = NumberFormatter.formatPercent(mainBuy.toFloat() / (f1 + f2) * 100)
                mainSells = NumberFormatter.formatPercent(mainSell.toFloat() / (f1 + f2) * 100)
            } else {
                mainBuys = "--"
                mainSells = "--"
            }
        } catch (e: Exception) {
            mainSells = "--"
        }
        val buyData: ArrayList<LevelBean> = ArrayList()
        val sellData: ArrayList<LevelBean> = ArrayList()
        // Buy level k (1 to 10) reads price stockData[28+k], paired field 68+k and volume 38+k;
        // sell level k reads 48+k, 78+k and 58+k. Buys and sells share one try, so a failure keeps
        // the levels added before it and drops the rest.
        try {
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "1"),
                    stockData[29],
                    stockData[69],
                    NumberFormatter.formatVolume(mContent, stockData[39].toLong()),
                    stockData[29].toDouble().compareTo(lastClosePx).toString(),
                    stockData[39]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "2"),
                    stockData[30],
                    stockData[70],
                    NumberFormatter.formatVolume(mContent, stockData[40].toLong()),
                    stockData[30].toDouble().compareTo(lastClosePx).toString(),
                    stockData[40]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "3"),
                    stockData[31],
                    stockData[71],
                    NumberFormatter.formatVolume(mContent, stockData[41].toLong()),
                    stockData[31].toDouble().compareTo(lastClosePx).toString(),
                    stockData[41]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "4"),
                    stockData[32],
                    stockData[72],
                    NumberFormatter.formatVolume(mContent, stockData[42].toLong()),
                    stockData[32].toDouble().compareTo(lastClosePx).toString(),
                    stockData[42]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "5"),
                    stockData[33],
                    stockData[73],
                    NumberFormatter.formatVolume(mContent, stockData[43].toLong()),
                    stockData[33].toDouble().compareTo(lastClosePx).toString(),
                    stockData[43]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "6"),
                    stockData[34],
                    stockData[74],
                    NumberFormatter.formatVolume(mContent, stockData[44].toLong()),
                    stockData[34].toDouble().compareTo(lastClosePx).toString(),
                    stockData[44]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "7"),
                    stockData[35],
                    stockData[75],
                    NumberFormatter.formatVolume(mContent, stockData[45].toLong()),
                    stockData[35].toDouble().compareTo(lastClosePx).toString(),
                    stockData[45]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "8"),
                    stockData[36],
                    stockData[76],
                    NumberFormatter.formatVolume(mContent, stockData[46].toLong()),
                    stockData[36].toDouble().compareTo(lastClosePx).toString(),
                    stockData[46]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "9"),
                    stockData[37],
                    stockData[77],
                    NumberFormatter.formatVolume(mContent, stockData[47].toLong()),
                    stockData[37].toDouble().compareTo(lastClosePx).toString(),
                    stockData[47]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "10"),
                    stockData[38],
                    stockData[78],
                    NumberFormatter.formatVolume(mContent, stockData[48].toLong()),
                    stockData[38].toDouble().compareTo(lastClosePx).toString(),
                    stockData[48]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "1"),
                    stockData[49],
                    stockData[79],
                    NumberFormatter.formatVolume(mContent, stockData[59].toLong()),
                    stockData[49].toDouble().compareTo(lastClosePx).toString(),
                    stockData[59]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "2"),
                    stockData[50],
                    stockData[80],
                    NumberFormatter.formatVolume(mContent, stockData[60].toLong()),
                    stockData[50].toDouble().compareTo(lastClosePx).toString(),
                    stockData[60]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "3"),
                    stockData[51],
                    stockData[81],
                    NumberFormatter.formatVolume(mContent, stockData[61].toLong()),
                    stockData[51].toDouble().compareTo(lastClosePx).toString(),
                    stockData[61]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "4"),
                    stockData[52],
                    stockData[82],
                    NumberFormatter.formatVolume(mContent, stockData[62].toLong()),
                    stockData[52].toDouble().compareTo(lastClosePx).toString(),
                    stockData[62]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "5"),
                    stockData[53],
                    stockData[83],
                    NumberFormatter.formatVolume(mContent, stockData[63].toLong()),
                    stockData[53].toDouble().compareTo(lastClosePx).toString(),
                    stockData[63]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "6"),
                    stockData[54],
                    stockData[84],
                    NumberFormatter.formatVolume(mContent, stockData[64].toLong()),
                    stockData[54].toDouble().compareTo(lastClosePx).toString(),
                    stockData[64]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "7"),
                    stockData[55],
                    stockData[85],
                    NumberFormatter.formatVolume(mContent, stockData[65].toLong()),
                    stockData[55].toDouble().compareTo(lastClosePx).toString(),
                    stockData[65]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "8"),
                    stockData[56],
                    stockData[86],
                    NumberFormatter.formatVolume(mContent, stockData[66].toLong()),
                    stockData[56].toDouble().compareTo(lastClosePx).toString(),
                    stockData[66]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "9"),
                    stockData[57],
                    stockData[87],
                    NumberFormatter.formatVolume(mContent, stockData[67].toLong()),
                    stockData[57].toDouble().compareTo(lastClosePx).toString(),
                    stockData[67]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "10"),
                    stockData[58],
                    stockData[88],
                    NumberFormatter.formatVolume(mContent, stockData[68].toLong()),
                    stockData[58].toDouble().compareTo(lastClosePx).toString(),
                    stockData[68]
                )
            )
        } catch (e: Exception) {
        }

        var buyBrokerList: ArrayList<BrokerBean>? = null
        var sellBrokerList: ArrayList<BrokerBean>? = null
        try {
            // stockData[89] holds the broker JSON. Each stocker becomes a code with "--" as its
            // name. A failure on the sell side keeps the buy list; a failure before that leaves
            // both null.
            val broker = Gson().fromJson(stockData[89], BrokerQueueVo::class.java)
            buyBrokerList = ArrayList(broker!!.buyQueue.size)
            for (data in broker.buyQueue) {
                buyBrokerList.add(BrokerBean("${data.stocker}", "--"))
            }
            try {
                sellBrokerList = ArrayList(broker.sellQueue.size)
                for (data in broker.sellQueue) {
                    sellBrokerList.add(BrokerBean("${data.stocker}", "--"))
                }
            } catch (e: Exception) {
                sellBrokerList = null
            }
        } catch (e: Exception) {
            buyBrokerList = null
        }

        // The raw totals go first, then the buy and sell shares.
        return BrokerBuy(
            mainBuy, mainSell, mainBuys, mainSells, buyData, sellData,
            buyBrokerList, sellBrokerList
        )
    }


    /**
     * 与 parseBrokerBuy 解析方式相同
     */
    fun parseBrokerBuyFallback(
        mContent: Context,
        dataWay: String,
        stockData: MutableList<String>,
        lastClosePx: Double
    ): BrokerBuy? {
        val mainBuy: String
        val mainSell: String
        if (stockData.size > 27) {
            mainBuy = stockData[39]
            mainSell = stockData[59]
        } else {
            return null
        }

        var mainBuys = "--"
        var mainSells: String
        try {
            // Ratio example: buy 0 and sell 50 give a total of 50, so 0 and 100 go to
            // formatPercent.
            val f1 = mainBuy.toFloat()
            val f2 = mainSell.toFloat()
            if (f1 + f2 != 0f) {
                mainBuys = NumberFormatter.formatPercent(mainBuy.toFloat() / (f1 + f2) * 100)
                mainSells = NumberFormatter.formatPercent(mainSell.toFloat() / (f1 + f2) * 100)
            } else {
                mainBuys = "--"
                mainSells = "--"
            }
        } catch (e: Exception) {
            mainSells = "--"
        }
        val buyData: ArrayList<LevelBean> = ArrayList()
        val sellData: ArrayList<LevelBean> = ArrayList()
        // Level indices are the same as in the four-argument parseBrokerBuy.
        try {
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "1"),
                    stockData[29],
                    stockData[69],
                    NumberFormatter.formatVolume(mContent, stockData[39].toLong()),
                    stockData[29].toDouble().compareTo(lastClosePx).toString(),
                    stockData[39]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "2"),
                    stockData[30],
                    stockData[70],
                    NumberFormatter.formatVolume(mContent, stockData[40].toLong()),
                    stockData[30].toDouble().compareTo(lastClosePx).toString(),
                    stockData[40]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "3"),
                    stockData[31],
                    stockData[71],
                    NumberFormatter.formatVolume(mContent, stockData[41].toLong()),
                    stockData[31].toDouble().compareTo(lastClosePx).toString(),
                    stockData[41]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "4"),
                    stockData[32],
                    stockData[72],
                    NumberFormatter.formatVolume(mContent, stockData[42].toLong()),
                    stockData[32].toDouble().compareTo(lastClosePx).toString(),
                    stockData[42]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "5"),
                    stockData[33],
                    stockData[73],
                    NumberFormatter.formatVolume(mContent, stockData[43].toLong()),
                    stockData[33].toDouble().compareTo(lastClosePx).toString(),
                    stockData[43]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "6"),
                    stockData[34],
                    stockData[74],
                    NumberFormatter.formatVolume(mContent, stockData[44].toLong()),
                    stockData[34].toDouble().compareTo(lastClosePx).toString(),
                    stockData[44]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "7"),
                    stockData[35],
                    stockData[75],
                    NumberFormatter.formatVolume(mContent, stockData[45].toLong()),
                    stockData[35].toDouble().compareTo(lastClosePx).toString(),
                    stockData[45]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "8"),
                    stockData[36],
                    stockData[76],
                    NumberFormatter.formatVolume(mContent, stockData[46].toLong()),
                    stockData[36].toDouble().compareTo(lastClosePx).toString(),
                    stockData[46]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "9"),
                    stockData[37],
                    stockData[77],
                    NumberFormatter.formatVolume(mContent, stockData[47].toLong()),
                    stockData[37].toDouble().compareTo(lastClosePx).toString(),
                    stockData[47]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings2.buyLevelTitle, "10"),
                    stockData[38],
                    stockData[78],
                    NumberFormatter.formatVolume(mContent, stockData[48].toLong()),
                    stockData[38].toDouble().compareTo(lastClosePx).toString(),
                    stockData[48]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "1"),
                    stockData[49],
                    stockData[79],
                    NumberFormatter.formatVolume(mContent, stockData[59].toLong()),
                    stockData[49].toDouble().compareTo(lastClosePx).toString(),
                    stockData[59]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "2"),
                    stockData[50],
                    stockData[80],
                    NumberFormatter.formatVolume(mContent, stockData[60].toLong()),
                    stockData[50].toDouble().compareTo(lastClosePx).toString(),
                    stockData[60]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "3"),
                    stockData[51],
                    stockData[81],
                    NumberFormatter.formatVolume(mContent, stockData[61].toLong()),
                    stockData[51].toDouble().compareTo(lastClosePx).toString(),
                    stockData[61]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "4"),
                    stockData[52],
                    stockData[82],
                    NumberFormatter.formatVolume(mContent, stockData[62].toLong()),
                    stockData[52].toDouble().compareTo(lastClosePx).toString(),
                    stockData[62]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "5"),
                    stockData[53],
                    stockData[83],
                    NumberFormatter.formatVolume(mContent, stockData[63].toLong()),
                    stockData[53].toDouble().compareTo(lastClosePx).toString(),
                    stockData[63]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "6"),
                    stockData[54],
                    stockData[84],
                    NumberFormatter.formatVolume(mContent, stockData[64].toLong()),
                    stockData[54].toDouble().compareTo(lastClosePx).toString(),
                    stockData[64]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "7"),
                    stockData[55],
                    stockData[85],
                    NumberFormatter.formatVolume(mContent, stockData[65].toLong()),
                    stockData[55].toDouble().compareTo(lastClosePx).toString(),
                    stockData[65]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "8"),
                    stockData[56],
                    stockData[86],
                    NumberFormatter.formatVolume(mContent, stockData[66].toLong()),
                    stockData[56].toDouble().compareTo(lastClosePx).toString(),
                    stockData[66]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "9"),
                    stockData[57],
                    stockData[87],
                    NumberFormatter.formatVolume(mContent, stockData[67].toLong()),
                    stockData[57].toDouble().compareTo(lastClosePx).toString(),
                    stockData[67]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings2.sellLevelTitle, "10"),
                    stockData[58],
                    stockData[88],
                    NumberFormatter.formatVolume(mContent, stockData[68].toLong()),
                    stockData[58].toDouble().compareTo(lastClosePx).toString(),
                    stockData[68]
                )
            )
        } catch (e: Exception) {
        }

        var buyBrokerList: ArrayList<BrokerBean>? = null
        var sellBrokerList: ArrayList<BrokerBean>? = null
        // The broker JSON is at index 89, handled the same way.
        try {
            val broker = Gson().fromJson(stockData[89], BrokerQueueVo::class.java)
            buyBrokerList = ArrayList(broker!!.buyQueue.size)
            for (data in broker.buyQueue) {
                buyBrokerList.add(BrokerBean("${data.stocker}", "--"))
            }
            try {
                sellBrokerList = ArrayList(broker.sellQueue.size)
                for (data in broker.sellQueue) {
                    sellBrokerList.add(BrokerBean("${data.stocker}", "--"))
                }
            } catch (e: Exception) {
                sellBrokerList = null
            }
        } catch (e: Exception) {
            buyBrokerList = null
        }

        return BrokerBuy(
            mainBuy, mainSell, mainBuys, mainSells, buyData, sellData,
            buyBrokerList, sellBrokerList
        )
    }

    /** MinuteKResponse 数据 -> 按日分时数据 */
    fun toMinuteKList(source: List<MinuteKResponse.Data>?): List<IpoDetailModel> {
        // A null source gives an empty list. Otherwise one IpoDetailModel is added per source
        // entry, keeping the source order.
        val result = mutableListOf<IpoDetailModel>()
        // One IpoDetailModel per source day, in source order.
        source?.forEach { dayData ->
            val ticks = mutableListOf<MinuteQuoteModel>()
            // A day with null allData gets an empty tick list. Volume is parsed as Long, amount as
            // Double and averagePrice as Float, each 0 when missing or not numeric; lastPrice and
            // the times stay strings.
            dayData.allData?.forEach { tick ->
                ticks.add(
                    MinuteQuoteModel(
                        tick.lastPrice.orEmpty(),
                        tick.volume.toLongOrDefault(0L),
                        tick.amount.toDoubleOrDefault(0.0),
                        tick.averagePrice.toFloatOrDefault(0.0F),
                        tick.minuteHourTime.orEmpty(),
                        tick.date.orEmpty()
                    )
                )
            }
            // The day's previous close comes from the quote's prevClosePrice, or 0 without a
            // quote. getTimesEntities uses this value as its base price.
            result.add(
                IpoDetailModel(
                    dayData.ipoPrice.orEmpty(),
                    dayData.quote?.prevClosePrice.toFloatOrDefault(0.0F),
                    dayData.quote?.date.orEmpty(),
                    ticks
                )
            )
        }
        return result
    }
    @JvmStatic
    fun getLevelTypeCode(type: Int): String {
        // 0, 1 and 2 map to "7", "8" and "9"; anything else gives "7".
        return when (type) {
            0->"7"
            1->"8"
            2->"9"
            else->"7"
        }
    }

    @JvmStatic
    fun getLevelFlagCode(type: Int): String {
        // Only 0 and 1 are mapped, to "7" and "9"; "8" never comes from here.
        return when (type) {
            0->"7"
            1->"9"
            else->"7"
        }
    }

    /**
     * The news pages shown before the server's tab list arrives: the default tabs for the stock
     * type, cached under their keys like the server tabs.
     */
    fun createNewsFragments(
        context: Context,
        cache: MutableMap<String, BaseNormalFragment>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String
    ): MutableList<Pair<String, BaseNormalFragment>> =
        buildFragmentTabs(context, cache, stockName, stockCode, marketCode, stockType).toMutableList()

    /**
     * The news pages for the server's tab list; needPlug marks a Stock Connect stock, which the
     * capital page shows.
     */
    fun buildNewsFragments(
        source: List<KeyTitle>,
        cache: MutableMap<String, BaseNormalFragment>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String,
        needPlug: Boolean
    ): List<Pair<String, BaseNormalFragment>> =
        createTabFragments(source, cache, stockName, stockCode, marketCode, stockType, needPlug)

    /** Position of the page for a route tab key, or -1. */
    fun findTabIndex(tab: String?, viewList: List<Pair<String, BaseNormalFragment>>): Int =
        indexOfTab(tab, viewList)

    /** The page opened while the market is open: the capital page, or -1 when there is none. */
    fun findDefaultTabIndex(viewList: List<Pair<String, BaseNormalFragment>>): Int =
        findCapitalChartIndex(viewList)

    /** With a trade button in the row, every other button keeps a fixed width. */
    fun isFixedWidthButtons(items: List<Any>): Boolean = containsButtonOrderModel(items)

    /**
     * The bottom buttons of the stock page. An index, or a stock whose status flag is set, gets no
     * trade button. isOpen and needLogin are read again by the caller's rebuild; the trade page
     * itself asks for login.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createBottomButtons(
        context: Context,
        stockName: String,
        stockCode: String,
        stockType: String,
        marketCode: String,
        statusFlag: Boolean,
        isIndexType: Boolean,
        isOpen: Boolean,
        needLogin: Boolean,
        greyMarketInfo: GreyMarketResponse.Data?
    ): List<Any> = getButtonList(
        context,
        stockName,
        stockCode,
        stockType,
        marketCode,
        isNew = false,
        canNotTrade = isIndexType || statusFlag,
        isRemind = false,
        currentFuTuQuote = false,
        greyMarketInfo = greyMarketInfo
    )

    /** The order page opens as a grey market order on the grey market's trading day. */
    fun getTradeEffectType(greyMarketInfo: GreyMarketResponse.Data?): Boolean = isSameDay(greyMarketInfo)

    /** Runs the action now when logged in, else after the login finishes. */
    fun runAfterLogin(context: Context, action: () -> Unit) {
        // The login state is checked at call time.
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            action()
        } else {
            LoginAgent.startLogin(onFinish = { action() })
        }
    }
}
