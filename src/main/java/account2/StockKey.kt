/*
 * Pairs a market code with a stock code; compared by identity, not contents.
 */
package account2

class StockKey(val marketCode: String, val stockCode: String)
