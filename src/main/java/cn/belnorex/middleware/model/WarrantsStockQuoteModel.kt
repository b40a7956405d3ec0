/*
 * Carries one stock's quote values as preformatted strings, together with an integer colour type.
 */
package cn.belnorex.middleware.model

class WarrantsStockQuoteModel(val stockCode:String,val stockPrice:String,val stockProfit:String,val profitRatio:String,
   val stockName:String,val englishName:String,val colorType:Int) {

}
