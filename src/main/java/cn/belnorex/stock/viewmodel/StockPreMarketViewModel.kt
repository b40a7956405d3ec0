/*
 * Holds the latest PreMarketInfo in LiveData. A quote source calls onQuoteUpdated and the value is
 * posted to the main thread. Screens subscribe through observeQuote and drop their observers in
 * onDetach.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.belnorex.logger.Logs
import cn.belnorex.stock.model.PreMarketInfo
import quote.QuoteUpdateListener

class StockPreMarketViewModel(application: Application) : AndroidViewModel(application), QuoteUpdateListener {

    companion object

    private val quoteLiveData = MutableLiveData<PreMarketInfo>()

    fun observeQuote(lifecycleOwner: LifecycleOwner, observer: Observer<PreMarketInfo?>) {
        quoteLiveData.observe(lifecycleOwner, observer)
    }

    override fun onDetach(owner: LifecycleOwner) {
        // Removes every observer registered with this owner.
        quoteLiveData.removeObservers(owner)
    }

    override fun onQuoteUpdated(data: Any?) {

        Logs.info("update stock quoted live data, data = $data")
        // postValue may be called from any thread. A payload that is not PreMarketInfo becomes
        // null, so observers must accept null. If several posts arrive before the main thread
        // runs, only the last is delivered.
        quoteLiveData.postValue(data as? PreMarketInfo)

    }
}
