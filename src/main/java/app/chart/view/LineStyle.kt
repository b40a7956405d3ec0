package app.chart.view

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Colours one legend entry in its line's colour. length is the width of the entry's line marker.
 */
class LineStyle(@ColorInt color: Int, val length: Int) : ForegroundColorSpan(color)
