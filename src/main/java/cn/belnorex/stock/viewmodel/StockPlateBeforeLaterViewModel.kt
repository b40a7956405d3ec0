/*
 * Holds the latest PlateBeforeLaterData: update logs and posts incoming data, and observe binds a
 * lifecycle owner to the held value.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import updater.LiveDataUpdater

import model.PlateBeforeLaterData

class StockPlateBeforeLaterViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val plateBeforeLaterLiveData = MutableLiveData<PlateBeforeLaterData>()

    override fun update(data: Any?) {
        Logs.info("update stock plate before later live data, data = $data")
        // Input that is not PlateBeforeLaterData is posted as null. Because postValue defers to
        // the main thread, several quick posts deliver only the last one.
        plateBeforeLaterLiveData.postValue(data as? PlateBeforeLaterData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<PlateBeforeLaterData>) {
        // Updates reach the observer only while the owner is at least started.
        plateBeforeLaterLiveData.observe(owner, observer)
    }

    companion object
}
