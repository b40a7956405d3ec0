/*
 * A selection field that shows either a placeholder text or a chosen value with a clear button.
 * Tapping anywhere reports onSelected to the listener, which is expected to call setValueText with
 * the choice. The clear button calls reset, which restores the placeholder. Only that switch back
 * from a value reports onCleared. Styled attributes set the placeholder and the value text size.
 */
package com.zenbedex.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zenbedex.R

class SelectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var listener: SelectionListener? = null
    private val defaultText: TextView
    private val valueText: TextView
    private val clearButton: View
    private val valueLayout: View

    init {
        setBackgroundResource(R.drawable.selector_round_selection)

        inflate(context, R.layout.selection_layout, this)

        defaultText = findViewById(R.id.default_text)
        valueText = findViewById(R.id.value_text)

        clearButton = findViewById(R.id.clear_button)
        valueLayout = findViewById(R.id.value_layout)

        clearButton.setOnClickListener { reset() }
        setOnClickListener {
            this@SelectionLayout.listener?.onSelected(this@SelectionLayout)
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectionLayout)
        defaultText.text = typedArray.getText(0)
        // Attribute index 1 is a pixel size. Without it, the value keeps the text size from the
        // layout.
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(1, valueText.textSize.toInt()).toFloat())
        typedArray.recycle()
    }

    fun reset() {
        // A placeholder that is visible means no value is set, so reset does nothing and onCleared
        // is not called twice.
        if (defaultText.visibility == View.GONE) {
            defaultText.visibility = View.VISIBLE
            valueLayout.visibility = View.GONE
            // Emptied so getValueText returns "" after a clear.
            valueText.text = ""
            listener?.onCleared()
        }
    }

    fun getValueText(): String {
        return valueText.text.toString()
    }

    fun setOnSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * Changes only the display and does not call the listener.
     */
    fun setValueText(value: String) {
        defaultText.visibility = View.GONE
        valueLayout.visibility = View.VISIBLE
        valueText.text = value
    }

    interface SelectionListener {
        fun onSelected(view: View)
        fun onCleared()
    }
}
