/*
 * Holds the latest QuotedData: update logs and posts incoming data from any thread, and observe
 * lets a lifecycle owner receive it.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import updater.LiveDataUpdater

import model.QuotedData

class StockQuotedViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val quotedLiveData = MutableLiveData<QuotedData>()

    override fun update(data: Any?) {
        Logs.info("update stock quoted live data, data = $data")
        // A value of any other type, or null, is posted as null through the safe cast, which
        // clears the value observers last saw.
        quotedLiveData.postValue(data as? QuotedData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<QuotedData>) {
        quotedLiveData.observe(owner, observer)
    }

    companion object
}
