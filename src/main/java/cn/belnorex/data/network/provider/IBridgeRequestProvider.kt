/*
 * Generic suspending calls for any endpoint. Each takes a URL that replaces the base URL's
 * relative path, plus header and query maps, and parses the reply into a Gson JsonObject. POST and
 * PUT also send a map as the body.
 */
package cn.belnorex.data.network.provider

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Without this, Kotlin would declare Map<String, Any> as Map<String, ? extends Object> in
 * bytecode, and Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface IBridgeRequestProvider {

    @GET
    suspend fun requestGet(
        @Url url: String,
        @HeaderMap headerMap: Map<String, Any>,
        @QueryMap params: Map<String, Any>
    ): JsonObject

    @POST
    suspend fun requestPost(
        @Url url: String,
        @HeaderMap headerMap: Map<String, Any>,
        @QueryMap params: Map<String, Any>,
        @Body body: Map<String, Any>
    ): JsonObject

    @PUT
    suspend fun requestPut(
        @Url url: String,
        @HeaderMap headerMap: Map<String, Any>,
        @QueryMap params: Map<String, Any>,
        @Body body: Map<String, Any>
    ): JsonObject

    @DELETE
    suspend fun requestDelete(
        @Url url: String,
        @HeaderMap headerMap: Map<String, Any>,
        @QueryMap params: Map<String, Any>
    ): JsonObject
}
