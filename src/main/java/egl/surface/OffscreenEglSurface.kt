package egl.surface

import egl.core.EglCore

/**
 * Offscreen EGL surface of the given size.
 */
open class OffscreenEglSurface(eglCore: EglCore, width: Int, height: Int) : NamedEglSurface(
    eglCore, eglCore.createOffscreenSurface(width, height)
) {

    init {
        setWidth(width)
        setHeight(height)
    }
}
