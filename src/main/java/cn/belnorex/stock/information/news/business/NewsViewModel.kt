/*
 * Supplies paging for the news list: fetchPage asks StockInfoListRepository for news after a
 * sortNo cursor, handleData maps each entry to an InfoListModel, and isEnd reads the response's
 * endFlag.
 */
package cn.belnorex.stock.information.news.business

import cn.belnorex.data.network.entity.stock.news.NewsListResponse
import cn.belnorex.data.network.repository.StockInfoListRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.info.InfoListModel
import model.info.ResourceText
import app.res.ResourceIds2

class NewsViewModel : InfoViewModel<NewsListResponse.Data>() {

    /**
     * The same end text is used for every market, and marketCode is not read.
     */
    override fun createRequestParams(marketCode: String): ResourceText {
        return ResourceText(ResourceIds2.stock_info_list_end)
    }

    override suspend fun fetchPage(stockCode: String, sortNo: Long?, num: Int): NewsListResponse.Data {
        return StockInfoListRepository.getNewsList(stockCode, sortNo, num)
    }

    override fun onCleared() {
        super.onCleared()
        Logs.wtf("the new view model is cleared ")
    }

    fun loadNews(marketCode: String, stockCode: String, action: Action) {
        loadInfoList(marketCode, stockCode, action)
    }

    /**
     * Mapping runs on Dispatchers.Default. dataSource becomes the subtitle and category becomes
     * the detail, while note, rank, updateTime and status get fixed values.
     */
    override suspend fun handleData(data: NewsListResponse.Data): List<InfoListModel> {
        return withContext(Dispatchers.Default) {
            data.newsList.map {
                InfoListModel(it.newsId.toString(), it.title,
                        it.issueTime, it.sortNo).apply {
                    subtitle = it.dataSource
                    note = ""
                    rank = 1
                    updateTime = 0
                    status = -1
                    detail = it.category
                }
            }
        }
    }

    /**
     * endFlag decides whether InfoViewModel appends the end marker and sets hasMore to false.
     */
    override fun isEnd(data: NewsListResponse.Data): Boolean {
        return data.endFlag
    }
}
