/*
 * Describes a tab by an Int name, a tag and a drawable resource icon.
 */
package market.model

import androidx.annotation.DrawableRes

class TabEntry(val entryName: Int, val tag: String, @DrawableRes val entryIcon: Int)
