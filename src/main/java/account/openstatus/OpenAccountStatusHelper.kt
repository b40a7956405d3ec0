/*
 * Derives the account-opening status from user and middleware state and turns raw integer codes
 * into ResultCode, WayType and StatusCode constants. Each mapper compares its input against the
 * constants' own code fields, so no literal numbers are repeated here.
 */
package account.openstatus

import cn.belnorex.constant.OpenAccountStatus
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.user.service.UserManager
import state.ResultCode
import state.StatusCode
import state.WayType

object OpenAccountStatusHelper {

    fun getOpenAccountStatus(): OpenAccountStatus {
        // Either condition is enough for COMPLETE, and there is no in-between state, so anything
        // else reads as NOT_START.
        val status: OpenAccountStatus = if (UserManager.getAccountLevel2() == 3 || MiddlewareManager.userProtocol.isOpenAccount()) {
            OpenAccountStatus.COMPLETE
        } else {
            //未开户
            OpenAccountStatus.NOT_START
        }
        return status
    }

    /**
     * Unknown codes, such as 9, fall through to CodeUnset rather than failing.
     */
    fun mapPwdStatus(pwdStatus: Int): ResultCode {
        return when (pwdStatus) {
            ResultCode.CodeZero.status -> ResultCode.CodeZero
            ResultCode.CodeOne.status -> ResultCode.CodeOne
            ResultCode.CodeTwo.status -> ResultCode.CodeTwo
            ResultCode.CodeThree.status -> ResultCode.CodeThree
            ResultCode.CodeFour.status -> ResultCode.CodeFour
            ResultCode.CodeFive.status -> ResultCode.CodeFive
            else -> ResultCode.CodeUnset
        }
    }

    /**
     * Only WayTypeEleven is recognised, and every other value becomes WayTypeDefault.
     */
    fun mapWitnessWay(witnessWay: Int): WayType {
        return when (witnessWay) {
            WayType.WayTypeEleven.wayType -> WayType.WayTypeEleven
            else -> WayType.WayTypeDefault
        }
    }

    /**
     * Unmatched values fall back to StatusZero, so they cannot be told apart from a real
     * StatusZero.
     */
    fun mapWitnessStatus(status: Int): StatusCode {
        return when (status) {
            StatusCode.StatusZero.status -> StatusCode.StatusZero
            StatusCode.StatusOne.status -> StatusCode.StatusOne
            StatusCode.StatusTwo.status -> StatusCode.StatusTwo
            StatusCode.StatusThree.status -> StatusCode.StatusThree
            else -> StatusCode.StatusZero
        }
    }
}
