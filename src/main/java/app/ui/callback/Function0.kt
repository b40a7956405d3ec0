/*
 * Single-method interface, so a lambda can implement its no-argument invoke returning R.
 */
package app.ui.callback

fun interface Function0<R: Any?> : Function<R>  {
    public abstract operator fun invoke(): R
}
