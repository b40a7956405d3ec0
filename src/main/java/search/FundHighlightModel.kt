/*
 * Holds a fund's name and isin with the keywords matched in it.
 */
package search

class FundHighlightModel(
    val name: String,
    val isin: String,
    val matchedKeywords: List<String>,
) {


}
