/*
 * Feedback calls, all suspending and wrapped in BaseResponse: a multipart file upload that returns
 * a list of strings, a save with a request body, and a history query taking Int query parameters.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.zeropocket.request.feedback.SaveFeedbackRequest
import cn.belnorex.data.network.zeropocket.response.feedback.HistoryFeedbackData
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface IFeedbackProvider {


    @Multipart
    @Headers("SUPER_Android_Internal_upload_file: true")
    @POST("/api/zero-biz-cust/open/feedback/upload_feedback_file")
    suspend fun uploadFeedbackFile(
        @Part file: List<MultipartBody.Part>,
    ): BaseResponse<List<String>>


    @POST("/api/zero-biz-cust/open/feedback/save")
    suspend fun saveFeedback(@Body req: SaveFeedbackRequest): BaseResponse<Any>

    @GET("/api/zero-biz-cust/open/feedback/page")
    suspend fun getHisFeedbackList(
        @QueryMap query: Map<String, Int>,
    ): BaseResponse<HistoryFeedbackData>
}
