/*
 * Converts stock records between three forms: the in-app StockInfo, the stored
 * StockSearchDbEntity, and the network search item StockSearchItem. Both conversions into
 * StockInfo pick the display name by passing the Chinese, traditional and English names to
 * LocaleNameResolver.pickLocalizedName, in that order. Both also attach a one-element tag list
 * holding the market icon for the record's market code.
 */
package cn.belnorex.trade.business

import app.asset.model.StockInfo
import cn.belnorex.data.db.entity.stock.StockBasicDbEntity
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.data.network.zeropocket.response.search.StockSearchItem
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.MarketIconHelper
import java.util.concurrent.TimeUnit

/**
 * The conversion from the database turns null names and a null status into empty strings, and a
 * null connect flag into 0, so StockInfo never gets nulls there. The conversion from a search item
 * turns the numeric type and status into strings through templates and always sets the connect
 * flag to 0. The database row's stamp is milliseconds scaled to nanoseconds, so a clock reading of
 * 1_000 ms is stored as 1_000_000_000.
 */
internal object TradeStockMapper {

    /**
     * StockInfo -> StockSearchDbEntity
     */
    fun StockInfo.toSearchDbEntity() = StockSearchDbEntity(
        StockBasicDbEntity(
            marketCode,
            stockCode,
            stockType,
            chineseName,
            traditionalName,
            englishName
        ).apply {
            // isZht is set after construction. The label is needed because inside apply, this
            // means the new entity. The row's stamp is wall-clock time in nanoseconds, so rows
            // stay ordered across reboots.
            isZht = this@toSearchDbEntity.isZht
        },
        stockStatus,
        hsgConnectFlag,
        TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    )

    /**
     * StockSearchDbEntity -> StockInfo
     */
    fun StockSearchDbEntity.fromDbEntity() = StockInfo(
        marketCode = stockBasicDbEntity.marketCode,
        stockCode = stockBasicDbEntity.stockCode,
        stockType = stockBasicDbEntity.stockType,
        stockName = LocaleNameResolver.pickLocalizedName(
            stockBasicDbEntity.chineseName.orEmpty(),
            stockBasicDbEntity.traditionalName.orEmpty(),
            stockBasicDbEntity.englishName.orEmpty()
        ),
        chineseName = stockBasicDbEntity.chineseName.orEmpty(),
        traditionalName = stockBasicDbEntity.traditionalName.orEmpty(),
        englishName = stockBasicDbEntity.englishName.orEmpty(),
        stockStatus = stockStatus.orEmpty(),
        hsgConnectFlag = hsgConnectFlag ?: 0,
        tags = listOf(MarketIconHelper.getMarketIcon(stockBasicDbEntity.marketCode)),
        zht = stockBasicDbEntity.isZht
    )

    /**
     * StockSearchItem -> StockInfo
     */
    fun StockSearchItem.fromSearchItem() = StockInfo(
        marketCode = secuMarket,
        stockCode = id,
        stockType = "$secStype",
        stockName = LocaleNameResolver.pickLocalizedName(
            name,
            trdChnName,
            engName
        ),
        chineseName = name,
        traditionalName = trdChnName,
        englishName = engName,
        stockStatus = "$status",
        hsgConnectFlag = 0,
        zht = isZht,
        tags = listOf(MarketIconHelper.getMarketIcon(secuMarket))
    )


}
