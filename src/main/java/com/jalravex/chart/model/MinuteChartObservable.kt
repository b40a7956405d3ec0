/*
 * Keeps the indicators of a list of minute candles up to date. Each change notification is held
 * back while every indicator recalculates the affected range in parallel on Dispatchers.Default.
 * Then each item's open is set to the previous close, and the parent's notification runs on the
 * main thread. Indicators come from the theme's type codes at construction and sit in a map that
 * every recalculation shares.
 */
package com.jalravex.chart.model

import android.util.Log
import indicator2.AmoMaIndicator
import indicator2.Indicator
import indicator2.KdjAltIndicator
import indicator2.KlineEmaIndicator
import indicator2.MacdIndicator
import indicator2.RsiIndicator
import indicator2.VolmaIndicator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import chart.indicator2.ThemeHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * Minute chart data list that keeps its indicators calculated
 */
class MinuteChartObservable : ChartDataList<AverageCandleItem>(), CoroutineScope by CoroutineScope(SupervisorJob(null) + DispatcherExceptionHandler(CoroutineExceptionHandler.Key)) {
    /**
     * Despite its name, this is an exception handler and not a dispatcher. Adding it to the launch
     * in calculate keeps the Default dispatcher inherited from withContext and only sets how
     * exceptions are logged.
     */
    private val dispatcher = DispatcherExceptionHandler(CoroutineExceptionHandler.Key)
    /**
     * Keyed by the theme's indicator type code, with key 190 holding a KlineEmaIndicator. Every
     * notification passes the live values view to calculate.
     */
    private val calculators = ConcurrentHashMap< Int, Indicator<*>>()
    /**
     * Holds the last recorded name per key. compareCaculatorConfig compares it with the current
     * name to choose indicators for a full recalculation.
     */
    private val calculatorNames = ConcurrentHashMap< Int, String>()

    init {
        initCalculators()
    }

    /**
     * Runs every calculator over [start, end + maxPeriod] in parallel and invokes [action] once all of them are done.
     */
    private suspend fun calculate( start: Int, end: Int, calculators: Collection<Indicator<*>>, action: (() -> Unit)?) {
        withContext(Dispatchers.Default) {
            // Capacity 0 makes a rendezvous channel, so each send waits for a receive below, and
            // counting receives counts finished calculators.
            val mChannel = Channel<Indicator<*>>(0)
            System.currentTimeMillis()
            synchronized(items) {
                launch (dispatcher) {
                    if (items.isEmpty()) {
                        return@launch
                    }
                    for (calculator in calculators) {
                        launch {
                            // Adds the indicator's max period and clamps to the last index. For
                            // example, end 10, max period 5 and 12 items give 11. If start is
                            // greater than the result, the loop does nothing.
                            val endPosition = min(calculator.getMaxPeriod() + end,items.size - 1)
                            val startPosition = start
                            for (i in startPosition..endPosition) {
                                calculator.calculate(items, i)
                            }
                            mChannel.send(calculator)
                        }
                    }
                    // wait until every calculator has reported completion
                    repeat(calculators.size) {
                        mChannel.receive()
                    }
                    mChannel.close()
                    // withContext also waits for this child, so calculate returns only after
                    // action has run.
                    launch (Dispatchers.Main) {
                        action?.invoke()
                    }
                }
            }
        }
    }
    /**
     * InitCalculators
     */
    private fun initCalculators() {
        ThemeHolder.theme.indicatorTypes.toList().forEach {
            val calcutorType = it.toInt()
            // Codes already present are skipped, so duplicate theme entries keep the first
            // instance. Codes without a case add nothing.
            if (calculators[calcutorType] == null) {
                var newCalculator: Indicator<*>? = null
                when(calcutorType) {
                    1 -> newCalculator = KdjAltIndicator.init()
                    2 -> newCalculator = MacdIndicator.init()
                    4 -> newCalculator = RsiIndicator.init()
                    12 -> newCalculator = VolmaIndicator.init()
                    13 -> newCalculator = AmoMaIndicator.initialize()
                }

                if (newCalculator != null) {
                    calculators[calcutorType] = newCalculator
                    calculatorNames[calcutorType] = newCalculator.getName()
                }
            }
            // Because this is inside the loop, key 190 is replaced for each theme entry and is
            // absent when the theme lists no types.
            calculators[190] = KlineEmaIndicator.init()
        }
    }

    /**
     * Item 0 keeps its open. For example, closes of 10 and 12 give item 1 an open of 10.
     */
    private fun linkOpenToPreviousClose () {
        for (i in 0 until items.size) {
            if (i > 0) {
                val item = items[i]
                val previousClose = items[i - 1].iClose()
                item.setOpen(previousClose)
            }
        }
    }

    private fun compareCaculatorConfig() {
        launch {
            val restoreCalculators = ArrayList<Indicator<*>>()
            for (calculatorEntry in calculators) {
                calculatorEntry.value.refresh()
                val calculatorName = calculatorNames[calculatorEntry.key]
                if (calculatorName == null) {
                    calculatorNames[calculatorEntry.key] = calculatorEntry.value.getName()
                    restoreCalculators.add(calculatorEntry.value)
                } else if (calculatorEntry.value.getName() != calculatorName) {
                    restoreCalculators.add(calculatorEntry.value)
                }
            }
            launch {
                if (restoreCalculators.isNotEmpty() && items.isNotEmpty()) {
                    val task = async {
                        calculate(0, items.size - 1, restoreCalculators) {
                            // Calls the parent directly, because this class's override would start
                            // another recalculation.
                            super.onValueChanged(-1)
                        }
                    }
                    task.await()
                }
            }
        }
    }

    override fun onValueChanged(x: Int) {
        launch {
            // Only index x changed, so each calculator covers x through x plus its own max period
            // before listeners are notified.
            calculate(x, x, calculators.values) {
                linkOpenToPreviousClose()
                super.onValueChanged(x)
            }
        }
    }

    override fun onSizeChanged(size: Int) {
        launch {
            calculate(0, size - 1, calculators.values) {
                linkOpenToPreviousClose()
                super.onSizeChanged(size)
            }
        }
    }

    override fun onItemsRemoved(size: Int) {
        launch {
            calculate(0, size - 1, calculators.values) {
                linkOpenToPreviousClose()
                super.onItemsRemoved(size)
            }
        }
    }

    override fun onItemsAdded(size: Int) {
        launch {
            // start is the first added index (0 for an empty list) and end is the last index.
            val start = max(items.size - size, 0)
            val end = start + size - 1
            // For example, adding 3 items to reach 10 gives start 7 and end 9.
            calculate(start = start, end = end, calculators = calculators.values) {
                linkOpenToPreviousClose()
                super.onItemsAdded(size)
            }
        }
    }

    class DispatcherExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Logs instead of rethrowing. Under the SupervisorJob, a failed coroutine does not cancel
         * the scope's other coroutines.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("KlineChartObservable", "DataDispatcherExceptionHandler", exception)
        }
    }
}
