/*
 * Supplies paging for the notice list: fetchPage wraps stockCode, the sortNo cursor and the page
 * size in a NoticeListRequest, handleData turns each notice into a PDF-typed InfoListModel, and
 * createRequestParams builds the end marker for each market.
 */
package cn.belnorex.stock.information.news.business

import androidx.lifecycle.MutableLiveData
import cn.belnorex.data.network.entity.stock.news.NoticeInfoResponse
import cn.belnorex.data.network.repository.StockInfoListRepository
import cn.belnorex.data.network.zeropocket.request.stock.NoticeListParams
import cn.belnorex.data.network.zeropocket.request.stock.NoticeListRequest
import cn.belnorex.middleware.helper.FileTypeMapper
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.model.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.info.InfoListModel
import model.info.ResourceText
import app.res.ResourceIds2

class NoticeViewModel : InfoViewModel<NoticeInfoResponse.Data>() {

    override fun createRequestParams(marketCode: String): ResourceText {
        // For "hk" the marker has no end text but carries AppConfig's bulletinTips message; every
        // other market gets the notice end text and no message.
        val endText = if (marketCode == "hk") {
            null
        } else {
            ResourceIds2.stock_notice_list_end
        }

        val message = if (marketCode == "hk") {
            AppConfig.getInstance().bulletinTips
        } else {
            null
        }

        return ResourceText(endText, message)
    }

    override suspend fun fetchPage(stockCode: String, sortNo: Long?, num: Int): NoticeInfoResponse.Data {
        val request = NoticeListRequest().apply {
            params = NoticeListParams(stockCode, sortNo, num)
        }
        return StockInfoListRepository.getNoticeList(request)
    }

    private var handled = false

    val noticeResult = MutableLiveData<Pair<String, Boolean>>()

    fun loadNotice(marketCode: String, stockCode: String, action: Action) {
        loadInfoList(marketCode, stockCode, action)
    }

    /**
     * Null titles and issue times become empty strings, rank marks the item as a PDF, and note
     * keeps the notice URL. handled is set before the mapping starts.
     */
    override suspend fun handleData(data: NoticeInfoResponse.Data): List<InfoListModel> {
        handled = true
        return withContext(Dispatchers.Default) {
            data.newsList.map {
                InfoListModel(
                        it.newsId.toString(),
                        it.title ?: "",
                        it.issueTime ?: "",
                        it.sortNo
                ).apply {
                    rank = FileTypeMapper.PDF.type
                    note = it.url
                }
            }
        }
    }

    /**
     * endFlag decides whether the end marker is appended.
     */
    override fun isEnd(data: NoticeInfoResponse.Data): Boolean {
        return data.endFlag
    }

}
