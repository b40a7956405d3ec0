/*
 * Callback contract for receiving an ordered map of CrossValue entries for a time string, or a
 * clear.
 */
package app.quote

import cn.belnorex.quote.detail.data.CrossValue
import java.util.LinkedHashMap

interface QuoteCrossListener {
    fun updateCrossValues(time: String, mCrossValueMap: LinkedHashMap<String, CrossValue>)
    fun onClear()
}
