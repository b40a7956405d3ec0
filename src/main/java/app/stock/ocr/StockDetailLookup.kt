package app.stock.ocr

import cn.belnorex.data.network.repository.SearchRepository
import cn.belnorex.middleware.model.StockBasicModel
import io.reactivex.rxjava3.core.Single as z_2
import io.reactivex.rxjava3.functions.Function as o_2

object StockDetailLookup : o_2<List<String>, z_2<List<StockBasicModel>>> {
    override fun apply(list: List<String>): z_2<List<StockBasicModel>> {
        // Duplicate codes are dropped before verification. toMutableSet keeps the order in which
        // each code was first seen.
        return SearchRepository.verifyStockCodes(list.toMutableSet().toList())
            .map(StockItemMapper)
    }
}
