/*
 * Converts IPO response items into display models for the delivered, listed and awaiting-listing
 * lists and for the margin section. Change figures that arrive as text become a sign, and that
 * sign picks the style resource that colors the cell. Empty text fields are shown as "--".
 * buildMarginItems returns a mixed list whose brokerage rows are scaled by calcMarginProgress
 * against the first brokerage's latest margin.
 */
package cn.belnorex.stock.helper

import android.text.TextUtils
import app.model.apply.BrokerageProgress
import app.model.apply.EmptyViewState
import app.model.apply.GrayMarketInfo
import app.model.apply.IpoHeaderModel
import app.model.apply.PriceChangeModel
import app.model.apply.StockHeaderModel
import app.model.apply.SubscriptionMultipleModel
import app.res.BuilderMarker
import app.res.ResourceIds2
import app.util.NumberParser
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.zeropocket.request.ipo.IPOMarginInfo
import cn.belnorex.data.network.zeropocket.response.ipo.AlreadyListingItem
import cn.belnorex.data.network.zeropocket.response.ipo.DeliveredLisItem
import cn.belnorex.data.network.zeropocket.response.ipo.WaitListingItem
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.Status
import java.math.RoundingMode

object IpoDataMapper {

    /**
     * Strips percent signs and commas before parsing, so "-1,234.5%" gives a negative result, and
     * unparsable text counts as 0. The result is Double.compareTo against 0: negative, zero or
     * positive.
     */
    fun getChangeSign(number: String): Int {
        val num =
            NumberParser.parseDoubleOrDefault(number.replace("%","").replace(",",""), 0.0)
        return num.compareTo(0.0)
    }

    //已交割信息转化
    fun mapDeliveredItems(list: List<DeliveredLisItem>?): List<IpoHeaderModel> {
        // A null list yields an empty list. The status is wrapped in a lambda that ignores its
        // argument.
        return list?.map { item ->
            IpoHeaderModel(
                LocaleNameResolver.pickLocalizedValue(
                    item.institutionName,
                    item.institutionName,
                    item.institutionName,
                ) ?: "",
                item.selectionType,
                { _ -> item.status },
                item.applicationDate
            )
        } ?: emptyList()
    }


    //已上市
    fun mapAlreadyListingItems(list: List<AlreadyListingItem>): List<StockHeaderModel> =
        list.map { item ->

            StockHeaderModel(
                AssetUtils.getAssetSuffix(item.assetId),
                stockName = LocaleNameResolver.pickLocalizedValue(
                    item.stkName,
                    item.stkName,
                    item.stkName
                ) ?: "",
                stockCode = item.assetId,
                stockType = item.secType,
                isDelay = !MiddlewareManager.isPushQuot(AssetUtils.getAssetSuffix(item.assetId)),
                rightColumns = listOf(
                    BuilderMarker.priceStyle to item.price,
                    StockColorHelper.getChangeStyleRes(getChangeSign(item.confidentialChangePct)) to
                            NumberFormatUtils.formatPercentFromStringScaled(item.confidentialChangePct, true),
                    StockColorHelper.getChangeStyleRes(getChangeSign(item.confidentialChange)) to
                            NumberFormatUtils.addPlusPrefix(item.confidentialChange),
                    StockColorHelper.getChangeStyleRes(getChangeSign(item.firstChangePct)) to
                            NumberFormatUtils.formatPercentFromStringScaled(item.firstChangePct, true),
                    StockColorHelper.getChangeStyleRes(getChangeSign(item.totalChangePct)) to
                            NumberFormatUtils.formatPercentFromStringScaled(item.totalChangePct, true)
                )
            )


        }


    /**
     * Items come in a fixed order: the subscription model, then the empty-state holder, then the
     * brokerage rows. With null data, subscribed shows "--", the total margin is empty, no rows
     * are built and the empty view shows.
     */
    fun buildMarginItems(
        status: Status,
        data: IPOMarginInfo? = null,
    ): List<Any> {
        val items = mutableListOf<Any>()
        val subscribed = data?.margin?.subscribed ?: "--"
        val totalmargin = data?.margin?.totalmargin ?: ""
        val subscriptionModel = SubscriptionMultipleModel(
            subscribed ,
            "--",
            totalmargin ,
            "--"
        )
        val emptyViewState = EmptyViewState(status)

        // The first brokerage's latest margin is the reference for every row, so that row reaches
        // the full 100 when it parses to a nonzero number. With no rows it is empty text.
        val latedmargin = data?.margin?.margininfo?.getOrNull(0)?.latedmargin ?:""
        val maxGiveMargin = 100

        val brokerageList =
            data?.margin?.margininfo?.map { item ->
                BrokerageProgress(
                    brokerageName = (item.ratingagency ?: ""),

                    progress = calcMarginProgress(maxGiveMargin, latedmargin, item.latedmargin),
                    marginAmountGetter = { context ->
                        //获取最新配售
                        "${item.latedmargin}${context.getString(ResourceIds2.latedMarginSuffix)}"
                    },

                    maxProgress = maxGiveMargin
                )
            } ?: emptyList()
        // The empty view shows exactly when there is no brokerage row, whatever the status.
        emptyViewState.showEmptyView = brokerageList.isEmpty()

        items += subscriptionModel
        items += emptyViewState
        items.addAll(brokerageList)

        return items
    }

    //计算最新配售占最大配额比例
    fun calcMarginProgress(maxProgress : Int,  firstValue: String, value: String): Int {
        // Progress is value divided by firstValue, times maxProgress, rounded half up, with a
        // floor of 3% of maxProgress. With max 100, first "200" and value "50" give scale 0.25 and
        // progress 25, while value "4" gives 0.02, which is below the floor, so the result is 3.
        // Empty text or a zero on either side returns the floor at once.
        val firstDouble = NumberParser.parseDoubleOrDefault(firstValue, Double.MAX_VALUE)
        val valueDouble = NumberParser.parseDoubleOrDefault(value, Double.MAX_VALUE)
        // 如果firstValue为空，直接返回最小进度
        if (firstValue.isEmpty()) {
            return NumberParser.roundToInt(maxProgress * 0.03, RoundingMode.HALF_UP)
        }
        // 如果value为空或者数值为0，直接返回
        if (value.isEmpty() || valueDouble == 0.0 || firstDouble == 0.0) {
            return NumberParser.roundToInt(maxProgress * 0.03, RoundingMode.HALF_UP)
        }

        // 计算比例并返回
        val scale = valueDouble / firstDouble
            if (scale >= 0.03){
                return NumberParser.roundToInt(maxProgress * scale, RoundingMode.HALF_UP)
            }else{
                return NumberParser.roundToInt(maxProgress * 0.03, RoundingMode.HALF_UP)
            }
    }

    // 待上市
    fun mapWaitListingItems(data: List<WaitListingItem>): List<GrayMarketInfo> {
        return data.map { item ->
            val confidentialChangePct = item.confidentialChangePct.toDoubleOrNull() ?: 0.0
            // 涨跌方向
            val riskWarningStyle = when {
                confidentialChangePct > 0 -> 1
                confidentialChangePct < 0 -> -1
                else -> 0
            }
            // Each item starts unsubscribed, and the gray-market label is read only when todayIsCf
            // is set. The issue-price lambda gives "floor-ceiling", such as "5.20-6.80", only when
            // both bounds are non-empty. Empty price, change, ratio, subscription and lot-rate
            // texts all show "--".
            GrayMarketInfo(
                marketCode = AssetUtils.getAssetSuffix(item.assetId),
                stockType = item.secsType,
                stockName = LocaleNameResolver.pickLocalizedValue(
                    item.stkName,
                    item.stkName,
                    item.stkName,
                ) ?: "",
                stockCode = item.assetId ?: "",
                isSubscribed = false,


                grayMarketStatus = if (item.todayIsCf) BaseApp.getAppContext().getString(ResourceIds2.todayIsCfLabel) else "",

                issuePrice = {
                    // 判断priceCeiling和priceFloor是否不为空，都不为空则显示区间
                    if (item.priceCeiling.isNotEmpty() && item.priceFloor.isNotEmpty()) {
                        "${item.priceFloor}-${item.priceCeiling}"
                    } else {
                        "--"
                    }
                },

                grayMarket = PriceChangeModel(
                    price =  if (TextUtils.isEmpty(item.confidentialPrice)) "--" else item.confidentialPrice,
                    changeValue = if (TextUtils.isEmpty(item.confidentialChange)) "--" else item.confidentialChange,
                    changeRatio = if (TextUtils.isEmpty(item.confidentialChangePct)) "--" else NumberFormatUtils.formatPercentFromStringScaled(item.confidentialChangePct, true),
                    colorStyleRes = StockColorHelper.getChangeStyleRes(riskWarningStyle)
                ),

                subscriptionRate = if (TextUtils.isEmpty(item.subscribed)) "--" else item.subscribed,
                oneLotSuccessRate = if (TextUtils.isEmpty(item.codesRate)) "--" else NumberFormatUtils.formatPercentFromString(item.codesRate),

                //暗盘交易日期
                grayMarketDate = item.cfDate,
                //上市日
                listingDate = item.listingDate
            )
        }
    }

}
