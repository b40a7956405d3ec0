/*
 * Switches SkinManager to the "dark" skin and back, checking the resource id that
 * SkinCompatResources resolves each time. It also checks the skin names passed to an observer and
 * the name left in the preferences. A second test reads a private colour field of a skin-aware
 * field built without attributes.
 */
package cn.belnorex.skin

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.skin.SkinObserver
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.ui.core.password.UnderlinePasswordEditText
import cn.belnorex.ui.skin.compat.widget.password.SkinCompatUnderlinePasswordEditText
import com.google.android.material.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkinCompatResourcesTest {
    @Test
    fun darkSkinReadsTheDarkVariantAndTellsObservers() {
        val app = RuntimeEnvironment.getApplication()
        val seen = ArrayList<Any?>()
        // Registered before the builder applies a skin, so the observer sees both switches.
        SkinManager.getInstance().addObserver(SkinObserver { _, data -> seen += data })
        val manager = SkinManager.builder()
            .setup(app, app.getSharedPreferences("skin_test", Context.MODE_PRIVATE))
            .applySkin("dark", 0)
        val color = R.color.design_default_color_primary
        assertEquals(R.color.design_default_color_primary_dark, SkinCompatResources.getTargetResId(app, color))
        // An empty name returns to the default skin, where the primary colour resolves to itself.
        manager.loadSkin("", 0)
        assertEquals(color, SkinCompatResources.getTargetResId(app, color))
        assertEquals(listOf<Any?>("dark", ""), seen)
        // The skin name is saved under skin_manager_skin_name in the preferences handed to setup.
        assertEquals("", app.getSharedPreferences("skin_test", Context.MODE_PRIVATE).getString("skin_manager_skin_name", null))
    }

    /** A skin-aware underline field whose layout names no normal colour keeps the normal default, not the active one. */
    @Test
    fun underlineFieldWithoutNormalColourKeepsTheNormalDefault() {
        val view = SkinCompatUnderlinePasswordEditText(RuntimeEnvironment.getApplication())
        val normal = SkinCompatUnderlinePasswordEditText::class.java.getDeclaredField("underlineNormalColor").apply { isAccessible = true }
        assertEquals(UnderlinePasswordEditText.DEFAULT_NORMAL_COLOR, normal.getInt(view))
    }
}
