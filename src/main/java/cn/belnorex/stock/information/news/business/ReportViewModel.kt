/*
 * Supplies paging for the report list: fetchPage sends a ReportListRequest built from stockCode,
 * the sortNo cursor and the page size, handleData converts entries to PDF-typed InfoListModel
 * items, and isEnd reads endFlag.
 */
package cn.belnorex.stock.information.news.business

import cn.belnorex.data.network.entity.stock.news.InfoListResponse
import cn.belnorex.data.network.repository.StockInfoListRepository
import cn.belnorex.data.network.zeropocket.request.stock.ReportListParams
import cn.belnorex.data.network.zeropocket.request.stock.ReportListRequest
import cn.belnorex.middleware.helper.FileTypeMapper
import cn.belnorex.middleware.model.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.info.InfoListModel
import model.info.ResourceText

class ReportViewModel : InfoViewModel<InfoListResponse.Data>() {

    /**
     * The end marker carries no text for any market.
     */
    override fun createRequestParams(marketCode: String): ResourceText {
        return ResourceText(null)
    }

    override suspend fun fetchPage(stockCode: String, sortNo: Long?, num: Int): InfoListResponse.Data {
        val request = ReportListRequest().apply {
            params = ReportListParams(stockCode, sortNo, num)
        }
        return StockInfoListRepository.getReportList(request)
    }

    fun loadReport(marketCode: String, stockCode: String, action: Action) {
        loadInfoList(marketCode, stockCode, action)
    }

    /**
     * Runs on Dispatchers.Default and keeps the source order. A null title, issue time or
     * dataSource becomes an empty string, rank marks each item as a PDF, and note holds its URL.
     */
    override suspend fun handleData(data: InfoListResponse.Data): List<InfoListModel> {
        return withContext(Dispatchers.Default) {
            val list = arrayListOf<InfoListModel>()
            data.newsList.forEach {
                list.add(
                        InfoListModel(
                                it.newsId.toString(),
                                it.title ?: "",
                                it.issueTime ?: "",
                                it.sortNo
                        ).apply {
                            subtitle = it.dataSource ?: ""
                            rank = FileTypeMapper.PDF.type
                            note = it.url
                        }
                )
            }
            list
        }
    }

    /**
     * A true endFlag makes InfoViewModel append the textless marker and set hasMore to false.
     */
    override fun isEnd(data: InfoListResponse.Data): Boolean {
        return data.endFlag
    }
}
