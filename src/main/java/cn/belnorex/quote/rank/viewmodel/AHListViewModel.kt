/*
 * Loads the A/H share ranking list one page at a time and publishes it through LiveData, along
 * with a tip about delayed quotes. refresh resets the page to 1 and loadNextPage moves it forward;
 * both then call getAHList. getAHList labels the request as a refresh or a pull-load based on the
 * page number, fetches 20 rows from StockRepository and sets result to Success. Any failure goes
 * to AHListErrorHandler, which steps the page counter back and reports Failed, carrying the
 * earlier rows.
 */
package cn.belnorex.quote.rank.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources4.ResourceIdsThree
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.market.AHListData
import cn.belnorex.data.network.entity.market.AHListRequest
import cn.belnorex.data.network.entity.market.AHParams
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.DisclaimerTipModel
import cn.belnorex.middleware.model.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * A/H 股
 * */
class AHListViewModel : ViewModel() {
    /**
     * 结果
     */
    val result = MutableLiveData<Result<ArrayList<AHListData>>>()
    /**
     * Holds the last posted tip. Each row's delay flag is compared with it, and a new tip is only
     * posted when the flag differs.
     */
    val disclaimerTip = MutableLiveData<DisclaimerTipModel>()

    /**
     * 当前页
     */
    private var page = 1

    /**
     * 获取A/H 股列表
     */
    fun getAHList(sortDir: Int) {
        // Only page 1 counts as a Refresh; every later page is a PullLoading. The same action is
        // passed to the error handler, so a failure reports the same kind of request.
        val action = if (page == 1) Action.Refresh() else Action.PullLoading()
        viewModelScope.launch(AHListErrorHandler(this, action)) {
            val ahRequest = AHListRequest().apply {
                // Asks for 20 rows of the current page with the caller's sort direction.
                params = AHParams(page, 20, sortDir)
            }
            val response = StockRepository.getAhList(ahRequest)
            response.quoteDataList?.forEach {
                // If the ranking data or its delay field is missing, the value becomes 0. Only the
                // value 1 means delayed.
                val isDelayData = it.hkRankingData?.isDelay ?: 0
                val isDelay = isDelayData == 1
                if (disclaimerTip.value != null && disclaimerTip.value?.showDelay == isDelay) {
                    return@forEach
                }
                var hkTip = ""
                // The HK tip text is filled only when the user has not signed the agreement;
                // otherwise it is posted empty.
                if (MiddlewareManager.userProtocol.isSignedAgreement().not()) {
                    hkTip = getStringValue(ResourceIdsThree.hkQuoteTip)
                }
                disclaimerTip.postValue(
                    DisclaimerTipModel(
                        hkTip = hkTip,
                        showDelay = isDelay
                    )
                )
            }
            // A null list from the response is reported as an empty list.
            result.value = Result.Success(action, response.quoteDataList ?: ArrayList())
        }
    }

    /**
     * 加载更多
     */
    fun loadNextPage(sortDir: Int) {
        // The page goes up before the request is made. If the request fails, the handler brings it
        // back down: a failed page 2 returns to 1, so the next call asks for page 2 again.
        page++
        getAHList(sortDir)
    }

    /**
     * 下拉刷新
     */
    fun refresh(sortDir: Int) {
        // Resetting to 1 makes getAHList label the request as a Refresh.
        page = 1
        getAHList(sortDir)
    }

    /**
     * 错误处理
     */
    private class AHListErrorHandler(
        private val model: AHListViewModel,
        private val action: Action
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * 处理异常
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.e(exception)
            // 如果page > 1 加载更多是有，接口报错需要得判断
            if (model.page > 1) {
                // Page 1 is never decremented, so the counter cannot drop below 1.
                model.page--
            }
            // The Failed result keeps the previously loaded rows, or an empty list if none exist.
            val value = model.result.value
            model.result.value = Result.Failed(
                action,
                value?.data ?: ArrayList(), exception
            )
        }
    }
}
