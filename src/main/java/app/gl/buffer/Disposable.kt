/*
 * Contract for objects with an explicit release step, invoked by disposeIfDisposable on buffers.
 */
package app.gl.buffer

interface Disposable {
    fun dispose()
}
