/*
 * Describes a section heading by string resource id, top margin and watchlist flag.
 */
package search

import androidx.annotation.StringRes

class SectionTitleModel(
    @StringRes val titleRes: Int,
    val marginTop: Float,
    val isInWatchlistTitle: Boolean
)
