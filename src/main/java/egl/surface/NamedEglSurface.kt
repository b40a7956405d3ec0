/*
 * Abstract layer over EglSurfaceBase whose only addition is a protected TAG: the simple class name
 * of EglSurface.
 */
package egl.surface

import egl.base.EglSurface
import egl.core.EglCore

abstract class NamedEglSurface(eglCore: EglCore, eglSurface: EglSurface) :
    EglSurfaceBase(eglCore, eglSurface) {

    companion object {
        protected val TAG = EglSurface::class.java.simpleName
    }
}
