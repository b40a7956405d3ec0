/*
 * Exposes UserClientManager through IUserClientProtocol and registers it with ARouter so other
 * modules can obtain it. Most methods forward directly. isLoggedInClient instead collects
 * open-account, witness, password, review and staff state from UserManager and
 * OpenAccountStatusHelper, and reports true only when OpenAccountItemMapper builds no steps.
 * refreshClientList suspends on UserInfoUpdateHelper.updateUserBaseInfo, whereas resetClientCache
 * only rebuilds the lists from what UserManager already holds.
 */
package cn.belnorex.user.service

import androidx.lifecycle.ExternalLiveData
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.middleware.protocol.IUserClientProtocol
import cn.belnorex.user.helper.UserInfoUpdateHelper
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.Job
import account.openstatus.OpenAccountItemMapper
import account.openstatus.OpenAccountStatusHelper

/**
 * Callers that resolve this provider by path must use exactly this string.
 */
@Route(path = "/belnorex_user/belnorex_provider/UserClientProtocol")
class UserClientProtocolImpl : IUserClientProtocol {

    override fun getCurrentClient(): UserClientModel? {
        return UserClientManager.getCurrentClient()
    }

    override fun getClientsByType(type: SwitchClientType): List<UserClientModel> {
        return UserClientManager.getClientList(type)
    }

    override fun isLoggedInClient(): Boolean {
        // 获取开户状态
        val openAcctStatus = OpenAccountStatusHelper.getOpenAccountStatus()
        // 获取见证状态
        val witnessStatusStr = UserManager.getWitnessStatus2()
        val witnessStatus = OpenAccountStatusHelper.mapWitnessStatus(witnessStatusStr)
        // 获取见证方式
        val witnessWayStr = UserManager.getWitnessWay2()
        val witnessWay = OpenAccountStatusHelper.mapWitnessWay(witnessWayStr)
        // 获取开户步骤
        val openAcctStep = UserManager.getRejectTimes2()
        // 获取密码状态
        val tradePwdStatusStr = UserManager.getPwdStatus2()
        val tradePwdStatus = OpenAccountStatusHelper.mapPwdStatus(tradePwdStatusStr)
        // Takes the current client's type from the middleware protocol and checks it with
        // isClientTypeEnabled.
        val isHk = MiddlewareManager.userProtocol.isClientTypeEnabled(MiddlewareManager.userProtocol.getClientType(UserManager.getCurrentClientId()))
        // 获取是否复核
        val isReviewed = UserManager.isCompanyAccount()
        // 获取是否内部员工
        val isEsopUser = UserManager.isEsopUser()
        val acctRejectReasons = UserManager.getOpenAcctRejectReasons2()
        val witnessRejectReason = UserManager.getWitnessRejectReason2()
        val witnessRejectReasonMsg = UserManager.getWitnessRejectReasonMsg2()

        // Passed in the order of buildStepItems' parameters.
        val steps = OpenAccountItemMapper.buildStepItems(
            openAcctStatus,
            witnessStatus,
            witnessWay,
            openAcctStep,
            tradePwdStatus,
            isHk,
            isReviewed,
            isEsopUser,
            true,
            acctRejectReasons ?: emptyList(),
            witnessRejectReason,
            witnessRejectReasonMsg,
        )
        // An empty step list is read as no account-opening step left.
        return steps.isEmpty()
    }

    override fun getClientById(clientId: Int): UserClientModel? {
        return UserClientManager.getClientById(clientId)
    }

    override fun switchClient(model: UserClientModel?): Job {
        return UserClientManager.switchClient(model)
    }

    override suspend fun refreshClientList() {
        UserInfoUpdateHelper.updateUserBaseInfo()
    }

    override fun getClientLiveData(): ExternalLiveData<UserClientModel?> {
        return UserClientManager.getCurrentClientLiveData()
    }

    /**
     * True only when more than one client of the type is cached; exactly one gives false.
     */
    override fun hasClientOfType(type: SwitchClientType): Boolean {
        return UserClientManager.hasMultipleClients(type)
    }

    /**
     * The selected id returned by reloadClients is discarded.
     */
    override fun resetClientCache() {
        UserClientManager.reloadClients()
    }
}
