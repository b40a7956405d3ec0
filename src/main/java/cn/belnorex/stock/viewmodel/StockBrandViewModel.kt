/*
 * Holds the latest BrandData: update posts incoming data from any thread, and observe lets a
 * lifecycle owner receive it.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.logger.Logs

import updater.LiveDataUpdater

import stockdata.BrandData

class StockBrandViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val brandLiveData = MutableLiveData<BrandData>()

    override fun update(data: Any?) {
        Logs.info("update stock brand live data, data = $data")
        // A value of any other type, or null, is posted as null and clears what observers last
        // saw.
        brandLiveData.postValue(data as? BrandData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<BrandData>) {
        // Observers get values only while the owner is at least started, and they are removed when
        // it is destroyed.
        brandLiveData.observe(owner, observer)
    }

    companion object
}
