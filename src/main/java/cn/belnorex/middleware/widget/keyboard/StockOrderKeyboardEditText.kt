/*
 * Number-entry field that uses its own soft keyboard and InputFilters. The max value and the
 * decimal count come from XML attributes at construction, and init installs both filters only when
 * a max is given; setMax and setDigits later always install both. showKeyboard builds a fresh
 * KeyboardHelper for the current input type and dismisses any open one first. applySkin calls
 * showKeyboard again so the keyboard picks up skinned layouts. The dismiss listener is kept in a
 * field so each rebuilt keyboard gets it back.
 */
package cn.belnorex.middleware.widget.keyboard

import android.content.Context
import android.content.DialogInterface
import android.inputmethodservice.Keyboard
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.ui.core.keyboard.CustomKeyboardEditText
import keyboard.KeyboardHelper
import app.util.NumberParser
import resources.Styleables
import resources.Xmls
import app.skin.Skinnable

/**
 * 股票下单的键盘
 */
open class StockOrderKeyboardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : CustomKeyboardEditText(context, attrs, defStyleAttr), Skinnable {

    private lateinit var keyboard: KeyboardHelper

    /**
     * Double.MAX_VALUE means no max was set; init checks for it to decide whether to add filters.
     */
    private var maxValue: Double = Double.MAX_VALUE

    private var digits: Int = 3

    private var dismissListener: DialogInterface.OnDismissListener? = null

    init {
        isLongClickable = false
        attrs?.let { attrSet ->
            val attributes = context.obtainStyledAttributes(attrSet, Styleables.stockOrderKeyboardEditText)
            // A missing or unparsable attribute keeps the current value.
            maxValue = NumberParser.parseDoubleOrDefault(attributes.getString(Styleables.stockOrderKeyboardEditTextMax), maxValue)
            digits = attributes.getInt(Styleables.stockOrderKeyboardEditTextDigits, digits)
            attributes.recycle()
        }
        if (maxValue != Double.MAX_VALUE) {
            filters = arrayOf(MaxValueFilter(maxValue), DecimalDigitsFilter(digits))
        }
        showKeyboard(context, inputType)
    }

    override fun applySkin() {
        showKeyboard(context, inputType)
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(context: Context, inputType: Int) {
        if (this::keyboard.isInitialized) {
            if (keyboard.isShowing()) keyboard.dismiss()
        }

        val keyboardHelper = KeyboardHelper(context, 238)
        keyboard = keyboardHelper
        dismissListener?.let { keyboardHelper.setOnDismissListener(it) }
        val ks = keyboardHelper.getKeyboardView()
        // Only an input type exactly equal to TYPE_CLASS_NUMBER gets the number layout with the -7
        // interceptor. The decimal layout covers the decimal flag alone or combined with the
        // number class. Any other type still attaches a keyboard, but no layout is set here.
        when (inputType) {
            InputType.TYPE_CLASS_NUMBER -> {
                val drawable = SkinCompatResources.getTargetResId(context, Xmls.numberKeyboard)
                ks.setKeyboard(Keyboard(context, drawable))
                // 键码 -7 插入 "00"
                ks.setInterceptor { code ->
                    when (code) {
                        -7 -> {
                            // Inserts at selectionStart without replacing any selected text, and
                            // the inserted text still passes the installed filters.
                            editableText.insert(selectionStart, "00")
                            true
                        }
                        else -> false
                    }
                }
            }
            InputType.TYPE_NUMBER_FLAG_DECIMAL, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> {
                val drawable = SkinCompatResources.getTargetResId(context, Xmls.decimalKeyboard)
                ks.setKeyboard(Keyboard(context, drawable))
            }
        }

        setCustomKeyboard(keyboardHelper)
        keyboardHelper.attach(this)
    }

    fun setDigits(digits: Int) {
        this.digits = digits
        filters = arrayOf(MaxValueFilter(maxValue), DecimalDigitsFilter(digits))
    }

    fun setMax(max: Double) {
        this.maxValue = max
        filters = arrayOf(MaxValueFilter(max), DecimalDigitsFilter(digits))
    }

    /**
     * Also applied to the current keyboard, which init always creates.
     */
    fun setOnKeyboardDismiss(onDismissListener: DialogInterface.OnDismissListener) {
        dismissListener = onDismissListener
        keyboard.setOnDismissListener(onDismissListener)
    }

    /**
     * 小数点后位数
     */
    class DecimalDigitsFilter(
        private val decimalDigits: Int
    ) : InputFilter {
        /**
         * Checks a single edit, in which source replaces dest between dstart and dend. Returning
         * "" drops the edit and null keeps it as typed.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 只允许输入数字和小数点
            if (!source.toString().matches(Regex("^[0-9|.]*\$"))) return ""

            val dotPos = getDecimalPointIndex(dest, source)

            // A point typed at the very start becomes "0." when the text after it fits the decimal
            // limit: with 3 digits, '.' typed before "25" gives "0.25".
            if (dotPos < 0 && isDotOrComma(source) && dstart == 0 && dest.length - dend <= this.decimalDigits) {
                return "0."
            }

            // A point that would leave more than decimalDigits characters after it is dropped, for
            // example '.' typed after the 1 in "12345" with 3 digits.
            if (isDotOrComma(source) && dest.length - dend > this.decimalDigits) {
                return ""
            }

            // 小数点后面的长度
            val limitValue = dest.length - dotPos

            if (dotPos >= 0) {
                // 保证小数点只需要一个
                if (isDotOrComma(source)) return ""

                // 如果光标落在小数点前边，则允许输入
                if (dend <= dotPos) return null

                // 限定光标在小数点后边的限制
                if (limitValue > this.decimalDigits) return ""
            }

            return null
        }


        /**
         * Returns the index of the first '.' in dest, or -1 when there is none.
         */
        private fun getDecimalPointIndex(dest: Spanned, source: CharSequence?): Int {
            var dotPos = -1
            val len = dest.length

            for (i in 0 until len) {
                val c = dest[i]
                if (isDecimalPoint(c, source)) {
                    dotPos = i
                    break
                }
            }
            return dotPos
        }

        private fun isDecimalPoint(c: Char, source: CharSequence?): Boolean {
            return c == '.' || source == ","
        }

        private fun isDotOrComma(source: CharSequence?): Boolean {
            return source == "." || source == ","
        }
    }

    class MaxValueFilter(private val max: Double) : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // A null dest is treated as empty text.
            val destStr = dest?.toString() ?: ""
            // Puts the input in place of dstart..dend; max 100, "10" plus "5" at the end gives 105
            // and is rejected. Unparsable text reads as 0.0 and passes.
            val newStr = destStr.replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
            val newDouble = NumberParser.parseDoubleOrDefault(newStr, 0.0)
            return if (newDouble <= max) null
            else ""
        }
    }

}
