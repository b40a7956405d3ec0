/*
 * Fetches the broker list from StockRepository on a background coroutine and stores it through the
 * database's broker DAO. A second entry point first checks that the user agreement has been read.
 * Callers get no result or error back.
 */
package cn.belnorex.stock.helper

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.NoParams
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.middleware.manager.MiddlewareManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BrokerInfoHelper {

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * 加载经纪商信息并写入数据库
     */
    fun loadBrokerInfo() {
        // A null or empty result leaves the table unchanged, and any exception is swallowed, so a
        // failed load is silent.
        scope.launch(Dispatchers.Default) {
            try {
                val request = NoParamsRequest()
                request.params = NoParams()
                val brokerArray = StockRepository.getBroker(request)
                brokerArray?.let {
                    if (it.isEmpty()) {
                        return@launch
                    }
                    AppDatabase.instance.brokerDao.insertAll(it)
                }
            } catch (e: Exception) {
                // 加载失败时忽略
            }
        }
    }

    /**
     * 用户协议校验 isAgreementRead() 通过时加载经纪商信息
     */
    fun loadBrokerInfoIfAccepted() {
        // Returns without starting a load when the agreement has not been read.
        if (!MiddlewareManager.userProtocol.isAgreementRead()) {
            return
        }
        loadBrokerInfo()
    }
}
