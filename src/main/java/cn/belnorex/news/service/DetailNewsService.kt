/*
 * Turns repository detail results for news, notices and reports into one NewsItem shape for a
 * detail screen. Each method switches to the IO dispatcher, gets a Flow from NewsRepository and
 * adds a map step. Only building the Flow runs on IO; the mapping runs where the caller collects.
 */
package cn.belnorex.news.service

import app.news.NewsItem
import cn.belnorex.data.network.repository.NewsRepository
import cn.belnorex.news.helper.NewsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object DetailNewsService {

    suspend fun getNewsDetailNews(
        marketCode: String,
        stockCode: String,
        newsId: String
    ): Flow<NewsItem> = withContext(Dispatchers.IO) {
        // Converting news results is handed to NewsMapper.toNewsDetail.
        NewsRepository.getNewsDetailNews(marketCode, stockCode, newsId)
            .map { newsResult ->
                NewsMapper.toNewsDetail(newsResult)
            }
    }

    /**
     * Notices get an empty source and type 2, and the PDF URL becomes the link.
     */
    suspend fun getNoticeDetailsData(id: String): Flow<NewsItem> = withContext(Dispatchers.IO) {
        NewsRepository.getNoticeDetailsData(id)
            .map { noticeDetailResult ->
                NewsItem(
                    title = noticeDetailResult.title,
                    source = "",
                    time = noticeDetailResult.date,
                    type = 2L,
                    content = noticeDetailResult.content,
                    link = noticeDetailResult.pdfUrl
                )
            }
    }

    suspend fun getReportDetails(
        marketCode: String,
        stockCode: String,
        stockType: String,
        id: String
    ): Flow<NewsItem> = withContext(Dispatchers.IO) {
        // Each nullable report field falls back to an empty string, so a missing title or URL
        // gives "" instead of null; reports use type 0.
        NewsRepository.getReportDetails(marketCode, stockCode, stockType, id)
            .map { reportDetailResult ->
                NewsItem(
                    title = reportDetailResult.infoTitle ?: "",
                    source = reportDetailResult.media ?: "",
                    time = reportDetailResult.publishTime ?: "",
                    type = 0L,
                    content = reportDetailResult.content ?: "",
                    link = reportDetailResult.url ?: ""
                )
            }
    }
}
