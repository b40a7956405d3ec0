/*
 * BaseResponse subtype whose data payload is a CaptchaGetIt.
 */
package cn.belnorex.data.network.entity.captcha

import cn.belnorex.data.network.component.BaseResponse

class CaptchaGetItResponse : BaseResponse<CaptchaGetIt>()
