/*
 * Loads one order's details in a coroutine and publishes them to two streams: a result stream with
 * the list items and a state stream with the header. A request is built from the current user's
 * client, account and sub-account ids plus the order keys. The isToday flag picks the service
 * endpoint and the last request field. Any exception in the coroutine is routed to
 * QueryExceptionHandler, which posts a failed result for the same action.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.belnorex.data.network.entity.trade.OrderDetailsReq
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.service.TradeStockService

import app.trade.order.OrderDetailsMapper
import app.asset.model.OrderInfo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * desc   :查询订单详情
 */
class TradeOrderDetailsViewModel : ViewModel() {

    /**
     * Observers get either a success with the mapped items or a failure from the exception
     * handler.
     */
    val resultLiveData = ExternalLiveData<Result<List<Any>?>>()
    val stateLiveData = ExternalLiveData<OrderInfo>()

    /**
     * 查询订单详情
     * marketCode 市场编码
     * orderId 订单ID
     * orderDate 下单日期
     * isToday 是否是当日
     * orderFailedReason 失败原因
     */
    fun queryOrderDetails(
        action: Action,
        marketCode: String,
        orderId: String,
        orderDate: String?,
        isToday: Boolean,
        orderFailedReason: String?
    ) {
        // Installing the handler on this launch means a failing service call or mapper ends as a
        // failed result.
        viewModelScope.launch(QueryExceptionHandler(CoroutineExceptionHandler, this@TradeOrderDetailsViewModel, action)) {
            /** 请求参数 */
            val request = OrderDetailsReq(
                MiddlewareManager.getUserProtocol().getCurrentClientId(),
                MiddlewareManager.getUserProtocol().getAcctId(),
                MiddlewareManager.getUserProtocol().getSubAcctId(),
                marketCode,
                orderId,
                orderDate,
                if (isToday) null else "1"
            )
            /** 订单详情数据 */
            val data = if (isToday) {
                // With isToday true the request's last field is null and the today endpoint is
                // used; otherwise it is "1" and the history endpoint is used.
                TradeStockService.queryTodayOrderDetail(request)
            } else {
                TradeStockService.queryHistoryOrderDetail(request)
            }

            // The list result is posted before the header state, and the header is posted only if
            // the list step did not throw.
            resultLiveData.postValue(Result.Success(action, OrderDetailsMapper.buildItems(data, orderFailedReason)))

            stateLiveData.postValue(OrderDetailsMapper.createHeaderItem(data))
        }
    }

}
