/*
 * Loads IPO issue data for a stock whose quote status marks it as a new listing and turns it into
 * grey-market progress entries. Each quote update from the base class triggers a fetch for
 * statuses 5, 11 and 12 and clears the held grey market otherwise. The fetch posts the raw and
 * graph data to stockViewModel and flags whether the grey market is today. Only when it is not
 * does it rebuild progressItems and post them as a TimeAmountState.
 */
package cn.belnorex.stock.viewmodel

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.queryIssueInfo
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.TimeProgressView
import cn.belnorex.stock.helper.StockDetailHelper
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.helper.MarketStockHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.trade.Channel2
import app.stock.data.TimeAmountState

class StockIpoViewModel : BaseStockDetailViewModel() {


    val progressItems = ArrayList<TimeProgressView.Entry2>()
    val ipoProgressData = MutableLiveData<TimeAmountState>()
    val greyMarketVisible = ExternalLiveData<Boolean>()
    val greyMarketAvailable = ExternalLiveData<Boolean>()

    override fun onQuoteData(quoteData: MKTQuotData?) {
        super.onQuoteData(quoteData)
        when (quoteData?.status?.toIntOrNull()) {
            5, 11, 12 -> {
                getStockIpoInfo()
            }
            else -> {
                // Reached for every other status, including a null quote or a non-numeric status,
                // and drops the grey market from any timesharing data already held.
                timesharingData?.greyMarket = null
            }
        }
    }


    private fun getStockIpoInfo() {
        // 获取新股数据
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            val ipoData = queryIssueInfo(assetId)
            val marketStatus = quoteData?.status ?: ""
            val ipoGraphData =
                MarketStockHelper.buildTimesharingData(graphMode, assetId, marketStatus, ipoData)
            stockViewModel?.getIpoTimesharing()?.postValue(Pair(ipoData, ipoGraphData))

            val greyMarketToday = StockDetailHelper2.isGreyMarketToday(ipoGraphData.greyMarket)
            greyMarketAvailable.postValue(greyMarketToday)
            // When the grey market is today, the progress list and ipoProgressData are left as
            // they were and nothing more is posted.
            if (greyMarketToday == true) {
                return@launch
            }
            val ipo = StockDetailHelper2.buildNewStockItems(context, ipoData)
            val size = ipo.size
            if (size > 0) {
                val greyMarketList = mutableListOf<TimeProgressView.Entry2>()
                ipo.forEach {
                    // Entries whose value is "--" are skipped. A null formatted grey-trade time
                    // becomes a single space.
                    if ("--" != it.value) {
                        greyMarketList.add(
                            TimeProgressView.Entry2(
                                it.value,
                                it.title,
                                StockDetailHelper.formatGreyTradeTime(it.extra) ?: " "
                            )
                        )
                    }
                }

                progressItems.clear()
                progressItems.addAll(greyMarketList)

                // If every entry was skipped, null is posted in place of the previous state.
                if (progressItems.isNotEmpty()) {
                    var stateData = TimeAmountState(ipoData.stockDetail.sysTime, progressItems, Channel2.Futures)
                    ipoProgressData.postValue(stateData)
                } else {
                    ipoProgressData.postValue(null)
                }
            } else {
                Logs.d("get stock ipo info failed, model size is less than zero")
            }
        }
    }

}
