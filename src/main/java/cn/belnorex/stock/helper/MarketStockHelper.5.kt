package cn.belnorex.stock.helper

import android.content.Context
import android.text.TextUtils
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockKLineResponse
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.MarketRules
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.StockIconTipsItem
import cn.belnorex.stock.information.capital.CapitalChartFragment
import res.IconRes
import res.StringRes
import text.NumberParser
import text.StringUtils.valueNullToEmpty

object MarketStockHelper {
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
        // Each set bit adds one item, in the order of the checks below, so the bit order decides
        // the display order. For example, flag 0x440 yields the HK label and then the margin tip.
        // A flag of 0 returns an empty list.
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
        // When rate is null, the description shows "--" instead of a number.
        if ((flag and 0x40) == 0x40) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.ICO_RZJR,
                    context.getString(StringRes.stock_support_margin),
                    context.getString(StringRes.stock_detail_margin_access, rate ?: "--"),
                    true,
                    {
                        Logs.log("on margin access click, show stock margin mortgage rate dialog")
                        val alert = DialogManager.createDialog(
                            context = context,
                            title = context.getString(StringRes.stock_margin_mortgage_rate_title),
                            content = context.getString(StringRes.stock_mortgage_rate_explain),
                            positiveText = context.getString(StringRes.middleware_verify),
                        )
                        alert.show()
                    }
                )
            )
        }
        // Each market has three level bits, tested in the order lv2, lv1, lv0: HK uses 0x40000,
        // 0x20000 and 0x10000, US uses 0x200000, 0x100000 and 0x80000, and CN uses 0x1000000,
        // 0x800000 and 0x400000. The configured level name is passed first, with a string resource
        // as the alternative.
        if ((flag and 0x40000) == 0x40000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV2,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getStockLv().hk.lv2.levelName,
                        context.getString(StringRes.stock_vip_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    click = {
                        Navigator.showStockLvDialog(context)
                    })
            )
        }
        if ((flag and 0x20000) == 0x20000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV1,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getStockLv().hk.lv1.levelName,
                        context.getString(StringRes.stock_vip_lv1_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    click = {
                        Navigator.showStockLvDialog(context)
                    })
            )
        }
        // Lv0 items carry no description and no click action, unlike the lv1 and lv2 items.
        if ((flag and 0x10000) == 0x10000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV0,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getStockLv().hk.lv0.levelName,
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
                        MiddlewareManager.userProtocol.getStockLv().us.lv2.levelName,
                        context.getString(StringRes.stock_vip_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    click = {
                        Navigator.showStockLvDialog(context)
                    })
            )
        }
        if ((flag and 0x100000) == 0x100000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV1,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getStockLv().us.lv1.levelName,
                        context.getString(StringRes.stock_vip_lv1_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    click = {
                        Navigator.showStockLvDialog(context)
                    })
            )
        }
        if ((flag and 0x80000) == 0x80000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV0,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getStockLv().us.lv0.levelName,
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
                        MiddlewareManager.userProtocol.getStockLv().cn.lv2.levelName,
                        context.getString(StringRes.stock_vip_access_text)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    click = {
                        Navigator.showStockLvDialog(context)
                    })
            )
        }
        if ((flag and 0x800000) == 0x800000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV1,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getStockLv().cn.lv1.levelName,
                        context.getString(StringRes.stock_quote_cn_vl1)
                    ),
                    context.getString(StringRes.stock_vip_access_description),
                    click = {
                        Navigator.showStockLvDialog(context)
                    })
            )
        }
        if ((flag and 0x400000) == 0x400000) {
            iconTipsList.add(
                StockIconTipsItem(
                    IconRes.STOCK_LV0,
                    nonEmptyOrDefault(
                        MiddlewareManager.userProtocol.getStockLv().cn.lv0.levelName,
                        context.getString(StringRes.stock_quote_cn_delay)
                    )
                )
            )
        }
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
        // A null response, or one with no rows, gives an empty list rather than null.
        if (kLineResp == null) {
            return entities
        }

        // Row columns used below are: 0 time, 1 open, 2 high, 3 low, 4 close, 5 volume, and 7 as
        // the base for changePrice.
        val rows = kLineResp.data.Z()
        if (rows.isNullOrEmpty()) {
            return entities
        }
        //用于标记周期切换的月份值
        var lastMonth: String? = null


        rows.forEach {
            val high = NumberParser.toAppDouble(it[2], 0.0)
            val low = NumberParser.toAppDouble(it[3], 0.0)
            val open = NumberParser.toAppDouble(it[1], 0.0)
            val close = NumberParser.toAppDouble(it[4], 0.0)
            // For example, a close of 10.5 and a column 7 value of 10.2 give a changePrice of 0.3.
            val changePrice = close - NumberParser.toAppDouble(it[7], 0.0)
            var volume = NumberParser.toAppDouble(it[5], 0.0)
            // 成交量换算为手数
            if (isCnMarketNoStar) {
                // For example, a raw volume of 12300 becomes 123.0.
                volume /= 100
            }
            // Column 0 must be a numeric timestamp, because toLong throws on anything else. The
            // other columns fall back to 0.0 when they cannot be parsed.
            val instant = valueNullToEmpty(DateUtils.formatDate(it[0].toLong(), if (isMinuteKType) {
                "yyyyMMddHHmmss"
            } else {
                "yyyyMMdd"
            }))
            //标记周期切换的月份值
            var status = false
            // The first dated row always gets status true. After that, a row is true only when its
            // yyyyMM prefix differs from the last dated row's. Rows with an empty or short instant
            // stay false and leave lastMonth unchanged.
            if (!TextUtils.isEmpty(instant) && instant.length >= 8) {
                val yearAndMonth = instant.substring(0, 6)
                if (yearAndMonth != lastMonth) {
                    status = true
                }
                lastMonth = yearAndMonth
            }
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
        // Of the bits built here, only 0x40 is tested by getStockIconTips.
        var flags = 0

        if (data != null) {
            // Null or unparsable values default to 0, so only a strictly positive value sets the
            // bit.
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
            // The 0x40 bit set here is the same bit getStockIconTips reads to add the margin tip,
            // so a non-empty mortgage rate is what makes that tip appear. The Elvis binds tighter
            // than the comparison, so a null rate counts as length 0.
            val hasMortgageRate = data.mortgageRate?.length ?: 0 > 0
            if (hasMortgageRate) {
                flags = flags or 0x40
            }
        }

        val userProtocol = MiddlewareManager
        val pushQuot = userProtocol.isPushQuot(marketCode)
        if (pushQuot) {
            flags = flags or 0x2
        }
        // Exactly one of 0x2 and 0x200 is set on every call, even when data is null. For example,
        // a push market with no other detail gives 0x2, and a non-push market gives 0x200.
        if (!userProtocol.isPushQuot(marketCode)) {
            flags = flags or 0x200
        }
        val hkDelay = MarketRules.isSpecialStockType(stockType)
        if (hkDelay) {
            flags = flags or 0x80
        }

        return flags
    }

    /**
     * Returns the index of the first CapitalChartFragment, or -1 when there is none or the list is
     * empty.
     */
    fun findCapitalChartIndex(viewList: List<Pair<String, BaseNormalFragment>>): Int {
        for (index in viewList.indices) {
            val entry = viewList[index]
            if (null != entry.second && entry.second is CapitalChartFragment) {
                return index
            }
        }

        return -1
    }
}
