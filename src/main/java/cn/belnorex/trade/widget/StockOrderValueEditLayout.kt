/*
 * Provides a numeric order field made of a title, a text box and increase/decrease buttons. Every
 * value it displays is clamped to the config's min and max and formatted to a number of decimals
 * chosen by the config. Button steps, focus loss and setValue all end in setDisplayedValue. The
 * setText call there fires TextChangeWatcher, which refreshes the step labels and the button
 * states through validateValue and updateButtonState. All of this reads the shared
 * NumberInputConfig in editConfig, which updateEditConfig replaces.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnorex.logger.Logs
import cn.belnorex.trade.databinding.TradeLayoutStockOrderValueEditBinding
import cn.belnorex.trade.widget.DecimalValue.AmountValue
import cn.belnorex.trade.widget.DecimalValue.PriceValue
import cn.belnorex.trade.widget.DecimalValue.QuantityValue
import app.resources2.ColorRes3
import java.math.BigDecimal
import java.util.Locale

/**
 * 交易价格、委托量/金额编辑布局
 */
class StockOrderValueEditLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 手动修改编辑栏位值的回调
    private var onManualChangedListener: (() -> Unit)? = null

    // 编辑文本框配置
    private var editConfig: NumberInputConfig = NumberInputConfig()

    /**
     * Inflated with attachToRoot true, so the views become children of this layout;
     * RepeatingClickListener also reads the text box through this binding.
     */
    private val binding =
        TradeLayoutStockOrderValueEditBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The watcher and focus listener are attached in a posted runnable, so text set before that
     * runnable runs does not reach TextChangeWatcher or onEditFocusChange.
     */
    init {
        post {
            setupEditText()
        }
    }

    /**
     * 编辑栏位出现焦点，不出现焦点事件处理
     * 注意：在初始状态下，不出现焦点会直接清空栏位值
     *
     * @param view 当前受影响的输入框
     * @param hasFocus
     */
    private fun onEditFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus in initial status clears the field. Losing it otherwise re-applies the text
        // through setValue, so it gets clamped and reformatted: with max 100, a typed "150"
        // becomes "100" in the config's decimals. Gaining focus counts as a manual edit.
        if (!hasFocus && editConfig.isInitialStatus) {
            // 输入框失去焦点，并且处于初始状态，需要清空栏位的数据
            setValue(null)
        } else if (!hasFocus) {
            // 输入框失去焦点，检验输入框的状态有无输入的数字，有输入的数字使用输入的数字，没有使用最小值
            val inputValue = binding.orderValueEditText.text?.toString()
            // A blank field falls back to minValue rather than staying empty.
            if (inputValue.isNullOrBlank()) {
                setValue(editConfig.minValue)
            } else {
                setValue(inputValue)
            }
        } else {
            // 手动数据编辑的回调
            onManualChangedListener?.invoke()
        }
    }

    /**
     * 初始化输入框的监听
     */
    private fun setupEditText() {
        // 禁止软键盘
        binding.orderValueEditText.showSoftInputOnFocus = false
        // The watcher fires on every text change, including the programmatic setText in
        // setDisplayedValue, so button states follow both typed and stepped values.
        binding.orderValueEditText.addTextChangedListener(TextChangeWatcher(this))
        binding.orderValueEditText.setOnFocusChangeListener { view, hasFocus ->
            onEditFocusChange(view, hasFocus)
        }
    }

    /**
     * 输入键盘关闭的回调
     *
     * @param dialog
     */
    private fun onKeyboardDismiss(dialog: DialogInterface) {
        // Clearing focus runs onEditFocusChange with hasFocus false, which normalises whatever was
        // typed while the keyboard was open.
        binding.orderValueEditText.clearFocus()
    }

    /**
     * 获取编辑栏位值
     */
    fun getValue(): String? {
        // Returns the raw text, which may be unformatted user input rather than a clamped value.
        return binding.orderValueEditText.text?.toString()
    }

    /**
     * 校验输入的数值，返回不符合规则的返回类型
     *
     * @param newValueBd
     */
    fun validateValue(newValueBd: BigDecimal): DecimalValue {
        // With dynamicUnitMinEnable the lower bound is the increase unit for an empty string, not
        // minValue.
        val maxValueBd = BigDecimal(editConfig.maxValue)
        val minValueBd =
            BigDecimal(if (editConfig.dynamicUnitMinEnable) editConfig.dynamicUnitGetter("", false) else editConfig.minValue)
        // The max test runs first, so if the lower bound is not below the max, the max result
        // wins. With max 100 and min 1: 100 or more gives QuantityValue(100), 1 or less gives
        // PriceValue(1), and 50 gives AmountValue(50). Each result carries the value to display.
        return if (newValueBd.compareTo(maxValueBd) == 1 || newValueBd.compareTo(maxValueBd) == 0) {
            QuantityValue(maxValueBd)
        } else if (newValueBd.compareTo(minValueBd) == -1 || newValueBd.compareTo(minValueBd) == 0) {
            PriceValue(minValueBd)
        } else {
            AmountValue(newValueBd)
        }
    }

    /**
     * 获取重复操作的监听器回调
     *
     * @param isIncrease
     * @return
     */
    fun createRepeatListener(isIncrease: Boolean): RepeatingButton.RepeatListener {
        return RepeatingClickListener(isIncrease, this)
    }

    /**
     * 编辑栏位值进行减法
     *
     * @param oldValue
     */
    fun decreaseValue(oldValue: String?) {
        // An empty field starts from minValue, but the unit getter still receives the original
        // text, or "" when it is null.
        val editContent = if (oldValue.isNullOrEmpty()) editConfig.minValue else oldValue
        try {
            val newValueBd = BigDecimal(editContent)
            val decreaseDynamicUnit = editConfig.dynamicUnitGetter(oldValue ?: "", true)
            val decreaseDynamicUnitBd = BigDecimal(decreaseDynamicUnit)
            // remainder throws ArithmeticException when the unit is zero; that exception is caught
            // and logged below.
            val reminder = newValueBd.remainder(decreaseDynamicUnitBd)
            // With divideLimitEnable, an off-grid value first snaps down to the grid. With unit
            // 0.1, 10.05 becomes 10.00, while without the limit it becomes 9.95. An on-grid 10.00
            // becomes 9.90.
            val decreaseResultBd =
                if (editConfig.divideLimitEnable && reminder.compareTo(BigDecimal.ZERO) != 0) {
                    newValueBd.subtract(reminder)
                } else {
                    newValueBd.subtract(decreaseDynamicUnitBd)
                }
            // The result is clamped and formatted there, so stepping below the lower bound shows
            // the bound itself.
            setDisplayedValue(decreaseResultBd)
            // The listener fires only after a successful step; a parse failure only logs.
            onManualChangedListener?.invoke()
        } catch (ex: NumberFormatException) {
            Logs.error("decrease value is error, error = $ex")
        } catch (ex: ArithmeticException) {
            Logs.error("decrease value is error, error = $ex")
        } catch (ex: NullPointerException) {
            Logs.error("decrease value is error, error = $ex")
        }
    }

    /**
     * 减少按钮以及增加按钮禁止
     */
    fun disableButtons() {
        // Called on every text change when isEnableRepeatingButton is false, so that setting keeps
        // both buttons disabled.
        binding.ibIncrease.isEnabled = false
        binding.ibDecrease.isEnabled = false
    }

    /**
     * 格式化输入值
     *
     * @param newValue
     * @return
     */
    fun formatValue(newValue: BigDecimal): String {
        // The decimal count depends on the value's plain string, so different values can get
        // different precision. Java's %f rounds a BigDecimal half-up, so with 2 decimals 1.005
        // shows as "1.01".
        val dynamicUnitBits = editConfig.dynamicUnitBitsGetter(newValue.toPlainString())
        // The number of decimals comes from the config, for example 2 turns 1.5 into "1.50". The
        // decimal separator is always a dot, so the text can be parsed back.
        return String.format(Locale.ROOT, "%.${dynamicUnitBits}f", newValue)
    }

    /**
     * 编辑栏位值进行加法
     *
     * @param oldValue
     */
    fun increaseValue(oldValue: String?) {
        // An empty field starts from minValue, while a non-empty one steps from its own text.
        val editContent = if (oldValue.isNullOrEmpty()) editConfig.minValue else oldValue
        try {
            val newValueBd = BigDecimal(editContent)
            val increaseDynamicUnit = editConfig.dynamicUnitGetter(oldValue ?: "", false)
            val increaseDynamicUnitBd = BigDecimal(increaseDynamicUnit)
            val reminder = newValueBd.remainder(increaseDynamicUnitBd)
            // The snapping mirrors decreaseValue. With unit 0.1, 10.05 snaps to 10.00 and then
            // becomes 10.10, so a step always lands on the grid.
            val increaseResultBd = if (!oldValue.isNullOrEmpty()) {
                if (editConfig.divideLimitEnable && reminder.compareTo(BigDecimal.ZERO) != 0) {
                    newValueBd.subtract(reminder).add(increaseDynamicUnitBd)
                } else {
                    newValueBd.add(increaseDynamicUnitBd)
                }
            } else {
                // From an empty field the first press shows minValue itself rather than minValue
                // plus one unit.
                if (editConfig.minValue.isNotEmpty()) {
                    BigDecimal(editConfig.minValue)
                } else {
                    if (editConfig.divideLimitEnable && reminder.compareTo(BigDecimal.ZERO) != 0) {
                        newValueBd.subtract(reminder).add(increaseDynamicUnitBd)
                    } else {
                        newValueBd.add(increaseDynamicUnitBd)
                    }
                }
            }
            // Clamped to the max there, so 99.95 plus 0.1 with max 100 shows 100.
            setDisplayedValue(increaseResultBd)
            onManualChangedListener?.invoke()
        } catch (ex: NumberFormatException) {
            Logs.error("increase value is error, error = $ex")
        } catch (ex: ArithmeticException) {
            Logs.error("increase value is error, error = $ex")
        } catch (ex: NullPointerException) {
            Logs.error("increase value is error, error = $ex")
        }

    }

    /**
     * 设置外部处理编辑栏位值操作的回调
     */
    fun setOnEidtManualChangedListener(listener: (() -> Unit)?) {
        // Besides text changes, the listener also fires when the text box gains focus and after
        // each successful button step.
        onManualChangedListener = listener
    }

    /**
     * 设置标题
     *
     * @param title
     */
    fun setTitle(title: String) {
        binding.tvName.text = title
    }

    /**
     * 设置界面编辑栏位值
     *
     * @param updateValue
     */
    fun setValue(updateValue: String?) {
        // Null or empty text clears the field. Unparsable text is only logged, and the field keeps
        // its old content.
        try {
            setDisplayedValue(
                if (updateValue.isNullOrEmpty()) null else BigDecimal(
                    updateValue
                )
            )
        } catch (ex: NumberFormatException) {
            Logs.error("set value is error, error = $ex")
        }
    }

    /**
     * 更新编辑框的配置
     *
     * @param newEditConfigModel
     */
    fun updateEditConfig(newEditConfigModel: NumberInputConfig) {
        // The new config takes effect at once for every later read, including the watcher and the
        // button listeners.
        editConfig = newEditConfigModel
        // Initial or reset configs rebuild the title, filters, hint, input type and keyboard
        // hookup. Other configs only reinstall both repeat listeners, which also restores any
        // listener removed by updateButtonState.
        if (newEditConfigModel.isInitialStatus || editConfig.isReset) {
            binding.tvName.text = editConfig.name
            binding.ibIncrease.setRepeatListener(createRepeatListener(true), 500L)
            binding.ibDecrease.setRepeatListener(createRepeatListener(false), 500L)
            binding.orderValueEditText.filters = editConfig.textInputFilters
            binding.orderValueEditText.hint = editConfig.hintText
            binding.orderValueEditText.inputType = editConfig.inputType
            // showKeyboard and setOnKeyboardDismiss are extensions on the text box; the dismiss
            // hook ends in onKeyboardDismiss, which clears focus.
            binding.orderValueEditText.showKeyboard(context, editConfig.inputType)
            binding.orderValueEditText.setOnKeyboardDismiss { dialog ->
                onKeyboardDismiss(dialog)
            }
        } else {
            binding.ibIncrease.setRepeatListener(createRepeatListener(true), 500L)
            binding.ibDecrease.setRepeatListener(createRepeatListener(false), 500L)
        }
    }

    /**
     * 设置标题栏文字样式
     *
     * @param textAppearanceRes
     */
    fun setTitleTextAppearance(@StyleRes textAppearanceRes: Int) {
        binding.tvName.setTextAppearance(context, textAppearanceRes)
    }

    /**
     * 根据校验结果更新按钮的状态、重复点击的监听以及标题的文字样式
     * 数据最大值 --> 增加按钮不可点击，减少按钮可点击，增加按钮不可重复点击
     * 数据最小值 --> 减少按钮不可点击，增加按钮可点击，减少按钮不可重复点击
     * 数据正常范围 --> 增加按钮以及减少按钮都可点击，也都可以重复点击
     *
     * @param result
     */
    fun updateButtonState(result: DecimalValue) {
        // QuantityValue means the value reached the max and PriceValue means it reached the lower
        // bound. In each of those cases the matching button loses both its enabled state and its
        // repeat listener. Only AmountValue reinstalls the listeners.
        when (result) {
            is QuantityValue -> {
                binding.tvName.setTextAppearance(context, ColorRes3.showTitle2Button)
                binding.ibIncrease.isEnabled = false
                binding.ibDecrease.isEnabled = true
                binding.ibIncrease.setRepeatListener(null, 500L)
            }
            is PriceValue -> {
                binding.tvName.setTextAppearance(context, ColorRes3.showTitle2Button)
                binding.ibDecrease.isEnabled = false
                binding.ibIncrease.isEnabled = true
                binding.ibDecrease.setRepeatListener(null, 500L)
            }
            is AmountValue -> {
                binding.tvName.setTextAppearance(context, ColorRes3.showTitle2Button)
                binding.ibIncrease.isEnabled = true
                binding.ibIncrease.setRepeatListener(createRepeatListener(true), 500L)
                binding.ibDecrease.isEnabled = true
                binding.ibDecrease.setRepeatListener(createRepeatListener(false), 500L)
            }
        }
    }

    /**
     * 根据数值更新按钮的状态
     *
     * @param text 编辑栏位的信息
     */
    fun updateRepeatingStatus(text: CharSequence?) {
        try {
            // Empty text is checked as "0". With a lower bound of 1, an empty field yields
            // PriceValue and disables the decrease button.
            val textContent = if (text.isNullOrEmpty()) "0" else text.toString()
            updateButtonState(validateValue(BigDecimal(textContent)))
        } catch (ex: NumberFormatException) {
            Logs.warn("update repeating button status is error, error = $ex")
        }
    }

    /**
     * 更新界面输入框的值
     *
     * @param newValueBd
     */
    private fun setDisplayedValue(newValueBd: BigDecimal?) {
        try {
            // Clamping happens before formatting, and a null value clears the text.
            val updateText =
                if (newValueBd != null) formatValue(validateValue(newValueBd).value) else ""
            binding.orderValueEditText.setText(updateText)
            // Places the cursor after the last character, so further typing appends.
            binding.orderValueEditText.setSelection(updateText.length)
        } catch (ex: IndexOutOfBoundsException) {
            Logs.warn("update text is error, error = $ex")
        }
    }

    /**
     * 设置委托量/委托金额步长
     *
     * @param decreaseDynamicUnit
     * @param increaseDynamicUnit
     */
    fun showPriceSpread(decreaseDynamicUnit: String, increaseDynamicUnit: String) {
        // Both labels are made visible on each call and are never hidden here.
        binding.tvPriceSpreadDecrease.visibility = View.VISIBLE
        binding.tvPriceSpreadIncrease.visibility = View.VISIBLE
        binding.tvPriceSpreadDecrease.text = decreaseDynamicUnit
        binding.tvPriceSpreadIncrease.text = increaseDynamicUnit
    }

    /**
     * 编辑栏位输入改变回调监听器
     *
     * @property layout 编辑栏位的根控件
     */
    private class TextChangeWatcher(val layout: StockOrderValueEditLayout) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The config's text listener receives the new text, or "" for null, before the labels
            // and buttons are updated.
            if (layout.editConfig.textChangedListener != null) {
                layout.editConfig.textChangedListener?.invoke(s?.toString() ?: "")
            }
            // Both units are recomputed from the current text, so the step labels can change as
            // the value changes.
            val increaseDynamicUnit = layout.editConfig.dynamicUnitGetter(s?.toString() ?: "", false)
            val decreaseDynamicUnit = layout.editConfig.dynamicUnitGetter(s?.toString() ?: "", true)
            Logs.debug("the increaseDynamicUnit is $increaseDynamicUnit decreaseDynamicUnit is $decreaseDynamicUnit")
            // Units are always computed and logged, but shown only when isShowUnit is set.
            if (layout.editConfig.isShowUnit) {
                layout.showPriceSpread(decreaseDynamicUnit, increaseDynamicUnit)
            }

            if (layout.editConfig.isEnableRepeatingButton) {
                layout.updateRepeatingStatus(s)
            } else {
                layout.disableButtons()
            }
        }
    }

    /**
     * 增加减少按钮的重复点击监听器
     *
     * @property isIncrease 是否为增加按钮
     * @property layout 委托量/委托金额控制布局
     */
    private class RepeatingClickListener(val isIncrease: Boolean, val layout: StockOrderValueEditLayout) : RepeatingButton.RepeatListener {
        /**
         * Pressing does nothing by itself; value changes happen only in onRepeat and onRelease.
         */
        override fun onPress(repeatingButton: RepeatingButton) {
        }

        /**
         * Each repeat tick reads the current text and steps once, so the value keeps moving while
         * the button is held.
         */
        override fun onRepeat(
            repeatingButton: RepeatingButton,
            duration: Long,
            count: Int
        ) {
            if (isIncrease) {
                layout.increaseValue(layout.binding.orderValueEditText.text?.toString())
            } else {
                layout.decreaseValue(layout.binding.orderValueEditText.text?.toString())
            }
        }

        /**
         * Releasing steps once more, which gives a single tap exactly one step, in addition to any
         * steps already made by onRepeat.
         */
        override fun onRelease(repeatingButton: RepeatingButton) {
            Logs.wtf("click stock order price or amount crease button, isIncrease = $isIncrease")
            if (isIncrease) {
                layout.increaseValue(layout.binding.orderValueEditText.text?.toString())
            } else {
                layout.decreaseValue(layout.binding.orderValueEditText.text?.toString())
            }
        }
    }
}
