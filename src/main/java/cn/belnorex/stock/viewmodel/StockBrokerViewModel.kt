/*
 * Turns broker-queue data for one asset into a BrokerListModel published on brokerLiveData. Data
 * arrives either as a quote snapshot through onQuoteData or as a pushed broker-queue update
 * through onSubscribeUpdate, which is parsed into a BrokerBuy first; both end in updateBrokerData,
 * which builds the model in a viewModelScope coroutine. context, market and assetId come from
 * BaseStockDetailViewModel.
 */
package cn.belnorex.stock.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import app.stock.data.BrokerListModel

import cn.belnorex.data.network.entity.stock.BrokerBean
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.logger.Logs
import cn.belnorex.stock.helper.StockDetailHelper2

import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.proto.TickerContents

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * @desc: 经纪商 VM
 *
 */
class StockBrokerViewModel : BaseStockDetailViewModel() {
    private val brokerLiveData: MutableLiveData<BrokerListModel> = MutableLiveData()

    /**
     * 通过数据获取经纪商列表
     * @param stockBroker 经纪商队列bean
     */
    fun updateBrokerData(stockBroker: BrokerBuy?) {
        Logs.wtf("update stock broker live data, data = $stockBroker")
        // A null queue is ignored, so the last posted model stays in place.
        if (stockBroker != null) {
            // Failures are only logged; nothing is posted and the caller is not told.
            val errorHandler = CoroutineExceptionHandler { _, exception ->
                Logs.d("update stock broker live data error, throwable = $exception")
            }

            viewModelScope.launch(errorHandler) {
                // Runs to completion before the queue model is built; its result is not used here.
                StockRepository.getBrokerInfoFromDB(stockBroker)
                brokerLiveData.postValue(
                    StockDetailHelper2.buildBrokerQueue(
                        context,
                        stockBroker,
                        market
                    )
                )
            }
        }
    }

    /**
     * The LiveData stays private, so callers can only observe it.
     */
    fun observeBrokerData(owner: LifecycleOwner, observer: Observer<BrokerListModel?>) {
        brokerLiveData.observe(owner, observer)
    }

    override fun getSubscribeTargets(): Array<Pair<SubscribeIds, Boolean>> {
        // A single target: the broker-queue feed, paired with false.
        return arrayOf(
            SubscribeIds.HK_BROKER_QUEUEU to false
        )
    }

    override fun onQuoteData(quoteData: MKTQuotData?) {
        super.onQuoteData(quoteData)

        quoteData?.let {
            updateBrokerData(stockBroker = it.brokerBuy)
        }
    }

    override fun onSubscribeUpdate(subscribeData: SubscribeResponseData) {
        (subscribeData.data as? TickerContents.Brokers)?.let {
            // Only the first Brokers entry is read, and only when its assetId matches this view
            // model's; other payload types and assets are dropped.
            if (it.brokersCount > 0
                && TextUtils.equals(
                    it.getBrokers(0).assetId,
                    assetId
                )
            ) {
                val broker = it.getBrokers(0)
                val buyQueue = broker.buyQueue
                val sellQueue = broker.sellQueue
                // Entries are separated by "||" and trailing empty pieces are dropped, so an empty
                // queue string yields no entries. Example: "x|y||p|q||" gives "x|y" and "p|q".
                val buyQueueArray = buyQueue.split("\\|\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val sellQueueArray = sellQueue.split("\\|\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                val buyBrokerList: ArrayList<BrokerBean> = ArrayList()
                val sellBrokerList: ArrayList<BrokerBean> = ArrayList()
                for (queueBuy in buyQueueArray) {
                    val buyBroker = queueBuy.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Only the second "|"-separated field of an entry is kept, paired with "--":
                    // "x|y" becomes BrokerBean("y", "--").
                    buyBrokerList.add(BrokerBean(buyBroker[1], "--"))
                }
                for (queueSell in sellQueueArray) {
                    val sellBroker = queueSell.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    sellBrokerList.add(BrokerBean(sellBroker[1], "--"))
                }

                // Only the buy and sell lists are filled; the other six fields are null.
                val stockBroker = BrokerBuy(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    buyBrokerList,
                    sellBrokerList
                )

                // Goes through the same path as snapshot data, so both sources produce the model
                // the same way.
                updateBrokerData(stockBroker)
            }
        }
    }
}
