package app.ui.pager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container that the banner tag becomes; the banner's pages are its children.
 */
open class BaseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
