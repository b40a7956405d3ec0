/*
 * Holds the settings for a numeric input field as read-only constructor properties with defaults,
 * so callers pass only the options they change.
 */
package cn.belnorex.trade.widget

import android.text.InputFilter
import android.text.InputType

/**
 * With the defaults, the step getter returns "0.01" whatever its arguments, the precision getter
 * returns 2, the range strings are "0.00" and "888888888", and there is no text listener.
 */
class NumberInputConfig(
    val name: String = "",
    val dynamicUnitGetter: (String, Boolean) -> String = { _, _ ->
        "0.01"
    },
    val dynamicUnitBitsGetter: (String) -> Int = {
        2
    },
    val minValue: String = "0.00",
    val maxValue: String = "888888888",
    val hintText: String = "0.00",
    val inputType: Int = InputType.TYPE_NUMBER_FLAG_DECIMAL,
    val isInitialStatus: Boolean = true,
    val divideLimitEnable: Boolean = false,
    val dynamicUnitMinEnable: Boolean = false,
    val textChangedListener: ((String) -> Unit)? = null,
    val textInputFilters: Array<InputFilter> = arrayOf(),
    val isShowUnit: Boolean = false,
    val isEnableRepeatingButton: Boolean = true,
    val isReset: Boolean = false
)
