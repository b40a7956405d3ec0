/*
 * Pairs a section's column titles with its ValueRow data rows.
 */
package market.model

class Section(val titles: List<String>, val datas: List<ValueRow>)
