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
    val flagged: Boolean = false,
) {

    companion object {

        /** The entry of the given type code, named by its own string and drawn with its own icon. */
        @JvmStatic
        @JvmOverloads
        fun createEntryByType(context: Context, type: Int, flagged: Boolean = false): MenuEntry {
            return MenuEntry(type, R.drawable.menu_entry_icon, context.getString(R.string.menu_entry_name, type), flagged = flagged)
        }

        /** The entry of the given type code, carrying the caller's flag. */
        @JvmStatic
        fun createFlaggedEntry(context: Context, type: Int, flagged: Boolean = true): MenuEntry = createEntryByType(context, type, flagged)

        @JvmStatic
        fun create(context: Context, type: Int): MenuEntry = createEntryByType(context, type)
    }
}
