/*
 * Holds resource IDs for a dialog's title, content and background; only the content string has no
 * default.
 */
package market.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.res2.ColorRes2
import app.res2.StringIds

class DialogTextStyle(
    @StringRes val titleRes: Int = StringIds.dialogDefaultTitle, @StringRes val contentRes: Int,
    @ColorRes val bgColorRes: Int = ColorRes2.dialogDefaultBackground
)
