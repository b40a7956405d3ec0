package egl.surface

import egl.base.EglNoSurface
import egl.base.EglSurface
import egl.core.EglCore

open class EglSurfaceBase(val eglCore: EglCore, eglSurface: EglSurface) {
    var eglSurface: EglSurface = eglSurface
        private set
    private var width = -1
    private var height = -1


    /**
     * Make our surface the EGL context and surfaces for reading and writing
     */
    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    open fun release() {
        eglCore.releaseSurface(eglSurface)
        eglSurface = EglNoSurface.getInstance()
        width = -1
        height = -1
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    /**
     * Sends the presentation time stamp to EGL.  Time is expressed in nanoseconds.
     */
    fun setPresentationTime(nsecs: Long) {
        eglCore.setPresentationTime(eglSurface, nsecs)
    }

    fun setWidth(width: Int) {
        this.width = width
    }
}
