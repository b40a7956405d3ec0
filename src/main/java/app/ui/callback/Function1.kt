/*
 * Single-method interface whose invoke maps one argument to R; a lambda can implement it.
 */
package app.ui.callback

fun interface Function1<P1: Any?, R: Any?> : Function<R>  {
    public abstract operator fun invoke(p1: P1): R
}
