/*
 * Holds the stock shown on the trade page and switches subscriptions when it changes,
 * unsubscribing everything for the previous stock code before storing the new one.
 */
package cn.belnorex.trade.business

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel

import app.trade.order.SubscribeHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TradeOrderPageStatueViewModel : ViewModel() {

    /**
     * 股票基础信息
     */
    val stockInfoLiveData = MutableLiveData<TransactionStockBasicInfoModel>()

    /**
     * 改变订阅逻辑
     */
    fun changeStatue(context: Context, model: TransactionStockBasicInfoModel?): Job = viewModelScope.launch {
        // Nothing is unsubscribed when no stock was stored yet or its code is null.
        stockInfoLiveData.value?.run {
            stockCode?.let { code ->
                SubscribeHelper.unsubscribeAll(context, code)
            }
        }
        // A null model clears the stored stock.
        stockInfoLiveData.value = model
    }
}
