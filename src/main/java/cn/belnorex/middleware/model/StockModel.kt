/*
 * Stock entry parsed by Gson, where the JSON key updown fills changeRatio.
 */
package cn.belnorex.middleware.model

import cn.belnorex.middleware.helper.StockUtils

import com.google.gson.annotations.SerializedName

class StockModel(
	val stockCode: String,
	@SerializedName("updown")
	val changeRatio: String,
	val marketCode: String,
	val stockName: String,
	val stockType: String,
	val isZht: Boolean = true
) {
	/**
	 * When StockUtils.isSZMarket accepts the market code, the result is isZht; for any other
	 * market it is true.
	 */
	fun isSupportTarget() = when {
		StockUtils.isSZMarket(marketCode) -> {
			(isZht)
		}
		else -> true
	}
}
