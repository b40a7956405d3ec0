/*
 * Retrofit service with one GET to an absolute URL. @Streaming leaves the body unbuffered so it
 * can be read in chunks.
 */
package cn.belnorex.middleware.update

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IUpdateProvider {
     @Streaming
     @GET
     fun download(@Url url: String): Call<ResponseBody>
}
