/*
 * Keeps a candle list's indicators up to date. The value, size and added-item notifications each
 * launch a coroutine that recomputes every indicator over the affected index range on
 * Dispatchers.Default, then forward the notification to the superclass on the main dispatcher.
 * Indicators are built once at construction from theme type codes and kept in a concurrent map
 * keyed by code. configs holds each indicator's recorded name, so compareCaculatorConfig can
 * recompute only indicators that are new or whose name changed after refresh. Exceptions in
 * launched coroutines are logged by ExceptionHandler, and the SupervisorJob keeps one failed child
 * from cancelling the rest.
 */
package com.jalravex.chart.model

import android.util.Log
import chart.indicator2.ThemeHolder
import indicator2.AmoMaIndicator
import indicator2.BollIndicator
import indicator2.BrarIndicator
import indicator2.CciIndicator
import indicator2.CrIndicator
import indicator2.DmaIndicator
import indicator2.DmiIndicator
import indicator2.EmaIndicator
import indicator2.Indicator
import indicator2.KdjIndicator
import indicator2.KlineEmaIndicator
import indicator2.MacdIndicator
import indicator2.ObvIndicator
import indicator2.RsiIndicator2
import indicator2.SarIndicator
import indicator2.VolmaIndicator
import indicator2.VrIndicator
import indicator2.WrIndicator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

internal class KlineChartObservable : ChartDataList<CandleItem>(), CoroutineScope {
    /**
     * SupervisorJob lets a failed calculation end on its own without cancelling the scope, so
     * later notifications can still launch work.
     */
    private val scope = CoroutineScope(SupervisorJob() + ExceptionHandler())
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Despite its name this is the logging exception handler, added as context to the outer
     * calculation launch.
     */
    private val dispatcher = ExceptionHandler()

    private val indicators: ConcurrentHashMap<Int, Indicator<*>> = ConcurrentHashMap()
    /**
     * Maps an indicator code to the name recorded for it, which compareCaculatorConfig compares
     * against getName() after refresh.
     */
    private val configs: ConcurrentHashMap<Int, String> = ConcurrentHashMap()


    init {
        initCalculators()
    }

    /**
     * Recomputes each calculator from start to end plus its compensation, and calls action only
     * after every calculator has finished; withContext returns once the launched children
     * complete.
     */
    private suspend fun calculate(
        start: Int,
        end: Int,
        calculators: Collection<Indicator<*>>,
        action: (() -> Unit)?
    ): Unit =
        withContext(Dispatchers.Default) {
            // A rendezvous channel: each calculator's coroutine suspends on send until the
            // counting loop below receives it, so the receive count equals calculators.size.
            val mChannel = Channel<Indicator<*>>()
            val startTime = System.currentTimeMillis()
            synchronized(items) {
                launch(dispatcher) {
                    // On an empty list nothing is computed and action is never called, so the
                    // superclass notification is not forwarded.
                    if (items.isEmpty()) return@launch
                    Log.d(
                        "KlineChartObservable",
                        "  ------------------- start  preCaculate start : $start  end $end  thread : ${Thread.currentThread().name} -------------------"
                    )

                    for (calculator in calculators) {
                        launch {
                            // Extends the range by the indicator's longest period, clipped to the
                            // last index; e.g. maxPeriod 20, end 5, 100 items gives t = 25, while
                            // end 90 gives 99.
                            val t = min(calculator.getMaxPeriod() + end, items.size - 1)
                            Log.d(
                                "KlineChartObservable",
                                " preCaculate start running: $calculator  ${Thread.currentThread().name}  start $start  compensation $t"
                            )
                            for (i in start..t) {
                                calculator.calculate(items, i)
                            }
                            mChannel.send(calculator)
                        }
                    }

                    // wait until every calculator has reported completion
                    for (i in 0 until calculators.size) {
                        // Receipts arrive in completion order, not in calculator order.
                        val ensure = mChannel.receive()
                        Log.d(
                            "KlineChartObservable",
                            " ------------------- preCaculate Receive:  " + ensure + "  " + Thread.currentThread().name + "   costTime: " + (System.currentTimeMillis() - startTime) + "  -------------------"
                        );
                    }
                    mChannel.close()
                    launch(Dispatchers.Main) { action?.invoke() }
                }
            }
        }

    fun compareCaculatorConfig() {
        launch {
            val newCal = mutableListOf<Indicator<*>>()
            indicators.entries.forEach {
                // refresh runs before getName so the comparison sees the current settings.
                it.value.refresh()
                val v = configs[it.key]
                // A code with no recorded name gets its name stored and is recalculated; a code
                // whose name differs is recalculated but its recorded name is left as is.
                if (v == null) {
                    configs[it.key] = it.value.getName()
                    newCal.add(it.value)
                } else {
                    if (it.value.getName() != v) {
                        newCal.add(it.value)
                    }
                }
            }
            launch {
                runCatching {
                    if(newCal.isNotEmpty() && items.isNotEmpty()) {
                        async {
                            // Changed indicators are recomputed over the whole list, and the
                            // superclass is then told with index -1.
                            calculate(0, items.size - 1, newCal) {
                                super.onValueChanged(-1)
                            }
                        }.await()
                    }
                }
            }
        }
    }

    /**
     * Combines indicatorTypes and extraIndicatorTypes; codes with no branch (such as 9, 15, 16)
     * give null and are skipped, and repeated codes are skipped by the null check.
     */
    private fun initCalculators() {
        val list = ThemeHolder.theme.indicatorTypes.toMutableList()
        list.addAll(ThemeHolder.theme.extraIndicatorTypes)
        list.forEach {
            if(indicators[it] == null){
                val calculator = when (it) {
                    0 -> EmaIndicator.init()
                    1 -> AmoMaIndicator.initialize()
                    2 -> BollIndicator.initialize()
                    3 -> KdjIndicator.init()
                    4 -> MacdIndicator.init()
                    5 -> DmiIndicator.init()
                    6 -> DmaIndicator.initialize()
                    7 -> CciIndicator.initialize()
                    8 -> VrIndicator.init()
                    10 -> ObvIndicator.init()
                    11 -> VolmaIndicator.init()
                    12 -> CrIndicator.initialize()
                    13 -> WrIndicator.init()
                    14 -> RsiIndicator2.init()
                    17 -> BrarIndicator.initialize()
                    18 -> SarIndicator.init()
                    else -> null
                }
                if (calculator != null) {
                    indicators[it] = calculator
                    configs[it] = calculator.getName()
                }
            }
            // This runs on every loop pass and replaces the entry each time. It never gets a
            // configs entry here, so the first compareCaculatorConfig call treats it as new.
            indicators[190] = KlineEmaIndicator.init()
        }

    }


    override fun onValueChanged(x: Int) {
        launch {
            // Only index x is asked for, but each calculator still runs up to x plus its max
            // period.
            calculate(x, x, indicators.values) {
                super.onValueChanged(x)
            }
        }

    }

    override fun onSizeChanged(size: Int) {
        launch {
            // A size change recomputes every index from 0 to size - 1.
            calculate(0, size - 1, indicators.values) {
                super.onSizeChanged(size)
            }
        }

    }

    override fun onItemsAdded(size: Int) {

        launch {
            // start is the first added index (0 for an empty list) and end is the last index.
            val start = max(items.size - size, 0)
            val end = start + size - 1
            calculate(start, end, indicators.values) {
                super.onItemsAdded(size)
            }
        }
    }

    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Logs the failure and does not rethrow it.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("KlineChartObservable", "DataDispatcherExceptionHandler", exception)
        }
    }
}
