/*
 * A single row with a title, a value, a display style and tips, all stored as strings.
 */
package app.model.apply

data class RowItemModel(
    val title: String,
    val value: String,
    val showStyle: String,
    val tips: String,
)
