/*
 * Logs a failed stock search record query at error level, with the error.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.logger.Logs

internal fun logStockSearchRecordFailure(error: Throwable) {
    Logs.error("query all stock search record failed, error = $error")
}
