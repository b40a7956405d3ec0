/*
 * Copies the account links from a possibly null response, turning a missing response or field into
 * an empty string.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.CommonAccountResponse

class CommonAccountModel(commonAccountResponse: CommonAccountResponse?) {
    val openAccountUrl: String = commonAccountResponse?.openAccountUrl ?: ""
    val verificationUrl: String = commonAccountResponse?.verificationUrl ?: ""
    val witnessUrl: String=commonAccountResponse?.witnessUrl ?: ""
}
