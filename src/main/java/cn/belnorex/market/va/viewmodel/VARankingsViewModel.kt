/*
 * Loads pages of crypto rankings from the repository and also turns pushed subscription data into
 * ranking lists, publishing both through rankingsLiveData as Result values tagged with a Refresh
 * or PullLoading action. page is shared state: refreshRankings resets it to 1, loadNextPage
 * increments it, and loadRankings derives the action from it. Failures inside the request
 * coroutine go to RankingsErrorHandler, which still runs the refresh callback and republishes the
 * last data together with the exception. applyRankType sets the page size, and getSortFieldList
 * and getSubscribeIds map the selected field and direction to column choices and a subscription
 * id.
 */
package cn.belnorex.market.va.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.entity.va.CryptoRankingModel
import cn.belnorex.data.network.repository.CryptoRepository
import cn.belnorex.data.network.zeropocket.request.va.CryptoRankingRequest
import cn.belnorex.logger.Logs
import cn.belnorex.market.va.data.RankSortDirection
import cn.belnorex.market.va.data.RankSortField
import cn.belnorex.market.va.data.VARankType
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.VASubscribeIds
import com.elmeto.nettylib.business.proto.VaRankingContents
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VARankingsViewModel : ViewModel() {

    val rankingsLiveData = MutableLiveData<Result<List<CryptoRankingModel>?>>()

    private var page: Int = 1

    var pageSize = 20
        private set

    fun loadRankings(rankSortField: RankSortField, sortField: Int, sortDir: RankSortDirection, onRefreshDone: (() -> Unit)? = null) {
        // Page 1 is a Refresh and any later page is a PullLoading, so observers can replace the
        // list or append to it.
        val action: Action = if (page == 1) Action.Refresh() else Action.PullLoading()
        viewModelScope.launch(RankingsErrorHandler(onRefreshDone, this@VARankingsViewModel, action)) {
            // The ranking field's value is sent as secType, while the separate sortField number is
            // passed through unchanged as the last request argument.
            val secType = rankSortField.field
            val exchCode = "HBL"
            // 2 or 3 depending on the user protocol
            val rankType =
                if (MiddlewareManager.userProtocol.isSpecialUser()) 2 else 3
            val rankDir = sortDir.direction
            val request = CryptoRankingRequest(pageSize, page, exchCode, secType, rankType, rankDir, sortField)
            val resp = CryptoRepository.getRankingList(request)
            // A null response or null data still produces a Success carrying a null list, not a
            // Failed.
            val list = resp?.data
            // setValue needs the main thread, which viewModelScope's default dispatcher provides
            // once the repository call returns.
            rankingsLiveData.setValue(Result.Success(action, list))
            if (onRefreshDone != null) {
                onRefreshDone()
            }
        }
    }

    /**
     * Passed as the context of launch so that any exception thrown while loading reaches
     * handleException instead of crashing.
     */
    private class RankingsErrorHandler(private val onRefreshDone: (() -> Unit)?,
                                       private val model: VARankingsViewModel,
                                       private val action: Action) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (onRefreshDone != null) {
                onRefreshDone()
            }
            Logs.e(exception)
            val old = model.rankingsLiveData.value
            // The previous list is kept in the Failed result, so observers can keep showing it
            // alongside the error.
            model.rankingsLiveData.setValue(Result.Failed(action, old?.data, exception))
        }

    }

    /**
     * Each list starts with PRICE followed by the ranking's own field; PRICE or any unlisted field
     * gets the cap list, and callers receive the shared companion instance.
     */
    fun getSortFieldList(rankSortField: RankSortField): ArrayList<RankSortField> {
        return when (rankSortField) {
            RankSortField.CHANGE_PCT -> sortFieldsChange
            RankSortField.TURNOVER -> sortFieldsTurnover
            else -> sortFieldsCap
        }
    }

    fun loadNextPage(rankSortField: RankSortField, sortField: Int, sortDir: RankSortDirection) {
        // No upper bound is checked here; the next page number is simply incremented and
        // requested.
        this.page += 1
        this.loadRankings(rankSortField, sortField, sortDir)
    }


    fun refreshRankings(rankSortField: RankSortField, sortField: Int, sortDir: RankSortDirection, onRefreshDone: (() -> Unit)? = null) {
        this.page = 1
        loadRankings(rankSortField, sortField, sortDir, onRefreshDone)
    }

    fun applyRankType(rankType: VARankType) {
        // MARKET uses 10 rows and every other type 20; pageSize is read when the request is built,
        // so this must run before loading.
        pageSize = when (rankType) {
            VARankType.MARKET -> 10
            else -> 20
        }
    }

    /**
     * Uses the same mapping as the host's radio buttons: change ascending is the down list, change
     * descending the up list, turnover its own, and anything else total value.
     */
    fun getSubscribeIds(rankSortField: RankSortField, sortDir: RankSortDirection): VASubscribeIds {
        return if (rankSortField == RankSortField.CHANGE_PCT && sortDir == RankSortDirection.ASC) {
            VASubscribeIds.VA_RANKING_CHG_DOWN
        } else if (rankSortField == RankSortField.CHANGE_PCT && sortDir == RankSortDirection.DESC) {
            VASubscribeIds.VA_RANKING_CHG_UP
        } else if (rankSortField == RankSortField.TURNOVER) {
            VASubscribeIds.VA_RANKING_TURNOVER
        } else {
            VASubscribeIds.VA_RANKING_TOTALVAL
        }
    }

    /**
     * Content that is not VaRankings, or has a null list, publishes nothing; a pushed list
     * replaces the whole list as a Refresh, and postValue is used so this may be called off the
     * main thread.
     */
    fun onSubscribeData(data: SubscribeResponseData) {
        var datas: ArrayList<CryptoRankingModel>? = null
        val rankingContents = data.data
        if (rankingContents is VaRankingContents.VaRankings) {
            val list = rankingContents.rankingsList
            if (list != null) {
                datas = ArrayList(list.size)
                for (rankingData in list) {
                    datas.add(
                        CryptoRankingModel(rankingData.assetId, rankingData.colorType.toInt(), rankingData.icon, rankingData.price,rankingData.rankValue, rankingData.stkName, rankingData.stockCode, rankingData.secType))
                }
            }
            if (datas != null) {
                rankingsLiveData.postValue(Result.Success(Action.Refresh(), datas))
            }
        }
    }

    companion object {

        private val sortFieldsCap = arrayListOf(RankSortField.PRICE, RankSortField.CAP)

        private val sortFieldsChange = arrayListOf(RankSortField.PRICE, RankSortField.CHANGE_PCT)

        private val sortFieldsTurnover= arrayListOf(RankSortField.PRICE, RankSortField.TURNOVER)

    }

}
