package egl.surface

import egl.base.EglSurface
import egl.core.EglCore

abstract class CheckedEglSurface(eglCore: EglCore, eglSurface: EglSurface) :
    NamedEglSurface(eglCore, eglSurface) {

    /**
     * Checks if the surface is valid.
     */
    val isValid: Boolean
        get() = eglCore.isSurfaceValid(eglSurface)
}
