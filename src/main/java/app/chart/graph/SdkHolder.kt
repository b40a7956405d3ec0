/*
 * Holds one process-wide context and chart color scheme; init must run before either is read, or
 * lateinit access throws, and it stores the application context rather than the passed one.
 */
package app.chart.graph

import android.annotation.SuppressLint
import android.content.Context
import chart.ChartColorScheme

@SuppressLint("StaticFieldLeak")
object SdkHolder {

    lateinit var context: Context
        private set

    lateinit var config: ChartColorScheme
        private set

    fun init(context: Context, config: ChartColorScheme) {
        this.context = context.applicationContext
        this.config = config
    }
}
