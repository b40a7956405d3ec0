/*
 * Describes a column header; by default not sortable, sortType 1, no sort listener.
 */
package market.model

import androidx.annotation.StringRes

class SortableColumn(@StringRes val titleRes: Int, val isSortable: Boolean = false,
                     val sortType: Int = 1, val sortListener: ((sortType: Int) -> Unit)? = null)
