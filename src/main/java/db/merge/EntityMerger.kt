/*
 * Combines a stored database entity with a newly fetched one of the same type and returns the row
 * to keep. Every merge takes key, status and time fields from the new entity. The two search
 * merges first merge their nested fund or stock part through the matching merge above. Name fields
 * and the connect flag are the only places where the old entity is read. The brand search and fund
 * info merges return the new entity as it is.
 */
package db.merge

import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.data.db.entity.fund.FundInfoDbEntity
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity
import cn.belnorex.data.db.entity.stock.StockBasicDbEntity
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.data.db.entity.watchlist.FundBasicDbEntity

object EntityMerger {

    /**
     * Returns the new entity unchanged, and nothing from oldEntity is read.
     */
    fun mergeBrandSearch(oldEntity: BrandSearchDbEntity, newEntity: BrandSearchDbEntity): BrandSearchDbEntity {
        return newEntity
    }

    /**
     * Works like mergeBrandSearch: the new fund info replaces the old one outright, and
     * mergeFundSearch gets the same result for its nested part.
     */
    fun mergeFundInfo(oldEntity: FundInfoDbEntity, newEntity: FundInfoDbEntity): FundInfoDbEntity {
        return newEntity
    }


    /**
     * Identity fields (isin, productId, currency, market) come from the new entity. Each name is
     * passed to SpanUtils.nonEmptyOrDefault with the new value first and the old value second.
     */
    fun mergeFundBasic(oldEntity: FundBasicDbEntity, newEntity: FundBasicDbEntity): FundBasicDbEntity {
        return FundBasicDbEntity(
            isin = newEntity.isin,
            productId = newEntity.productId,
            currency = newEntity.currency,
            market = newEntity.market,
            chineseName = SpanUtils.nonEmptyOrDefault(newEntity.chineseName, oldEntity.chineseName),
            traditionalName = SpanUtils.nonEmptyOrDefault(newEntity.traditionalName, oldEntity.traditionalName),
            englishName = SpanUtils.nonEmptyOrDefault(newEntity.englishName, oldEntity.englishName)
        )
    }

    /**
     * The nested fund info goes through mergeFundInfo, so it ends up being the new one, and
     * updateTime is always the new entity's.
     */
    fun mergeFundSearch(oldEntity: FundSearchDbEntity, newEntity: FundSearchDbEntity): FundSearchDbEntity {
        val mergeFundInfo = mergeFundInfo(oldEntity.fundInfo, newEntity.fundInfo)
        return FundSearchDbEntity(
            fundInfo = mergeFundInfo,
            updateTime = newEntity.updateTime
        )
    }


    /**
     * Follows the same pattern as mergeFundBasic for stocks. Market code, stock code and stock
     * type come from the new entity, and each name goes through SpanUtils.nonEmptyOrDefault with
     * the new value first.
     */
    fun mergeStockBasic(oldEntity: StockBasicDbEntity, newEntity: StockBasicDbEntity): StockBasicDbEntity {
        return StockBasicDbEntity(
            marketCode = newEntity.marketCode,
            stockCode = newEntity.stockCode,
            stockType = newEntity.stockType,
            chineseName = SpanUtils.nonEmptyOrDefault(newEntity.chineseName, oldEntity.chineseName),
            traditionalName = SpanUtils.nonEmptyOrDefault(newEntity.traditionalName, oldEntity.traditionalName),
            englishName = SpanUtils.nonEmptyOrDefault(newEntity.englishName, oldEntity.englishName)
        )
    }

    /**
     * The nested stock basic is merged by mergeStockBasic, and stockStatus and updateTime come
     * from the new entity. A null hsgConnectFlag in the new entity keeps the old flag, so a new
     * null and an old true give true.
     */
    fun mergeStockSearch(oldEntity: StockSearchDbEntity, newEntity: StockSearchDbEntity): StockSearchDbEntity {
        val stockBasicMerge = mergeStockBasic(oldEntity.stockBasicDbEntity, newEntity.stockBasicDbEntity)
        return StockSearchDbEntity(
            stockBasicDbEntity = stockBasicMerge,
            stockStatus = newEntity.stockStatus,
            hsgConnectFlag = newEntity.hsgConnectFlag ?: oldEntity.hsgConnectFlag,
            updateTime = newEntity.updateTime
        )
    }
}
