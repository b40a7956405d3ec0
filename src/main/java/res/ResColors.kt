package res

import cn.belnorex.supery.R

/** Resources of the trade screens, one per R.color of the same name. */
object ResColors {
    @JvmField val default = R.color.resColorsDefault
    @JvmField val default_text = R.color.default_text
}
