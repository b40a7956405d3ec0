/*
 * Remembers which resource ids a TextView's text colour, hint colour and compound drawables came
 * from, and sets them on the view again from SkinCompatResources each time applySkin runs.
 * loadFromAttributes reads the ids from XML and applies them once. The update methods store ids
 * that are set later in code and apply them at once, so a later skin change repeats the latest
 * choice. Colour ids that fail checkResourceId are not applied. A failed drawable side becomes no
 * drawable when another side is set.
 */
package app.skin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cn.belnorex.skin.content.res.SkinCompatResources

/**
 * Skin helper of a TextView: keeps the ids of its text colours, text appearance and compound
 * drawables, and sets them again from the current skin in applySkin.
 */
open class SkinTextHelper(private val view: TextView) : SkinCompatHelper() {

    companion object {
        /**
         * Each index into the styled array is found by attribute in a sorted copy, so the order of
         * this list does not matter.
         */
        private val TEXT_ATTRS = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.drawableLeft,
            android.R.attr.drawableTop,
            android.R.attr.drawableRight,
            android.R.attr.drawableBottom,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd
        )
        /**
         * These are read from a text appearance style: index 0 is the text colour and index 1 is
         * the hint colour. textColor comes before textColorHint in attribute id order, as
         * obtainStyledAttributes needs.
         */
        private val APPEARANCE_ATTRS = intArrayOf(android.R.attr.textColor, android.R.attr.textColorHint)

        @JvmStatic
        fun create(view: TextView): SkinTextHelper = SkinTextHelper(view)
    }

    /**
     * A value of 0 means not set or not skinnable; applyTextColors overwrites these fields with
     * the checked id.
     */
    private var textColorResId = INVALID_ID
    private var textColorHintResId = INVALID_ID
    /**
     * Left/right and start/end are stored apart; applyDrawables uses start/end when either of them
     * is set.
     */
    private var drawableLeftResId = INVALID_ID
    private var drawableTopResId = INVALID_ID
    private var drawableRightResId = INVALID_ID
    private var drawableBottomResId = INVALID_ID
    private var drawableStartResId = INVALID_ID
    private var drawableEndResId = INVALID_ID

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val context = view.context
        // TEXT_ATTRS is sorted by attribute id, as obtainStyledAttributes requires.
        val sorted = TEXT_ATTRS.sortedArray()
        // A sorted copy is needed because obtainStyledAttributes reads the attribute array in
        // ascending order. A defStyleRes of 0 means only the default style attribute supplies
        // defaults.
        val a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0)
        try {
            // indexOf finds each attribute's slot in the sorted copy; an attribute set nowhere
            // gives INVALID_ID.
            fun id(attr: Int) = a.getResourceId(sorted.indexOf(attr), INVALID_ID)
            // The appearance is read first so that a textColor or textColorHint set on the view
            // itself replaces its colours. For example, an appearance giving colour A plus
            // textColor B leaves B.
            id(android.R.attr.textAppearance).takeIf { it != INVALID_ID }?.let { readTextAppearance(context, it) }
            id(android.R.attr.textColor).takeIf { it != INVALID_ID }?.let { textColorResId = it }
            id(android.R.attr.textColorHint).takeIf { it != INVALID_ID }?.let { textColorHintResId = it }
            // Drawable ids are assigned even when they are 0, so an absent side stays cleared.
            drawableLeftResId = id(android.R.attr.drawableLeft)
            drawableTopResId = id(android.R.attr.drawableTop)
            drawableRightResId = id(android.R.attr.drawableRight)
            drawableBottomResId = id(android.R.attr.drawableBottom)
            drawableStartResId = id(android.R.attr.drawableStart)
            drawableEndResId = id(android.R.attr.drawableEnd)
        } finally {
            // Recycled in finally so the array is released even if reading throws.
            a.recycle()
        }
        // Applied right away so that a view inflated while a skin is loaded starts with that
        // skin's resources.
        applySkin()
    }

    private fun readTextAppearance(context: Context, resId: Int) {
        val a = context.obtainStyledAttributes(resId, APPEARANCE_ATTRS)
        try {
            a.getResourceId(0, INVALID_ID).takeIf { it != INVALID_ID }?.let { textColorResId = it }
            a.getResourceId(1, INVALID_ID).takeIf { it != INVALID_ID }?.let { textColorHintResId = it }
        } finally {
            a.recycle()
        }
    }

    fun applySkin() {
        applyTextColors()
        applyDrawables()
    }

    private fun applyTextColors() {
        val context = view.context
        // The checked id is written back. A framework id, whose top byte is 0x01, becomes
        // INVALID_ID and is skipped now and on every later skin; an app id with top byte 0x7f is
        // kept.
        textColorResId = resolveResId(textColorResId)
        if (textColorResId != INVALID_ID) {
            // A null colour list from the skin leaves the current colour on the view.
            SkinCompatResources.getColorStateList(context, textColorResId)?.let { view.setTextColor(it) }
        }
        textColorHintResId = resolveResId(textColorHintResId)
        if (textColorHintResId != INVALID_ID) {
            SkinCompatResources.getColorStateList(context, textColorHintResId)?.let { view.setHintTextColor(it) }
        }
    }

    /** Sets the compound drawables again; start/end win over left/right when given. */
    fun applyDrawables() {
        val context = view.context
        // Each side resolves on its own; an invalid id gives null, which removes that side's
        // drawable.
        fun drawable(id: Int) = resolveResId(id).takeIf { it != INVALID_ID }?.let { SkinCompatResources.getDrawable(context, it) }
        // In the relative branch, top and bottom are shared, so start/end plus a top id sets all
        // three.
        if (drawableStartResId != INVALID_ID || drawableEndResId != INVALID_ID) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable(drawableStartResId), drawable(drawableTopResId),
                drawable(drawableEndResId), drawable(drawableBottomResId)
            )
        } else if (drawableLeftResId != INVALID_ID || drawableTopResId != INVALID_ID ||
            drawableRightResId != INVALID_ID || drawableBottomResId != INVALID_ID
        ) {
            // Reached only when start and end are unset. When every id is INVALID_ID, neither
            // branch runs and the view keeps its drawables.
            view.setCompoundDrawablesWithIntrinsicBounds(
                drawable(drawableLeftResId), drawable(drawableTopResId),
                drawable(drawableRightResId), drawable(drawableBottomResId)
            )
        }
    }

    /**
     * These aliases re-apply the stored ids. The ones that take four ids store them first through
     * the update methods.
     */
    fun applyRelativeDrawables() = applyDrawables()

    fun applyCompoundDrawables() = applyDrawables()

    fun applyCompoundDrawablesRelative() = applyDrawables()

    fun applyDrawables(left: Int, top: Int, right: Int, bottom: Int) = updateCompoundDrawables(left, top, right, bottom)

    fun applyRelativeDrawables(start: Int, top: Int, end: Int, bottom: Int) =
        updateCompoundDrawablesRelative(start, top, end, bottom)

    fun applyCompoundDrawables(left: Int, top: Int, right: Int, bottom: Int) = updateCompoundDrawables(left, top, right, bottom)

    fun applyCompoundDrawablesRelative(start: Int, top: Int, end: Int, bottom: Int) =
        updateCompoundDrawablesRelative(start, top, end, bottom)

    /** Records the text appearance set on the view and applies its colours for the skin. */
    fun updateTextAppearance(context: Context, resId: Int) {
        // Both colours are cleared first, so a new appearance without a hint colour does not bring
        // back the old hint on the next skin change.
        textColorResId = INVALID_ID
        textColorHintResId = INVALID_ID
        readTextAppearance(context, resId)
        applyTextColors()
    }

    fun setTextAppearance(context: Context, resId: Int) = updateTextAppearance(context, resId)

    fun applyTextAppearance(context: Context, resId: Int) = updateTextAppearance(context, resId)

    fun updateCompoundDrawables(left: Int, top: Int, right: Int, bottom: Int) {
        // Start and end are cleared so applyDrawables takes the left/right branch; a stored start
        // would otherwise win.
        drawableStartResId = INVALID_ID
        drawableEndResId = INVALID_ID
        // Each id passes checkResourceId before it is stored. For example, a framework drawable id
        // becomes INVALID_ID, and that side is set to null.
        drawableLeftResId = checkResourceId(left)
        drawableTopResId = checkResourceId(top)
        drawableRightResId = checkResourceId(right)
        drawableBottomResId = checkResourceId(bottom)
        applyDrawables()
    }

    fun updateCompoundDrawablesRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // Left and right are cleared so only the relative ids stay stored. With start and end both
        // 0, the left/right branch then sets only top and bottom.
        drawableLeftResId = INVALID_ID
        drawableRightResId = INVALID_ID
        drawableStartResId = checkResourceId(start)
        drawableTopResId = checkResourceId(top)
        drawableEndResId = checkResourceId(end)
        drawableBottomResId = checkResourceId(bottom)
        applyDrawables()
    }

    fun updateDrawables(left: Int, top: Int, right: Int, bottom: Int) = updateCompoundDrawables(left, top, right, bottom)

    fun updateRelativeDrawables(start: Int, top: Int, end: Int, bottom: Int) =
        updateCompoundDrawablesRelative(start, top, end, bottom)

    fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) =
        updateCompoundDrawables(left, top, right, bottom)

    fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Int, top: Int, end: Int, bottom: Int) =
        updateCompoundDrawablesRelative(start, top, end, bottom)
}
