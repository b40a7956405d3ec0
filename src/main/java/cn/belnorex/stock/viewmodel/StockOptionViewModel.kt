/*
 * Holds the latest OptionData: update logs and posts incoming data from any thread, and observe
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

import model.OptionData

class StockOptionViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val optionLiveData = MutableLiveData<OptionData>()

    override fun update(data: Any?) {
        Logs.info("update stock option live data, data = $data")
        // A value of any other type, or null, becomes null through the safe cast and clears what
        // observers last saw.
        optionLiveData.postValue(data as? OptionData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<OptionData>) {
        optionLiveData.observe(owner, observer)
    }

    companion object
}
