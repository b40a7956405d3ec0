/*
 * Reads the current skin's colours and images through SkinCompatResources, resolving a fixed
 * ColorRes2 or DrawableIds entry on each call with no caching here. Colour getters return a
 * resolved colour int, while the ResId variants return the resource ID that the skin maps the
 * entry to. Image getters return the skin's Drawable, and two of them convert it to a Bitmap
 * through OptimalBitmapUtils. The short methods at the end are alternative names that forward to
 * the main getters.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources.ColorRes2
import app.resources.DrawableIds
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.skin.content.res.SkinCompatResources

/**
 * 皮肤颜色获取帮助类
 * 提供便捷的方法来获取当前皮肤的颜色值
 */
object SkinColorHelper {

    /**
     * 获取主题色
     */
    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context): Int {
        // Returns a colour int, not a resource ID; use getThemeColorResId where an ID is needed.
        return SkinCompatResources.getColor(context, ColorRes2.colorTheme)
    }

    /**
     * 获取主题色资源ID
     */
    @JvmStatic
    @ColorRes
    fun getThemeColorResId(context: Context): Int {
        // getTargetResId yields the resource ID mapped for the skin rather than the colour itself,
        // as the @ColorRes annotation marks.
        return SkinCompatResources.getTargetResId(context, ColorRes2.colorTheme)
    }

    /**
     * 获取强调色
     */
    @JvmStatic
    @ColorInt
    fun getAccentColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorAccent)
    }

    /**
     * 获取上涨颜色
     */
    @JvmStatic
    @ColorInt
    fun getUpColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorUp)
    }

    /**
     * 获取下跌颜色
     */
    @JvmStatic
    @ColorInt
    fun getDownColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorDown)
    }

    /**
     * 获取平盘颜色
     */
    @JvmStatic
    @ColorInt
    fun getFlatColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorFlat)
    }

    /**
     * 获取高亮颜色
     */
    @JvmStatic
    @ColorInt
    fun getHighlightColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorHighlight)
    }

    /**
     * 获取价格颜色
     */
    @JvmStatic
    @ColorInt
    fun getPriceColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorPrice)
    }

    /**
     * 获取中性颜色
     */
    @JvmStatic
    @ColorInt
    fun getNeutralColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorNeutral)
    }

    /**
     * 获取中性颜色资源ID
     */
    @JvmStatic
    @ColorRes
    fun getNeutralColorResId(context: Context): Int {
        // Same colour entry as getNeutralColor, returned as the skin's resource ID instead of a
        // colour int.
        return SkinCompatResources.getTargetResId(context, ColorRes2.colorNeutral)
    }

    /**
     * 获取边框颜色
     */
    @JvmStatic
    @ColorInt
    fun getBorderColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorBorder)
    }

    /**
     * 获取背景色
     */
    @JvmStatic
    @ColorInt
    fun getBackgroundColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorBackground)
    }

    /**
     * 获取背景色资源ID
     */
    @JvmStatic
    @ColorRes
    fun getBackgroundColorResId(context: Context): Int {
        return SkinCompatResources.getTargetResId(context, ColorRes2.colorBackground)
    }

    /**
     * 获取分隔线颜色
     */
    @JvmStatic
    @ColorInt
    fun getDividerColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorDivider)
    }

    /**
     * 获取文本颜色
     */
    @JvmStatic
    @ColorInt
    fun getTextColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorText)
    }

    /**
     * 获取文本颜色资源ID
     */
    @JvmStatic
    @ColorRes
    fun getTextColorResId(context: Context): Int {
        return SkinCompatResources.getTargetResId(context, ColorRes2.colorText)
    }

    /**
     * 获取提示文本颜色
     */
    @JvmStatic
    @ColorInt
    fun getHintColor(context: Context): Int {
        return SkinCompatResources.getColor(context, ColorRes2.colorHint)
    }

    // ==================== 资源相关 ====================

    /**
     * 获取主要资源ID
     */
    @JvmStatic
    @DrawableRes
    fun getDrawableResId(context: Context): Int {
        // Unlike the Drawable getters, this returns only the mapped ID and leaves loading to the
        // caller.
        return SkinCompatResources.getTargetResId(context, DrawableIds.drawableResId)
    }

    /**
     * 获取图标Drawable
     */
    @JvmStatic
    fun getIconDrawable(context: Context): Drawable? {
        // The result is nullable, so callers must handle a skin that supplies no drawable.
        return SkinCompatResources.getDrawable(context, DrawableIds.iconDrawable)
    }

    /**
     * 获取备用图标Drawable
     */
    @JvmStatic
    fun getIconDrawableAlt(context: Context): Drawable? {
        return SkinCompatResources.getDrawable(context, DrawableIds.iconDrawableAlt)
    }

    /**
     * 获取Logo Bitmap
     */
    fun getLogoBitmap(context: Context): Bitmap? {
        // When the drawable is null, the let block is skipped and null is returned without calling
        // drawableToBitmap; otherwise every call converts again. This method and every one below
        // lacks @JvmStatic, so Java code calls them through SkinColorHelper.INSTANCE.
        return SkinCompatResources.getDrawable(context, DrawableIds.logo)?.let { OptimalBitmapUtils.drawableToBitmap(it) }
    }

    /**
     * 获取占位图 Bitmap
     */
    fun getPlaceholderBitmap(context: Context): Bitmap? {
        // Handles null the same way as getLogoBitmap, using the placeholder drawable.
        return SkinCompatResources.getDrawable(context, DrawableIds.placeholder)?.let { OptimalBitmapUtils.drawableToBitmap(it) }
    }

    /**
     * 获取横幅Drawable
     */
    fun getBannerDrawable(context: Context): Drawable? {
        // Returns the Drawable itself with no Bitmap conversion, unlike the logo and placeholder
        // getters.
        return SkinCompatResources.getDrawable(context, DrawableIds.bannerDrawable)
    }

    /**
     * 获取备用横幅Drawable
     */
    fun getBannerDrawableAlt(context: Context): Drawable? {
        return SkinCompatResources.getDrawable(context, DrawableIds.bannerDrawableAlt)
    }

    // The names ThemeColors callers use (ThemeColors is this object under another name).

    fun getPrimaryTextColor(context: Context): Int = getTextColor(context)

    /**
     * Like getPrimaryTextColor above, this resolves colorText through getTextColor.
     */
    fun getDefaultTextColor(context: Context): Int = getTextColor(context)

    /**
     * Despite its general name, this returns the text colour, not the theme colour.
     */
    fun getDefaultColor(context: Context): Int = getTextColor(context)

    /**
     * Grey text maps to the hint colour.
     */
    fun getGreyTextColor(context: Context): Int = getHintColor(context)

    /** The colour of an empty bar. */
    fun getPlaceholderColor(context: Context): Int = getDividerColor(context)

    /**
     * Both primary and primaryColor return the same value as getThemeColor.
     */
    fun primary(context: Context): Int = getThemeColor(context)

    fun primaryColor(context: Context): Int = getThemeColor(context)
}
