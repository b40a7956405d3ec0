package network

import cn.belnorex.base.manager.AccessLayerProtocolManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags each request with the access layer's channel ("channel" header) unless the request already
 * has one or the channel is empty.
 */
class AccessLayerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val channel = AccessLayerProtocolManager.middlewareProtocol.getChannel()
        if (channel.isNullOrEmpty() || request.header("channel") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("channel", channel).build())
    }
}
