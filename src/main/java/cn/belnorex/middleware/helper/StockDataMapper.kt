/*
 * Converts network responses into display models: search results into StockBasicEntity rows, a
 * warrant list into WarrantsItemModel rows of preformatted text cells, and quote payloads into
 * WarrantsStockQuoteModel. Each function is independent and keeps no state. Null entries are
 * dropped rather than passed on, and missing fields in the quote mappers become empty strings or
 * 0.
 */
package cn.belnorex.middleware.helper

import android.text.TextUtils
import app.resources.ResourceIds3
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.market.WarrantsResponse
import cn.belnorex.data.network.entity.stock.SimpleQuoteResponse
import cn.belnorex.data.network.zeropocket.response.search.StockSearchItem
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.WarrantsItemModel
import cn.belnorex.middleware.model.WarrantsStockQuoteModel
import cn.belnorex.middleware.model.uiconfig.TextConfig

object StockDataMapper {

    fun toStockBasicList(list: List<StockSearchItem?>): List<StockBasicEntity> {
        val result = mutableListOf<StockBasicEntity>()
        list.forEach {
            // Null entries are skipped, and secType is stored as its string form.
            if (it == null) return@forEach
            val target = StockBasicEntity(
                marketCode = it.secuMarket,
                stockCode = it.secuCode,
                stockType = it.secType.toString(),
                chineseName = it.name,
                traditionalName = it.trdChnName,
                englishName = it.engName)
            result.add(target)
        }
        return result
    }

    fun toWarrantsItemModels(data: WarrantsResponse.Data?) : List<WarrantsItemModel> {
        // Null data or a null list gives an empty list.
        val list = data?.list ?: return emptyList()
        return list.mapNotNull {
            if (it == null) return@mapNotNull null
            // Builds thirteen text cells per warrant, and only the change-percentage cell gets a
            // colour. That colour comes from compareTo(0.0) on changePct, which is negative, zero
            // or positive. A sideAction of '2' selects one label, and any other value, null
            // included, selects the other.
            WarrantsItemModel(
                it.dvtCode,
                it.dvtName,
                it.secType,
                listOf(
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(3, it.lastPrice, "--")),
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(7, it.changePct, "--"),
                        textColor = StockColorHelper.getChangeStyleRes(it.changePct.compareTo(0.0))),
                    TextConfig(NumberFormatUtils.formatLocalizedUnits(BaseApp.getContext(), it.turnover, LocaleUtils.isEnglish())),
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(3, it.change, "--")),
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(7, it.overflowPce, "--")),
                    TextConfig(it.expireDate ?: "--"),
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(3, it.exercisePce, "--")),
                    TextConfig(NumberFormatUtils.formatStringWithCachedFormatter(7, it.circulateQt, "--")),
                    TextConfig(NumberFormatUtils.formatUnitsString(BaseApp.getContext(), it.circulateVol, LocaleUtils.isEnglish())),
                    TextConfig(if(it.sideAction == "2") getStringValue(ResourceIds3.sideActionTwoLabel) else getStringValue(ResourceIds3.sideActionOtherLabel)),
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(3, it.recyclePce, "--")),
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(3, it.strikeLevelMax, "--")),
                    TextConfig(NumberFormatUtils.formatWithCachedFormatter(3, it.strikeLevelMin, "--")),
                )
            ).apply {
                // The delay flag is read from the response, so every row of one response gets the
                // same value.
                isDelay = data.delay == "1"
            }
        }
    }

    /**
     * Null fields become empty strings. A missing or non-numeric colorType gives 0.
     */
    fun toQuoteModel(data: SimpleQuoteResponse.Data) = WarrantsStockQuoteModel(stockCode = data.stockCode.orEmpty(),
            stockPrice = data.lastPrice.orEmpty(),
            stockProfit = data.changeValue.orEmpty(),
            profitRatio = data.changeRatio.orEmpty(),
            stockName = data.chineseName.orEmpty(),
            englishName = data.englishName.orEmpty(),
            colorType = data.colorType?.toIntOrNull() ?: 0)

    /**
     * englishName is filled from stkName as well. The non-null assertion holds because
     * TextUtils.isEmpty returns true for null, and that case gives colorType 0.
     */
    fun toStockQuoteModel(stockCode: String, data: WarrantsResponse.Stock) = WarrantsStockQuoteModel(stockCode = stockCode,
            stockPrice = data.price.orEmpty(),
            stockProfit = data.changePrice.orEmpty(),
            profitRatio = data.changePct.orEmpty(),
            stockName = data.stkName.orEmpty(),
            englishName = data.stkName.orEmpty(),
            colorType = if (TextUtils.isEmpty(data.changePrice)) 0 else StockUtils.signOfString(data.changePrice!!))
}
