/*
 * Holds the latest NewsData: update posts incoming data, and observe subscribes a lifecycle owner
 * to it.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import updater.LiveDataUpdater

import model.NewsData

class StockNewsViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val newsLiveData = MutableLiveData<NewsData>()

    override fun update(data: Any?) {
        // Input that is not NewsData, or is null, is posted as null. Rapid posts before the main
        // thread runs deliver only the last one.
        newsLiveData.postValue(data as? NewsData)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<NewsData>) {
        newsLiveData.observe(owner, observer)
    }

    companion object
}
