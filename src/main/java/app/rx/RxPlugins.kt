/*
 * Installs the given consumer as RxJava's global handler for undeliverable errors, replacing any
 * earlier handler.
 */
package app.rx

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Sets the app-wide RxJava hooks.
 */
object RxPlugins {
    @JvmStatic
    fun setErrorHandler(handler: Consumer<in Throwable>) {
        RxJavaPlugins.setErrorHandler(handler)
    }
}
