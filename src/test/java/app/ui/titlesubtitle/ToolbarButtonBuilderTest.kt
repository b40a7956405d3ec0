package app.ui.titlesubtitle

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolbarButtonBuilderTest {
    @Test
    fun buttonTakesItsSettingsWhenCreated() {
        val context = RuntimeEnvironment.getApplication()
        var clicked = false
        val item = ToolbarButtonBuilder(context, 1)
            .setVisibility(View.GONE)
            .setTag("closeMenu")
            .setOnClickListener { clicked = true }
        val view = item.createView(FrameLayout(context))
        assertSame(view, item.getView())
        assertEquals(View.GONE, view.visibility)
        assertEquals("closeMenu", item.id)
        assertEquals(1, item.layoutType)
        view.performClick()
        assertTrue(clicked)
    }
}
