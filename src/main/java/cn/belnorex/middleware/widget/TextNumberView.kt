/*
 * Pairs a label with a number in one row. setTexts fills both and colors them from color resource
 * ids, while setPreText changes only the label and hides the number.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import cn.belnorex.middleware.R
import app.skin.view.SkinLinearLayout

class TextNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SkinLinearLayout(context, attrs, defStyleAttr) {
    private var preTextView: TextView
    private var numberView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_text_number, this)
        preTextView = findViewById(R.id.title_text)
        numberView = findViewById(R.id.number_text)
    }

    fun setTexts(
        text: String?,
        number: String?,
        textColorRes: Int,
        numberColorRes: Int
    ) {
        preTextView.text = text
        numberView.text = number
        // The arguments are resource ids, looked up with Resources.getColor.
        preTextView.setTextColor(resources.getColor(textColorRes))
        numberView.setTextColor(resources.getColor(numberColorRes))
    }

    fun setPreText(text: String?) {
        preTextView.text = text
        // Nothing in this class makes the number visible again, so after setPreText a later
        // setTexts updates a number that stays GONE.
        numberView.visibility = GONE
    }
}
