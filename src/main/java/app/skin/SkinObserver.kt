package app.skin

import cn.belnorex.skin.component.SkinObservable

fun interface SkinObserver {
    /**
     * data may be null; its type is not fixed here.
     */
    fun onUpdate(observable: SkinObservable, data: Any?)
}
