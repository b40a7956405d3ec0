/*
 * Keeps a sliding window of the last three RTT samples and averages them.
 */
package com.elmeto.nettylib.monitor

import android.util.Log
import java.util.LinkedList

object RttRecordManager{
    private val rttQueue = LinkedList<Long>()
    private var lastRtt = 0L
    @Synchronized
    fun enqueueRtt(rtt: Long){
        if(rttQueue.size==3){
            rttQueue.removeFirst()
        }
        rttQueue.addLast(rtt)
        lastRtt = rtt
        Log.d("Analysing_RTTRecordManager","enqueueRTT $rtt")
    }
    fun getAverageRtt(): Long {
        // Returns 0 until three samples exist; for example, 100, 200 and 400 average to 233 after
        // truncation.
        if(rttQueue.size<3){
            return 0
        }
        return rttQueue.average().toLong()
    }
}
