/*
 * Single-method interface whose invoke takes seven arguments and returns R, so a Kotlin lambda can
 * implement it directly.
 */
package app.ui.callback

fun interface Function7<P1: Any?, P2: Any?, P3: Any?, P4: Any?, P5: Any?, P6: Any?, P7: Any?, R: Any?> : Function<R>  {
    public abstract operator fun invoke(
        p1: P1, 
        p2: P2, 
        p3: P3, 
        p4: P4, 
        p5: P5, 
        p6: P6, 
        p7: P7
    ): R
}
