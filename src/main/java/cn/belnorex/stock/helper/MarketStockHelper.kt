package cn.belnorex.stock.helper

import android.content.Context
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.data.network.entity.stock.AH
import cn.belnorex.data.network.entity.stock.BrokerBean
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.Extra
import cn.belnorex.data.network.entity.stock.ItemBean
import cn.belnorex.data.network.entity.stock.MinuteKResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.StockIconItem
import cn.belnorex.stock.model.BrokerQueueModel
import cn.belnorex.stock.model.BrokerRow
import cn.belnorex.stock.model.DayMinuteData
import cn.belnorex.stock.model.DetailItem
import cn.belnorex.stock.model.ItemValue
import cn.belnorex.stock.model.StockDetailItems
import cn.belnorex.stock.model.StockHeaderModel
import cn.belnorex.stock.newstock.viewmodel.IpoStepItem
import res.IconRes
import res.StringRes
import text.DateFormatHelper
import text.parseFloat
import text.parseInt

/**
 * Builds chart points and icon flags for stock pages; flag bits written by getStockFlags are read
 * back by getStockIcons, so the bit values in both must stay the same.
 */
object MarketStockHelper {
    /**
     * Synchronized on the helper object, so concurrent callers build their lists one after
     * another.
     */
    @JvmStatic
    @Synchronized
    fun getTimesEntities(
        list: List<MinuteKResponse.Data?>?,
        takeAmount: Boolean,
        isCNMarket: Boolean
    ): List<TimesEntity> {
        val item: List<DayMinuteData> = toMinuteKList(list)

        val data: MutableList<TimesEntity> = ArrayList()
        var firstPrice = -1f

        // Days are walked from last to first, so the first non-empty day reached in this order
        // sets the reference price for every later day.
        for (i in item.indices.reversed()) {
            val d = item[i]
            if (d.ticks().isEmpty()) continue

            // Set only while still -1; a base price of 0 stays and is replaced by the tick
            // fallback below.
            if (firstPrice < 0) {
                firstPrice = d.basePrice()
            }

            val timeSb = StringBuilder()

            val size = d.ticks().size

            // 如果仍无基准价，找数据中第一个有效价格
            if (firstPrice <= 0f) {
                // Runs for each day until a positive price is found, so later days can still
                // supply the reference.
                for (idx in 0 until size) {
                    val p = d.ticks()[idx].price().parseFloat(0f)
                    if (p > 0f) {
                        firstPrice = p
                        break
                    }
                }
            }

            for (j in 0 until size) {
                val ent = d.ticks()[j]
                val price = ent.price().parseFloat(0f)

                var change = 0f
                // With no reference price, every change stays 0 rather than equalling the raw
                // price.
                if (firstPrice.compareTo(0f) != 0) {
                    change = price - firstPrice
                }

                val volume = ent.timestamp()
                val percent = ent.ratio()

                timeSb.setLength(0)
                timeSb.append(ent.timeText())
                // A colon goes before the last two digits, e.g. "930" becomes "9:30" and "1130"
                // becomes "11:30"; text of two chars or fewer is left as is.
                if (timeSb.length > 2) {
                    timeSb.insert(timeSb.length - 2, ":")
                }

                val timeStr = timeSb.toString()
                val te = TimesEntity(ent.index(), timeStr, price, change, percent, volume)

                data.add(te)
            }
        }

        return data
    }

    @JvmStatic
    fun getStockFlags(data: StockInfoNewModel?, marketCode: String, stockType: String): Int {
        var flag = 0

        if (data != null) {
            // 港股
            if (MarketHelper.isHK(marketCode)) {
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


            if (MarketHelper.isHK(marketCode) && data.isAHStock) {
                flag = flag or 0x8000
            }

            if (MarketHelper.isCN(marketCode) && data.isHSGT) {
                // stockType must be numeric here; toInt throws NumberFormatException otherwise.
                flag = if (MarketHelper.isShConnect(stockType.toInt())) {
                    flag or 0x2000
                } else {
                    flag or 0x4000
                }
            }

            // 有持仓
            if (data.isHave != 0) {
                flag = flag or 0x40
            }
        }

        // 行情等级标记
        val entity = MiddlewareManager.getUserProtocol().quotLevel()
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

        return flag
    }

    @JvmStatic
    fun getStockIcons(flag: Int): MutableList<StockIconItem> {
        val icons = ArrayList<StockIconItem>()

        if ((flag and 0x400) == 0x400) {
            icons.add(StockIconItem(IconRes.MARKET_HK))
        }

        if ((flag and 0x800) == 0x800) {
            icons.add(StockIconItem(IconRes.MARKET_US))
        }

        if ((flag and 0x1000) == 0x1000) {
            icons.add(StockIconItem(IconRes.MARKET_CN))
        }

        // Flags from getStockFlags set at most one of these three bits, since 0x8000 needs HK and
        // the Connect bits need CN and exclude each other.
        if ((flag and 0x8000) == 0x8000) {
            icons.add(StockIconItem(IconRes.CROSS_MARKET))
        }
        if ((flag and 0x2000) == 0x2000) {
            icons.add(StockIconItem(IconRes.CROSS_MARKET))
        }
        if ((flag and 0x4000) == 0x4000) {
            icons.add(StockIconItem(IconRes.CROSS_MARKET))
        }
        if ((flag and 0x40) == 0x40) {
            icons.add(StockIconItem(IconRes.POSITION))
        }


        if ((flag and 0x40000) == 0x40000) {
            icons.add(StockIconItem(IconRes.LEVEL_2))
        }
        if ((flag and 0x20000) == 0x20000) {
            icons.add(StockIconItem(IconRes.LEVEL_1))
        }
        if ((flag and 0x10000) == 0x10000) {
            icons.add(StockIconItem(IconRes.DELAYED))
        }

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

        return icons
    }

    @JvmStatic
    fun getNewStockSteps(context: Context, data: NewStockDetail): MutableList<IpoStepItem> {
        // Always five steps in this fixed order; only the grey market step carries start and end
        // times.
        val list: MutableList<IpoStepItem> = ArrayList()
        list.add(
            IpoStepItem(
                context.getString(StringRes.middleware_start_apply),
                data.stockDetail.offeringStartDate,
                "",
                Extra("", "")
            )
        )
        list.add(
            IpoStepItem(
                context.getString(StringRes.middleware_end_apply),
                data.stockDetail.offeringEndDate,
                "",
                Extra("", "")
            )
        )
        list.add(
            IpoStepItem(
                context.getString(StringRes.publication_bid_date),
                data.stockDetail.publicationBidDate,
                "",
                Extra("", "")
            )
        )
        list.add(
            IpoStepItem(
                context.getString(StringRes.grey_market_trade_progress),
                DateFormatHelper.formatDateOrDefault(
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
            IpoStepItem(
                context.getString(StringRes.appear_on_the_market),
                data.stockDetail.listingDate,
                "",
                Extra("", "")
            )
        )
        return list
    }

    @JvmStatic
    fun showExplainDialog(type: Int, context: Context) {
        val content: String
        // Type 2 and every unknown type show the ratio explanation.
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
        // No title and a single button that only dismisses the dialog.
        val dialog = DialogManager.createDialog(
            context,
            null,
            content,
            negative,
            { it.dismiss() }
        )
        dialog.show()
    }

    @JvmStatic
    fun getStockHeaderModel(context: Context, data: AH?): StockHeaderModel? {
        if (data == null) return null

        // A non-empty stock state means the stock is not trading; the header then shows the state
        // text in the neutral color instead of price and change.
        var isTrading = true
        if (!data.stockState.isNullOrEmpty()) {
            isTrading = false
        }

        val code = data.stockTitle ?: ""

        val df = if (isTrading) {
            "${data.lastPrice ?: ""} ${data.changeValue ?: ""} ${data.changeRatio ?: ""}"
        } else {
            data.stockState ?: ""
        }

        val atype = if (isTrading) {
            // An unparseable color type falls back to 0.
            ColorManager.getColorByType(context, data.colorType.parseInt(0))
        } else {
            ThemeColors.getNeutralColor(context)
        }

        val premium = "${data.premiumTitle} ${data.premium}"
        val marketCode = data.marketCode ?: ""
        val stockCode = data.stockCode ?: ""
        val stockType = data.stockType ?: ""

        return StockHeaderModel(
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

    @JvmStatic
    fun getBrokerQueueModel(
        context: Context,
        brokerBuy: BrokerBuy,
        marketCode: String
    ): BrokerQueueModel {
        val rows: MutableList<BrokerRow> = ArrayList()
        // HK always gets 80 rows, 40 levels each holding a buy row then a sell row; short queues
        // are padded with empty code and name, and entries past 40 are dropped. Other markets get
        // no rows.
        if (MarketHelper.isHK(marketCode)) {
            // 每档依次添加一行买盘经纪、一行卖盘经纪
            for (i in 0 until 40) {
                val buyBean: BrokerBean? = if ((brokerBuy.buyBrokerqueue?.size ?: 0) > i)
                    brokerBuy.buyBrokerqueue?.get(i)
                else
                    null
                val sellBean: BrokerBean? = if ((brokerBuy.sellBrokerqueue?.size ?: 0) > i)
                    brokerBuy.sellBrokerqueue?.get(i)
                else
                    null

                // Buy rows take the up trend color (1), sell rows the down color (-1).
                rows.add(
                    BrokerRow(
                        ColorManager.getTrendColor(context, 1), buyBean?.code ?: "", buyBean?.name ?: ""
                    )
                )
                rows.add(
                    BrokerRow(
                        ColorManager.getTrendColor(context, -1), sellBean?.code ?: "",
                        sellBean?.name ?: ""
                    )
                )
            }
        }

        return BrokerQueueModel(rows)
    }

    @JvmStatic
    fun getStockDetailModel(context: Context, data: StockDetailResponse.Data): StockDetailItems {
        val items = ArrayList<DetailItem>()

        val zdkList: List<ItemBean?>? = data.dataGrid
        // The item with zdk "2" supplies the reference price for coloring. Its value must be a
        // String, or the cast below throws; an unparseable string gives 0.
        val closeStr: Any? = zdkList?.filterNotNull()?.find { it.zdk == "2" }?.value
        val f = (closeStr as String).parseFloat(0f)

        for (item in data.dataGrid?.filterNotNull() ?: emptyList()) {
            val name: String
            val color: Int
            var kvList: List<ItemValue?>? = null

            // A "-12" item expands into key-value pairs, and its shown name is the first pair's
            // text.
            if (item.zdk == "-12") {
                kvList =
                    parseKeyValueItems(item)
                name = kvList.firstOrNull()?.text() ?: "--"
            } else {
                name = (item.value as? String) ?: "--"
            }

            // Only zdk "3", "4" and "5" are colored by their change against the reference price;
            // all others use the default color.
            when (item.zdk) {
                "3" -> color = ColorManager.getColorByType(context, ChangeCalculator.calculateChange(name, f))
                "4" -> color = ColorManager.getColorByType(context, ChangeCalculator.calculateChange(name, f))
                "5" -> color = ColorManager.getColorByType(context, ChangeCalculator.calculateChange(name, f))
                else -> color =
                    ThemeColors.getDefaultColor(context)
            }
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
}
