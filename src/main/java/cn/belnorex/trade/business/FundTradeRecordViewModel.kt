/*
 * Loads the user's fund trade records in pages of 15 and publishes them for a list screen.
 * queryRecord runs in viewModelScope: it posts Loading, builds the request, fetches records,
 * formats them on a background dispatcher, then posts the list with a has-more flag and finally
 * Success. Any exception thrown along the way reaches RecordErrorHandler, which posts Failed and
 * leaves recordResult unchanged.
 */
package cn.belnorex.trade.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.entity.trade.FundTradeRecordRequest
import cn.belnorex.data.network.repository.FundRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import app.trade.order.TradeRecordFormatter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.asset.model.OrderItem

internal class FundTradeRecordViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val PRODUCT_TYPE_FUND = "2"
        private const val RECORD_TYPE_ALL = "0"  // 我的基金交易记录 Type为“0”表示全部
    }

    private val app = getApplication<Application>()

    /**
     * first is whether another page may exist; second holds every row loaded so far.
     */
    private val mutableRecordResult = MutableLiveData<Pair<Boolean, MutableList<OrderItem>>>()
    val recordResult = mutableRecordResult.asLiveData()

    private val mutableStatus = MutableLiveData<Status>()
    val status = mutableStatus.asLiveData()

    /**
     * A fresh query restarts from offset 0 with an empty list; a load-more query continues from
     * the rows already held and appends to them.
     */
    fun queryRecord(uin: String, productId: String?, recordType: String, isLoadMore: Boolean) {
        viewModelScope.launch(RecordErrorHandler(this)) {
            Logs.wtf("query record with params: productId = $productId, recordType = $recordType, isLoadMore = $isLoadMore")
            mutableStatus.value = Status.Loading
            val params = FundTradeRecordRequest().apply {
                setUin(uin)
                // A null or empty productId leaves the filter unset, so records of every product
                // are requested.
                if (!productId.isNullOrEmpty()) {
                    setProductId(productId)
                }
                // Type is only sent for a specific kind; RECORD_TYPE_ALL omits it.
                if (recordType != RECORD_TYPE_ALL) {
                    setType(recordType)
                }
                setStart(if (isLoadMore) {
                    // The offset is the number of rows already shown, e.g. two full pages give 30,
                    // so the next request starts at 30; with no result yet it is 0.
                    mutableRecordResult.value?.second?.size ?: 0
                } else {
                    0
                })
                setCount(15)
                setExt(PRODUCT_TYPE_FUND)
            }
            // When loading more, new records are appended to the list already shown
            val listItems: MutableList<OrderItem> = if (isLoadMore) {
                mutableRecordResult.value?.second ?: mutableListOf()
            } else {
                mutableListOf()
            }
            val response = FundRepository.getFundTradeRecord(params)
            // Formatting runs off the main thread; the assignments after it run back in
            // viewModelScope's context.
            val formattedRecords = withContext(Dispatchers.Default) {
                TradeRecordFormatter.buildRecordList(app, response.recordList)
            }
            // The flag counts formatted rows, so a page of 15 gives true and a page of 9 gives
            // false.
            val hasMore = formattedRecords.size >= 15
            listItems.addAll(formattedRecords)
            mutableRecordResult.value = hasMore to listItems
            mutableStatus.value = Status.Success
        }
    }

    /**
     * Only reports the failure through status; any rows already posted stay in recordResult.
     */
    private class RecordErrorHandler(private val model: FundTradeRecordViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("query record failed, the error $exception")
            model.mutableStatus.value = Status.Failed(exception)
        }
    }
}
