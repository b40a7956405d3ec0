/*
 * Logs a successful stock search record query with the number of records returned.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.logger.Logs

internal fun logStockSearchRecordSuccess(records: List<StockSearchDbEntity>) {
    Logs.wtf("query all stock search record success, size = ${records.size}")
}
