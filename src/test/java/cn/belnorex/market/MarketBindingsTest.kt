/*
 * Finds the generated binding classes by listing the compiled class files under target/classes for
 * three packages, then loads each one by name and calls its static inflate method with a
 * Material-themed context. Abstract classes and classes that do not implement ViewBinding are
 * skipped. The final check needs at least 40 tries, so an empty or misplaced class directory fails
 * the test instead of passing with nothing checked.
 */
package cn.belnorex.market

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every market, quote and VA view binding in the build inflates its layout and finds its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketBindingsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // The Material theme lets layouts that use Material attributes resolve them.
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(ctx)
        var n = 0
        for (pkg in listOf("market", "quote", "va")) {
            val dir = File("target/classes/cn/belnorex/$pkg/databinding")
            dir.listFiles().orEmpty().map { it.name }.filter { it.endsWith("Binding.class") }.sorted().forEach {
                val cls = Class.forName("cn.belnorex.$pkg.databinding." + it.removeSuffix(".class"))
                if (!ViewBinding::class.java.isAssignableFrom(cls) || java.lang.reflect.Modifier.isAbstract(cls.modifiers)) return@forEach
                val parent = android.widget.FrameLayout(ctx)
                val vg = android.view.ViewGroup::class.java
                // Only a missing three-argument inflate leads to the two-argument form; an
                // exception thrown while invoking the method found escapes, because Result.map
                // does not catch.
                val b = runCatching { cls.getMethod("inflate", LayoutInflater::class.java, vg, Boolean::class.javaPrimitiveType) }
                    .map { it.invoke(null, inflater, parent, false) }   // <merge> layouts take the parent instead
                    .getOrElse { cls.getMethod("inflate", LayoutInflater::class.java, vg).invoke(null, inflater, parent) }
                (b as ViewBinding).root
                n++
            }
        }
        assertTrue("bindings tried: $n", n >= 40)
    }
}
