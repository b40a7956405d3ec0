/*
 * Declares an error-log upload that returns an RxJava Single rather than suspending; with
 * Retrofit's RxJava adapter nothing is sent until that Single is subscribed.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.dc.LogUploadError
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

interface IDCUploadErrorProvider {

    /**
     * Not a suspend function; the call returns Single<EmptyResp>.
     */
    @POST("/supapp/logUploadError")
    fun logUploadError(@Body error: LogUploadError): Single<EmptyResp>
}
