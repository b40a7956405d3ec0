/*
 * Builds two decimal fields side by side with a dash between them, and reports each user edit and
 * each focus change of either field to a single listener. minValue and maxValue read the trimmed
 * text and give null when it is blank. setRange fills both fields without firing onRangeChanged.
 * setInputLimits and setEditTextSignFlag each rebuild the input type and digit filter of both
 * fields from the stored settings, so they can be called in either order.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.ui.core.keyboard.CustomKeyboardEditText

/**
 * A "from - to" pair of number fields of the warrant filter. Empty fields read as null.
 */
class WarrantRangeFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface MultiFocusChangeListener {
        fun onRangeChanged()
        fun onEditFocusChanged(v: CustomKeyboardEditText, hasFocus: Boolean)
    }

    private val minEdit = CustomKeyboardEditText(context)
    private val maxEdit = CustomKeyboardEditText(context)
    private var listener: MultiFocusChangeListener? = null
    /**
     * True while setRange writes the fields, so the text watchers don't report those changes as
     * user edits.
     */
    private var binding = false
    private var digitsFilter: DecimalDigitsInputFilter? = null
    private var signed = false

    val minValue: String?
        get() = minEdit.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    val maxValue: String?
        get() = maxEdit.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply { text = "-"; gravity = Gravity.CENTER })
        addView(maxEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        listOf(minEdit, maxEdit).forEach { edit ->
            edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The cast holds because this listener is set only on the two edit fields.
            edit.setOnFocusChangeListener { v, hasFocus -> listener?.onEditFocusChanged(v as CustomKeyboardEditText, hasFocus) }
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Fires once per change in either field; without the flag, setRange's two
                    // setText calls would fire it twice.
                    if (!binding) listener?.onRangeChanged()
                }
            })
        }
    }

    fun setRange(min: String?, max: String?) {
        binding = true
        minEdit.setText(min.orEmpty())
        maxEdit.setText(max.orEmpty())
        binding = false
    }

    fun setInputLimits(integerDigits: Int, decimalDigits: Int) {
        digitsFilter = DecimalDigitsInputFilter(integerDigits, decimalDigits)
        applyInputRules()
    }

    fun setEditTextSignFlag(signed: Boolean) {
        this.signed = signed
        applyInputRules()
    }

    fun setMultiFocusChangeListener(listener: MultiFocusChangeListener?) {
        this.listener = listener
    }

    private fun applyInputRules() {
        // The signed flag adds TYPE_NUMBER_FLAG_SIGNED so a minus sign can be typed; both stored
        // settings are applied together, so neither call undoes the other.
        val type = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                (if (signed) InputType.TYPE_NUMBER_FLAG_SIGNED else 0)
        listOf(minEdit, maxEdit).forEach { edit ->
            edit.inputType = type
            // When no limits have been set, the fields get an empty filter array.
            edit.filters = digitsFilter?.let { arrayOf(it) } ?: arrayOf()
        }
    }
}
