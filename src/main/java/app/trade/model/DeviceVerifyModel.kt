/*
 * Pairs a device tip string-resource id with VerifyPwdData from a network response.
 */
package app.trade.model

import androidx.annotation.StringRes
import cn.belnorex.data.network.zeropocket.response.security.VerifyPwdData

class DeviceVerifyModel(
    @StringRes val deviceTips: Int,
    val verifyPwdData: VerifyPwdData
)
