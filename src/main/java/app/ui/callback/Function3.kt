/*
 * Single-method interface whose invoke takes three arguments and returns R; a lambda can implement
 * it.
 */
package app.ui.callback

fun interface Function3<P1: Any?, P2: Any?, P3: Any?, R: Any?> : Function<R>  {
    public abstract operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
