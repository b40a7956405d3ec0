/*
 * Supplies minute chart data for one stock, with the session chosen by minuteType: 8 is
 * pre-market, 10 is after-hours and other values are intraday. refreshDatas fetches the full
 * series through StockRepository, posts it to minuteList and then posts Success to status;
 * failures reach status as Failed through CoroutineErrorHandler. Live pushes enter through
 * updateByResponse, which filters them by stock code and session and passes matches to
 * publishTimeShare, which updates latestMinute. The factory passes minuteType into each new
 * instance.
 */
package cn.belnorex.quote.detail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingParams
import cn.belnorex.data.network.zeropocket.request.stock.TimesharingRequest
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.Status
import cn.belnorex.quote.detail.data.MinuteModel
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import com.elmeto.nettylib.business.proto.PushPacket
import kotlinx.coroutines.launch

/**
 * Parses to Float, giving null instead of throwing when the text is not a number.
 */
private fun String.m(): Float? = toFloatOrNull()

/**
 * Same as m, but to Double; it is used for volumes.
 */
private fun String.l(): Double? = toDoubleOrNull()

internal class MinuteViewModel(
    val minuteType: Int
) : StockCommonViewModel() {

    // 分时数据
    val minuteList = MutableLiveData<List<MinuteModel>>()

    // 最新的分时消息
    val latestMinute = MutableLiveData<MinuteModel>()

    override fun getFunctionIds(assetId: String, stockType: String?): Array<String>? {
       return null
    }

    // 8 and 10 get their own channels; every other minuteType, including 9, -1 and -2, subscribes
    // to intraday, and the Boolean is true in all cases.
    override fun getSubscribeIds(): Pair<SubscribeIds, Boolean> {
        return when (minuteType) {

            // 盘前
            8 -> {
                SubscribeIds.BEFORE_TIMESHARING to true
            }

            // 盘后
            10 -> {
                SubscribeIds.AFTER_TIMESHARING to true
            }

            // 盘中
            else -> {
                SubscribeIds.TIMESHARING to true
            }
        }
    }

    override fun updateByResponse(pushData: SubscribeResponseData) {
        if (pushData is SubscribeResponseData.TimeShareData) {
            val dataWrapper = pushData.data
            if (dataWrapper is TimeSharesDataWrapper) {
                // Only the first entry is read, so an empty packet is dropped here before
                // publishTimeShare indexes into it.
                if (dataWrapper.timeShares.timeSharesCount > 0) {
                    val assetId = dataWrapper.timeShares.getTimeShares(0).assetId
                    // Pushes for any stock other than the one in stockInfo are ignored.
                    if (TextUtils.equals(assetId, stockInfo.value?.stockCode)) {
                        // 盘后
                        if (dataWrapper.funcCode == PushPacket.FuncCode.AFTER_TIMESHARING.number
                            && minuteType == 10) {
                            publishTimeShare(dataWrapper)
                        // 盘前
                        } else if (dataWrapper.funcCode == PushPacket.FuncCode.BEFORE_TIMESHARING.number
                            && minuteType == 8) {
                            publishTimeShare(dataWrapper)
                        // 盘中
                        } else if (dataWrapper.funcCode == PushPacket.FuncCode.TIMESHARING.number
                            && minuteType == 9){
                            publishTimeShare(dataWrapper)
                        // 盘中
                        } else if (dataWrapper.funcCode == PushPacket.FuncCode.TIMESHARING.number
                            && minuteType == -1) {
                            publishTimeShare(dataWrapper)
                        }
                    }
                }
            }
        }
    }

    override fun refreshDatas(assetId: String, stockType: String, clickRefresh: Boolean?) {
        viewModelScope.launch(CoroutineErrorHandler(this)) {

            val request = TimesharingRequest().apply {
                // Session code sent in the request: 8 gives "0", 10 gives "1" and anything else
                // gives "2".
                val type: String = when (minuteType) {
                    8 -> {
                        "0"
                    }
                    10 -> {
                        "1"
                    }
                    else -> {
                        "2"
                    }
                }
                params = TimesharingParams(assetId, type)
            }

            // -2 fetches with both flags false; otherwise the flag is true for pre-market (8) and
            // after-hours (10).
            val result = if (minuteType == -2) {
                StockRepository.getTimesharing(request, false, false)
            } else {
                StockRepository.getTimesharing(
                    request,
                    minuteType == 10 || minuteType == 8,
                    StockUtils.isUSMarket(StockUtils.getAssetSuffix(assetId))
                )
            }

            // Rows are positional: index 0 is time, 1 close, 2 average, 3 volume and 4 open. High,
            // low and previous close come from the whole result, so every row shares them.
            // Unparsable fields become null, and a null data list posts null.
            val minuteList = result.data?.map { item ->
                MinuteModel().apply {
                    time = item[0].toLongOrNull()
                    close = item[1].m()
                    volume = item[3].l()
                    open = item[4].m()
                    averge = item[2].m()
                    high = result.maxPrice.m()
                    low = result.minPrice.m()
                    last = result.preClose?.m()
                }
            }
            this@MinuteViewModel.minuteList.postValue(minuteList)
            // This is reached only if the fetch and the mapping did not throw; otherwise the
            // handler posts Failed instead.
            status.postValue(Status.Success)
        }
    }

    // Builds one MinuteModel from the first entry, so the caller must ensure there is at least
    // one, as updateByResponse does.
    fun publishTimeShare(timeSharesDataWrapper: TimeSharesDataWrapper) {
        val timeShare = timeSharesDataWrapper.timeShares.getTimeShares(0)
        val model = MinuteModel().apply {
            time = timeShare.ts
            close = timeShare.price.m()
            volume = timeShare.tsVol.toDouble()
            open = timeShare.open.m()
            averge = timeShare.avgPrice.m()
            // High and low both take the tick's own price, unlike the fetched series, which uses
            // the result's maxPrice and minPrice.
            high = close
            low = close
            last = timeShare.prevClose.m()
        }
        latestMinute.postValue(model)
    }

    companion object {

        class MinuteViewModelFactory(private val minuteType: Int) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is not checked; every request gets a MinuteViewModel with the stored
                // minuteType.
                return MinuteViewModel(minuteType) as T
            }
        }
    }

}
