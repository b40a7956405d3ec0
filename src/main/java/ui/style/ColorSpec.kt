package ui.style

import androidx.annotation.ColorRes

/**
 * A color resource paired with a size in dp.
 */
class ColorSpec(@ColorRes val colorRes: Int, val size: Float)
