/*
 * Pairs a string resource id and a key with a mutable isCheck flag.
 */
package market.model

import androidx.annotation.StringRes

class CheckItem(@StringRes val textRes: Int, val key: String, var isCheck: Boolean)
