/*
 * Loads pages of news for one asset into newsData as a Result tagged with a refresh or
 * pull-loading action. A successful load posts only the page just fetched, and the next pull
 * starts from that page's last sortNo. Failures go through NewsErrorHandler, which posts a Failed
 * result that keeps the previous list.
 */
package cn.belnorex.va.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.data.network.entity.stock.news.NewsListResponse
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 虚拟资产新闻 ViewModel。
 */
class CryptoNewsViewModel : ViewModel() {

    /** 当前新闻结果包装，供 UI 统一处理刷新/加载状态。 */
    val newsData: MutableLiveData<Result<List<NewsListResponse.NewsListItem>?>> = MutableLiveData()

    /** 新闻分页大小。 */
    val pageSize: Int = 20

    /**
     * 加载新闻列表。
     * 非刷新时以当前最后一条的 sortNo 作为分页起点。
     */
    fun loadNews(assetId: String, isRefresh: Boolean = false) {
        val action = if (isRefresh) Action.Refresh() else Action.PullLoading()
        viewModelScope.launch(NewsErrorHandler(CoroutineExceptionHandler, this@CryptoNewsViewModel, action)) {
            // A refresh passes null; an empty or missing current list also passes null.
            val lastId = if (isRefresh) null else newsData.value?.data?.lastOrNull()?.sortNo
            val response = CryptoRepository.getNewsList(assetId, lastId, pageSize)
            // Example: with pageSize 20, a page of 12 items sets noMore, while exactly 20 leaves
            // it false even if nothing follows.
            action.noMore = response.newsList.size < pageSize
            newsData.postValue(Result.Success(action, response.newsList))
        }
    }

    private class NewsErrorHandler(
        key: CoroutineContext.Key<*>,
        private val model: CryptoNewsViewModel,
        private val action: Action
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Keeps the list last held in newsData alongside the error, so the UI can still show
            // it.
            model.newsData.postValue(
                Result.Failed(action, model.newsData.value?.data, exception)
            )
            Logs.debug("get crypto news failed, error = $exception")
        }
    }
}
