/*
 * Builds a grey-market reminder for a newly listed stock and publishes it to observers through
 * LiveData. The base view model delivers new-stock detail and timesharing data to
 * onNewStockDetail. Only when the grey market falls on today does it assemble a single reminder
 * item and post it. The item's wording depends on the current quote status, and the stock identity
 * fields come from state held by BaseStockDetailViewModel.
 */
package cn.belnorex.stock.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.logger.Logs
import cn.belnorex.stock.helper.StockDetailHelper
import cn.belnorex.stock.helper.StockDetailHelper2
import resources.R
import app.util.DateUtils
import app.stock.data.StockRemindInfo

class StockInfoReminderViewModel : BaseStockDetailViewModel() {


    /**
     * Written only by onNewStockDetail and read only through observeReminder. LiveData keeps the
     * last posted reminder, so an observer that attaches later still receives it.
     */
    private val reminderLiveData = MutableLiveData<StockRemindInfo>()

    override fun onNewStockDetail(newStockDetail: NewStockDetail, ipoData: TimesharingData) {
        super.onNewStockDetail(newStockDetail, ipoData)
        if (StockDetailHelper2.isGreyMarketToday(ipoData.greyMarket)) {
            val data = buildReminder(ipoData, newStockDetail)
            Logs.wtf("update stock info reminder live data, data = $data")

            // postValue hands the value to the main thread, so this may run off it. If several
            // posts arrive before delivery, only the last one reaches observers.
            reminderLiveData.postValue(data)
        }
    }

    private fun buildReminder(
        ipoData: TimesharingData,
        newStockDetail: NewStockDetail
    ): StockRemindInfo {
        val quote = quoteData
        val status = quote?.status?.toIntOrNull()
        // Status is parsed from the quote's string, so a missing quote or a non-numeric status
        // gives null and takes the else branch. Status 12 puts the listing date first, reformatted
        // from yyyy/MM/dd to yyyy-MM-dd, then adds the listing-date suffix. Missing grey-market
        // end or system times become empty strings in both branches.
        val items = if (status == 12) {
            listOf(
                StockInfoReminderResponse.Data(
                    content = DateUtils.reformatDate(
                        newStockDetail.stockDetail.listingDate,
                        "yyyy/MM/dd",
                        "yyyy-MM-dd",
                        ""
                    ) + context.getString(R.string.stock_listing_date_suffix),
                    name = context.getString(R.string.stock_reminder_suffix),
                    endDate = ipoData.greyMarket?.endTime ?: "",
                    systemTime = ipoData.greyMarket?.systemTime ?: "",
                    type = "0"
                )
            )
        } else {
            listOf(
                StockInfoReminderResponse.Data(
                    content = context.getString(R.string.stock_reminder_content),
                    name = context.getString(R.string.stock_reminder_suffix),
                    endDate = ipoData.greyMarket?.endTime ?: "",
                    systemTime = ipoData.greyMarket?.systemTime ?: "",
                    type = "0"
                )
            )
        }
        // stockCode is filled from assetId, the same value as stockMark.
        return StockRemindInfo(
            list = items,
            stockMark = assetId,
            marketCode = market,
            stockCode = assetId,
            stockType = stockType,
            stockName = stockName
        )
    }


    /**
     * The observer follows the owner's lifecycle: it gets updates only while the owner is active
     * and is removed when the owner is destroyed.
     */
    fun observeReminder(owner: LifecycleOwner, observer: Observer<StockRemindInfo>) {
        reminderLiveData.observe(owner, observer)
    }


}
