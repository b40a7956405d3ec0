/*
 * Exposes a pair of grey market quotes to observers as a list: update unpacks a GreyMarketPair
 * into its first and second quote, in that order.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import updater.LiveDataUpdater

import model.GreyMarketPair
import model.GreyMarketQuote

class StockGreyMarketSwitchViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val greyMarketLiveData = MutableLiveData<List<GreyMarketQuote>>()

    override fun update(data: Any?) {
        Logs.info("update stock grey market quote live data, data = $data")
        // The safe cast turns any other type into null rather than throwing.
        val greyMarketPair = data as? GreyMarketPair
        greyMarketLiveData.postValue(
            if (greyMarketPair != null) {
                listOf(
                    greyMarketPair.firstQuote(),
                    greyMarketPair.secondQuote()
                )
            } else {
                null
            }
        )
    }

    fun observe(owner: LifecycleOwner, observer: Observer<List<GreyMarketQuote>>) {
        greyMarketLiveData.observe(owner, observer)
    }

    companion object
}
