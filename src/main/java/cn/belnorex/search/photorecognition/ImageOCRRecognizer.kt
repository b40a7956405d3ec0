/*
 * Declares, nested in an otherwise empty class, a Retrofit interface whose one call posts
 * OcrParams with a text/json content type and an optional Authorization header, returning an
 * RxJava Single.
 */
package cn.belnorex.search.photorecognition

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
import youtu.OcrParams

class ImageOCRRecognizer {

    interface YoutuInterface {
        @Headers("Content-Type: text/json")
        @POST("/youtu/ocrapi/generalocr")
        fun getOCRResult(@Header("Authorization") auth: String?, @Body ocrParams: OcrParams): Single<Any>
    }
}
