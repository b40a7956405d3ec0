/*
 * Identifies a security by market and stock code; equals and hashCode use only those two fields,
 * so the names and the stock type never affect equality.
 */
package cn.belnorex.middleware.model

class StockBasicModel(
	val marketCode: String,
	val stockCode: String,
	val stockType: String,
	val chineseName: String,
	val traditionalName: String,
	val englishName: String
){

	/**
	 * Plain concatenation with no separator, so market "A" and code "123" give "A123".
	 */
	val stockMark = marketCode + stockCode

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as StockBasicModel

		if (marketCode != other.marketCode) return false
		if (stockCode != other.stockCode) return false

		return true
	}

	override fun hashCode(): Int {
		var result = marketCode.hashCode()
		result = 31 * result + stockCode.hashCode()
		return result
	}


}
