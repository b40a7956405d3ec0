/*
 * Formats quote strings for display and sorts quote lists by last price or change ratio. The parse
 * helpers at the bottom turn mixed text such as "-2.5%" into numbers, and the formatting, color
 * and comparator code all rely on them. sortByState picks one of four sorts from a two-slot state
 * array, and the price slot wins over the change slot.
 */
package app.market

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.res2.DrawableIds
import app.util.NumberParser
import cn.belnorex.middleware.manager.StockColorHelper
import market.model.StockDetail2
import java.text.DecimalFormat
import java.util.ArrayList

object QuoteFormatter {
    /**
     * 格式化金额：保留非数字部分，数字部分保留两位小数并加千分位分隔
     */
    fun formatAmount(input: String): String {
        if (TextUtils.isEmpty(input)) return "--"

        // ,##0.00 表示每3位加逗号，保留2位小数。
        val df = DecimalFormat(",##0.00")

        // 去掉数字后剩下的字符，比如 "$123.45" -> "$"
        val cleanStr = stripNumbers(input).replace(",", "")

        // 提取数字用于格式化
        val value = parseAbsoluteValue(input)

        // Example: "-1,234.5" leaves "-" after digits and commas are stripped, and it parses to
        // 1234.5, giving "-1,234.50". The sign survives only as prefix text.
        return cleanStr + df.format(value)
    }

    /**
     * 获取涨跌颜色样式资源
     */
    @StyleRes
    fun getChangeColorRes(changeRatio: String?): Int {
        var ratio = 0.0
        if (!TextUtils.isEmpty(changeRatio)) {
             ratio = parseSignedValue(changeRatio!!)
        }
        // A null or empty ratio counts as 0.0. Only its sign relative to zero picks the style.
        return StockColorHelper.getChangeStyleRes(ratio.compareTo(0.0))
    }

    /**
     * 去除数字字符
     */
    fun stripNumbers(input: String): String {
        return input.replace("\\d+(\\.\\d+)?".toRegex(), "")
    }

    /**
     * 获取排序状态图标资源
     */
    @DrawableRes
    fun getStateIconRes(state: Int): Int {
        return when (state) {
            1 -> DrawableIds.sortDesc
            2 -> DrawableIds.sortAsc
            else -> DrawableIds.sortNone
        }
    }

    /**
     * 按涨跌幅升序排序
     */
    fun sortAscending(list: List<StockDetail2>): List<StockDetail2> {
        // Copying into a new ArrayList leaves the caller's list untouched. The sort is stable, so
        // equal values keep their input order.
        val result = ArrayList(list)
        result.sortWith(PriceAComparator())
        return result
    }

    /**
     * 按最新价升序排序
     */
    fun sortDescending(list: List<StockDetail2>): List<StockDetail2> {
        val result = ArrayList(list)
        result.sortWith(PriceBComparator())
        return result
    }
    
    /**
     * 按涨跌幅降序排序
     */
    fun sortAscendingReversed(list: List<StockDetail2>): List<StockDetail2> {
        // 先升序，再反转
        val result = ArrayList(list)
        result.sortWith(PriceAComparator())
        // Reversing after a stable ascending sort also reverses the order of ties.
        result.reverse()
        return result
    }
    
    /**
     * 按最新价降序排序
     */
    fun sortDescendingReversed(list: List<StockDetail2>): List<StockDetail2> {
        // 先升序，再反转
        val result = ArrayList(list)
        result.sortWith(PriceBComparator())
        result.reverse()
        return result
    }

    /**
     * 根据状态数组进行排序
     */
    fun sortByState(stateArray: IntArray, list: List<StockDetail2>): List<StockDetail2> {
        // state[0]: 最新价排序状态
        // state[1]: 涨跌幅排序状态
        // 1 为降序，2 为升序，其他不排序
        
        val moneyState = stateArray[0]
        // A price state of 1 or 2 returns at once, so the change state is ignored. State 1 puts
        // the highest price first, and state 2 the lowest.
        if (moneyState == 1) {
             return sortDescendingReversed(list)
        } else if (moneyState == 2) {
            return sortDescending(list)
        }
        
        // This is read only when the price state is neither 1 nor 2, so the array then needs two
        // elements. State 1 puts the largest change ratio first, and state 2 the smallest.
        val changeState = stateArray[1]
        if (changeState == 1) {
            return sortAscendingReversed(list)
        } else if (changeState == 2) {
            return sortAscending(list)
        }
        
        // With no active state, the same list instance is returned, not a copy.
        return list
    }
    
    // ================= Comparators =================
    
    /**
     * 涨跌幅比较器 (升序)
     */
    class PriceAComparator : Comparator<StockDetail2> {
        override fun compare(o1: StockDetail2, o2: StockDetail2): Int {
            val per1 = parseSignedValue(o1.changeRatio)
            val per2 = parseSignedValue(o2.changeRatio)
            return per1.compareTo(per2)
        }
    }
    
    /**
     * 最新价比较器 (升序)
     */
    class PriceBComparator : Comparator<StockDetail2> {
        override fun compare(o1: StockDetail2, o2: StockDetail2): Int {
            val price1 = parseSignedValue(o1.lastPrice)
            val price2 = parseSignedValue(o2.lastPrice)
            return price1.compareTo(price2)
        }
    }

    fun parseSignedValue(original: String): Double {
        // Strips every character outside the bracket class, which keeps digits, '.', '-', '+', '?'
        // and parentheses, so "-2.5%" becomes "-2.5". The result is then parsed with 0.0 as the
        // default.
        val valueStr = original.replace("[^-?\\d+(\\.\\d+)?]".toRegex(), "")
        return NumberParser.parseDoubleOrDefault(valueStr, 0.0)
    }

    fun parseAbsoluteValue(original: String): Double {
        // Same as above except that '-' is not kept, so "-2.5%" becomes "2.5".
        val valueStr = original.replace("[^\\d+(\\.\\d+)?]".toRegex(), "")
        return NumberParser.parseDoubleOrDefault(valueStr, 0.0)
    }
}
