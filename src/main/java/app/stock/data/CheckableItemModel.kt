/*
 * Selectable item: title, type key and a mutable checked flag.
 */
package app.stock.data

class CheckableItemModel(
        var title: String,
        var type: String,
        var isCheck: Boolean
)
