/*
 * Splits incoming quote updates into two lifecycle-aware streams, one for full QuoteData snapshots
 * and one for individual QuoteMessage pushes, each with its own observe method.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import message.QuoteMessage

import updater.LiveDataUpdater

import stockdata.QuoteData

class StockQuoteViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val quoteLiveData = MutableLiveData<QuoteData>()
    /**
     * Kept apart from quoteLiveData, so a pushed message never overwrites the snapshot and a
     * snapshot never overwrites a message.
     */
    val quoteMessageLiveData = MutableLiveData<QuoteMessage>()

    override fun update(data: Any?) {
        Logs.info("update stock quote live data, data = $data")
        // Data of any other type, and null, matches no branch and is dropped without posting, so
        // both streams keep their last value.
        when (data) {
            is QuoteData -> {
                quoteLiveData.postValue(data)
            }
            is QuoteMessage -> {
                quoteMessageLiveData.postValue(data)
            }
        }
    }

    fun observeQuote(owner: LifecycleOwner, observer: Observer<QuoteData>) {
        quoteLiveData.observe(owner, observer)
    }

    fun observeQuoteMessage(owner: LifecycleOwner, observer: Observer<QuoteMessage>) {
        quoteMessageLiveData.observe(owner, observer)
    }

    companion object
}
