package cn.belnorex.data.network.zeropocket.request

/**
 * 用於登錄接口
 *      設置 version 為簽名
 */
class LoginWithPwdRequest(_sign: String = "") : BaseRequest<LoginBizParams>(version = _sign)
