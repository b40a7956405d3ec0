/*
 * Queries today's orders for one capital account, money type and fund account type through
 * InterfaceProviderService. It skips the encryption steps of the other trade queries and returns
 * the list from mapBusinessSuccess, or null.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.TodayOrderRequest
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeOrderResp
import cn.belnorex.logger.Logs

/**
 * 当日委托
 * @param capitalAccount String
 * @param moneyType String
 * @param fundAccType Int
 */
suspend fun queryTodayOrderCall(
    capitalAccount: String,
    moneyType: String,
    fundAccType: Int,
): List<NewTradeOrderResp.Data>? {
    // Any exception from the call or from mapBusinessSuccess, including cancellation, is logged
    // and then turned into null by getOrNull.
    return runCatching {
        Logs.wtf("start to query trade aggregate asset TodayOrder")
        val data = InterfaceProviderService.tradeProvider.getAssetTodayOrders(
            TodayOrderRequest(
                capitalAccount = capitalAccount,
                moneyType = moneyType,
                fundAccType = fundAccType,
            ),
        ).mapBusinessSuccess<List<NewTradeOrderResp.Data>>()
        data
    }.onSuccess {
        Logs.wtf("query trade aggregate asset TodayOrder success")
    }.onFailure {
        // Failures are logged at the same wtf level as success, not through Logs.error as in the
        // other queries.
        Logs.wtf("query trade aggregate asset TodayOrder failed, error = $it")
    }.getOrNull()
}
