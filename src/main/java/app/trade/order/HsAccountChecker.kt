/*
 * Reports whether the given account text equals the fund account id of any client the middleware
 * lists under SwitchClientType.All, by turning each client's id into text and testing membership.
 */
package app.trade.order

import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.SwitchClientType

/**
 * HS 账户绑定校验
 */
internal object HsAccountChecker {

    fun isHsAccountBound(hsAccount: String): Boolean {
        val hsAcctIdList: List<String> = MiddlewareManager.userClientProtocol
            .getClientsByType(SwitchClientType.All)
            .map {
                MiddlewareManager.userProtocol
                    .getHSFundAcctIdNumber(it.clientId)
                    .toString()
            }
        return hsAcctIdList.contains(hsAccount)
    }
}
