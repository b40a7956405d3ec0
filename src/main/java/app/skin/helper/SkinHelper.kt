/*
 * Decides whether skinning applies to a context and applies the skinned status bar color and
 * window background to an activity. The checks read annotations on the context's runtime class,
 * the global flag in SkinManager and the Skinnable interface. The apply methods first check a
 * SkinManager switch, then read an attribute id through SkinCompatAttrs. They treat a
 * SkinCompatHelper.Companion.resolve result of 0 as no resource.
 */
package app.skin.helper

import android.app.Activity
import android.content.Context
import app.skin.Skinnable
import app.skin.widget.SkinCompatHelper
import cn.belnorex.skin.annotation.PartialSkinMode
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.skin.annotation.BelnoRexPartialSkinable
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.content.res.SkinCompatAttrs
import cn.belnorex.skin.content.res.SkinCompatResources

object SkinHelper {
    /**
     * 獲取 activity 對應的皮膚模式
     */
    @JvmStatic
    fun getPartialSkinMode(context: Context): PartialSkinMode? {
        // Null when the context's class carries no BelnoRexPartialSkinable annotation.
        return context.javaClass.getAnnotation(BelnoRexPartialSkinable::class.java)?.mode
    }

    @JvmStatic
    fun isPartialSkinable(context: Context): Boolean {
        return context.javaClass.getAnnotation(BelnoRexPartialSkinable::class.java) != null
    }

    @JvmStatic
    fun isSkinEnabledFor(context: Context): Boolean {
        // Any one condition is enough; the global flag is checked first, so the annotation lookups
        // run only when global skinning is off.
        return SkinManager.getInstance().isGlobalSkinEnabled()
                || isSkinable(context)
                || isPartialSkinable(context)
                || context is Skinnable
    }

    @JvmStatic
    fun isSkinable(context: Context): Boolean {
        return context.javaClass.getAnnotation(Skinable::class.java) != null
    }

    /**
     * 動態更換 status bar 的狀態
     */
    @JvmStatic
    fun applyStatusBarColor(activity: Activity) {
        if (SkinManager.getInstance().isStatusBarSkinEnabled()) {
            val attr = SkinCompatAttrs.getStatusBarColorResId(activity)
            val fallback = SkinCompatAttrs.getStatusBarFallbackColorResId(activity)

            val resolver = SkinCompatHelper.Companion
            // The primary attribute wins; the fallback is used only when the primary resolves to
            // 0. If both resolve to 0, the status bar color stays as it was.
            if (resolver.resolve(attr) != 0) {
                activity.window.statusBarColor = SkinCompatResources.getColor(activity, attr)
            } else if (resolver.resolve(fallback) != 0) {
                activity.window.statusBarColor = SkinCompatResources.getColor(activity, fallback)
            }
        }
    }

    /**
     * 動態更換 window backgroud
     */
    @JvmStatic
    fun applyWindowBackground(activity: Activity) {
        if (SkinManager.getInstance().isWindowBackgroundSkinEnabled()) {
            val attr = SkinCompatAttrs.getWindowBackgroundResId(activity)
            val resolver = SkinCompatHelper.Companion
            // The background is replaced only when the attribute resolves and the drawable is
            // non-null; otherwise the current window background stays.
            if (resolver.resolve(attr) != 0) {
                val drawable = SkinCompatResources.getDrawable(activity, attr)
                if (drawable != null) {
                    activity.window.setBackgroundDrawable(drawable)
                }
            }
        }
    }
}
