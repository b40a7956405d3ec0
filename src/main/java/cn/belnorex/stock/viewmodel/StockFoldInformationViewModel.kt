/*
 * Holds the rows of the fold information panel and keeps them current. update takes either a full
 * FoldInfoData, which replaces the rows, or a FoldMessage of pushed fields, which is merged into
 * the rows already held. The merge reads the current value, rewrites the text and colour of each
 * matched row, and posts a new FoldInfoData built around the same row objects. A full FoldInfoData
 * must have been posted and applied on the main thread first, or push messages find no rows and
 * are dropped.
 */
package cn.belnorex.stock.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.stock.helper.StockPushHelper

import message.FoldMessage

import app.util.NumberParser

import updater.LiveDataUpdater

import stockdata.FoldInfoData

class StockFoldInformationViewModel(application: Application) : AndroidViewModel(application),
    LiveDataUpdater {
    val foldInfoLiveData = MutableLiveData<FoldInfoData>()

    override fun update(data: Any?) {
        Logs.info("update fold info live data, data = $data")
        when (data) {
            is FoldInfoData -> {
                foldInfoLiveData.postValue(data)
            }
            is FoldMessage -> {
                applyFoldMessage(data)
            }
            else -> {
                // Other types, including null, are only logged, and the held rows stay as they
                // are.
                Logs.error("update fold info live data failed, unsupported data type")
            }
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<FoldInfoData>) {
        foldInfoLiveData.observe(owner, observer)
    }

    /**
     * Mutates the row objects of the currently held value in place, so observers holding the old
     * FoldInfoData see the changed rows too.
     */
    fun applyFoldMessage(data: FoldMessage) {
        val application = getApplication<Application>()
        val map = data.fields()
        // Field "2" is read as the latest price, with 0f passed as the fallback value.
        val latestPrice = NumberParser.toFloatOrDefault(map["2"], 0f)
        // Rows keep their order and are all returned. If no value is held yet, list is null and
        // nothing is posted.
        val list = foldInfoLiveData.value?.items()?.map { item ->
            if (!map[item.key()].isNullOrEmpty()) {
                var content = StockPushHelper.formatQuoteValue(
                    application,
                    item.key(), map[item.key()]
                )
                // For row "519", the formatted value of field "524" is appended to the row's own
                // text.
                if ("519".equals(item.key(), ignoreCase = true)) {
                    content += StockPushHelper.formatQuoteValue(
                        application,
                        "524", map["524"]
                    )
                }
                item.updateValue(content)
                // Rows "3", "4" and "5" are coloured by comparing the row's price with the latest
                // price. When field "2" is missing, that price falls back to 0f, so the comparison
                // is made against zero.
                when (item.key()) {
                    "3" -> {
                        item.updateValueColor(
                            ColorManager.getCompareColor(
                                application,
                                ChangeCalculator.compare(item.price(), latestPrice)
                            )
                        )
                    }
                    "4" -> {
                        item.updateValueColor(
                            ColorManager.getCompareColor(
                                application,
                                ChangeCalculator.compare(item.price(), latestPrice)
                            )
                        )
                    }
                    "5" -> {
                        item.updateValueColor(
                            ColorManager.getCompareColor(
                                application,
                                ChangeCalculator.compare(item.price(), latestPrice)
                            )
                        )
                    }
                }
            }
            item
        }
        // Posting wraps the mutated rows in a new holder, and observers receive it on the main
        // thread.
        list?.let {
            foldInfoLiveData.postValue(FoldInfoData(it))
        }
    }

    companion object
}
