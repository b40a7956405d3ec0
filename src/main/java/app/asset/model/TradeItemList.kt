/*
 * Wraps a list of PairValueHolder entries as one model.
 */
package app.asset.model

class TradeItemList(val itemList: List<PairValueHolder>)
