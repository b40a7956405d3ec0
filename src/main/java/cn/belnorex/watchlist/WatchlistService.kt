/*
 * Routed provider that holds the watchlist model case and one main-thread coroutine scope. It
 * launches each watchlist operation in that scope, and most launches carry a handler that turns
 * failures into callbacks. The SupervisorJob keeps one failed launch from cancelling the others.
 * Additions run inside runner.afterPrevious. Reads of stored entries all use the "1" key of
 * watchlistMap, and init sets up that storage with the scope.
 */
package cn.belnorex.watchlist

import android.content.Context
import app.bridge.fund.FundBridgeModule
import app.host2.NewsPageHost
import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.DelStockRequest
import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.protocol.IWatchlistProvider
import cn.belnorex.watchlist.module.roottab.modelcase.WatchlistModelCase
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import jockey.JockeyBase
import analytics.AnalyticsTracker
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/belnorex_watchlist/belnorex_provider/WatchlistService")
class WatchlistService : IWatchlistProvider, IProvider {

    /**
     * Shared with addStockOrFundWatchlist and the other helpers, which reach it through
     * service.modelCase.
     */
    val modelCase: WatchlistModelCase = WatchlistModelCase()

    /**
     * With Main.immediate, a launch made on the main thread starts in place without waiting for a
     * redispatch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    internal val runner = SingleRunner()

    private val jobs = CopyOnWriteArrayList<Job>()

    /**
     * 添加到自选net
     * @param req 自选股base模型
     * @param onOverflow 自选股溢出 box 弹窗
     */
    fun addWatchlistNet(req: AddStockRequest, onSuccess: () -> Unit, onOverflow: () -> Unit, onError: (Throwable) -> Unit) {
        // The CoroutineExceptionHandler key makes this element the coroutine's handler. onOverflow
        // serves as its "-9900" callback.
        scope.launch(AddWatchlistExceptionHandler(CoroutineExceptionHandler, onOverflow, this, onError)) {
            addWatchlistNetCall(req, onSuccess)
        }
    }

    /**
     * 从自选中删除net
     * @param req 自选股base模型
     */
    fun delWatchlistNet(
        req: DelStockRequest,
        stockMarks: List<String>,
        callback: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch(DeleteExceptionHandler(this, onError)) {
            delWatchlistNetBody(this@WatchlistService, req, callback)
        }
    }

    /**
     * 上传自选数据到服务端
     * @param req 上传的请求体
     * @param onSuccess 回调
     */
    override fun uploadWatchlist(
        req: UpdateStockRequest,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch(UploadExceptionHandler(CoroutineExceptionHandler, this, onError)) {
            uploadWatchlistBody(req, onSuccess)
        }
    }

    /**
     * 给自选添加新基金或别的股票 如果已经登录则上传
     * @param req 添加到自选的请求体
     * @param onSuccess 添加成功后的回调
     * @param onOverflow 添加超出上限的回调
     */
    override fun addStockOrFund(
        req: AddStockRequest,
        onSuccess: () -> Unit,
        onOverflow: () -> Unit,
        onError: (Throwable) -> Unit,
        updateInfo: Boolean
    ) {
        // No handler is attached here. For logged-in users, addWatchlistNet launches its own
        // coroutine with AddWatchlistExceptionHandler.
        scope.launch {
            runner.afterPrevious {
                addStockOrFundWatchlist(this@WatchlistService, req, onSuccess, onOverflow, onError, updateInfo)
            }
        }
    }

    /**
     * 设置特殊关注股票
     * @param req 特殊关注股票请求体
     * @param onError 异常回调
     */
    override fun setSpecialFocusStock(
        req: SpecialFocusStockRequest,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch(CallbackExceptionHandler(CoroutineExceptionHandler, onError)) {
            loadSpecialFocusWatchlist(req, this@WatchlistService, onSuccess)
        }
    }

    /**
     * 是否内部有自选
     * @param assetId 要查询的资产id
     */
    override fun isAssetInWatchlist(assetId: String): Boolean {
        // Safe calls let null entries in the stored list be compared without failing.
        val watchlist = this.modelCase.storage.readEntity()?.watchlistMap?.get("1")
        // Returns true when any entry's unique equals assetId, and false when the entity or list
        // is missing.
        return watchlist?.find { assetId == it?.unique } != null
    }

    fun getWatchlistEntries(): List<Triple<String, StockBasicEntity?, FundBasicEntity?>> {
        val watchlistMap = this.modelCase.storage.readEntity()?.watchlistMap?.get("1")
        // Every entry, null ones included, yields a Triple, with "" as the type for a null entry.
        // Null entries therefore count toward size and capacity.
        return watchlistMap?.map { Triple(it?.productType ?: "", it?.stockInfo, it?.fundInfo) } ?: listOf()
    }

    /**
     * 自选还可以添加的数量，上限300
     */
    fun getRemainingCapacity(): Int {
        // For example, 280 entries gives 20, while 305 gives -5, which is clamped to 0.
        return (300 - getWatchlistEntries().size).takeIf { it >= 0 } ?: 0
    }

    /**
     * 自选版本过低时，更新版本并刷新全部自选
     */
    fun lowVersionError(throwable: Throwable) {
        if (throwable is NetRequestFailedWithDataException) {
            // Only code "-5000" with data acts here. The data is cast to AllStockResponse.Data.
            if (throwable.code == "-5000" && throwable.data != null) {
                val data = throwable.data as AllStockResponse.Data
                Logs.info("low version error, all stock update")
                // The new version is recorded before the full refresh starts.
                AnalyticsTracker.updateVersion(data.version)
                scope.launch(CoroutineExceptionHandler { _, exception ->
                    Logs.error(exception, "all stock update failed")
                }) {
                    // The full refresh runs on the IO dispatcher, and its failures are only
                    // logged.
                    withContext(Dispatchers.IO) {
                        updateAllStockOnLowVersion(this@WatchlistService, data)
                    }
                }
            }
        }
    }

    /**
     * Storage is created with this service's scope.
     */
    override fun init(context: Context) {
        this.modelCase.initStorage(scope)
    }

    /**
     * Each call of the returned function builds a FundBridgeModule for the given host.
     */
    override fun getRouteHandler(): (NewsPageHost) -> JockeyBase = {
        FundBridgeModule(it)
    }
}
