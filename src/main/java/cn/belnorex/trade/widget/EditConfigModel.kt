/*
 * Holds the settings for one numeric edit field as read-only constructor properties, each with a
 * default, so callers name only the ones they change. The limits and hint are kept as strings
 * rather than numbers. The step size and its decimal precision come from lambdas, so a caller can
 * compute them from the string passed in instead of fixing them.
 */
package cn.belnorex.trade.widget

import android.text.InputFilter
import android.text.InputType

/**
 * With the defaults the step is always "0.01" and the precision is always 2, whatever arguments
 * the lambdas receive. The limits run from "0.00" to "888888888", and no listener or input filters
 * are set.
 */
class EditConfigModel(

    /**
     * 名称
     */
    val name: String = "",

    /**
     * 键盘每次点击的最小值
     */
    val dynamicUnitGetter: (String, Boolean) -> String = { _, _ -> "0.01" },

    /**
     * 计算精度使用，默认小数点2位
     */
    val dynamicUnitBitsGetter: (String) -> Int = { _ -> 2 },

    /**
     * 最小值
     */
    val minValue: String = "0.00",

    /**
     * 最大值
     */
    val maxValue: String = "888888888",

    /**
     * 提示语句
     */
    val hintText: String = "0.00",

    /**
     * inputType
     */
    val inputType: Int = InputType.TYPE_NUMBER_FLAG_DECIMAL,

    /**
     * 是否可以显示系统键盘，true：默认是自定义键盘，false:默认是系统键盘,此属性仅对初始状态为系统键盘有影响
     */
    val isInitialStatus: Boolean = true,

    /**
     * 当前计量单位是否支持除以限制被除以1的情况，true:支持整除, false:不支持整除
     */
    val divideLimitEnable: Boolean = false,

    /**
     * 只能在最小位整除， 比如当前单位是10， 在最小位是10的情况下允许输入，如果最小值变为20，则不允许输入
     */
    val dynamicUnitMinEnable: Boolean = false,

    /**
     * 输入编辑监听事件
     */
    val textChangedListener: ((editableText: String) -> Unit)? = null,

    /**
     * input filter 用于控制输入
     */
    val textInputFilters: Array<InputFilter> = arrayOf(),

    /**
     * 是否需要显示单位：万、亿 显示时，会自动添加单位的键盘
     */
    val isShowUnit: Boolean = false,

    /**
     * 是否可以开启长按连续增加/减少 的功能
     */
    val isEnableRepeatingButton: Boolean = true
)
