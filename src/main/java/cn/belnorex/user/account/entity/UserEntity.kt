/*
 * Gathers one user's tokens, per-client profiles, account status, customer record, client list,
 * raw JSON and quote permissions, each starting from a non-null default.
 */
package cn.belnorex.user.account.entity

import cn.belnorex.data.network.zeropocket.response.stock.QuotLevelEntity

class UserEntity {

    /**
     * Starts at 0, matching the default key of getCurrentUserProfile.
     */
    var currentClientId = 0 // 当前客户端

    var userBaseEntity: UserBaseEntity = UserBaseEntity()

    // 用户详细信息 Map key:clientId value:用户信息
    var userProfile: MutableMap<Int, UserProfileEntity> = mutableMapOf()

    //账号相关的一组状态
    var accountStatus: AccountStatusEntity = AccountStatusEntity()

    //zp开户的账号信息
    var customer: CustomerEntity = CustomerEntity()

    //恒生账号信息（brokerAccounts）
    var clientList: MutableList<ClientEntity> = mutableListOf()

    // origin 原始数据
    val originData: OriginUserEntity = OriginUserEntity()

    // 用户行情权限信息
    var quotLevelEntity:QuotLevelEntity = QuotLevelEntity()

    fun getCurrentUserProfile(clientId: Int = 0): UserProfileEntity { // 获取当前账户的详细信息，不存在时新建并保存
        var userProfile = userProfile[clientId]
        // Because the new object is saved in the map, later edits to it persist, and repeated
        // calls with this clientId return the same instance.
        if (userProfile == null) {
            userProfile = UserProfileEntity()
            this.userProfile[clientId] = userProfile
        }
        return userProfile
    }
}
