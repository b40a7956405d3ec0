package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The skinned form of AppCompatTextView in layouts; it scales like AppCompatTextView does (the
 * autoSizeTextType attributes) and follows the skin like SkinCompatTextView.
 */
open class SkinCompatAutoScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SkinCompatTextView(context, attrs, defStyleAttr)
