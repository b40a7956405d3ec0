/*
 * Wraps three feedback calls: saving text with optional file URLs, uploading files as multipart
 * parts, and fetching a page of past feedback. Each runs on Dispatchers.IO and logs at the start.
 * The response goes through mapBusinessSuccess, then success or failure is logged, with the
 * throwable attached on error. Finally getOrThrow rethrows the failure to the caller.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.feedback.SaveFeedbackRequest
import cn.belnorex.data.network.zeropocket.response.feedback.HistoryFeedbackData
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 名称：FeedbackRepository
 */
object FeedbackRepository {
    /**
     * 保存反馈信息
     */
    suspend fun saveFeedback(content: String, fileUrlList: List<String>?) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to save feedback")
                // A null fileUrlList is passed into the request unchanged.
                val request = SaveFeedbackRequest(content, fileUrlList)
                return@runCatching InterfaceProviderService.feedbackProvider.saveFeedback(request)
                    .mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("save feedback success")
            }.onFailure {
                Logs.error("save feedback failed: ${it.message}", it)
            }.getOrThrow()
        }

    /**
     * 上传反馈文件
     */
    suspend fun uploadFeedbackFile(files: List<File>) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to upload feedback file")
                // Creates one part per file, in list order. An empty list still sends the request
                // with no parts.
                val parts = files.mapIndexed { index, file ->
                    val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                    // With time 1700000000000 and index 2, the name is
                    // feedback_1700000000000_2.jpg. The time is read for each file, and the index
                    // keeps names distinct within one call.
                    val name = "feedback_${System.currentTimeMillis()}_$index.jpg"
                    // All parts share the form field name "files".
                    MultipartBody.Part.createFormData("files", name, requestFile)
                }
                return@runCatching InterfaceProviderService.feedbackProvider.uploadFeedbackFile(
                    parts
                ).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("upload feedback file success")
            }.onFailure {
                Logs.error("upload feedback file failed: ${it.message}", it)
            }.getOrThrow()
        }


    /**
     * 获取历史反馈信息
     */
    suspend fun getFeedbackList(current: Int, pageSize: Int): HistoryFeedbackData =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to get feedback list")
                // With current = 1 and pageSize = 20, the params are {current=1, size=20}; the
                // page size is sent under the key "size".
                val params = mapOf(
                    "current" to current,
                    "size" to pageSize
                )
                return@runCatching InterfaceProviderService.feedbackProvider.getHisFeedbackList(
                    params
                ).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("get feedback list success")
            }.onFailure {
                Logs.error("get feedback list failed: ${it.message}", it)
            }.getOrThrow()
        }
}
