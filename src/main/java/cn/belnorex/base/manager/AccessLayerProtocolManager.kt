/*
 * Singleton that holds the middleware access-layer protocol. It is filled by router injection from
 * the annotated provider path and set to IAccessLayerProtocol.DEFAULT when injection leaves it
 * unset.
 */
package cn.belnorex.base.manager

import androidx.annotation.Keep
import cn.belnorex.base.component.IAccessLayerProtocol
import com.alibaba.android.arouter.facade.annotation.Autowired
import router.ArouterManager

@Keep
object AccessLayerProtocolManager {
    @Autowired(name = "/belnorex_middleware/belnorex_provider/MiddlewareProtocol")
    lateinit var middlewareProtocol: IAccessLayerProtocol

    init {
        // Injection runs in init, so the protocol is resolved the first time the object is used.
        ArouterManager.getInstance().inject(this)
        // Fall back to the default protocol when no provider was injected
        if (!::middlewareProtocol.isInitialized || middlewareProtocol == null) {
            middlewareProtocol = IAccessLayerProtocol.DEFAULT
        }
    }
}
