/*
 * Holds one page of mixed-type results alongside the reported total count.
 */
package search

class SearchResultPage(val totalCount: Int, val resultList: List<Any>)
