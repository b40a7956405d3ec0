/*
 * Loads a paged ranking list of stocks for a given rank type, module, sort field and market. It
 * publishes the rows, plus a tip about delayed or market-specific quotes, through LiveData. It
 * also supplies the sort columns to show, with a separate set for US and HK ETF rankings.
 * refreshRankStock resets the page to 1 and loadNextPage increments it; both go through
 * getRankStock, which fetches 20 rows, builds tips from each row's market and delay flag, and sets
 * stockResult. RankErrorHandler runs the optional refresh callback, restores the page and reports
 * Failed with the earlier rows.
 */
package cn.belnorex.quote.rank.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources4.ResourceIdsThree
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.RankListRequest
import cn.belnorex.data.network.zeropocket.request.stock.RankParams
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.getAssetSuffix
import cn.belnorex.middleware.helper.isHKMarket
import cn.belnorex.middleware.helper.isUSMarket
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.DisclaimerTipModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankSortField
import cn.belnorex.quote.rank.data.RankType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NewRankListViewModel : ViewModel() {

    /**
     * Both lists are shared by every instance. getSortFields returns these same list objects, so a
     * caller that changes a returned list changes it for all later callers.
     */
    companion object {
        /** 默认展示的排序字段 */
        private val defaultSortFields = arrayListOf(
            RankSortField.PRICE,      // 现价
            RankSortField.CHANGE_PCT, // 涨幅
            RankSortField.CHANGE,     // 涨跌
            RankSortField.VOLUME,     // 成交量
            RankSortField.TURNOVER,   // 成交额
            RankSortField.TURN_RATE,  // 换手
            RankSortField.AMPLITUDE,  // 振幅
            RankSortField.PE,         // 动态PE
            RankSortField.TOTAL_VAL,  // 总市值
            RankSortField.VOLRATE,    // 量比
            RankSortField.COMMITTEE   // 委比
        )

        /** ETF 展示的排序字段（无动态PE和总市值、有规模） */
        private val etfSortFields = arrayListOf(
            RankSortField.PRICE,      // 现价
            RankSortField.CHANGE_PCT, // 涨幅
            RankSortField.CHANGE,     // 涨跌
            RankSortField.VOLUME,     // 成交量
            RankSortField.TURNOVER,   // 成交额
            RankSortField.TURN_RATE,  // 换手
            RankSortField.AMPLITUDE,  // 振幅
            RankSortField.AUM,        // 规模
            RankSortField.VOLRATE,    // 量比
            RankSortField.COMMITTEE   // 委比
        )
    }

    /**
     * Each Result carries the Action chosen from the page number. A Failed result also carries the
     * rows loaded before the failure.
     */
    val stockResult = MutableLiveData<Result<ArrayList<StockData>>>()

    /**
     * Holds the last posted tip. A row only produces a new tip when its delay flag differs from
     * this value's showDelay.
     */
    val disclaimerTip = MutableLiveData<DisclaimerTipModel>()

    /**
     * 当前页
     */
    private var page = 1

    /**
     * 根据榜单类型获取对应的排序字段
     * US_ETF 和 HK_ETF 返回 ETF 排序字段（无动态PE和总市值、有规模），其他类型返回默认排序字段
     * @param rankType 榜单类型
     * @return 对应的排序字段列表
     */
    fun getSortFields(rankType: String): ArrayList<RankSortField> {
        // The raw string is compared with each enum's type value, so any other string, including
        // an unknown one, gets the default fields.
        return if (rankType == RankType.US_ETF.type || rankType == RankType.HK_ETF.type) {
            etfSortFields
        } else {
            defaultSortFields
        }
    }

    /**
     * onRefreshDone runs once per call: after the success result is set, or first thing in the
     * error handler on failure. Only refreshRankStock passes it.
     */
    private fun getRankStock(
        rankType: String,
        rankModule: RankModule,
        sortField: Int,
        sortDir: Int,
        marketCode: String?,
        onRefreshDone: (() -> Unit)? = null
    ) {
        // Page 1 is labelled Refresh and every later page PullLoading. The same action is given to
        // the error handler.
        val action = if (page == 1) Action.Refresh() else Action.PullLoading()
        viewModelScope.launch(RankErrorHandler(onRefreshDone, this, action)) {
            val rankRequest = RankListRequest().apply {
                // The arguments are positional: the current page and a fixed page size of 20 sit
                // between the module and the sort field.
                params = RankParams(
                    rankType,
                    rankModule.module,
                    page,
                    20,
                    sortField,
                    sortDir,
                    marketCode
                )
            }
            val response = StockRepository.getRankList(rankRequest)
            response.quoteDataList?.forEach {
                // Only the value 1 counts as delayed.
                val isDelay = it.isDelay() == 1
                if (disclaimerTip.value != null && disclaimerTip.value?.showDelay == isDelay) {
                    return@forEach
                }
                val disclaimerTipModel = DisclaimerTipModel()
                disclaimerTipModel.showDelay = isDelay
                // The US tip is set only when the asset suffix is a US market and isPushQuot("US")
                // returns true; otherwise it is empty.
                disclaimerTipModel.usTip = if (isUSMarket(getAssetSuffix(it.assetId)) && MiddlewareManager.isPushQuot("US")) {
                    getStringValue(ResourceIdsThree.usQuoteTip)
                } else {
                    ""
                }
                // The HK tip is set only for HK-market assets when the user has not signed the
                // agreement.
                disclaimerTipModel.hkTip = if (isHKMarket(getAssetSuffix(it.assetId)) && !MiddlewareManager.userProtocol.isSignedAgreement()) {
                    getStringValue(ResourceIdsThree.hkQuoteTip)
                } else {
                    ""
                }
                // Posted without waiting. The tip's texts come from the market of the row that
                // triggered it.
                disclaimerTip.postValue(disclaimerTipModel)
            }
            // Set directly, which relies on viewModelScope running on the main thread; a null list
            // becomes an empty list.
            stockResult.value = Result.Success(action, response.quoteDataList ?: ArrayList())
            // Called only after stockResult has been set, so the new rows are already published
            // when the callback runs.
            onRefreshDone?.invoke()
        }
    }

    /**
     * 加载下一页
     */
    fun loadNextPage(
        rankType: String,
        rankModule: RankModule,
        sortField: Int,
        sortDir: Int,
        marketCode: String?
    ) {
        // Incremented before the request. On failure the handler decrements it, so a failed page 3
        // leaves the counter at 2 and the next call retries page 3.
        page++
        getRankStock(rankType, rankModule, sortField, sortDir, marketCode)
    }

    /**
     * 刷新
     */
    fun refreshRankStock(
        rankType: String,
        rankModule: RankModule,
        sortField: Int,
        sortDir: Int,
        marketCode: String?,
        onRefreshDone: (() -> Unit)? = null
    ) {
        // Resetting to 1 makes getRankStock label the request as a Refresh.
        page = 1
        getRankStock(rankType, rankModule, sortField, sortDir, marketCode, onRefreshDone)
    }

    /**
     * 错误处理
     *
     */
    private class RankErrorHandler(
        private val onRefreshDone: (() -> Unit)? = null,
        private val model: NewRankListViewModel,
        private val action: Action
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * 处理异常
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Runs before the logging and the rollback, so a refresh's callback fires on failure
            // too.
            onRefreshDone?.invoke()
            Logs.e(exception)
            // 如果page > 1 加载更多是有，接口报错需要得判断
            if (model.page > 1) {
                // Page 1 is left alone, so the counter never drops below 1.
                model.page--
            }
            val value = model.stockResult.value
            // The Failed result keeps the previously loaded rows, or an empty list if none exist.
            model.stockResult.value = Result.Failed(action, value?.data ?: ArrayList(), exception)
        }
    }
}
