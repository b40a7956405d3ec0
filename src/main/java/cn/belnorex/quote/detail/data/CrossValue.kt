/*
 * Pairs a text value with an Int color; @Keep stops the code shrinker from removing or renaming
 * it.
 */
package cn.belnorex.quote.detail.data

import androidx.annotation.Keep

@Keep
data class CrossValue(var value: String, var color: Int)
