/*
 * Shows a return value as signed two-decimal text and styles the TextView with the appearance
 * chosen from the sign of that value.
 */
package app.trade.order

import android.widget.TextView
import androidx.annotation.StyleRes
import app.util.DecimalUtils
import cn.belnorex.base.extension.applyTextAppearance
import cn.belnorex.middleware.manager.StockColorHelper

object ReturnTextHelper {

    @StyleRes
    @JvmStatic
    fun getReturnColorRes(returnStr: String?): Int {
        // Null or unparseable text counts as 0.0, so the comparison yields zero and the style for
        // no change is used.
        val value = returnStr?.toDoubleOrNull() ?: 0.0
        return StockColorHelper.getChangeStyleRes(value.compareTo(0.0))
    }

    @JvmStatic
    fun bindOneYearReturn(tvOneYearReturn: TextView, oneYearReturn: String?) {
        tvOneYearReturn.text = DecimalUtils.formatSignedString(
            oneYearReturn,
            2,
            "--",
        )
        // The style comes from the raw string, not the formatted text, so "--" text gets the
        // zero-value style.
        tvOneYearReturn.applyTextAppearance(getReturnColorRes(oneYearReturn))
    }
}
