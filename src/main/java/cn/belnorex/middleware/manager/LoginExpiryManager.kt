/*
 * Maps the trade-login expiry choice, stored in preferences as an index, to a duration taken from
 * expiryMinuteList.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.logger.Logs
import app.prefs.PreferenceFacade

object LoginExpiryManager {

    private val expiryMinuteList = mutableListOf<Int>()

    /**
     * 获取交易登录对应index的有效期（秒）
     * @return 下标超出范围时返回 -1
     */
    fun getLoginExpirySeconds(): Int {
        val index = getLoginExpiryIndex()
        if (index >= expiryMinuteList.size || index < 0) {
            return -1
        }
        // Minutes to seconds, e.g. 30 becomes 1800.
        return expiryMinuteList[index] * 60
    }

    /**
     * 获取有效期选项
     */
    fun getLoginExpiryIndex(): Int {
        val index =
            PreferenceFacade.helper.getInt2("trade_login_expiry_list", "", 0)
        // An out-of-range stored value is logged and read as 0. With an empty list even 0 is out
        // of range, so getLoginExpirySeconds then returns -1.
        if (index < 0 || index >= expiryMinuteList.size) {
            Logs.warn("get wrong index, please check!")
            return 0
        }
        return index
    }

}
