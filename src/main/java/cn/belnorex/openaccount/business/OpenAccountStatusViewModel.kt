/*
 * Builds the list of open-account status items and publishes it. loadStatus picks a source at each
 * call: the LoopStateHolder snapshot when one exists, otherwise the values held by UserManager.
 * Both builders gather the same thirteen arguments and pass them to
 * OpenAccountItemMapper.buildItems, which returns a success flag paired with the items.
 * messageLiveData is only read here, so whatever message an owner set before loading is passed
 * through.
 */
package cn.belnorex.openaccount.business

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ExternalLiveData

import cn.belnorex.middleware.helper.LoopStateHolder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.user.account.entity.AccountStatusOpenAcctRejectReason
import cn.belnorex.user.service.UserManager

import account.openstatus.OpenAccountItemMapper
import account.openstatus.OpenAccountStatusHelper

import bus.EventBus

import event.StatusLoadedEvent

class OpenAccountStatusViewModel(application: Application) : AndroidViewModel(application) {

    val reasonsLiveData = ExternalLiveData<List<Any>>()
    val messageLiveData = ExternalLiveData<String>()
    /**
     * Created per view model. hasLoopState is checked again on every loadStatus, so the source can
     * switch between calls.
     */
    private val statusHelper = LoopStateHolder()

    fun loadStatus(context: Context) {
        val (success, reasons) = if (statusHelper.hasLoopState()) {
            buildFromLoopState(context)
        } else {
            buildFromUser(context)
        }
        // An empty result leaves the previous list in reasonsLiveData, so observers keep showing
        // the last non-empty items.
        if (reasons.isNotEmpty()) {
            reasonsLiveData.value = reasons
        }
        // Posted on every load, empty or not. The pair carries the mapper's success flag first,
        // then true when no items were built.
        EventBus.channel(StatusLoadedEvent::class.java).emitter().post(success to reasons.isEmpty())
        notifyLoaded()
    }

    /**
     * Public, unlike the loop-state builder. UserManager may return null reasons, which become an
     * empty list before mapping.
     */
    fun buildFromUser(context: Context): Pair<Boolean, List<Any>> {
        val openAccountStatus = OpenAccountStatusHelper.getOpenAccountStatus()
        val witnessStatus = OpenAccountStatusHelper.mapWitnessStatus(
            UserManager.getWitnessStatus2()
        )
        val witnessWay = OpenAccountStatusHelper.mapWitnessWay(
            UserManager.getWitnessWay2()
        )
        val rejectTime = UserManager.getRejectTimes2()
        val pwdStatus = OpenAccountStatusHelper.mapPwdStatus(
            UserManager.getPwdStatus2()
        )
        val esopUser = MiddlewareManager.userProtocol.isEsop()
        val isCompanyUser = UserManager.isCompanyAccount()
        val isQ5User = UserManager.isEsopUser()
        val message = messageLiveData.value.orEmpty()
        val reasons = UserManager.getOpenAcctRejectReasons2()
        val witnessRejectReason = UserManager.getWitnessRejectReason2()
        val witnessRejectReasonMsg = UserManager.getWitnessRejectReasonMsg2()
        return OpenAccountItemMapper.buildItems(
            context,
            openAccountStatus,
            witnessStatus,
            witnessWay,
            rejectTime,
            pwdStatus,
            esopUser,
            isCompanyUser,
            isQ5User,
            message,
            reasons.orEmpty(),
            witnessRejectReason,
            witnessRejectReasonMsg
        )
    }

    private fun buildFromLoopState(context: Context): Pair<Boolean, List<Any>> {
        val openAccountStatus = OpenAccountStatusHelper.getOpenAccountStatus()
        // Every loop-state field falls back to 0 or false, so a holder whose loopState is null
        // yields all-zero statuses rather than failing.
        val witnessStatus = OpenAccountStatusHelper.mapWitnessStatus(
            statusHelper.loopState?.witnessState ?: 0
        )
        val witnessWay = OpenAccountStatusHelper.mapWitnessWay(
            statusHelper.loopState?.witnessWay ?: 0
        )
        val rejectTime = statusHelper.loopState?.rejectTimes ?: 0
        val pwdStatus = OpenAccountStatusHelper.mapPwdStatus(
            statusHelper.loopState?.tradePwdStatus ?: 0
        )
        val esopUser = statusHelper.loopState?.isEsop == true
        val isCompanyUser = statusHelper.loopState?.isCompanyClient == true
        // Read from the holder itself, not from loopState, so it has no fallback.
        val isQ5User = statusHelper.isUserFromEsop
        val message = messageLiveData.value.orEmpty()
        // Entries that are null or lack a step are dropped. A null reasons list or msg becomes
        // empty. Example: [null, {step=2, reasons=null}] gives one reason with step 2 and no
        // texts.
        val reasons = statusHelper.loopState?.infoRejectReason?.mapNotNull { item ->
            AccountStatusOpenAcctRejectReason(
                    step = item?.step ?: return@mapNotNull null,
                    reasons = item.reasons?.toList().orEmpty(),
                    msg = item.msg.orEmpty()
            )
        }.orEmpty()
        val witnessRejectReason = statusHelper.loopState?.witnessRejectReason.orEmpty()
        val witnessRejectReasonMsg = statusHelper.loopState?.witmessage.orEmpty()
        return OpenAccountItemMapper.buildItems(
            context,
            openAccountStatus,
            witnessStatus,
            witnessWay,
            rejectTime,
            pwdStatus,
            esopUser,
            isCompanyUser,
            isQ5User,
            message,
            reasons.orEmpty(),
            witnessRejectReason,
            witnessRejectReasonMsg
        )
    }

    private fun notifyLoaded() {

    }
}
