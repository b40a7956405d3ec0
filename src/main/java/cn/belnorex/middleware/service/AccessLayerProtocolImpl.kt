/*
 * Gives the access layer its settings. The base URL comes from EnvConfig, and the channel, debug
 * flag, session and login uin come from MiddlewareManager.userProtocol. It also supplies a single
 * AccessLayerInterceptor.
 */
package cn.belnorex.middleware.service

import android.content.Context
import cn.belnorex.base.component.IAccessLayerProtocol
import config.EnvConfig
import cn.belnorex.middleware.manager.MiddlewareManager
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.collections.listOf
import okhttp3.Interceptor
import network.AccessLayerInterceptor

/**
 * Provider looked up by this path. Base URL (EnvConfig), channel and debug flag (userProtocol) are read on
 * every call, not stored here.
 */
@Route(path = "/belnorex_middleware/belnorex_provider/MiddlewareProtocol")
class AccessLayerProtocolImpl : IAccessLayerProtocol {
    /**
     * Nothing to set up here.
     */
    override fun init(context: Context) {
    }

    override fun getBaseUrl(): String {
        return EnvConfig.baseUrl
    }

    override fun getChannel(): String {
        return MiddlewareManager.userProtocol.getChannelCode()
    }

    override fun getInterceptors(): List<Interceptor> {
        // Each call returns a new one-element list with a fresh AccessLayerInterceptor, so callers
        // never share an instance.
        return listOf(AccessLayerInterceptor())
    }

    override fun isDebugMode(): Boolean {
        return MiddlewareManager.userProtocol.isDeveloperMode()
    }

    override fun getSession(): String = MiddlewareManager.userProtocol.getSessionId()

    override fun getUin(): String = MiddlewareManager.userProtocol.getLoginUin()
}
