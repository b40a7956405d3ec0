/*
 * Records an invite-code relation through InviteCodeService, then posts Status.Success. If the
 * service call throws, the exception propagates to the caller and no status is posted.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.passport.service.InviteCodeService

class InviteCodeViewModel : ViewModel() {

    val statusLiveData = ExternalLiveData<Status>()

    suspend fun createInviteCodeRelation(invitedCode: String) {
        InviteCodeService.createInviteCodeRelation(invitedCode)
        statusLiveData.value = Status.Success
    }
}
