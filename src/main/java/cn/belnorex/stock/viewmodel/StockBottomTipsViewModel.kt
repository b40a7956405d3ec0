/*
 * Keeps the latest TipsData in a lifecycle-aware holder: update posts new data, and observe binds
 * a lifecycle owner to it.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import updater.LiveDataUpdater

import stockdata.TipsData

class StockBottomTipsViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val bottomTipsLiveData = MutableLiveData<TipsData>()

    override fun update(data: Any?) {
        // postValue hands the value to the main thread, so several posts before it runs deliver
        // only the last one; input that is not TipsData arrives as null.
        bottomTipsLiveData.postValue(data as? TipsData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<TipsData>) {
        bottomTipsLiveData.observe(owner, observer)
    }

    companion object
}
