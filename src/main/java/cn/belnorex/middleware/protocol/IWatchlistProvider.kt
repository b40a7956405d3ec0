/*
 * Declares a routable watchlist service whose write operations take a request object and report
 * back through callbacks instead of return values. Only the membership check answers at once, with
 * a Boolean.
 */
package cn.belnorex.middleware.protocol

import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import com.alibaba.android.arouter.facade.template.IProvider
import app.messenger.RouteProvider

/**
 * In addStockOrFund and uploadWatchlist every callback defaults to an empty lambda, so callers may
 * leave them out. addStockOrFund also reports overflow through its own callback, separate from
 * onError.
 */
interface IWatchlistProvider : RouteProvider, IProvider {

    /**
     * 设置或取消特别关注
     */
    fun setSpecialFocusStock(
        req: SpecialFocusStockRequest,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    )

    // 添加股票
    fun addStockOrFund(
        req: AddStockRequest,
        onSuccess: () -> Unit = {},
        onOverflow: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
        updateInfo: Boolean = false
    )

    /**
     * 检查资产是否在自选列表中
     *
     * @param assetId 资产ID
     * @return 如果资产在自选列表中返回true，否则返回false
     */
    fun isAssetInWatchlist(assetId: String): Boolean

    // 同步自选股票到后端
    fun uploadWatchlist(
        req: UpdateStockRequest,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )
}
