/*
 * Loads a news item, notice or report detail from DetailNewsService into LiveData that observers
 * read. Each emission replaces newsDetail and sets status to Success.
 */
package cn.belnorex.news.module.jockey.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.news.NewsItem

import cn.belnorex.middleware.model.Status
import cn.belnorex.news.service.DetailNewsService

class InfoDetailViewModel : ViewModel() {
    val newsDetail = MutableLiveData<NewsItem>()
    val status = MutableLiveData<Status>()

    // 根据newId获取详情
    suspend fun getDetailNews(marketCode: String, stockCode: String, newsId: String) {
        // collect suspends until the flow finishes, and each emitted item overwrites the previous
        // one. Setting LiveData.value must happen on the main thread. Errors from the flow reach
        // the caller, and status is not changed for them.
        DetailNewsService.getNewsDetailNews(marketCode, stockCode, newsId).collect {
            newsDetail.value = it
            status.value = Status.Success
        }
    }

    //公告详情
    suspend fun getNoticeDetailsData(id: String) {
        DetailNewsService.getNoticeDetailsData(id).collect {
            newsDetail.value = it
            status.value = Status.Success
        }
    }

    //研报详情
    suspend fun getReportDetails(
        marketCode: String,
        stockCode: String,
        type: String,
        id: String
    ) {
        DetailNewsService.getReportDetails(marketCode, stockCode, type, id)
            .collect {
                newsDetail.value = it
                status.value = Status.Success
            }
    }
}
