/*
 * Retrofit declarations for slider and click captcha calls, each a suspending POST that sends a
 * request object as its body. The slider check and the click-sign calls return the BaseResponse
 * envelope, while the slider fetch returns its own CaptchaGetItResponse type, so callers unwrap
 * the results differently.
 */
package cn.belnorex.data.network.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.captcha.CaptchaCheckIt
import cn.belnorex.data.network.entity.captcha.CaptchaCheckOt
import cn.belnorex.data.network.entity.captcha.CaptchaGetItResponse
import cn.belnorex.data.network.entity.captcha.CaptchaGetOt
import cn.belnorex.data.network.entity.captcha.ClickFetchSignReq
import retrofit2.http.Body
import retrofit2.http.POST

interface CaptchServerApi {

    @POST("/api/zero-platform/open/check_slider_captcha")
    suspend fun checkAsync(
        @Body body: CaptchaCheckOt
    ): BaseResponse<CaptchaCheckIt>

    @POST("/api/zero-platform/open/fetch_slider_captcha")
    suspend fun getAsync(
        @Body body: CaptchaGetOt
    ): CaptchaGetItResponse

    /*点选验证码*/

    @POST("/api/zero-platform/open/click_fetch_sign")
    suspend fun clickFetchSign(
        @Body body: ClickFetchSignReq
    ):BaseResponse<String>
}
