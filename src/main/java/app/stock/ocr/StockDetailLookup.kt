/*
 * Turns a list of recognised stock codes into stock models. Duplicates are dropped through a set
 * that keeps first-seen order, the remaining codes are checked by
 * SearchRepository.verifyStockCodes, and the response is mapped by StockItemMapper.
 */
package app.stock.ocr

import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.middleware.model.StockBasicModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object StockDetailLookup : Function<List<String>, Single<List<StockBasicModel>>> {
    override fun apply(list: List<String>): Single<List<StockBasicModel>> {
        return SearchRepository.verifyStockCodes(list.toMutableSet().toList())
            .map(StockItemMapper)
    }
}
