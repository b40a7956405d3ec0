/*
 * Mutable pair of a String value and an Int color, compared as a data class.
 */
package cn.belnorex.va.detail.data

import androidx.annotation.Keep

@Keep
data class CrossValue(var value:String,var color:Int)
