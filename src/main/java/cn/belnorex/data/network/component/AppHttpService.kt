/*
 * Holds the app-wide NetworkClient, built once and on first use. It takes the app context, shared
 * request headers, an error-response handler, a cache directory and extra interceptors. Three
 * developer switches decide plain requests, plain responses and request signing. Their values are
 * read only at that first build, so changing them later has no effect until the process restarts.
 */
package cn.belnorex.data.network.component

import app.debugpanel.DevSwitchProvider
import app.http2.HttpConfig
import app.http2.NetworkClient
import app.network.interceptor.CacheControlInterceptor
import app.network.interceptor.LoggingInterceptor
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.manager.AccessLayerProtocolManager
import cn.belnorex.data.network.zeropocket.NewAppHttpService
import cn.belnorex.logger.Logs
import okhttp3.Interceptor
import java.io.File

/**
 * The client of the NetProviderService providers: createRetrofit(baseUrl, type) picks the signing and
 * encryption interceptors by type (see app.http.InterceptorFactory).
 */
class AppHttpService {
    companion object {

        /**
         * by lazy is synchronized by default, so concurrent first calls share one client. The app
         * context must already be available when it is first read.
         */
        val INSTANCE: NetworkClient by lazy {
            // The dev-switch values are read here, once. A later toggle does not reach this
            // client.
            NetworkClient.Builder()
                .setContext(BaseApp.getAppContext())
                .setRequestCallback(RequestCallbackImpl())
                .addInterceptors(getExtraInterceptors())
                .setJsonResponseHandler(NewAppHttpService.ErrorResponseHandler())
                .setCacheDir(File(BaseApp.getAppContext().cacheDir, "AppHttpCache"))
                .setEnableLog(true)
                .setUsePlainRequest(DevSwitchProvider.isDevLogEnabled)
                .setAllowPlainResponse(DevSwitchProvider.isDevSwitchEnabled)
                .setEnableRequestSignature(DevSwitchProvider.isDevModeEnabled)
                .setLogger(Logs.getLogger())
                .build()
        }

        @JvmStatic
        fun instance(): NetworkClient = INSTANCE

        /**
         * Interceptors are added in this order: logging, then cache control, then those of the
         * middleware protocol manager, appended last.
         */
        private fun getExtraInterceptors(): MutableList<Interceptor> {
            return arrayListOf<Interceptor>(
                LoggingInterceptor(),
                CacheControlInterceptor()
            ).apply {
                // Whatever interceptors the protocol manager holds at first build are added then.
                // Later changes to its list are not picked up.
                this.addAll(AccessLayerProtocolManager.middlewareProtocol.getInterceptors())
            }
        }
    }

    /**
     * The same headers, app info and cookies as the other stack.
     */
    class RequestCallbackImpl : HttpConfig by NewAppHttpService.RequestCallbackImpl()
}
