/*
 * Uploads liveness capture files, writes their returned ids into an application-info update, and
 * then asks the service to verify the detection. handleUploadLivingData must finish before
 * verifyLivingDetection, because verification sends the appId that the upload step stores. Each
 * step signals completion only by setting Status.Success on its LiveData. An exception from a
 * service call propagates to the caller and leaves the status unchanged. Assigning value requires
 * these coroutines to run on the main thread.
 */
package cn.belnorex.openaccount.living

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.openstatus.MaterialTypes
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.openaccount.ApplicationInfoReq
import cn.belnorex.data.network.entity.openaccount.LiveVideo
import cn.belnorex.data.network.entity.openaccount.LiveVideoOidReq
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.openaccount.service.OpenAccountService
import java.io.File

class LivingViewModel : ViewModel() {

    private val uploadStatusSource = MutableLiveData<Status>()

    val uploadStatus: LiveData<Status> = uploadStatusSource.asLiveData()

    private val verifyStatusSource = MutableLiveData<Status>()

    val verifyStatus: LiveData<Status> = verifyStatusSource.asLiveData()

    /**
     * Stays empty until an upload finishes, and is also empty when the server returns a null
     * appId.
     */
    private var appId = ""

    suspend fun handleUploadLivingData(
            fileMap: Map<String, File>,
            hasVoice: Boolean,
            oidMap: Map<String, String>,
            actionSequence: List<Int>
    ) {
        // With no "video" file, only IMAGE_TYPES are uploaded; otherwise every type in ALL_TYPES
        // is tried.
        val types = if (fileMap["video"] == null) MaterialTypes.IMAGE_TYPES else MaterialTypes.ALL_TYPES
        types.forEach { type ->
            val file = fileMap[type]
            // The returned id is stored in oidMap under the type key, mutating the caller's map; a
            // missing file is only logged and skipped.
            if (file != null) {
                (oidMap as HashMap)[type] = OpenAccountService.uploadLivingData(type, file)
            } else {
                Logs.debug("this file is missing, key = $type")
            }
        }

        // Sent as a string flag, for example hasVoice true gives "1".
        val voice = if (hasVoice) "1" else "0"

        // Round-trips the map through JSON, so its keys become the property names read into
        // LiveVideoOidReq.
        val lp = JsonUtils.fromJson<LiveVideoOidReq>(JsonUtils.toJson(oidMap), LiveVideoOidReq::class.java)

        val liveVideo = LiveVideo(actionSequence, "1", voice, lp)
        val req = ApplicationInfoReq(JsonUtils.toJson(liveVideo))
        val protocol = MiddlewareManager.userProtocol.getLoginUin()
        appId = OpenAccountService.updateApplicationInfo(protocol, req).appId ?: ""
        uploadStatusSource.value = Status.Success
    }

    suspend fun verifyLivingDetection() {
        val protocol = MiddlewareManager.userProtocol.getLoginUin()
        OpenAccountService.verifyLivingDetection(protocol, appId)
        verifyStatusSource.value = Status.Success
    }
}
