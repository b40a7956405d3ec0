/*
 * Pairs button text with an optional action; data-class equality compares both.
 */
package app.asset.model

data class ButtonItemModel(
    val content: String,
    val clickAction: (() -> Unit)?
)
