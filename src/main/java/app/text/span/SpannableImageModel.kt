package app.text.span

import androidx.annotation.DrawableRes

/**
 * One image of a SpannableImageTextView row: its drawable and the space before and after it, in
 * pixels.
 */
class SpannableImageModel(
    @DrawableRes val resId: Int,
    private val startPadding: Float = 0f,
    private val endPadding: Int = 0
) {
    @DrawableRes
    fun iconRes(): Int = resId

    fun paddingStart(): Float = startPadding

    fun paddingEnd(): Float = endPadding.toFloat()
}
