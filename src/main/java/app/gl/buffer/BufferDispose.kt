/*
 * Lets callers release any Buffer, calling dispose only on those implementing Disposable.
 */
package app.gl.buffer

import java.nio.Buffer

fun Buffer.disposeIfDisposable() {
    if (this is Disposable) {
        this.dispose()
    }
}
