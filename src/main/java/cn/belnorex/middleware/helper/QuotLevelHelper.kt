/*
 * Fetches the user's quote level on a background IO scope and stores it on the user protocol. Each
 * updateQuotLevel call launches its own request, and a null response leaves the stored level
 * unchanged.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.middleware.manager.MiddlewareManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 行情层级工具类
 */
object QuotLevelHelper {

    val scope = CoroutineScope(Dispatchers.IO)

    fun updateQuotLevel() {
        scope.launch(Dispatchers.IO) {
            val entity = StockRepository.getQuotLevel(NoParamsRequest())
            entity?.also {
                // 更新用户的行情层级
                MiddlewareManager.userProtocol.setQuotLevel(it)
            }
        }
    }
}
