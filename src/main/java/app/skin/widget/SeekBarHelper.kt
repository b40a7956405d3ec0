/*
 * Extends progress bar skinning with a seek bar thumb: applySkin runs the parent steps first and
 * then reloads the thumb from its stored id, while loadFromAttributes reads the thumb id after the
 * parent has read its own.
 */
package app.skin.widget

import android.util.AttributeSet
import android.widget.SeekBar
import cn.belnorex.skin.content.res.SkinCompatResources
import res.seekbar.SeekBarStyleableIds

class SeekBarHelper(private val view: SeekBar) : ProgressBarHelper(view) {
    private var thumbResId = 0

    override fun applySkin() {
        super.applySkin()
        thumbResId = resolveResId(thumbResId)
        if (thumbResId != 0) {
            val thumb = SkinCompatResources.getDrawable(view.context, thumbResId)
            view.thumb = thumb
        }
    }

    override fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // The parent call already runs applySkin once; the applySkin at the end picks up the
        // thumb, so the parent's drawables are applied a second time.
        super.loadFromAttributes(attrs, defStyleAttr)
        val typedArray = view.context.obtainStyledAttributes(
            attrs,
            SeekBarStyleableIds.cardViewAttrs,
            defStyleAttr,
            0
        )
        thumbResId = typedArray.getResourceId(SeekBarStyleableIds.zeroCount, 0)
        typedArray.recycle()
        applySkin()
    }
}
