/*
 * Reskins a ProgressBar's indeterminate drawable, progress drawable and indeterminate tint from
 * stored resource ids. It also rebuilds bitmap-based drawables so their bitmaps repeat
 * horizontally inside rounded shapes. loadFromAttributes reads the three ids and then calls
 * applySkin, which loads each resource and passes the drawables through tileAnimationDrawable or
 * tileDrawable. tileDrawable walks wrappers, containers and layer lists recursively and replaces
 * each BitmapDrawable leaf with a ShapeDrawable whose shader repeats that bitmap. Leaves are
 * clipped when they sit in the progress or secondary progress layers. The class is open so a
 * subclass can extend both applySkin and loadFromAttributes.
 */
package app.skin.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.skin.utils.SkinDrawableUtils
import res.styleable.DrawableIds

open class ProgressBarHelper(private val view: ProgressBar) : SkinCompatHelper() {
    private var indeterminateResId = 0
    private var progressResId = 0
    /**
     * Set to the first bitmap that tileDrawable meets and not replaced by later ones.
     */
    private var tileBitmap: Bitmap? = null
    private var indeterminateTintResId = 0

    open fun applySkin() {
        indeterminateResId = resolveResId(indeterminateResId)
        if (indeterminateResId != 0) {
            val indeterminateDrawable = SkinCompatResources.getDrawable(
                view.context,
                indeterminateResId
            )
            if (indeterminateDrawable != null) {
                // Copies the bounds of the drawable the view currently holds, so the replacement
                // starts out with the same rectangle.
                indeterminateDrawable.bounds = view.indeterminateDrawable.bounds
            }
            // A null drawable passes through tileAnimationDrawable unchanged and is set on the
            // view as null.
            view.indeterminateDrawable = tileAnimationDrawable(indeterminateDrawable)
        }
        // Goes through checkProgressResId rather than resolveResId, so DrawableIds.noDrawable
        // becomes 0 and the progress drawable is left alone.
        progressResId = checkProgressResId(progressResId)
        if (progressResId != 0) {
            val progressDrawable = SkinCompatResources.getDrawable(view.context, progressResId)
            if (progressDrawable != null) {
                view.progressDrawable = tileDrawable(progressDrawable, false)
            }
        }
        indeterminateTintResId = resolveResId(indeterminateTintResId)
        if (indeterminateTintResId != 0) {
            view.indeterminateTintList = SkinCompatResources.getColorStateList(
                view.context,
                indeterminateTintResId
            )
        }
    }

    fun checkProgressResId(resId: Int): Int {
        // Example: a resId equal to DrawableIds.noDrawable returns 0 without calling resolveResId;
        // any other id, including 0, goes through resolveResId.
        return if (resId == DrawableIds.noDrawable) 0 else resolveResId(resId)
    }

    fun createRoundRectShape(): Shape {
        // The eight values are the x and y radii of the four corners, all 5 pixels; the null inset
        // and inner radii give a solid rounded rectangle.
        val radii = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
        return RoundRectShape(radii, null, null)
    }

    open fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = view.context.obtainStyledAttributes(
            attrs,
            res.styleable.StyleableIds.ratingAttrs,
            defStyleAttr,
            0
        )
        indeterminateResId =
            typedArray.getResourceId(res.styleable.StyleableIds.indeterminateAttr, 0)
        progressResId = typedArray.getResourceId(res.styleable.StyleableIds.refreshAttrs, 0)
        // The first array is recycled before the second is obtained; the tint array is built from
        // a one-element attribute array, so index 0 is android.R.attr.indeterminateTint.
        typedArray.recycle()
        val tintArray = view.context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.indeterminateTint),
            defStyleAttr,
            0
        )
        indeterminateTintResId = tintArray.getResourceId(0, 0)
        tintArray.recycle()
        applySkin()
    }

    fun tileDrawable(drawable: Drawable, clip: Boolean): Drawable {
        when {
            // Wrappers and containers are changed in place: their inner drawable is swapped for
            // the tiled one, and the same outer object is returned.
            SkinDrawableUtils.isWrapper(drawable) -> {
                val child = SkinDrawableUtils.unwrap(drawable)
                if (child != null) {
                    SkinDrawableUtils.setWrapped(drawable, tileDrawable(child, clip))
                }
                return drawable
            }

            SkinDrawableUtils.isContainer(drawable) -> {
                val child = SkinDrawableUtils.getContainerChild(drawable)
                if (child != null) {
                    SkinDrawableUtils.setContainerChild(drawable, tileDrawable(child, clip))
                }
                return drawable
            }

            drawable is LayerDrawable -> {
                val count = drawable.numberOfLayers
                val layers = arrayOfNulls<Drawable>(count)
                for (index in 0 until count) {
                    val id = drawable.getId(index)
                    val layer = drawable.getDrawable(index)
                    // Only layers whose id is progress or secondaryProgress get clipped, so their
                    // visible width follows the level; other layers are tiled but drawn at full
                    // width.
                    layers[index] = tileDrawable(
                        layer,
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                    )
                }
                // A new LayerDrawable is built from the converted layers, and the ids are copied
                // index by index, because ProgressBar finds its progress layers by these ids.
                val layerDrawable = LayerDrawable(layers)
                for (index in 0 until count) {
                    layerDrawable.setId(index, drawable.getId(index))
                }
                return layerDrawable
            }

            drawable is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                if (tileBitmap == null) {
                    tileBitmap = bitmap
                }
                val shape = ShapeDrawable(createRoundRectShape())
                // REPEAT tiles the bitmap across the width; CLAMP repeats its edge pixels
                // vertically when the shape is taller than the bitmap.
                val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                shape.paint.shader = shader
                // Carries any colour filter of the original bitmap drawable over to the new paint.
                shape.paint.colorFilter = drawable.paint.colorFilter
                // A ClipDrawable with LEFT gravity and HORIZONTAL orientation shows a part of the
                // width, measured from the left edge and set by its level from 0 to 10000.
                return if (clip) ClipDrawable(
                    shape,
                    Gravity.LEFT,
                    ClipDrawable.HORIZONTAL
                ) else shape
            }

            else -> return drawable
        }
    }

    fun tileAnimationDrawable(drawable: Drawable?): Drawable? {
        if (drawable is AnimationDrawable) {
            val count = drawable.numberOfFrames
            val animationDrawable = AnimationDrawable()
            // The one-shot flag, the frame order and each frame's duration are copied from the
            // source animation.
            animationDrawable.isOneShot = drawable.isOneShot
            for (index in 0 until count) {
                val frame = tileDrawable(drawable.getFrame(index), true)
                // Frames are tiled with clipping, and level 10000 is the full range of a
                // ClipDrawable, so each frame draws at full width.
                frame.level = 10000
                animationDrawable.addFrame(frame, drawable.getDuration(index))
            }
            animationDrawable.level = 10000
            return animationDrawable
        }
        return drawable
    }
}
