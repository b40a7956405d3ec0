/*
 * Broker row: background color plus mutable trade code and name text.
 */
package app.stock.data

class BrokerItemModel(val bgColor: Int, var tradeCodeText: String, var tradeNameText: String)
