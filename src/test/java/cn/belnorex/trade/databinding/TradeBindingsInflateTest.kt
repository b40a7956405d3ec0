/*
 * Finds every generated trade binding class by listing the directory that holds
 * TradePriceTipsBinding.class. It then calls each class's static inflate(inflater, parent, false)
 * by reflection under an AppCompat theme. Failures are collected rather than thrown, so one run
 * reports all of them.
 */
package cn.belnorex.trade.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every trade binding in the build inflates from its layout: each bound view is there, of its class. */
@RunWith(RobolectricTestRunner::class)
class TradeBindingsInflateTest {

    @Test
    fun everyTradeBindingInflates() {
        // File(URI) and list() work only when the classes sit in a directory on disk, not inside a
        // jar.
        val dir = File(TradePriceTipsBinding::class.java.getResource("TradePriceTipsBinding.class")!!.toURI()).parentFile!!
        // Names containing '$' are dropped, so only top-level Binding classes are inflated.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") && !it.contains('$') }
        assertTrue(names.isNotEmpty())
        // The charts' settings, as the app's start sets them (AppInitializer)
        cn.belnorex.middleware.helper.ChartStyleHelper.initChartConfig()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val inflater = LayoutInflater.from(context)
        val failed = names.mapNotNull { name ->
            val cls = Class.forName("cn.belnorex.trade.databinding." + name.removeSuffix(".class"))
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            runCatching { inflate.invoke(null, inflater, FrameLayout(context), false) }
                .exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Comparing with an empty list makes a failure print every failing binding along with its
        // error.
        assertEquals(emptyList<String>(), failed)
    }
}
