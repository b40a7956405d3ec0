/*
 * Pairs a drawable with the horizontal gaps DrawableListSpan puts around it.
 */
package app.text.span

import android.graphics.drawable.Drawable

internal class PaddedDrawable(val drawable: Drawable, val leftPadding: Float, val rightPadding: Float)
