/*
 * Clears and measures the app's internal and external cache directories, and turns a byte count
 * into a value with a unit from B to T. getCacheSize sums both directories through the recursive
 * getFolderSize and hands the total to formatSize. formatSize divides by 1024 one step at a time
 * and stops at the first unit whose value is under 1024, but only if that unit is not smaller than
 * the caller's suffix; compareSizeUnits checks that. Deletion is left to
 * FileUtils.deleteRecursively.
 */
package cn.belnorex.utils.android

import android.content.Context
import android.util.ArrayMap
import android.util.Log
import app.files.FileUtils
import java.io.File
import java.math.BigDecimal

object CacheUtil {

    @JvmStatic
    fun clearInternalCache(context: Context) : Boolean {
        return FileUtils.deleteRecursively(context.cacheDir)
    }

    @JvmStatic
    fun clearExternalCache(context: Context): Boolean {
        // A missing external cache directory counts as success, so the result is true when
        // externalCacheDir is null.
        return context.externalCacheDir?.let { externalCacheDir ->
            FileUtils.deleteRecursively(externalCacheDir)
        } ?: true

    }



    /**
     * For example, 1536 with "B" gives 1.5 K. With "M", K is skipped because it ranks below M, so
     * the result is 1536/1024/1024 rounded to one decimal, which is 0.0 M. A suffix outside B, K,
     * M, G and T throws from compareSizeUnits unless the first branch returns.
     */
    @JvmStatic
    fun formatSize(size: Long, suffix: String): FileSize {
        //先将原始数据 转成k
        var value = size.toDouble() / 1024

        // Raw bytes are kept only for a "B" suffix and a size under 1024.
        if (value < 1 && suffix == "B") {
            return FileSize(size.toDouble(), "B")
        }
        if (value / 1024.toDouble() < 1 && compareSizeUnits(
                "K",
                suffix
            ) >= 0
        ) { //<1M
            // The value goes through its string form into BigDecimal, then is rounded half up to
            // one decimal place.
            val result = BigDecimal(value.toString())
            return FileSize(
                result.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble(),
                "K"
            )
        }
        value /= 1024.toDouble() //单位到M
        if (value / 1024.toDouble() < 1 && compareSizeUnits(
                "M",
                suffix
            ) >= 0
        ) {
            val result = BigDecimal(value.toString())
            return FileSize(
                result.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble(),
                "M"
            )
        }
        value /= 1024.toDouble() //单位到G
        if (value / 1024.toDouble() < 1 && compareSizeUnits(
                "G",
                suffix
            ) >= 0
        ) {
            val result = BigDecimal(value.toString())
            return FileSize(
                result.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble(),
                "G"
            )
        }
        value /= 1024.toDouble() //单位到T
        // T is the last unit, so it returns with no range or suffix check, and 1024 T or more
        // stays in T.
        val result = BigDecimal.valueOf(value)
        return FileSize(result.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble(), "T")
    }

    class FileSize(val size: Double, val formatLevel: String)

    //结果大于0说明 comUnit 比原始单位大
    private fun compareSizeUnits(comUnit: String, orginalUint: String): Int {
        val map: ArrayMap<String, Int> = ArrayMap()
        map.put("B", 0)
        map.put("K", 1)
        map.put("M", 2)
        map.put("G", 3)
        map.put("T", 4)
        val a = map.get(comUnit)
        val b = map.get(orginalUint)
        return if (a == null || b == null) {
            throw NullPointerException("can not find this suffix unit,please check")
        } else {
            a - b //比较两个数大小
        }
    }

    @JvmStatic
    fun getCacheSize(context: Context, suffix: String): FileSize {
        // A null external cache directory adds nothing, so only the internal cache is counted.
        var size: Long = 0
        val externalCacheDir = context.externalCacheDir
        if (externalCacheDir != null) {
            size = getFolderSize(externalCacheDir)
        }
        size += getFolderSize(context.cacheDir)
        return formatSize(size, suffix)
    }

    /**
     * 计算文件夹大小单位B目录数大小 = 目录下文件件数大小 + 目录下文件夹大小
     */
    @JvmStatic
    fun getFolderSize(file: File): Long {
        // A plain file returns its length and logs its name. A directory returns the sum over its
        // children, found recursively. When listFiles returns null, the result is 0.
        var size: Long = 0
        if (file.isFile) {
            Log.d("getFolderSize", file.name)
            return file.length()
        }
        val childs = file.listFiles()
        if (childs != null) {
            for (child in childs) {
                size += getFolderSize(child)
            }
        }
        //返回目录大小
        return size
    }

}
