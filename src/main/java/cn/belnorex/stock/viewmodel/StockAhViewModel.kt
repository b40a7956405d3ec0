/*
 * Holds the latest AhData for observers: update posts incoming data from any thread, and observe
 * subscribes a lifecycle owner to the held value.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import updater.LiveDataUpdater

import model.AhData

class StockAhViewModel(application: Application) : AndroidViewModel(application), LiveDataUpdater {
    val ahLiveData = MutableLiveData<AhData>()

    override fun update(data: Any?) {
        Logs.info("update stock ah live data, data = $data")
        // Input that is not AhData, or is null, is posted as null, so observers must handle a
        // cleared value.
        ahLiveData.postValue(data as? AhData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<AhData>) {
        ahLiveData.observe(owner, observer)
    }

    companion object
}
