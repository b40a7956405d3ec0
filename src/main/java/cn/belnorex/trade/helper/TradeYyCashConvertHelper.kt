/*
 * Turns cash-product summary and order-list responses into display models for the trade screens.
 * convertToSummaryModel takes the headline figures from the entry that matches the selected
 * currency. It leaves the per-currency rows to convertToInterestItems, which always returns
 * exactly two rows, HKD then USD. convertToYyCashListItemModels maps each non-null order to a list
 * row, choosing its icon, labels, colours and tip text from the order's status codes. Each row
 * gets a click handler that opens the order record page. The object holds no state, and every
 * value is rebuilt from the response on each call.
 */
package cn.belnorex.trade.helper

import android.content.Context
import cn.belnorex.data.network.entity.trade.IcpOrderListResponse
import cn.belnorex.data.network.entity.trade.IcpSummaryResponse
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.trade.model.Currency
import cn.belnorex.trade.model.InterestItem
import cn.belnorex.trade.model.SummaryModel
import cn.belnorex.trade.model.YyCashListItemModel
import res.Drawable2
import res.ResColors
import res.ResStrings
import app.util.NumberParser

object TradeYyCashConvertHelper {

    fun convertToSummaryModel(
        currentCurrency: Currency,
        assetsHideEnable: Boolean,
        icpSummaryData: IcpSummaryResponse.Data?
    ): SummaryModel {
        // The dashes and ResColors.default stay when the response is null, has no entries, or has
        // no entry in the selected currency.
        var holdingAmount = "--"
        var totalInterest = "--"
        var todayInterestColor = ResColors.default
        // If several entries share the selected currency, the last one wins. The colour follows
        // the sign of totalInterest, and an unparsable value counts as 0.0. Adding 0.0 turns -0.0
        // into 0.0, which compareTo would rank below 0.0.
        icpSummaryData?.data?.forEach {
            if (OrderFormatter.formatCurrency(it?.currency) == currentCurrency.code) {
                holdingAmount = OrderFormatter.formatAmount(it?.totalAmount ?: "")
                totalInterest = OrderFormatter.formatInterest(it?.totalInterest ?: "")
                todayInterestColor =
                    ColorManager.getRiseFallColor((NumberParser.parseDouble(it?.totalInterest, 0.0) + 0.0).compareTo(0.0))
            }
        }

        // interestItemCount is always 2, because convertToInterestItems always returns the HKD and
        // USD rows.
        return SummaryModel(
            holdingAmount = holdingAmount,
            totalInterest = totalInterest,
            todayInterestColor = todayInterestColor,
            interestItemCount = convertToInterestItems(icpSummaryData).size,
            interestItems = convertToInterestItems(icpSummaryData),
            currentCurrency = currentCurrency,
            assetsHideEnable = assetsHideEnable
        )
    }

    /**
     * Builds each row from the per-currency amount and interest fields, not from the total fields
     * that the summary uses. A currency missing from the response still gets its row, with dashes
     * and the default colour. Entries in other currencies are ignored, and when a currency appears
     * more than once the last entry is kept.
     */
    fun convertToInterestItems(icpSummaryData: IcpSummaryResponse.Data?): List<InterestItem> {
        val items = mutableListOf<InterestItem>()

        var hkdPrincipal = "--"
        var usdPrincipal = "--"
        var hkdInterest = "--"
        var usdInterest = "--"
        var hkdTextColor = ResColors.default
        var usdTextColor = ResColors.default

        icpSummaryData?.data?.forEach {
            when (OrderFormatter.formatCurrency(it?.currency)) {
                "HKD" -> {
                    hkdPrincipal = OrderFormatter.formatAmount(it?.amount ?: "")
                    hkdInterest = OrderFormatter.formatInterest(it?.interest ?: "")
                    // The colour follows the sign of interest: "-3.5" gives compareTo -1, while
                    // null or unparsable text parses to 0.0 and gives 0.
                    hkdTextColor =
                        ColorManager.getRiseFallColor((NumberParser.parseDouble(it?.interest, 0.0) + 0.0).compareTo(0.0))
                }

                "USD" -> {
                    usdPrincipal = OrderFormatter.formatAmount(it?.amount ?: "")
                    usdInterest = OrderFormatter.formatInterest(it?.interest ?: "")
                    usdTextColor =
                        ColorManager.getRiseFallColor((NumberParser.parseDouble(it?.interest, 0.0) + 0.0).compareTo(0.0))
                }

                else -> {}
            }
        }

        // HKD is always added before USD, so the row order does not depend on the order of the
        // response.
        items.add(
            InterestItem(
                currency = ResStrings.hkdLabel,
                principal = hkdPrincipal,
                interest = hkdInterest,
                textColor = hkdTextColor
            )
        )

        items.add(
            InterestItem(
                currency = ResStrings.usdLabel,
                principal = usdPrincipal,
                interest = usdInterest,
                textColor = usdTextColor
            )
        )

        return items
    }


    /**
     * Null entries are skipped, so the result can be shorter than the response list. An
     * orderStatus of "1" is treated as ongoing: it picks the ongoing icon, the expected-interest
     * label, value and colour, and allows the pre-order flag. Any other status uses the settled
     * interest fields.
     */
    fun convertToYyCashListItemModels(
        context: Context,
        assetsHideEnable: Boolean,
        icpOrderListData: IcpOrderListResponse.Data?
    ): List<YyCashListItemModel> {
        val models = mutableListOf<YyCashListItemModel>()

        icpOrderListData?.data?.forEach { item ->
            if (item == null) return@forEach

            val iconRes = if (item.orderStatus == "1") {
                Drawable2.yyCashOngoingIcon
            } else {
                Drawable2.yyCashEndedIcon
            }

            // The title is built from the raw currency code and the formatted amount; a null
            // currency becomes an empty string, not dashes.
            val orderTitle = context.getString(
                ResStrings.yyCashOrderTitle,
                item.currency ?: "",
                OrderFormatter.formatAmount(item.amount ?: "")
            )

            val statusLabel = if (item.orderStatus == "1") ResStrings.expectedInterestLabel else ResStrings.interestLabel

            val interestValue = if (item.orderStatus == "1") {
                OrderFormatter.formatInterest(item.expectedInterest ?: "")
            } else {
                OrderFormatter.formatInterest(item.interest ?: "")
            }

            // The colour is taken from the same field as the value shown, so it matches the sign
            // of the displayed number.
            val interestColor = if (item.orderStatus == "1") {
                ColorManager.getRiseFallTextColor((NumberParser.parseDouble(item.expectedInterest, 0.0) + 0.0).compareTo(0.0))
            } else {
                ColorManager.getRiseFallTextColor((NumberParser.parseDouble(item.interest, 0.0) + 0.0).compareTo(0.0))
            }

            val maturityDateLabel =
                if (item.isRoll == "1") ResStrings.rollOn else ResStrings.rollOff

            // True only when both codes are "1"; an order that is not ongoing is never a
            // pre-order.
            val isPreOrder =
                item.orderStatus == "1" && item.preOrderStatus == "1" // 预订单中

            // The checks run in order and the first match wins. For orderStatus "3" with
            // autoRollFailed "1" and preOrderStatus "5", the auto-roll tip is shown, not the
            // cancellation tip. Orders that match no branch get an empty string.
            val extInfo = if (item.orderStatus != "1" && item.autoRollFailed == "1") {
                context.getString(ResStrings.autoRollFailedTip)
            } else if (item.orderStatus == "3" && item.preOrderStatus == "5") {
                context.getString(ResStrings.preOrderCancelledTip)
            } else if (item.orderStatus == "3" && item.preOrderStatus == "4") {
                context.getString(ResStrings.preOrderFailedTip)
            } else {
                ""
            }

            models.add(
                YyCashListItemModel(
                    iconRes = iconRes,
                    orderTitle = orderTitle,
                    statusLabel = statusLabel,
                    statusValue = interestValue,
                    statusValueColor = interestColor,
                    maturityDateLabel = item.maturityDate ?: "--",
                    maturityDateValue = maturityDateLabel,
                    isPreOrder = isPreOrder,
                    extInfo = extInfo,
                    onClick = {
                        RouteManager.navigate(
                            ServerConfigManager.getInstance().getOrderRecordUrl(
                                item.orderId ?: "",
                                HashMap<String, String?>().apply {
                                    // The order id is passed as its own argument and the other
                                    // identifiers go in this map. business and subacctid are put
                                    // even when null. uin, clientid and acctid are added only when
                                    // present, and each goes through toInt before being written as
                                    // a string.
                                    put("business", item.business)
                                    put("subacctid", item.subAcctId)
                                    item.uin?.let {
                                        put("uin", it.toInt().toString())
                                    }
                                    item.clientId?.let {
                                        put(
                                            "clientid",
                                            it.toInt().toString()
                                        )
                                    }
                                    item.acctId?.let {
                                        put(
                                            "acctid",
                                            it.toInt().toString()
                                        )
                                    }
                                }
                            ),
                            context
                        )
                    },
                    assetsHideEnable = assetsHideEnable
                )
            )
        }

        // Rows keep the order of the response list.
        return models
    }


}
