package cn.belnorex.stock.helper

import android.content.Context
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.ItemBean
import cn.belnorex.data.network.entity.stock.LevelBean
import cn.belnorex.data.network.entity.stock.MarketBaseResp
import cn.belnorex.data.network.entity.stock.MinuteKResponse
import cn.belnorex.data.network.entity.stock.RankItemResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.helper.StockHelper
import cn.belnorex.middleware.model.PlateBeforeLaterItemModel
import cn.belnorex.stock.model.PlateModel
import cn.belnorex.stock.model.StockHeader
import cn.belnorex.stock.model.ItemValue
import com.google.gson.internal.LinkedTreeMap

import text.DateFormatHelper
import text.DecimalFormatHelper
import text.NumberParser

import common.AppStrings

import kotlin.text.q_2

import res.IconRes
import res.StringRes2

object MarketStockHelper {

    /**
     * Only one plate is built; the flags are checked in the order pos, vcm, cas, so if several are
     * "1" the first match wins. Returns null when none of the three flags is "1".
     */
    fun buildPlateModel(data: StockDetailResponse.Data): PlateModel? {
        if (data.posFlag == "1") {
            val posResp = data.posResp
            val price = valueOrDash(posResp?.iePrice)
            // The raw price, or "--", is formatted to 3 decimals, and the same value is passed as
            // the fallback text.
            val formattedPrice = DecimalFormatHelper.format(price, 3, valueOrDash(posResp?.iePrice))
            return PlateModel(
                title = StringRes2.posTitle,
                icon = IconRes.posIcon,
                items = listOf(
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posPriceVolumeLabel,
                        value = "$formattedPrice/${valueOrDash(posResp?.ieValume)}"
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posBalanceLabel,
                        value = valueOrDash(posResp?.amount.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posEquilibriumLabel,
                        value = valueOrDash(posResp?.referencePrice.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        StringRes2.posDirectionLabel,
                        "",
                        true,
                        posResp?.direction
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posBuyRangeLabel,
                        value = "${valueOrDash(posResp?.posLowBuyPrice)}-${valueOrDash(posResp?.posHighBuyPrice)}"
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posSellRangeLabel,
                        value = "${valueOrDash(posResp?.posLowSellPrice)}-${valueOrDash(posResp?.posHighSellPrice)}"
                    ),
                )
            )
        }
        // The vcm plate reuses the pos equilibrium label but has its own time and price range
        // rows. Empty start or end times still produce the "-" between them.
        if (data.vcmFlag == "1") {
            return PlateModel(
                title = StringRes2.vcmTitle,
                icon = IconRes.vcmIcon,
                items = listOf(
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posEquilibriumLabel,
                        value = DecimalFormatHelper.format(data.vcmRefPrice, 3, data.vcmRefPrice).orEmpty()
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.vcmTimeLabel,
                        value = "${DateFormatHelper.format(data.vcmBeginTime, "HH:mm:ss", "").orEmpty()}-${
                            DateFormatHelper.format(data.vcmEndTime, "HH:mm:ss", "").orEmpty()
                        }"
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.vcmPriceRangeLabel,
                        value = "${DecimalFormatHelper.format(data.vcmLowPrice, 3, data.vcmLowPrice).orEmpty()}-${
                            DecimalFormatHelper.format(data.vcmHighPrice, 3, data.vcmHighPrice).orEmpty()
                        }"
                    ),
                )
            )
        }
        // The cas plate mirrors the pos plate minus the sell range, and takes its range from the
        // shared casOrVcm low and high fields.
        if (data.casFlag == "1") {
            val price = DecimalFormatHelper.format(valueOrDash(data.casIePrice), 3, valueOrDash(data.casIePrice))
            return PlateModel(
                title = StringRes2.casTitle,
                icon = IconRes.casIcon,
                items = listOf(
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posPriceVolumeLabel,
                        value = "$price/${valueOrDash(data.casIeValume)}"
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posBalanceLabel,
                        value = valueOrDash(data.casBalance.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.posEquilibriumLabel,
                        value = valueOrDash(data.casEquilibriumPrice.orEmpty())
                    ),
                    PlateBeforeLaterItemModel(
                        StringRes2.posDirectionLabel,
                        "",
                        true,
                        data.casDirection
                    ),
                    PlateBeforeLaterItemModel(
                        title = StringRes2.vcmPriceRangeLabel,
                        value = "${valueOrDash(data.casOrVcmLowPrice)}-${valueOrDash(data.casOrVcmHighPrice)}"
                    ),
                )
            )
        }
        return null
    }

    /**
     * ItemBean.value is untyped, so Gson leaves each element as a LinkedTreeMap. A null or
     * non-list value gives an empty list, and elements that are not maps are skipped rather than
     * failing the whole list.
     */
    fun parseKeyValueItems(itemBean: ItemBean): List<ItemValue> {
        val itemValueList = mutableListOf<ItemValue>()
        val dataList = itemBean.value as? ArrayList<*>
        dataList?.forEach {
            val item = it as? LinkedTreeMap<*, *> ?: return@forEach
            // Gson reads JSON numbers into an untyped map as Double, so zdk 2 becomes "2.0". A
            // missing or non-numeric zdk becomes "0".
            val zdk = (item["zdk"] as? Double)?.toString() ?: "0"
            // A missing or non-string k or v shows as "--".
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
        val fuTuGreyMarket = data.fuTuGreyMarket
        val huiLiGreyMarket = data.huiLiGreyMarket
        val price = data.price
        val priceInfo: String
        val colorType: Int
        // Selection 0 shows the fuTu grey market and 1 shows the huiLi one. If the selected source
        // is null, or the selection is any other value, the regular price line is used instead.
        if (fuTuGreyMarket != null && selectedGreyMarketType == 0) {
            // The price, change and ratio are joined with single spaces. Null parts become empty
            // strings, so the spaces remain.
            priceInfo = "${fuTuGreyMarket.price.orEmpty()} ${fuTuGreyMarket.changeValue.orEmpty()} ${fuTuGreyMarket.changeRatio.orEmpty()}"
            colorType = NumberParser.parseInt(fuTuGreyMarket.colorType, 2)
        } else if (huiLiGreyMarket != null && selectedGreyMarketType == 1) {
            priceInfo = "${huiLiGreyMarket.price.orEmpty()} ${huiLiGreyMarket.changeValue.orEmpty()} ${huiLiGreyMarket.changeRatio.orEmpty()}"
            colorType = NumberParser.parseInt(huiLiGreyMarket.colorType, 2)
        } else {
            priceInfo = "${price?.lastPrice.orEmpty()} ${price?.changeValue.orEmpty()} ${price?.changeRatio.orEmpty()}"
            colorType = NumberParser.parseInt(price?.ct, 2)
        }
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
        if (list.size <= 25) return null

        val bidPrice = list[32]
        val askPrice = list[42]

        // The ratio uses the two volumes at 32 and 42. For example, 300 and 100 give 75 and 25
        // percent. A zero total or an unparsable value shows "--" for both.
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
        // The levels are filled inside one try. A failing parse stops further levels, but those
        // already added are kept, and the BrokerBuy is still returned.
        val buyLevels = mutableListOf<LevelBean>()
        val sellLevels = mutableListOf<LevelBean>()
        try {

            // Each level compares its price with preClose. The result is stored as the text of
            // Double.compareTo, which is negative, zero or positive depending on whether the price
            // is below, equal to or above preClose. The raw volume string is kept next to the
            // formatted one.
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

            // The sell levels follow the same pattern, using ask prices 37..41 with ask volumes
            // 42..46.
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
     * This header is built from StockInfoNewModel instead of StockDetailResponse. The color type
     * and the delete flag come from constant strings, not from the data.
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
        val marketType = StockHelper.marketType(marketCode)
        val priceText = buildString {
            append(NumberFormatter.formatPrice(data.price, marketType))
            append(" ")
            append(NumberFormatter.formatPrice(data.change, marketType))
            append(" ")
            append(NumberFormatter.formatChangePct(data.changePct, true))
        }
        val colorType = NumberParser.parseInt("0", 2)
        // An unusual status shows only its own string. Any other status shows the status text
        // followed by the timestamp. A null ts is formatted as 0.
        val status = if (StockHelper.isUnusualStatus(context, data.status)) {
            context.getString(StockHelper.getStatusRes(data.status))
        } else {
            buildString {
                append(cn.belnorex.middleware.helper.StatusHelper.describe(context, q_2.n(data.status)))
                append(" ")
                append(DateUtils.format(data.ts ?: 0L, "MM-dd HH:mm:ss"))
            }
        }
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

    fun buildTimesharingData(
        graphType: Int,
        assetIds: String,
        data: TimesharingResponse,
        secuState: String,
    ): TimesharingData {
        // The rank item carries only secuState and assetIds; every other field is empty.
        val timesharingData: TimesharingData = TimesharingData(
            null,
            graphType.toString(),
            RankItemResponse("", "", "", secuState, "", "", "", assetIds, "", "", "", "", ""),
            "",
            arrayListOf()
        )
        // The single tab is added before any rows are read. The result therefore always has one
        // graph tab, even when data.data is null or empty.
        val minuteKData = MinuteKResponse.Data(arrayListOf(), null, "")
        timesharingData.graphTabData.add(minuteKData)
        // only the first row's width is checked before every row is read
        if (!data.data.isNullOrEmpty() && data.data.isNotEmpty() && data.data[0].size >= 5) {
            data.data.forEach {
                // Each row is read positionally. Index 0 is kept both raw and formatted as HHmm,
                // and index 1 to 3 fill their fields. The min, max and preClose values are copied
                // onto every row from the response.
                val marketBaseResp = MarketBaseResp(
                    it[1],
                    DateUtils.format(it[0].toLong(), "HHmm"),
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
                // The quote is the first row, since it is set only while it is still null.
                if (minuteKData.quote == null) minuteKData.quote = marketBaseResp
                // allData was created as an empty list when minuteKData was built, so the non-null
                // assertion holds here.
                minuteKData.allData!!.add(marketBaseResp)
            }
        }
        return timesharingData
    }
}
