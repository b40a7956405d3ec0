/*
 * Builds in-app route strings for capital, order, holding, account-status, detail, AI and buy-sell
 * pages from string templates. Arguments go into the query text as given. A nullable argument that
 * is null appears as the text null.
 */
package app.trade

import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.middleware.helper.StockUtils

object UrlBuilder {

    /**
     * 变动明细页面
     */
    fun capitalDetailUrl(capitalAccount: String) =
            "/common/capital/detail?capitalAccount=$capitalAccount"

    /**
     * 历史订单页面
     */
    fun historyOrderUrl(type: Int = 1) =
            "/common/historyOrder?type=$type"

    /**
     * 股票持仓详情
     */
    fun holdingDetailUrl(assetId: String, type: Int) =
            "/common/stock/holding-detail?assetId=$assetId&type=$type"

    /**
     * 订单详情
     */
    fun orderDetailUrl(
            assetId: String,
            entrustNo: String,
            orderType: String,
            history: String,
            businessDate: String,
            type: Int,
            orderTxnReference: String?
    ): String {
        // The query order differs from the parameter order, with history placed before orderType.
        // The path ends in "/?" before the first key.
        return "/common/stock/order-detail/?assetId=$assetId" +
                "&entrustNo=$entrustNo" +
                "&history=$history" +
                "&orderType=$orderType" +
                "&businessDate=$businessDate" +
                "&type=$type" +
                "&orderTxnReference=$orderTxnReference"
    }


    /**
     * 今日订单页面
     */
    fun todayOrderUrl(type: Int) =
            "/common/todayOrder?type=$type"

    /**
     * A null status produces status=null in the query.
     */
    fun openAccountStatusUrl(status: Int?) =
            "/common/virtual-assets/open-an-account/status?status=$status"

    /**
     * 详情页
     */
    fun detailPageUrl(url: String, title: String, time: String, id: String, type: String, mainStatus: String?) =
            "/common/detailPage?url=$url&title=$title&time=$time&id=$id&type=$type&mainStatus=$mainStatus"

    /**
     * code and name are sent under the keys stock_code and stock_name.
     */
    fun belnorexAiUrl(market: String, code: String, name: String) =
            "/common/belnorexAI?market=$market&stock_code=$code&stock_name=$name"

    fun buySellOrderUrl(extraData: TradeBSPointInfoResp.ExtraData): String {
        val startDate = DateUtils.normalizeDateString(extraData.startDate, "yyyyMMddHHmmss")
        val endDate = DateUtils.normalizeDateString(extraData.endDate, "yyyyMMddHHmmss")
        // Any stock type that StockUtils.isType201 rejects, including unknown ones, maps to type
        // 1.
        val stockType = if (StockUtils.isType201(extraData.stockType)) 2 else 1
        val assetId = extraData.assetId
        // Like the order-detail route, this path has a slash before the query.
        return "/common/buy-sell-order/?startDate=$startDate&endDate=$endDate&assetId=$assetId&type=$stockType"
    }
}
