/*
 * Four singleton display modes, so a when over DisplayMode can be exhaustive without an else
 * branch.
 */
package cn.belnorex.trade.model

sealed class DisplayMode {
    object Summary : DisplayMode()
    object Detail : DisplayMode()
    object Compact : DisplayMode()
    object Expanded : DisplayMode()
}
