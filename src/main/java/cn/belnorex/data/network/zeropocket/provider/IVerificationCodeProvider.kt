/*
 * Declares Retrofit POST calls that request SMS or email verification codes, including variants
 * sent after a slider or tap check succeeds, plus one hot-stock list query. Each call takes a JSON
 * body and returns its decoded response directly, with no shared envelope.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.zeropocket.request.login.CaptchaQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.ClickQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.EmailQueryCodeParams
import cn.belnorex.data.network.zeropocket.request.login.QueryCodeParams
import cn.belnorex.data.network.zeropocket.request.stock.HotStockListRequest
import cn.belnorex.data.network.zeropocket.response.login.QueryCodeNewResponse
import cn.belnorex.data.network.zeropocket.response.search.HotStockListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface IVerificationCodeProvider {
    /**
     * It shares its path and types with IUserLoginProvider.querySms, so either interface fetches
     * the same code.
     */
    @POST("/api/zero-platform/open/fetch_captcha")
    suspend fun queryCode(@Body request: QueryCodeParams): QueryCodeNewResponse

    /**
     * 获取邮箱验证码. [QueryCodeNewResponse]
     */
    @POST("/api/zero-platform/open/fetch_email_captcha")
    suspend fun queryEmailCode(@Body request: EmailQueryCodeParams): QueryCodeNewResponse

    //获取热门股票
    @POST("/api/zero-biz-cms/open/wt/stock_mark/get_hot_stock")
    suspend fun queryHotStock(@Body request: HotStockListRequest): HotStockListResponse

    /** slider_validate_fetch_captcha 滑块成功获取短信验证码*/
    @POST("/api/zero-platform/open/slider_validate_fetch_captcha")
    suspend fun captchaValidateFetchCaptcha(@Body request: CaptchaQueryCodeParams): QueryCodeNewResponse

    /** click_validate_fetch_captcha 点触成功获取短信验证码*/
    @POST("/api/zero-platform/open/click_validate_fetch_captcha")
    suspend fun clickValidateFetchCaptcha(@Body request: ClickQueryCodeParams): QueryCodeNewResponse
}
