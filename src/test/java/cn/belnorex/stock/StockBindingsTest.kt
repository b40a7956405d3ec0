/*
 * Finds every generated binding class of the stock module on disk and inflates each through its
 * static inflate method by reflection. It gathers the failures, so one run reports every broken
 * layout at once.
 */
package cn.belnorex.stock

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import cn.belnorex.middleware.helper.ChartStyleHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every stock view binding in the build inflates its layout and finds all the views it binds. */
@RunWith(RobolectricTestRunner::class)
class StockBindingsTest {
    @Test
    fun everyStockBindingInflates() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light
        )
        ChartStyleHelper.initChartConfig()
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory; a missing directory makes list return
        // null, which orEmpty turns into no names.
        val dir = File("target/classes/cn/belnorex/stock/databinding")
        // Names containing $ are nested classes and are skipped; sorting keeps the failure report
        // in a fixed order.
        val names = dir.list { _, n -> n.endsWith("Binding.class") && '$' !in n }.orEmpty().sorted()
        val failed = names.mapNotNull { file ->
            val cls = Class.forName("cn.belnorex.stock.databinding." + file.removeSuffix(".class"))
            try {
                // A binding of a <merge> layout inflates into a parent.
                val binding = (cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                    ?.invoke(null, inflater)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))) as ViewBinding
                binding.root
                null
            } catch (e: Throwable) {
                "${cls.simpleName}: ${generateSequence(e) { it.cause }.last().toString().take(240)}"
            }
        }
        // Without this check, an empty directory would pass with no failures.
        assertTrue("no bindings found", names.isNotEmpty())
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
