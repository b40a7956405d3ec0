/*
 * Shows a string with a row of images before it and another row after it, built from
 * SpannableImageModel entries. applyImages stores its inputs in the three public properties and
 * turns each model into a PaddedDrawable using the overridable iconResOf and the model's paddings.
 * It then pads the text with one space on each side and attaches one DrawableListSpan to each
 * space. setTextWithDrawables is the text-only path and passes empty image lists.
 */
package cn.belnorex.ui.core.text

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.text.span.DrawableListSpan
import app.text.span.PaddedDrawable
import app.text.span.SpannableImageModel

open class SpannableImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var originText: String = ""
    var startSpannableImageList: List<SpannableImageModel> = emptyList()
    var endSpannableImageList: List<SpannableImageModel> = emptyList()

    /**
     * Picks the drawable resource for a model. applyImages calls it for every model in both lists,
     * so a subclass can override it to map models to other resources.
     */
    @DrawableRes
    open fun iconResOf(model: SpannableImageModel): Int = model.iconRes()

    fun applyImages(
        originText: String,
        startSpannableImageList: List<SpannableImageModel> = emptyList(),
        endSpannableImageList: List<SpannableImageModel> = emptyList()
    ) {
        this.originText = originText
        this.startSpannableImageList = startSpannableImageList
        this.endSpannableImageList = endSpannableImageList
        // When ContextCompat.getDrawable returns null, mapNotNull drops that model, so a span can
        // hold fewer drawables than there were models.
        val startPaddedDrawables = startSpannableImageList.mapNotNull { model ->
            val res = iconResOf(model)
            val d = ContextCompat.getDrawable(context, res) ?: return@mapNotNull null
            PaddedDrawable(d, model.paddingStart(), model.paddingEnd())
        }
        val endPaddedDrawables = endSpannableImageList.mapNotNull { model ->
            val res = iconResOf(model)
            val d = ContextCompat.getDrawable(context, res) ?: return@mapNotNull null
            PaddedDrawable(d, model.paddingStart(), model.paddingEnd())
        }
        // One placeholder character on each side carries the image spans
        val full = " ".plus(originText).plus(" ")
        // For originText "abc", full is " abc " with length 5: the start span covers 0..1 and the
        // end span covers 4..5, so neither span touches the caller's text. With an empty
        // originText, full has length 2 and the spans sit at 0..1 and 1..2.
        val spannable = SpannableString(full)
        spannable.setSpan(
            DrawableListSpan(startPaddedDrawables),
            0,
            1,
            1
        )
        spannable.setSpan(
            DrawableListSpan(endPaddedDrawables),
            full.length - 1,
            full.length,
            1
        )
        text = spannable
    }

    /**
     * Resets both image lists to empty through the defaults, replacing any images from an earlier
     * applyImages call.
     */
    fun setTextWithDrawables(originText: String) {
        applyImages(
            originText
        )
    }
}
