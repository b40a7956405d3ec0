/*
 * Pairs an optional string resource id with optional literal text; either may be null.
 */
package model.info

import androidx.annotation.StringRes

class ResourceText(@StringRes val titleResId: Int?, val text: String? = null)
