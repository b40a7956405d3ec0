/*
 * Declares two suspend uploads that send a File as the request body. One goes to the avatar path
 * with fixed query values and one to the user path with caller-supplied ones.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.report.UploadResponse
import java.io.File
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface IOssProvider {

    //上传图片
    @POST("/v1/oss/avatar?level=INFO&type=common&desc=common_log")
    @Headers("Connection:close")
    suspend fun upLoadBitmap(@Body file: File): UploadResponse

    @POST("/v1/oss/user")
    @Headers("YY-Android-Internal-Request-Raw-Content-Type:application/octet-stream")
    suspend fun uploadUser(@Body file: File, @QueryMap query: Map<String, String>): UploadResponse

}
