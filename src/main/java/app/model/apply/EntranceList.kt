/*
 * Wraps a list of entrance items, defaulting to an empty read-only list when none is given.
 */
package app.model.apply

class EntranceList(
    val entrances: List<RecordEntranceItem> = listOf(),
)
