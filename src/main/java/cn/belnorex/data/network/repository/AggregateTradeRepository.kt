/*
 * Wraps the trade provider's risk-level, aggregate-asset, asset-history and fund-asset calls, each
 * run on the IO dispatcher and unwrapped with mapBusinessSuccess inside runCatching. Success and
 * failure are only logged. The first three methods then return null on any error through
 * getOrNull. The fund-asset query instead rethrows the error and also rejects a null payload.
 * Callers of the nullable methods therefore cannot tell a failed request from an empty result.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.trade.NewRiskLevelRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeAggregateAssetRequest
import cn.belnorex.data.network.zeropocket.request.trade.NewTradeFundAssetRequest
import cn.belnorex.data.network.zeropocket.response.trade.NewFundAssetResp
import cn.belnorex.data.network.zeropocket.response.trade.NewRiskLevelResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAssetHisResp
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @documentation 自有证券交易
 */
object AggregateTradeRepository {

    /**
     * 风险等级查询
     * @param capitalAccount 账户
     * @return 风险等级
     */
    suspend fun getRiskLevel(capitalAccount:String): NewRiskLevelResp.Data? = withContext(Dispatchers.IO) {
        // Any exception from the request or from mapBusinessSuccess is caught here, and getOrNull
        // below turns it into a null result.
        runCatching {
            Logs.wtf("start to query trade aggregate asset")
            val riskLevel = InterfaceProviderService.tradeProvider
                .getRiskLevel(NewRiskLevelRequest(capitalAccount))
                .mapBusinessSuccess()
            return@runCatching  riskLevel
        }.onSuccess {
            Logs.wtf("query trade aggregate asset success")
        }.onFailure {
            Logs.wtf("query trade aggregate asset failed, error = $it")
        }.getOrNull()
    }

    /**
     * 查询聚合账户整体资产信息
     * @param capitalAccount 账户
     * @param moneyType 货币类型
     * @param refreshAsset 是否刷新资产（做增益）
     * @return 聚合总资产
     */
    suspend fun queryAggregateAsset(capitalAccount: String, moneyType: String, refreshAsset: Boolean): NewTradeAggregateAssetResp.Data? = withContext(Dispatchers.IO) {
        // Same pattern as getRiskLevel: a failure is logged and the caller receives null rather
        // than an exception.
        runCatching {
            Logs.wtf("start to query trade aggregate asset")
            // refreshAsset is sent as the request's refreshAsset flag.
            val totalAsset = InterfaceProviderService.tradeProvider
                .getAggregateTotalAsset(
                    NewTradeAggregateAssetRequest(
                        capitalAccount = capitalAccount,
                        moneyType = moneyType,
                        refreshAsset = refreshAsset
                    )
                )
                .mapBusinessSuccess()
            return@runCatching totalAsset
        }.onSuccess {
            Logs.wtf("query trade aggregate asset success")
        }.onFailure {
            Logs.wtf("query trade aggregate asset failed, error = $it")
        }.getOrNull()
    }


    /**
     * 查询聚合账户整体资产信息
     * @return 聚合总资产(历史)
     */
    suspend fun queryAggregateAssetHis(): List<NewTradeAssetHisResp.Datum>? = withContext(Dispatchers.IO) {
        // Takes no account or currency argument, and the history list is returned as received, so
        // null means either a failed call or no data from the service.
        runCatching {
            Logs.wtf("start to query trade aggregate asset")
            val totalAsset = InterfaceProviderService.tradeProvider
                .getTotalAssetHis()
                .mapBusinessSuccess()
            return@runCatching totalAsset
        }.onSuccess {
            Logs.wtf("query trade aggregate asset success")
        }.onFailure {
            Logs.wtf("query trade aggregate asset failed, error = $it")
        }.getOrNull()
    }

    /**
     * 查询资金账户的资金详情
     * @param capitalAccount 账户
     * @param fundAccType 资金账户类型
     * @return 资产详情
     */
    suspend fun queryFundAssets(
        capitalAccount: String,
        fundAccType: String
    ) : NewFundAssetResp.Data =
        withContext(Dispatchers.IO) {
            // Logged before runCatching, so the parameters are recorded even when the request
            // fails.
            Logs.debug("query fund assets start, capitalAccount=$capitalAccount, fundAccType=$fundAccType")
            // Unlike the other queries, a failure is rethrown by getOrThrow after logging, so
            // callers must catch it.
            runCatching {
                // refreshAsset is always false, and a null payload is turned into an exception, so
                // callers never receive null data.
                InterfaceProviderService.tradeProvider.getFundAssets(
                    NewTradeFundAssetRequest(
                        capitalAccount = capitalAccount,
                        fundAccType = fundAccType,
                        refreshAsset = false
                    ),
                ).mapBusinessSuccess() ?: throw Exception("Fund asset data is null")
            }.onSuccess {
                // The whole data object is interpolated into the log through its toString.
                Logs.debug("query fund assets success, data=$it")
            }.onFailure {
                // Logged at error level here, whereas the nullable queries log their failures with
                // wtf.
                Logs.error("query fund assets failed, error = $it")
            }.getOrThrow()
        }

}
