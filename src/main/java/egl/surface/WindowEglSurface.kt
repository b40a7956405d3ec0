/*
 * Wraps an Android Surface as an EGL window surface; release frees the EGL surface first, then the
 * Surface if asked.
 */
package egl.surface

import android.view.Surface
import egl.core.EglCore

/**
 * EGL window surface.
 *
 */
open class WindowEglSurface(
    eglCore: EglCore,
    surface: Surface,
    private var releaseSurface: Boolean
) : CheckedEglSurface(eglCore, eglCore.createWindowSurface(surface)) {

    private var surface: Surface? = surface

    /**
     * Nulling surface makes any later release skip the Surface.
     */
    override fun release() {
        super.release()
        if (releaseSurface) {
            surface?.release()
            surface = null
        }
    }
}
