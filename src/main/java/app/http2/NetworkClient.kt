/*
 * Builds the shared dependency-injection components for HTTP access, then hands out OkHttpClient
 * and Retrofit instances built from them. Builder collects settings, fills defaults for the
 * config, JSON handler and cache directory, and calls the private constructor. The constructor
 * installs the supplied logger, then creates the base component and after it the network
 * component, which reads the base one. Each create, get or build call makes a client component
 * from a RetrofitConfig holding this client, base URL, type, optional progress listener and SSL
 * params, together with the network component read from NetworkComponents. Because components are
 * stored through NetworkComponents setters, a later construction or reset changes what later calls
 * receive.
 */
package app.http2

import android.content.Context
import android.webkit.ValueCallback
import app.http.HttpUtils
import app.network.progress.ProgressListener
import cn.belnorex.logger.Logger
import com.google.gson.JsonObject
import components.NetworkComponents
import di.DaggerBaseComponent
import di.DaggerClientComponent
import di.DaggerNetworkComponent
import network.BaseModule
import network.NetworkModule
import network.RetrofitConfig
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import response.ResponseCodes
import retrofit2.Retrofit
import ssl.SslParams
import util.CookieUtils
import java.io.File

class NetworkClient private constructor(
    context: Context,
    val interceptors: List<Interceptor>, // 拦截器
    val requestCallback: HttpConfig, // api接口配置
    val jsonResponseHandler: JsonResponseHandler, // json错误监控
    val cacheDir: File, // 缓存目录
    val dns: Dns?,
    logger: Logger?, // 打印
    val isEnableLog: Boolean, // 是否开启日志输出
    var isUsePlainRequest: Boolean, // 是否使用明文模式请求
    var isAllowPlainResponse: Boolean, // 是否允许明文响应
    var isEnableRequestSignature: Boolean, // 是否对请求验签
    var isDisableNetworkDiskCache: Boolean //是否禁用网络diskcache
) {

    /**
     * Keeping the application context means holding this client does not keep a passed Activity
     * alive.
     */
    val appContext: Context = context.applicationContext

    init {
        // The logger is process-wide and replaced only when one is given; otherwise the default
        // HttpService logger stays.
        logger?.also {
            HttpServiceLogger.logger = logger
        }

        // Order matters: initNetworkComponent reads the base component that initBaseComponent has
        // just stored.
        initBaseComponent()
        initNetworkComponent()
    }

    private fun initBaseComponent() {
        val baseModule = BaseModule(appContext)
        NetworkComponents.setBaseComponent(DaggerBaseComponent.builder().baseModule(baseModule).build())
    }

    private fun initNetworkComponent() {
        // Constructor properties and appContext are assigned before init runs, so the module
        // receives a client with all of them set.
        val networkModule = NetworkModule(this)
        val netModule = DaggerNetworkComponent.builder()
                .networkModule(networkModule)
                .baseComponent(NetworkComponents.getBaseComponent())
                .build()
        NetworkComponents.setNetworkComponent(netModule)
    }

    /**
     * Only the cookie jar of the current base component is cleared; the optional callback is
     * passed through.
     */
    fun clearCache(callback: ValueCallback<Boolean>? = null) {
        CookieUtils.clearCookies(NetworkComponents.getBaseComponent().cookieJar(), callback)
    }

    /**
     * Public entry without a progress listener; SSL params may be null.
     */
    fun createOkHttpClient(baseUrl: String, type: Int, sslParams: SslParams? = null): OkHttpClient {
        return createOkHttpClient(baseUrl, type, null, sslParams)
    }

    private fun createOkHttpClient(baseUrl: String, type: Int, progressListener: ProgressListener?, sslParams: SslParams?): OkHttpClient {
        // A new client component is built on each call from this client's settings and the current
        // network component.
        return DaggerClientComponent.builder()
                .retrofitConfig(RetrofitConfig(this, baseUrl, type, progressListener, sslParams))
                .networkComponent(NetworkComponents.getNetworkComponent())
                .build()
                .okHttpClient
    }

    fun createRetrofit(baseUrl: String, type: Int, sslParams: SslParams? = null): Retrofit {
        return createRetrofit(baseUrl, type, null, sslParams)
    }

    /**
     * Variant with a progress listener and no SSL params.
     */
    fun createRetrofit(baseUrl: String, type: Int, progressListener: ProgressListener): Retrofit {
        return createRetrofit(baseUrl, type, progressListener, null)
    }

    /**
     * Builds the same way as createRetrofit; nothing is cached here.
     */
    fun getRetrofit(baseUrl: String, type: Int, sslParams: SslParams? = null): Retrofit {
        return createRetrofit(baseUrl, type, null, sslParams)
    }

    /**
     * Like the listener variant, but accepts a null listener.
     */
    fun buildRetrofit(baseUrl: String, type: Int, progressListener: ProgressListener?): Retrofit {
        return createRetrofit(baseUrl, type, progressListener, null)
    }

    /**
     * Every public Retrofit method ends here with either a listener or SSL params, never both.
     */
    private fun createRetrofit(baseUrl: String, type: Int, progressListener: ProgressListener?, sslParams: SslParams?): Retrofit {
        return DaggerClientComponent.builder()
                .retrofitConfig(RetrofitConfig(this, baseUrl, type, progressListener, sslParams))
                .networkComponent(NetworkComponents.getNetworkComponent())
                .build()
                .retrofit
    }

    companion object {
        /**
         * Registers fresh shared components (cookie jar, cache, clients) for the given client.
         */
        @JvmStatic
        fun reset(client: NetworkClient) {
            // Rebuilds both components in the same order as the constructor; the logger is left as
            // it is.
            client.initBaseComponent()
            client.initNetworkComponent()
        }
    }

    class DefaultJsonResponseHandler : JsonResponseHandler {

        override fun handle(request: Request, response: JsonObject?, code: String?) {
            // Only logs non-success codes with the request id; the response is not changed and
            // nothing is thrown.
            if (!ResponseCodes.isSuccess(code)) {
                HttpServiceLogger.logger.info("Json error: code = %s, requestId = %s", code, HttpUtils.getRequestId(request))
            }
        }
    }

    class Builder {

        private var context: Context? = null
        /**
         * addInterceptors appends, so repeated calls build up the list rather than replacing it.
         */
        private val interceptors: MutableList<Interceptor> = ArrayList()
        private var requestCallback: HttpConfig? = null
        private var jsonResponseHandler: JsonResponseHandler? = null
        private var cacheDir: File? = null
        private var dns: Dns? = null
        private var logger: Logger? = null
        private var enableLog = false
        private var usePlainRequest = false
        private var allowPlainResponse = false
        /**
         * Request signing is on by default; the plain-mode and cache flags default to false.
         */
        private var enableRequestSignature = true
        private var disableNetworkDiskCache = false

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun addInterceptors(interceptors: List<Interceptor>): Builder {
            this.interceptors.addAll(interceptors)
            return this
        }

        fun setRequestCallback(requestCallback: HttpConfig): Builder {
            this.requestCallback = requestCallback
            return this
        }

        fun setJsonResponseHandler(jsonResponseHandler: JsonResponseHandler): Builder {
            this.jsonResponseHandler = jsonResponseHandler
            return this
        }

        fun setCacheDir(cacheDir: File): Builder {
            this.cacheDir = cacheDir
            return this
        }

        fun setLogger(logger: Logger): Builder {
            this.logger = logger
            return this
        }

        fun setEnableLog(enableLog: Boolean): Builder {
            this.enableLog = enableLog
            return this
        }

        fun build(): NetworkClient {
            // Context is the only required setting; the others fall back to defaults below.
            if (context == null) {
                throw IllegalArgumentException("Context must not be null.")
            }
            if (requestCallback == null) {
                requestCallback = DefaultHttpConfig()
            }
            if (jsonResponseHandler == null) {
                jsonResponseHandler = DefaultJsonResponseHandler()
            }
            if (cacheDir == null) {
                // The default cache is a subdirectory named yy_network_cache_default_dir under the
                // context's cache directory.
                cacheDir = File(context!!.cacheDir, "yy_network_cache_default_dir")
            }
            // Each nullable field has been filled above, so the !! assertions hold here.
            return NetworkClient(context!!, interceptors, requestCallback!!, jsonResponseHandler!!, cacheDir!!, dns, logger, enableLog, usePlainRequest, allowPlainResponse, enableRequestSignature, disableNetworkDiskCache)
        }

        fun setUsePlainRequest(usePlainRequest: Boolean): Builder {
            this.usePlainRequest = usePlainRequest
            return this
        }

        fun setAllowPlainResponse(allowPlainResponse: Boolean): Builder {
            this.allowPlainResponse = allowPlainResponse
            return this
        }

        /**
         * 是否对请求验签
         */
        fun setEnableRequestSignature(enableRequestSignature: Boolean): Builder {
            this.enableRequestSignature = enableRequestSignature
            return this
        }

    }
}
