/*
 * Injector for AccessLayerProtocolManager. It looks up the serialization service, then navigates
 * to the provider path. When a provider comes back, it writes that provider into the manager's
 * protocol property.
 */
package cn.belnorex.base.manager

import cn.belnorex.base.component.IAccessLayerProtocol
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ArouterManager

open class `AccessLayerProtocolManager$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ArouterManager.getInstance().navigation(
            SerializationService::class.java
        )
        // The nullable cast lets a null target through, but a target of any other type throws
        // ClassCastException.
        val substitute = target as AccessLayerProtocolManager?
        val protocol = ArouterManager.getInstance()
            .build("/belnorex_middleware/belnorex_provider/MiddlewareProtocol").navigation() as IAccessLayerProtocol?
        // A missing provider leaves the property unset so the manager can apply its default
        if (protocol != null) {
            // The value is written to the singleton itself, so the outcome does not depend on the
            // target that was passed in.
            AccessLayerProtocolManager.middlewareProtocol = protocol
        }
    }
}
