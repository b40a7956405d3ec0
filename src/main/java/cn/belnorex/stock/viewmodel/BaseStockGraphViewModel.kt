/*
 * Routes stock graph data into observable LiveData fields and loads buy/sell points for a chart
 * time range. updateLiveData picks a target by the runtime type of its argument.
 * processGraphDataWithBSPoints first reports points flagged as local through its callback. It then
 * reports points fetched for the given window, both keyed by assetId and graphMode.
 */
package cn.belnorex.stock.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import app.stock.data.MarketStatusModel
import app.stock.data.StockTypeModel
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.logger.Logs
import cn.belnorex.stock.helper.StockBSPointDelegate

open class BaseStockGraphViewModel: BaseStockDetailViewModel() {

    val bsPointDelegate : StockBSPointDelegate by lazy {
        StockBSPointDelegate()
    }

    val greyMarketLiveData = MutableLiveData<GreyMarketResponse.Data>()
    val stockGraphLiveData = MutableLiveData<MarketStatusModel>()
    val loadingLiveData = MutableLiveData<Boolean>()

    var isFutu = false
        private set

    @CallSuper
    open fun updateLiveData(data: Any?) {
        Logs.wtf("update stock graph live data, data = $data")
        // Values of any other type are only logged and otherwise ignored.
        when(data){
            is StockTypeModel -> {
                // Any type other than "futu" clears the flag, so it tracks the latest
                // StockTypeModel.
                isFutu = data.type == "futu"
            }
            is GreyMarketResponse.Data -> greyMarketLiveData.postValue(data)
            is MarketStatusModel -> stockGraphLiveData.postValue(data)
        }
    }

    suspend fun processGraphDataWithBSPoints(startTime: Long?, endTime: Long?, isRefresh:Boolean = true, onUpdate: (List<TradeBSPointInfoResp.Data>?, isLocal:Boolean) -> Unit) {
        // The callback always fires once here with isLocal=true, passing null when isRefresh is
        // false.
        onUpdate(if (isRefresh) bsPointDelegate.getBSPoints(assetId, graphMode) else null, true)
        // Without both bounds the caller receives only the local callback.
        if (startTime == null || endTime == null) {
            return
        }
        val points = bsPointDelegate.getTradeBSPoint(assetId, startTime, endTime, graphMode, isRefresh)
        // A null or empty result sends no second callback, so the local points remain the last
        // update.
        if(!points.isNullOrEmpty()){
            onUpdate(points, false)
        }

    }
}
