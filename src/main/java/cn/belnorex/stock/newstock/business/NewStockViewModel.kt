/*
 * Gives a screen three LiveData streams: an IPO list item built from identifiers the caller
 * already has, a load status, and a purchasing-power figure for the default client. The screen
 * subscribes through the observe methods with its lifecycle owner, then calls assembleNewStockData
 * and requestPurchasingPowerAndMarginStatus, which run as separate coroutines in viewModelScope.
 * Status moves from Loading to Success, or to Failed through QueryFailureHandler. A
 * purchasing-power failure is only logged and does not change the status.
 */
package cn.belnorex.stock.newstock.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.model.apply.IpoListItemModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class NewStockViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and mutable, so code holding the view model can set items directly; observers receive
     * whichever value was set last.
     */
    val newStockData: MutableLiveData<IpoListItemModel> = MutableLiveData()
    private val statusData: MutableLiveData<Status> = MutableLiveData()
    /**
     * Holds the Int returned by fetchClientStatus for the default client id and keeps it until a
     * later request succeeds.
     */
    private val purchasingPower = MutableLiveData<Int>()

    /**
     * 构造新股数据
     *
     * @param stockCode  标的代码
     * @param marketCode 市场代码
     * @param stockName  标的名称
     */
    fun assembleNewStockData(clientId: Int, stockCode: String, marketCode: String, stockName: String, marginFlag: Boolean) {
        // Set before the coroutine is launched, so observers see Loading even if the build
        // finishes immediately.
        statusData.value = Status.Loading
        viewModelScope.launch(QueryFailureHandler(this@NewStockViewModel)) {
            // Only the name (passed twice), margin flag, stock code and market code are filled;
            // the other text fields and the three financing amount fields are empty strings.
            val newStockModel = IpoListItemModel(
                "",
                stockName,
                stockName,
                "",
                marginFlag,
                stockCode,
                marketCode,
                "",
                "",
                "",
                "",
                FinancingAmountModel("", "", ""),
                null
            )
            newStockData.value = newStockModel
            statusData.value = Status.Success
        }
    }

    fun observeNewStockData(owner: LifecycleOwner, observer: Observer<IpoListItemModel>) {
        newStockData.observe(owner, observer)
    }

    fun observePurchasingPower(owner: LifecycleOwner, observer: Observer<Int>) {
        purchasingPower.observe(owner, observer)
    }

    fun observeStatus(owner: LifecycleOwner, observer: Observer<Status>) {
        statusData.observe(owner, observer)
    }

    /**
     * 拉取购买力等信息
     */
    fun requestPurchasingPowerAndMarginStatus() {
        // Failures here are only logged, so purchasingPower keeps its last value and statusData is
        // not touched.
        viewModelScope.launch(ErrorLogHandler()) {
            val defaultClientId = MiddlewareManager.userProtocol.getDefaultClientId()
            val fetchClientStatus = MiddlewareManager.userProtocol.fetchClientStatus(defaultClientId)
            purchasingPower.value = fetchClientStatus
        }
    }

    /**
     * Catches uncaught exceptions from assembleNewStockData's coroutine, logs them and publishes
     * Status.Failed carrying the exception, so observers do not stay on Loading.
     */
    private class QueryFailureHandler(private val model: NewStockViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("new stock query data failed, error = $exception")
            model.statusData.value = Status.Failed(exception)
        }
    }

    private class ErrorLogHandler() : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception)
        }
    }
}
