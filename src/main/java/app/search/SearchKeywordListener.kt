/*
 * Callback that receives the keyword string each time a keyword search is triggered.
 */
package app.search

interface SearchKeywordListener {

    fun onKeywordSearch(keyword: String)

}
