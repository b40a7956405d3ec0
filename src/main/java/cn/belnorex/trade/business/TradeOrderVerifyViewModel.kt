/*
 * Runs pre-submit order checks for a trade screen inside the ViewModel's coroutine scope and
 * reports outcomes through LiveData. Each public entry point launches one coroutine with its own
 * exception handler, so a thrown error becomes a Result.failure on a matching LiveData rather than
 * escaping the scope. verifyNew runs the interceptors in order and only then fetches the fee,
 * while verify fires a caller callback at a chosen position in the interceptor chain. vaOrderCheck
 * and needGrantHKIDR each make one repository call and post its result.
 */
package cn.belnorex.trade.business

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.trade.model.NeedGrantHkIdrResultModel
import app.trade.model.OrderInputState
import cn.belnorex.data.network.entity.trade.TradeOrderFeeResponse
import cn.belnorex.data.network.entity.trade.VAOrderCheckData
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.trade.VAOrderCheckRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.model.StockOrderTradeModel
import cn.belnorex.middleware.component.tradedialog.model.TradeConfirmModel
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.service.TradeStockService
import kotlin.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TradeOrderVerifyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Receives Result.success(null) from verify whatever the interceptors returned, or a failure
     * from VerifyErrorHandler.
     */
    val verifyResult: ExternalLiveData<Result<StockOrderTradeModel?>> = ExternalLiveData()
    /**
     * Carries success(orderModel) with fee data when every interceptor passed, success(null) when
     * one intercepted, and failures from both verifyNew and needGrantHKIDR.
     */
    val verifyNewResult: ExternalLiveData<Result<OrderInputState?>> = ExternalLiveData()
    /**
     * Holds the grant flag paired with the bidAsk string passed in, so observers know which side
     * the check was made for.
     */
    val needGrantHkIdrLiveData = MutableLiveData<NeedGrantHkIdrResultModel>()
    val vaOrderCheckResult: MutableLiveData<Result<ArrayList<VAOrderCheckData>>> = MutableLiveData()

    /**
     * Any exception here is reported on verifyNewResult, so needGrantHkIdrLiveData only ever
     * receives successful results.
     */
    fun needGrantHKIDR(bidAsk: String) = viewModelScope.launch(NeedGrantHkIdrErrorHandler(this)) {
        val needGrantHkIDR = TradeRepository.needGrantHKIDR()
        needGrantHkIdrLiveData.postValue(NeedGrantHkIdrResultModel(needGrantHkIDR, bidAsk))
    }

    /**
     * Each handler below is installed on one launch and writes to one LiveData; the setValue
     * variants update synchronously, while the postValue variants hand the value to the main
     * thread.
     */
    private class NeedGrantHkIdrErrorHandler(private val model: TradeOrderVerifyViewModel) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.verifyNewResult.postValue(Result.failure(exception))
        }
    }

    private class VaOrderCheckErrorHandler(private val model: TradeOrderVerifyViewModel) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.vaOrderCheckResult.postValue(Result.failure(exception))
            Logs.infoThrowable(exception)
        }
    }

    private class VerifyErrorHandler(private val model: TradeOrderVerifyViewModel) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.verifyResult.setValue(Result.failure(exception))
            Logs.infoThrowable(exception)
        }
    }

    private class VerifyNewErrorHandler(private val model: TradeOrderVerifyViewModel) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.verifyNewResult.setValue(Result.failure(exception))
            Logs.infoThrowable(exception)
        }
    }


    /**
     * 获取交易费用接口,
     * 201 类型股票使用用户盐和 structId 3, 其余使用 userPhone 和 structId 1
     *
     */
    suspend fun fetchTradeFee(orderModel: OrderInputState): TradeOrderFeeResponse.Data {
        val is201Stock = StockUtils.isType201(StockUtils.parseStockType(orderModel.stockType))
        var userSalt = MiddlewareManager.userProtocol.getUserPhone()
        var sturctId = 1
        if (is201Stock) {
            userSalt = MiddlewareManager.userProtocol.getUserSalt()
            sturctId = 3
        }
        // All order fields pass through unchanged; only the salt and structId vary with the stock
        // type.
        return TradeStockService.getOrderFee(
            orderModel.stockCode,
            userSalt,
            orderModel.count,
            orderModel.bidAsk,
            orderModel.price,
            orderModel.moneyType,
            orderModel.sessionType,
            orderModel.stockType,
            orderModel.orderProp,
            sturctId
        )
    }

    /**
     * 新验证逻辑：
     * 订单确认弹窗数据的加载（费用获取放在了拦截链以后）
     * 拦截链没有被拦截则等待费用接口结果
     *
     */
    fun verifyNew(
        orderModel: OrderInputState,
        interceptorList: List<OrderCancelInterceptor>,
        requestInsertInvertedIndex: Int
    ) =
        viewModelScope.launch(VerifyNewErrorHandler(this)) {
            // requestInsertInvertedIndex is only logged in this path; no callback is tied to it.
            Logs.warn("start to order params check, interceptor list size = ${interceptorList.size}, requestInsertInvertedIndex = ${requestInsertInvertedIndex}")

            // Starts true, so an empty interceptor list counts as passed and goes straight to the
            // fee request.
            var checkResult = true
            for (interceptor in interceptorList) {
                checkResult = interceptor.check()
                // The first interceptor returning false stops the chain, and later ones are never
                // checked.
                if (!checkResult) break
            }
            // The fee request starts only when awaited, which happens only when nothing
            // intercepted.
            val requestFee = async(start = CoroutineStart.LAZY) { fetchTradeFee(orderModel) }
            Logs.warn("order params check finished, checkResult = ${checkResult}")
            if (!checkResult) {
                // Cancelling a lazy job that never started means no fee request is sent for an
                // intercepted order.
                requestFee.cancel()
                verifyNewResult.setValue(Result.success(null))
            } else {
                val response = requestFee.await()
                // The fee is stored on the caller's model object itself, so the same instance
                // published below carries it.
                orderModel.feeData = response
                Logs.warn(
                    orderModel.stockCode + " price :" + orderModel.price +
                            " count " + orderModel.count + "  real order fee : " + orderModel.feeData?.fee
                )
                verifyNewResult.setValue(Result.success(orderModel))
            }
        }

    /**进行va订单的操作校验**/
    fun vaOrderCheck(model: OrderInputState)=
            viewModelScope.launch(VaOrderCheckErrorHandler(this)) {
                // Uses the user salt regardless of stock type, unlike fetchTradeFee; the two fixed
                // strings are passed as given.
                val request = VAOrderCheckRequest(
                        model.stockCode,
                        MiddlewareManager.userProtocol.getUserSalt(),
                        model.count,
                        model.bidAsk,
                        model.price,
                        model.orderProp,
                        "3",
                        model.moneyType,
                        "0",
                        model.stockType
                )
                val data = TradeRepository.vaOrderCheck(request)
                // The repository's list is posted as is; failures go through
                // VaOrderCheckErrorHandler instead.
                vaOrderCheckResult.postValue(Result.success(data))
            }


    /**
     * 旧验证逻辑：
     * 依次执行拦截链，执行到 requestInsertInvertedIndex 对应的位置时回调 requestFinishedCallback
     *
     */
    fun verify(
        model: OrderInputState,
        interceptorList: List<OrderCancelInterceptor>,
        requestInsertInvertedIndex: Int = 0,
        requestFinishedCallback: (model: TradeConfirmModel) -> Unit = { }
    ) =
        viewModelScope.launch(VerifyErrorHandler(this)) {
            Logs.warn("start to order params check, interceptor list size = ${interceptorList.size}, requestInsertInvertedIndex = ${requestInsertInvertedIndex}, transactionType = ${model.transactionType}")

            var checkResult = true
            // An index equal to the list size fires the callback before any interceptor runs; an
            // empty list also fires it immediately, so the confirm step still gets its model with
            // nothing to check.
            if (interceptorList.isEmpty() || requestInsertInvertedIndex == interceptorList.size) {
                requestFinishedCallback(TradeConfirmModel.CREATOR.empty())
            }

            for ((index, orderCancelInterceptor) in interceptorList.withIndex()) {
                checkResult = orderCancelInterceptor.check()
                if (!checkResult) {
                    break
                }
                // Counts positions from the end: with 3 interceptors, index 0 fires after the
                // interceptor at index 2 passes, and index 1 after the one at index 1. Since
                // size-1-index never reaches size, the callback fires at most once per call, and
                // never if the index is negative or above the size.
                if (interceptorList.size - 1 - index == requestInsertInvertedIndex)
                    requestFinishedCallback(TradeConfirmModel.CREATOR.empty())
            }
            Logs.warn("order params check finished, checkResult = ${checkResult}")
            // Both branches publish success(null), so checkResult affects only the log line above
            // and not what observers of verifyResult receive.
            if (checkResult) {
                verifyResult.setValue(Result.success(null))
            } else {
                verifyResult.setValue(Result.success(null))
            }
        }


}
