/*
 * Holds the latest TipsData: update logs and posts incoming data, and observe binds a lifecycle
 * owner to the held value.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import updater.LiveDataUpdater

import stockdata.TipsData

class StockTipsViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val tipsLiveData = MutableLiveData<TipsData>()

    override fun update(data: Any?) {
        Logs.info("update stock tips live data, data = $data")
        // Input that is not TipsData, or is null, is posted as null. Posts are applied on the main
        // thread, where only the last of several quick posts is delivered.
        tipsLiveData.postValue(data as? TipsData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<TipsData>) {
        tipsLiveData.observe(owner, observer)
    }

    companion object
}
