/*
 * Uploads a user icon file as a multipart form part and returns the mapped result of the upload
 * call. The work runs on the IO dispatcher. Success and failure are both logged, and any exception
 * is rethrown to the caller rather than swallowed.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object OssRepository {
    suspend fun uploadUserIcon(file: File): Any? = withContext(Dispatchers.IO) {
        runCatching {
            val fileRequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The form field is named "file" and carries the file's own name as its filename.
            val part = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
            Logs.wtf("start to upload bitmap")
           InterfaceProviderService.userLoginProvider.uploadUserIcon(part)
                .mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("upload bitmap data success $it")
        }.onFailure {
            Logs.error("upload bitmap data failed, error = $it")
        }.getOrThrow()
    }
}
