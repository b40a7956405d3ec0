/*
 * One suspending GET that returns the raw, unconverted Response, so HTTP error statuses arrive
 * without an exception.
 */
package cn.belnorex.data.network.provider

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface IAppLogProvider {

     @GET("/fund/home")
     @Headers("YY-Android-Internal-Response-Save-To-Cache: true")
     suspend fun detectUrl(): Response<ResponseBody>
}
