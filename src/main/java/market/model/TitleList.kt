/*
 * Wraps a list of title strings in one holder.
 */
package market.model

class TitleList(val titles: List<String>)
