/*
 * Builds the common request headers and the Authorization header for HTTP calls.
 */
package utils

import cn.belnorex.data.network.component.AppHttpService
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import util.LocaleUtils
import java.util.UUID

object HttpHeaderFactory {

    fun buildHeaders(callback: AppHttpService.RequestCallbackImpl): Map<String, String> {
        // Each call draws two separate random UUIDs, one for the request id and one after the 0:
        // prefix of the anti-spam header. It also stamps the current time in milliseconds.
        return mapOf(
            "X-requestid" to UUID.randomUUID().toString(),
            "X-timestamp" to System.currentTimeMillis().toString(),
            "X-device" to callback.customHeaderDevice,
            "X-product" to callback.appInfo.productName(),
            "X-antispams" to "0:${UUID.randomUUID()}",
            "Accept-Language" to LocaleUtils.getLanguageTag(callback.appInfo.language()),
        )
    }

    fun authorizationHeader(): Pair<String, String> {
        // Before InterfaceProviderService is initialized, the header value is an empty string.
        val authorization = if (InterfaceProviderService.isInitialized()) InterfaceProviderService.netDomainEntity.authorization else ""
        return "Authorization" to authorization
    }
}
