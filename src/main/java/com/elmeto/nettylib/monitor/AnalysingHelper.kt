/*
 * Measures round-trip times. Callers store a start timestamp per id with
 * recordPingThreadTimeStamp, then pass the id to emitId. While the collector started by
 * startRecord runs, each id's elapsed time goes into RttRecordManager, and the average RTT,
 * NetSpeedMonitor speed and ConnectRate value are logged. An atomic flag lets startRecord and
 * stopRecord toggle a single collector.
 */
package com.elmeto.nettylib.monitor

import android.util.Log
import cn.belnorex.base.component.BaseApp
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object AnalysingHelper {

    init{
        // Runs on first use of the object, so the uid is set before the collector asks for a
        // speed.
        NetSpeedMonitor.initUid(BaseApp.getInstance())
    }
    /**
     * With no replay buffer, ids emitted while nothing collects are dropped, including any emitted
     * before startRecord.
     */
    private val idFlow = MutableSharedFlow<String>()
    private val pingTimestamps: MutableMap<String, Long> = mutableMapOf()
    private class ExceptionLogger(key: CoroutineContext.Key<*>) : kotlin.coroutines.AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("Analysing_AnalysingHelper" ,"get a problem message : ${exception.message}")
        }
    }
    /**
     * SupervisorJob stops one failed coroutine from cancelling the others, and ExceptionLogger
     * only logs the failure.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + ExceptionLogger(CoroutineExceptionHandler.Key))
    private val recording = AtomicBoolean(false)
    @Volatile
    private var collectJob: Job? = null
    fun emitId(id: String) {
        scope.launch {
            idFlow.emit(id)
        }
    }

    fun recordPingThreadTimeStamp(id: String, timeStamp: Long) {
        synchronized(pingTimestamps) {
            // The first timestamp for an id is kept, and entries are never removed here.
            if (pingTimestamps[id] == null) {
                pingTimestamps[id] = timeStamp
            }else{
                Log.e("Analysing_AnalysingHelper" ,"get the same request ping")
            }
        }
    }

    fun startRecord(){
        // Only the call that flips the flag launches a collector, and repeat calls do nothing
        // until stopRecord.
        if(recording.compareAndSet(false,true)){
            collectJob = scope.launch {
                idFlow.collect { id ->
                    var startTime = synchronized(pingTimestamps) { pingTimestamps[id] } ?: return@collect
                    val currentTimestamp = System.currentTimeMillis()
                    // For example, a stamp of 1000 collected at 1250 gives 250, in ms if the
                    // caller used the same clock.
                    val rtt = currentTimestamp - startTime
                    RttRecordManager.enqueueRtt(rtt)
                    val averageRTT = RttRecordManager.getAverageRtt()
                    val currentSpeed = NetSpeedMonitor.updateSpeed()
                    val currentConnectRate = ConnectRate.getConnectRate()
                    Log.d("Analysing_AnalysingHelper" ,"averageRTT: $averageRTT current net speed ${currentSpeed} Kb/s connectRate: $currentConnectRate")
                }
            }
        }
    }
    fun stopRecord(){
        // Only the collector is cancelled; the scope stays usable for later calls.
        collectJob?.cancel()
        collectJob = null
        recording.compareAndSet(true, false)
    }
}
