/*
 * Estimates receive speed by diffing a byte counter between successive updateSpeed calls. initUid
 * must run first, because it sets the uid that getRxBytes checks.
 */
package com.elmeto.nettylib.monitor

import android.app.Application
import android.net.TrafficStats

object NetSpeedMonitor {
    private val tag = "Analysing_NetSpeed"
    private var uid: Int = 0
    private var lastRxBytes: Long = 0
    private var lastTimestamp: Long = 0
    private var currentSpeed: Long = 0

    fun updateSpeed(): Long {
        val currentRxBytes = getRxBytes(uid)
        val currentTimestamp = System.currentTimeMillis()
        val elapsed = currentTimestamp - lastTimestamp
        // Two calls in the same millisecond would divide by zero, so the previous speed is
        // returned instead.
        if (elapsed == 0L) return currentSpeed
        // With the counter in KB and time in ms, 512 KB over 2000 ms gives 256 KB/s. The first
        // call measures from timestamp 0.
        val speed = (currentRxBytes - lastRxBytes) * 1000 / elapsed
        lastTimestamp = currentTimestamp
        lastRxBytes = currentRxBytes
        currentSpeed = speed
        return speed
    }
    fun getRxBytes(uid: Int): Long {
        return if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED.toLong()) {
            0
        } else TrafficStats.getTotalRxBytes() / 1024 //单位K
    }
    fun initUid(application: Application) {
        val packageManager = application.packageManager
        if (packageManager != null) {
            val packageInfo = packageManager.getApplicationInfo(application.packageName,0)
            uid = packageInfo.uid
        }

    }
}
