/*
 * Wraps a no-argument callback so callers can store it and invoke it later.
 */
package app.news

class ClickActionHolder(
    val clickAction: () -> Unit
) {
}
