/*
 * Decides, for each inflated view, whether a skin-aware inflater or the LayoutInflater's earlier
 * Factory2 builds it. The choice combines the belnorexSkinView attribute with the PartialSkinMode.
 * In whitelist mode only marked views are skinned, and in blacklist mode only unmarked ones. The
 * earlier factory is read once, at construction, so later changes to the inflater's factory are
 * not seen. applySkin is forwarded to the skin inflater.
 */
package cn.belnorex.skin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import cn.belnorex.skin.annotation.PartialSkinMode
import cn.belnorex.skin.utils.SkinLoggerHolder

/**
 * 局部换肤用的LayoutFactory
 *
 * @param context Context
 * @param mode PartialSkinMode
 */
class PartialSkinLayoutFactory(
    context: Context,
    layoutInflater: LayoutInflater,
    private val mode: PartialSkinMode,
) : SkinLayoutFactory {

    private val skinInflater: SkinAppCompatInflater = SkinAppCompatInflater.create(context)
    private val originalFactory: LayoutInflater.Factory2? = layoutInflater.factory2

    override fun applySkin() {
        skinInflater.applySkin()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // 根据youyuSkinView标记和模式决定是否换肤
        var skinLabel: String? =
            attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "belnorexSkinView")
        // An empty belnorexSkinView value counts as unmarked, the same as a missing one.
        val shouldSkip: Boolean = skinLabel.isNullOrEmpty()
        // For example, a view marked belnorexSkinView="x" goes to the original factory in
        // BLACKLIST_MODE but is skinned in WHITELIST_MODE. A null original factory returns null,
        // which leaves creation to LayoutInflater.
        if (shouldSkip && mode == PartialSkinMode.WHITELIST_MODE || !shouldSkip && mode == PartialSkinMode.BLACKLIST_MODE) {
            // capture creation handle to original factory
            return originalFactory?.onCreateView(parent, name, context, attrs)
        } else {
            // use skin
            val view = skinInflater.onCreateView(parent, name, context, attrs)
            if (view != null) {
                var id = ""
                try {
                    // getResourceEntryName throws for views without a named id, so id stays empty
                    // and only the log text changes.
                    id = context.resources.getResourceEntryName(view.id)
                } catch (e: Throwable) {
                    // view id has no resource entry name
                }
                SkinLoggerHolder.getLogger()
                    .log("create skin view ${view.javaClass.canonicalName}: $id for partial layout factory success")
            } else {
                SkinLoggerHolder.getLogger()
                    .log("create skin view $name for partial layout factory failed")
            }
            return view
        }
    }

    companion object {
        fun create(
            context: Context,
            layoutInflater: LayoutInflater,
            partialSkinMode: PartialSkinMode
        ): PartialSkinLayoutFactory {
            return PartialSkinLayoutFactory(context, layoutInflater, partialSkinMode)
        }
    }
}
