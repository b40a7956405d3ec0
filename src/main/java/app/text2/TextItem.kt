package app.text2

/**
 * The view type for displaying plain text.
 */
class TextItem(val text: String)
