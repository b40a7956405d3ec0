/*
 * Keeps one shared spread table, first read from cached JSON in preferences and refreshed from
 * CmsRepository when the cached stamp is not from today. loadSpreadTable fills the in-memory table
 * from the cache, then fetches in the background and keeps the remote table only if its version is
 * higher. getSpreadItems turns one part's rows into SpreadItem objects and falls back to
 * SpreadCalculator when that part has no rows.
 */
package cn.belnorex.trade.service

import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.zeropocket.response.trade.SpreadTableResp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.PreferenceFacade
import kotlin.math.max

class SpreadTableManager {

    private var spreadTable: SpreadTableResp? = null

    companion object {
        @Volatile
        private var instance: SpreadTableManager? = null
        /**
         * Double-checked locking: the volatile field lets the unlocked first check see an instance
         * created by another thread.
         */
        fun getInstance(): SpreadTableManager {
            if (instance == null) synchronized(SpreadTableManager::class.java) {
                if (instance == null) instance = SpreadTableManager()
            }
            return instance!!
        }
    }

    /**
     * 比较两个版本号
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return 1 [version1] > [version2]
     *         0 [version1] == [version2]
     *         -1 [version1] < [version2]
     *         Throwable 入参格式错误
     */
    private fun compareVersions(version1: String, version2: String): Int {
        // Splits on dots and drops trailing empty pieces, so "1.2." reads as 1 and 2; a
        // non-numeric piece makes toInt throw NumberFormatException.
        val arr1 = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val arr2 = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val maxLen = max(arr1.size.toDouble(), arr2.size.toDouble()).toInt()

        // Missing parts count as 0, so "1.2" equals "1.2.0"; parts compare as numbers, so "1.10"
        // is greater than "1.9".
        for (i in 0..<maxLen) {
            val num1 = if (i < arr1.size) arr1[i].toInt() else 0
            val num2 = if (i < arr2.size) arr2[i].toInt() else 0

            if (num1 < num2) {
                return -1
            } else if (num1 > num2) {
                return 1
            }
        }
        return 0
    }

    /**
     * Only codes 01 and 03 to 06 map to table parts; any other code yields an empty list rather
     * than null, so it gets no fallback items.
     */
    private fun getPartRows(part: String): ArrayList<ArrayList<String>>? {
        return when (part) {
            "01" -> spreadTable?.spreadData?.partA
            "03" -> spreadTable?.spreadData?.partB
            "04" -> spreadTable?.spreadData?.partC
            "05" -> spreadTable?.spreadData?.partD
            "06" -> spreadTable?.spreadData?.partE
            else -> ArrayList()
        }
    }

    fun getSpreadItems(part: String): ArrayList<SpreadItem> {
        val ret = ArrayList<SpreadItem>()
        // Rows without exactly three cells are skipped; the SpreadCalculator fallback runs only
        // when the part's rows are null, not when they are empty.
        getPartRows(part)?.let {
            it.forEach { row ->
                if (row.size == 3) {
                    ret.add(
                        SpreadItem(
                            from = row[0], to = row[1], spread = row[2]
                        )
                    )
                }
            }
        } ?: ret.addAll(SpreadCalculator.getSpreadTable(part))
        return ret
    }

    fun loadSpreadTable() {
        val oldSpreadStr = PreferenceFacade.getStringWithSuffix("key_spread_tables", "")
        spreadTable = JsonUtils.fromJson(oldSpreadStr, SpreadTableResp::class.java)
        val currentTime = System.currentTimeMillis()
        // Fetches only when the stored update time is not on the same day as now; a missing table
        // or update time is passed as 0.
        if (!DateUtils.isSameDay(spreadTable?.updateTime ?: 0, currentTime)) {
            val handler = SpreadExceptionHandler(CoroutineExceptionHandler)
            CoroutineScope(Dispatchers.IO).launch(handler) {
                val newSpreadTable = CmsRepository.getSpreadTable()
                val newVersion = newSpreadTable?.version ?: ""
                val oldVersion = spreadTable?.version ?: ""
                // The remote table replaces the current one only if its version is strictly higher
                // and it carries spread data; a non-numeric version piece throws here, the handler
                // logs it and nothing is saved.
                if (compareVersions(newVersion, oldVersion) > 0 && newSpreadTable?.spreadData != null) {
                    spreadTable = newSpreadTable
                }
                // The time is stamped even when the remote table was rejected, so a later load on
                // the same day skips the fetch; with no table at all nothing is stamped.
                spreadTable?.updateTime = currentTime
                val saveSpreadTable = JsonUtils.toJson(spreadTable)
                PreferenceFacade.putStringWithSuffix("key_spread_tables", "", saveSpreadTable)
            }
        }
    }
}
