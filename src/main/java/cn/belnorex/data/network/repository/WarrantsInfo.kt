/*
 * Requests warrants for a stock by serialising the filter, code, sort and page into one request
 * string, and returns the response data.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.data.network.entity.market.WarrantsResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

suspend fun getWarrants2(
    filterModel: WarrantsFilterModel,
    stockCode: String, sortType: Int, sortField: String, page: Int
): WarrantsResponse.Data {
    return runCatching {
        Logs.wtf("start to query market warrants info")
        NetProviderService.marketProvider.getWarrants2(
            filterModel.toJsonString(stockCode, sortType, sortField, page)
        ).map { res ->
            if (res.isStrictSuccess()) {
                // Null data on a strict success throws NullPointerException, which is logged and
                // rethrown.
                res.data!!
            } else {
                throw NetRequestFailedException(res.code, res.msg)
            }
        }
    }.onSuccess {
        Logs.wtf("query market warrants info success")
    }.onFailure {
        Logs.error("query market warrants info failed, error = $it")
    }.getOrThrow()
}
