/*
 * Carries a single immutable title string for a list entry.
 */
package app.stock.remind

class TitleInfo(val title: String)
