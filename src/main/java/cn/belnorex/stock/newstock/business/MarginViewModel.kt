/*
 * Loads IPO margin data for one stock and exposes it as display items plus a load status.
 * queryMarginInfo fetches through MarketRepository, sorts the entries and builds items with
 * IpoDataMapper. Any exception goes to ExceptionHandler, which reads the shared loaded flag to
 * decide whether to replace the list.
 */
package cn.belnorex.stock.newstock.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.zeropocket.request.ipo.Margininfo
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.helper.IpoDataMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MarginViewModel : ViewModel() {

    private val mutableMarginInfo = MutableLiveData<List<Any>>()
    val marginInfo = mutableMarginInfo.asLiveData()

    private val mutableStatus = MutableLiveData<Status>()
    val status = mutableStatus.asLiveData()

    /**
     * Set only after a successful load. It lets a later failure keep the items already shown
     * instead of replacing them with failure items.
     */
    private var loaded: Boolean = false

    private class ExceptionHandler(private val model: MarginViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.mutableStatus.value = Status.Failed(exception)
            // Failure items replace the list only while no load has succeeded. After one success,
            // the old data stays and only the status turns Failed.
            if (model.loaded.not()) {
                model.mutableMarginInfo.value =
                    IpoDataMapper.buildMarginItems(Status.Failed(exception))
            }
        }
    }

    fun queryMarginInfo(marketCode: String, stockCode: String, status: Status?) {
        viewModelScope.launch(ExceptionHandler(this)) {
            // Only a caller passing Init gets the Loading status, so a refresh keeps the current
            // status until the result arrives.
            if (status == Status.Init) {
                mutableStatus.value = Status.Loading
            }
            val data = MarketRepository.queryIpoMarginInfo(stockCode)
            // With null data or no margin block, nothing is sorted and the mapper receives the
            // data as it is.
            data?.margin?.let { marginInfo ->
                marginInfo.margininfo = marginInfo.margininfo.sortedWith(LatedMarginComparator())
            }
            mutableMarginInfo.value = IpoDataMapper.buildMarginItems(Status.Success, data)
            mutableStatus.value = Status.Success
            loaded = true
        }
    }

    // Orders entries by latedmargin, highest first.
    private class LatedMarginComparator : java.util.Comparator<Margininfo> {
        override fun compare(o1: Margininfo, o2: Margininfo): Int {
            // The arguments are swapped for descending order. compareValues ranks null below any
            // number, so unparsable values sort last: "3.5", "abc", "10" become "10", "3.5",
            // "abc".
            return compareValues(o2.latedmargin.toDoubleOrNull(), o1.latedmargin.toDoubleOrNull())
        }
    }

}
