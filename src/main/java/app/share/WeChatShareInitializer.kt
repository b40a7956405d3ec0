/*
 * Singleton that creates and registers the WeChat API object from the "AppId" init param and
 * exposes it as api. Only the first context given is stored. A repeated init with the same id
 * reuses the current api, while a new id replaces it.
 */
package app.share

import android.annotation.SuppressLint
import android.content.Context
import cn.belnorex.share.core.exception.InitializationException
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap

@SuppressLint("StaticFieldLeak")
object WeChatShareInitializer : ShareInitializer{
    private var appContext: Context? = null

    var api: IWXAPI? = null
        private set

    private var appId: String = ""

    override fun init(context: Context, params: HashMap<String, Any>) {
        val appId = params["AppId"]

        // A missing or non-string AppId throws InitializationException before any state changes.
        if (appId == null || appId !is String){
            throw InitializationException()
        }

        if (appContext == null){
            appContext = context
        }

        // Register again only when a different app id is supplied
        if (this.appId != appId){
            this.appId = appId
            val wechatApi = WXAPIFactory.createWXAPI(context, appId)
            wechatApi.registerApp(appId)

            api = wechatApi
        }
    }
}
