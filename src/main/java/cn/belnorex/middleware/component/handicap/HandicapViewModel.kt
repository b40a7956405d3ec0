/*
 * Receives handicap updates through the DataListener callback and republishes them on one LiveData
 * that lifecycle-bound observers join through observeHandicap. The callback is the only writer and
 * observers only read, so every observer sees the same latest value.
 */
package cn.belnorex.middleware.component.handicap

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import entity.HandicapModel

import listener.DataListener

class HandicapViewModel(application: Application) : AndroidViewModel(application), DataListener {

    companion object

    private val handicapData: MutableLiveData<HandicapModel> = MutableLiveData()

    override fun onHandicapUpdated(model: Any?) {
        Logs.debug("update stock handicap live data, data = $model")
        // The safe cast turns null or any payload that is not a HandicapModel into a null value
        // for observers. postValue hands the value to the main thread, so this may run on a
        // background thread, and several posts before that thread runs deliver only the last one.
        handicapData.postValue(model as? HandicapModel)
    }

    /**
     * 观察行情盘口
     */
    fun observeHandicap(owner: LifecycleOwner, observer: Observer<HandicapModel>) {
        // The observer gets the latest value once the owner becomes active and is removed
        // automatically when the owner is destroyed.
        handicapData.observe(owner, observer)
    }
}
