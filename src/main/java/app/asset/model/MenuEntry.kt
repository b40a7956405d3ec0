package app.asset.model

import android.content.Context
import androidx.annotation.DrawableRes
import cn.belnorex.supery.R

/**
 * One function entry of the trade tab grids: an icon, a name, an optional badge and what a click does.
 */
class MenuEntry(
    val entryType: Int,
    @DrawableRes val iconRes: Int,
    val entryName: String,
    var showRedDot: Boolean = false,
    var showCount: Int = 0,
    val clickAction: ((Context) -> Unit)? = null,
) {

    companion object {

        /** The entry of the given type code, named by its own string and drawn with its own icon. */
        @JvmStatic
        fun createEntryByType(context: Context, type: Int): MenuEntry {
            return MenuEntry(type, R.drawable.menu_entry_icon, context.getString(R.string.menu_entry_name, type))
        }

        @JvmStatic
        fun create(context: Context, type: Int): MenuEntry = createEntryByType(context, type)
    }
}
