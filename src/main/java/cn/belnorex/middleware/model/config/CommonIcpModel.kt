/*
 * Holds the ICP entrance and record link, each empty when the response or field is null.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.CommonIcpResponse

class CommonIcpModel(commonIcpResponse: CommonIcpResponse?) {
    val entrance: String = commonIcpResponse?.entrance ?: ""
    val recordUrl: String = commonIcpResponse?.recordUrl ?: ""
}
