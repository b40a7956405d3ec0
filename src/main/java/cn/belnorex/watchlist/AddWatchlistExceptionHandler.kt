/*
 * Exception handler for network watchlist additions that routes failures by server error code.
 * Code "-9900" runs the overflow callback on the main thread, and "-5000" hands the exception to
 * the service's lowVersionError to refresh the data. Every other failure, coded or not, goes to
 * the error callback on the main thread. WatchlistService passes CoroutineExceptionHandler's key,
 * so the coroutine uses this element as its handler.
 */
package cn.belnorex.watchlist

import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.DeviceStatus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 添加自选异常处理类
 */
class AddWatchlistExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val callback: () -> Unit,
    private val service: WatchlistService,
    private val error: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception,"add Watchlist to network failed")
        if (exception is NetRequestFailedWithDataException) {
            // For "-5000" neither callback runs, so the caller gets no result from this handler.
            when(exception.code){
                //错误码 -9900  超出自选股数量限制
                "-9900" -> {
                    //自选股溢出 box 弹窗
                    DeviceStatus.runOnMainThread{
                        callback()
                    }
                }
                "-5000" -> {
                    //版本时间不一致
                    service.lowVersionError(exception)
                }
                else -> {
                    DeviceStatus.runOnMainThread{
                        error(exception)
                    }
                }
            }
        } else {
            DeviceStatus.runOnMainThread{
                error(exception)
            }
        }
    }
}
