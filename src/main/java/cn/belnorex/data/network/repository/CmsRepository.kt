/*
 * Wraps five calls on InterfaceProviderService.commonProvider in suspend functions that switch to
 * Dispatchers.IO, log the start and the outcome through Logs.wtf, and unwrap each response with
 * mapBusinessSuccess or mapStrictSuccess. Each call runs inside runCatching, so any Throwable from
 * the request or from the unwrapping is caught and logged. Four functions then return null on
 * failure, while queryCmsNotificationBar rethrows. The object holds no state, so the calls need no
 * particular order.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.cms.NotificationBarResp
import cn.belnorex.data.network.entity.cms.SysMaintenanceResponse
import cn.belnorex.data.network.entity.stock.WatchStockModel
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.CustEventClickRequest
import cn.belnorex.data.network.zeropocket.request.NotificationRequest
import cn.belnorex.data.network.zeropocket.request.SysMaintenanceListParams
import cn.belnorex.data.network.zeropocket.response.trade.SpreadTableResp
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CmsRepository {

    /**
     * 获取默认股票
     */
    suspend fun getDefaultStocks(): List<WatchStockModel>? = withContext(Dispatchers.IO) {
        // Because getOrNull comes last, a failure raised by the request or by mapBusinessSuccess
        // reaches the caller as null, not as an exception.
        runCatching {
            Logs.wtf("start to get default stocks")
            InterfaceProviderService.commonProvider.getDefaultStocks().mapBusinessSuccess()
        }
            .onSuccess {
                Logs.wtf("get default stocks success")
            }
            .onFailure {
                // The message holds only the throwable's toString, not its stack trace.
                Logs.wtf("get default stocks failed, error = $it")
            }
            .getOrNull()
    }


    /**
     * 获取差价表
     */
    suspend fun getSpreadTable(): SpreadTableResp? = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to get spread table")
            InterfaceProviderService.commonProvider.getSpreadTable().mapBusinessSuccess()
        }
            .onSuccess {
                Logs.wtf("get spread table success")
            }
            .onFailure {
                Logs.wtf("get spread table failed, error = $it")
            }
            .getOrNull()
    }

    /**
     * 获取系统维护消息列表
     */
    suspend fun getSysMaintenanceList(req: SysMaintenanceListParams): SysMaintenanceResponse? =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to get cms SysMaintenance")
                // This call unwraps with mapStrictSuccess, whereas the default-stock and
                // spread-table calls use mapBusinessSuccess.
                InterfaceProviderService.commonProvider.getSysMaintenanceList(req).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("get cms SysMaintenance success")
                }
                .onFailure {
                    Logs.wtf("get cms SysMaintenance failed, error = $it")
                }
                .getOrNull()
        }

    /**
     * The return type is non-null. Failures take the same catch-and-log path, but getOrThrow
     * rethrows the caught Throwable after onFailure has logged it, so callers must handle it.
     */
    suspend fun queryCmsNotificationBar(req: NotificationRequest): NotificationBarResp.Data =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to get cms notification bar")
                InterfaceProviderService.commonProvider.findBoardInfo(req).mapStrictSuccess()
            }
                .onSuccess {
                    Logs.wtf("get cms notification bar success")
                }
                .onFailure {
                    Logs.wtf("get cms notification bar failed, error = $it")
                }
                .getOrThrow()
        }


    /**
     * The return type is Any?, holding whatever mapBusinessSuccess yields. A failed report is
     * logged and returned as null instead of thrown.
     */
    suspend fun reportCustClick(request: CustEventClickRequest): Any? = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to report cust click")
            InterfaceProviderService.commonProvider.reportCustClick(request).mapBusinessSuccess()
        }
            .onSuccess {
                Logs.wtf("report cust click success")
            }
            .onFailure {
                Logs.wtf("report cust click failed, error = $it")
            }
            .getOrNull()
    }

}
