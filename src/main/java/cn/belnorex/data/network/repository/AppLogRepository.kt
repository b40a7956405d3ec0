/*
 * Runs three network calls on Dispatchers.IO. Each call logs its start and its success, and on any
 * error it logs the error and then rethrows it, so callers still see the failure. The two probe
 * calls return the raw Retrofit Response from two different providers. The upload wraps a file as
 * a multipart part and returns the provider's result after mapStrictSuccess.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

object AppLogRepository {
    /**
     * No status check is done here, so the caller must inspect the returned Response itself.
     */
    suspend fun detectUrl(): Response<ResponseBody> = withContext(Dispatchers.IO) {
        try {
            Logs.wtf("start to detect url2")
            val ret = NetProviderService.appLogProvider.detectUrl()
            Logs.wtf("detect url2 data success")
            ret
        } catch (error: Throwable) {
            Logs.error("detect url2 data failed, error = $error")
            // Catching Throwable also catches coroutine cancellation, and rethrowing it keeps
            // cancellation propagating.
            throw error
        }
    }

    suspend fun detectUrl2(): Response<ResponseBody> = withContext(Dispatchers.IO) {
        try {
            Logs.wtf("start to detect url2")
            val ret = NetProviderService.marketProvider.detectUrl2()
            Logs.wtf("detect url2 data success")
            ret
        } catch (error: Throwable) {
            Logs.error("detect url2 data failed, error = $error")
            throw error
        }
    }

    suspend fun uploadErrorLogFile(file: File) = withContext(Dispatchers.IO){
        try {
            // The whole file is sent as the body, tagged as multipart/form-data, under a form
            // field named "file" that carries the file's own name.
            val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val mPart = MultipartBody.Part.createFormData("file", file.name, body)
            Logs.wtf("start to upload error log file data")
            // Any exception thrown by the upload call or by mapStrictSuccess is logged and
            // rethrown in the catch below.
            val ret = InterfaceProviderService.userLoginProvider.uploadLog(mPart).mapStrictSuccess()
            Logs.wtf("upload error log file data success")
            ret
        } catch (error: Throwable) {
            Logs.error("upload error log file data failed, error = $error")
            throw error
        }
    }
}
