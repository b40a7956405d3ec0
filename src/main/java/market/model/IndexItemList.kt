/*
 * Holds index rows, each an IndexWithMiniKModel, as one list.
 */
package market.model

class IndexItemList(val indexItems: List<IndexWithMiniKModel>)
