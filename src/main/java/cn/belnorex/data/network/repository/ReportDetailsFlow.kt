/*
 * Builds a flow of report details from a source flow that is filtered, mapped and wrapped in
 * ReportDetailsMappedFlow, with the upstream work moved to the IO dispatcher.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.ReportDetailResponse
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal fun reportDetailsFlow(
    id: String,
    marketCode: String,
    stockCode: String,
    stockType: String
): Flow<ReportDetailResponse.Data> {
    // Runs once per call, before any collection.
    Logs.wtf("start get report detail, id = $id")
    val upstream = ReportDetailsMappedFlow(
            filterReportDetails(reportDetailSource(marketCode, stockCode, stockType, id))
                .mapReportDetails()
    )
    return upstream
        .flowOn(Dispatchers.IO)
}
