/*
 * Backs a news detail screen by exposing four read-only LiveData views over private
 * MutableLiveData, through which every update here flows. Detail loaders collect flows from
 * DetailNewsService into detailNews and post Success, and loadPdfNews fills the same pair without
 * a request. The collected state is read and changed through CollectedNewsService. All work runs
 * in viewModelScope, so it is cancelled when the ViewModel is cleared, and values are set with
 * setValue, which needs the main thread.
 */
package cn.belnorex.news.module.jockey.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.NewsItem
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteItemReq
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.news.service.CollectedNewsService
import cn.belnorex.news.service.DetailNewsService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 详情页面的通用 ViewModel
 */
class NewsJockeyViewModel : ViewModel() {

    // 收藏状态
    private val collectedStatusMutable = MutableLiveData<Boolean>()
    val collectedStatus: LiveData<Boolean> = collectedStatusMutable.asLiveData()

    // 资讯信息
    private val detailNewsMutable = MutableLiveData<NewsItem>()
    val detailNews: LiveData<NewsItem> = detailNewsMutable.asLiveData()

    // 请求资讯的状态
    private val detailStatusMutable = MutableLiveData<Status>()
    val detailStatus: LiveData<Status> = detailStatusMutable.asLiveData()

    // 收藏操作的请求状态
    private val actionStatusMutable = MutableLiveData<Status>()
    /**
     * Only the failure handlers of the add and delete actions write this, so it only ever carries
     * Status.Failed.
     */
    val actionStatus: LiveData<Status> = actionStatusMutable.asLiveData()

    /**
     * 添加收藏的内容
     * @param newsId 添加到收藏列表的资讯 id
     * @param onSuccess 添加成功的回调函数
     * @param onFailed 添加失败的回调函数，失败原因(Throwable)
     */
    fun addCollectedNews(
        newsId : String,
        onSuccess : () -> Unit,
        onFailed : ((Throwable) -> Unit)?
    ) {
        // With no logged-in user it returns before any request and calls neither callback, so the
        // caller gets no signal at all.
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return
        }

        // Runs for any exception thrown in the launched block. It sets collected back to false,
        // the state before adding, posts Failed and passes the exception to onFailed when one is
        // given.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logs.debug("check collected status failed, the error = $exception")
            collectedStatusMutable.value = false
            actionStatusMutable.value = Status.Failed(exception)
            onFailed?.invoke(exception)
        }
        viewModelScope.launch(exceptionHandler) {
            val currentStatus = CollectedNewsService.deleteCollectedNews(CollectInfoNewsDeleteRequest().apply {
                params = CollectInfoNewsDeleteItemReq(newsIds = newsId, source = true)
            })
            // The service's Boolean is posted as it is, and onSuccess runs afterwards even when
            // that Boolean is false.
            collectedStatusMutable.value = currentStatus
            onSuccess.invoke()
        }
    }

    /**
     * 删除收藏的内容
     * @param newsId 从收藏列表里移除的资讯 id
     * @param onSuccess 删除成功的回调函数
     * @param onFailed 删除失败的回调函数，失败原因(Throwable)
     */
    fun deleteCollectedNews(
        newsId : String,
        onSuccess : () -> Unit,
        onFailed : ((Throwable) -> Unit)?
    ) {
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            return
        }

        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logs.debug("check collected status failed, the error = $exception")
            // Mirrors the add handler, but restores true, the state before deleting.
            collectedStatusMutable.value = true
            actionStatusMutable.value = Status.Failed(exception)
            onFailed?.invoke(exception)
        }
        viewModelScope.launch(exceptionHandler) {
            val currentStatus = CollectedNewsService.removeCollectedNews(CollectInfoNewsDeleteRequest().apply {
                params = CollectInfoNewsDeleteItemReq(newsIds = newsId, source = false)
            })
            // 目前的收藏情况
            collectedStatusMutable.value = !currentStatus
            // 执行删除成功的回调函数
            onSuccess.invoke()
        }
    }


    /**
     * 检查资讯是否有收藏过
     * @param newsId 需要检查的资讯 id
     */
    fun checkCollectedStatus(newsId : String) {
        // Unlike add and delete, there is no login check, and failures are only logged, so
        // they post no status.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logs.debug("check collected status failed, the error = $exception")
        }
        viewModelScope.launch(exceptionHandler) {
            // Posts the service answer as it is; if the call throws, the handler only logs and
            // collectedStatus keeps its last value.
            val currentStatus = CollectedNewsService.isNewsCollected(newsId)
            // 目前的收藏情况
            collectedStatusMutable.value = currentStatus
        }
    }

    /**
     * 获取资讯详情，它依赖 marketCode,stockCode,newsId
     * @param marketCode 所属市场代码
     * @param stockCode 所属股票代码
     * @param newsId 新闻id
     *
     */
    fun getDetailNews(marketCode: String, stockCode: String, newsId: String) {
        // There is no exception handler here, so failures post no status. detailStatus only ever
        // receives Success, once per item the flow emits, and each emission replaces the previous
        // detail.
        viewModelScope.launch {
            DetailNewsService.getNewsDetailNews(marketCode = marketCode,
                                                stockCode = stockCode,
                                                newsId = newsId)
                .collect {
                detailNewsMutable.value = it
                detailStatusMutable.value = Status.Success
            }
        }
    }

    /**
     * 获取研报详情，它依赖 marketCode,stockCode,stockType,id
     * @param marketCode 所属市场代码
     * @param stockCode 所属股票代码
     * @param stockType 股票类型
     * @param id 新闻id
     *
     */
    fun getReportDetails(
        marketCode: String,
        stockCode: String,
        stockType: String,
        id: String
    ) {
        // Same pattern as getDetailNews: each emitted report overwrites detailNews and posts
        // Success, and no failure status is produced.
        viewModelScope.launch {
            DetailNewsService.getReportDetails(
                marketCode = marketCode,
                stockCode = stockCode,
                stockType = stockType,
                id = id
            ).collect {
                detailNewsMutable.value = it
                detailStatusMutable.value = Status.Success
            }
        }
    }

    /**
     * 获取公告详情，它依赖的参数是 id
     * @param id 新闻id
     */
    fun getNoticeDetailsData(id : String) {
        // Same pattern again: each notice emitted by the flow overwrites detailNews and posts
        // Success.
        viewModelScope.launch {
            DetailNewsService.getNoticeDetailsData(id = id).collect {
                detailNewsMutable.value = it
                detailStatusMutable.value = Status.Success
            }
        }
    }

    /**
     * Shows a pdf news from what the caller already has: no request is made, the detail carries the
     * title, time, type and the file's link.
     */
    fun loadPdfNews(title: String, time: String, type: Long, link: String) {
        // Both values are set synchronously, the detail first, so an observer reacting to Success
        // already sees the new item. The two empty strings are passed positionally to NewsItem.
        detailNewsMutable.value = NewsItem(title, "", time, type, "", link)
        detailStatusMutable.value = Status.Success
    }
}
