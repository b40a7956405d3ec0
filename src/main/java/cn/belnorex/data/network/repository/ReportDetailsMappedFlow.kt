/*
 * Wraps an upstream flow so that each collection passes its items through a new
 * ReportDetailsMapCollector placed around the caller's collector.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.news.ReportDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReportDetailsMappedFlow(
    private val upstream: Flow<ReportDetailResponse.Data>
) : Flow<ReportDetailResponse.Data> {
    override suspend fun collect(collector: FlowCollector<ReportDetailResponse.Data>) {
        upstream.collect(ReportDetailsMapCollector(collector))
    }
}
