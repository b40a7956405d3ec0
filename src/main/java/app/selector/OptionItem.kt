/*
 * Selector row: text, optional subtext, current-selection flag and a nullable typed payload.
 */
package app.selector

class OptionItem<T>(
    val optionText: String,
    val optionSubText: String?,
    val isCurrentSelector: Boolean,
    val optionData: T?,
)
