/*
 * Helpers for the order screen: they build FuncEntryGroup icons, parse a pipe-delimited plate
 * quote line into a Plate, and open the order detail page as a web page. Each function stands
 * alone, with no shared state.
 */
package app.trade.order

import android.content.Context

import app.asset.model.FuncEntryGroup
import app.resources2.R
import app.trade.UrlBuilder

import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.entity.stock.Plate
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils

/**
 * 下单界面相关的助手类
 */
object StockOrderHelper {

    /**
     * Uses type 32 while NotificationPopupHelper reports maintenance, otherwise 30.
     */
    fun getPopupIcon(context: Context): FuncEntryGroup {
        return FuncEntryGroup.createForType(
            context, if (NotificationPopupHelper.isMaintenanceActive())
                32
            else
                30
        )
    }

    fun getLargeIcon(context: Context): FuncEntryGroup {
        return FuncEntryGroup.createForSubType(context, 24)
    }

    fun getSmallIcon(context: Context): FuncEntryGroup {
        return FuncEntryGroup.createForType(context, 15)
    }

    /**
     * Reads fields by position: 0 is passed as is, 1 feeds both first price arguments, 2 the
     * change and the sign (read as 0 if not a float), 3 the signed ratio, 11 to 14 further prices
     * and unit amounts, and 4, 6, 5 are joined with spaces, with 5 also passed alone last. Prices
     * use three decimals. A line with fewer than 15 fields throws IndexOutOfBoundsException and
     * returns null.
     */
    fun parsePlate(s: String): Plate? {
        val decimal = 3
        return try {
            val plateInfo = s.split("|")
            Plate(
                NumberFormatUtils.priceStringOrEmpty(plateInfo[1], decimal),
                NumberFormatUtils.priceStringOrEmpty(plateInfo[1], decimal),
                NumberFormatUtils.changeStringOrEmpty(plateInfo[2], decimal),
                NumberFormatUtils.formatChangeRatioStringSigned(plateInfo[3], true),
                NumberFormatUtils.priceStringOrEmpty(plateInfo[11], decimal),
                NumberFormatUtils.priceStringOrEmpty(plateInfo[12], decimal),
                NumberFormatUtils.formatUnitsString(BaseApp.getContext(), plateInfo[13], LocaleUtils.isEnglish()),
                NumberFormatUtils.formatUnitsString(BaseApp.getContext(), plateInfo[14], LocaleUtils.isEnglish()),
                plateInfo[0],
                "${plateInfo[4]} ${plateInfo[6]} ${plateInfo[5]}",
                StockUtils.getSign(plateInfo[2].toFloatOrNull() ?: 0f).toString(),
                "",
                "",
                "",
                "",
                "",
                plateInfo[5],
            )
        } catch (e: Exception) {
            null
        }
    }

    fun openOrderDetail(
        context: Context,
        assetId: String,
        entrustNo: String,
        orderType: String,
        businessDate: String,
        type: Int,
        orderTxnReference: String?
    ) {
        // The fourth argument is fixed at "0"; the result is wrapped by
        // ApiUrlBuilder.buildTertiaryUrl and opened with the order detail title.
        val orderDetailUrl = UrlBuilder.orderDetailUrl(
            assetId,
            entrustNo,
            orderType,
            "0",
            businessDate,
            type,
            orderTxnReference
        )
        val url = ApiUrlBuilder.buildTertiaryUrl(orderDetailUrl)
        val title = context.getString(R.string.stock_trade_order_detail)
        Navigator.openWebPage(context, url, title)
    }
}
