/*
 * Holds a fixed title and key with a mutable, nullable value string.
 */
package cn.belnorex.va.detail.data

import androidx.annotation.Keep

@Keep
data class CryptoHandicap(val title: String, val key: String, var value: String?)
