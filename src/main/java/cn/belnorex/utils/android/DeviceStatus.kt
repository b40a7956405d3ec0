/*
 * Reads battery, RAM and storage figures as display strings, and runs Runnables on the main
 * thread. Memory and storage byte counts are formatted with Formatter.formatFileSize for the
 * context. The storage methods return "-1" when there is no external files directory.
 * runOnMainThread runs work at once when called on the main looper's thread; otherwise it posts
 * the work through one Handler shared by all callers and created lazily.
 */
package cn.belnorex.utils.android

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.text.format.Formatter

object DeviceStatus {
    fun getBatteryLevel(context: Context): String  {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The capacity property is the charge as a whole percentage, returned as a bare number
        // with no "%".
        val data = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        return data.toString()
    }


    fun getMemorySize(context: Context): Pair<String, String> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalSize: Long = memoryInfo.totalMem
        val freeSize: Long = memoryInfo.availMem
        val formattedTotalSize = Formatter.formatFileSize(context, totalSize) //格式化返回值
        val formattedFreeSize = Formatter.formatFileSize(context, freeSize)
        return Pair(formattedTotalSize, formattedFreeSize)
    }

    fun getAvailableStorage(context: Context): String {
        // getExternalFilesDir(null) can be null, for example when shared storage is not mounted,
        // which leads to the "-1" return.
        val externalFilesDir = context.getExternalFilesDir(null)
        externalFilesDir?.let {
            val stat = StatFs(it.absolutePath)
            val availableBlocks = stat.availableBlocksLong
            // Available blocks times block size gives the bytes open to the app on that volume.
            val size: Long = availableBlocks * stat.blockSizeLong //需要格式化的
            return Formatter.formatFileSize(context, size)
        }
        return "-1"
    }

    fun getTotalStorage(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir(null)
        externalFilesDir?.let {
            val stat = StatFs(it.absolutePath)
            val blockCount = stat.blockCountLong
            // Total blocks times block size gives the volume's full capacity in bytes.
            val size: Long = blockCount * stat.blockSizeLong //需要格式化的
            return Formatter.formatFileSize(context, size)
        }
        return "-1"
    }

    fun isMainThread(): Boolean {
        val mainLooper = Looper.getMainLooper()
        return mainLooper.thread === Thread.currentThread()
    }

    /**
     * Volatile, so a Handler created on one thread is seen by the others without taking the lock.
     */
    @Volatile private var mainHandler: Handler? = null

    fun postToMainThread(runnable: Runnable) {
        if (mainHandler == null) {
            // Double-checked locking on the class object makes sure only one Handler is ever
            // created, even when threads race.
            synchronized(this.javaClass) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        mainHandler?.post(runnable)
    }

    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the work runs at once. From other threads it is queued and runs
        // later, so the caller does not wait.
        if (isMainThread()) {
            runnable.run()
        } else {
            postToMainThread(runnable)
        }
    }

}
