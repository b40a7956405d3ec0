/*
 * Sealed set of three singleton channel kinds, allowing exhaustive `when` matching.
 */
package app.trade

sealed class Channel2 {

    object Standard : Channel2()

    object Margin2 : Channel2()

    object Futures : Channel2()
}
