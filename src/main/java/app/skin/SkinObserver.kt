package app.skin

import cn.belnorex.skin.component.SkinObservable

interface SkinObserver {
    /**
     * data is non-null Any; its type is not fixed here.
     */
    fun onUpdate(observable: SkinObservable, data: Any)
}
