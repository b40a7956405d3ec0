/*
 * Describes one display item: title resource, value color, optional span size and extra title, and
 * value text built from a Context.
 */
package app.ui.item

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

class InfoItem(@StringRes val titleRes: Int, @ColorInt val valueColor: Int, val itemSpanSize: Int = 0, val titleExtra: String? = null, val valueGetter: (Context) -> String)
