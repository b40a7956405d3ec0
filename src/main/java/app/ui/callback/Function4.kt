/*
 * Single-method interface whose invoke takes four arguments and returns R; a lambda can implement
 * it.
 */
package app.ui.callback

fun interface Function4<P1: Any?, P2: Any?, P3: Any?, P4: Any?, R: Any?> : Function<R>  {
    public abstract operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
