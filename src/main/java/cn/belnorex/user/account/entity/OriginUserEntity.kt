/*
 * Keeps raw Gson JSON user data: customer info, per-type profile objects keyed by integer, and
 * account and broker data.
 */
package cn.belnorex.user.account.entity

import com.google.gson.JsonObject

class OriginUserEntity {

    // 用户信息json
    var customerInfo: JsonObject? = null

    // 用户其他信息 Map key:用户信息类型 value:用户信息JsonObject
    var profile: MutableMap<Int, JsonObject> = mutableMapOf()

    //zp开户的账号信息
    var openAccountInfo: JsonObject? = null
    //cfd账户信息（brokerAccounts）
    var brokerAccounts: JsonObject? = null
}
