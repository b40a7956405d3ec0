package app.asset.model

import android.view.View
import android.widget.TextView
import cn.belnorex.base.extension.getStringValue
import app.resources2.ColorRes3
import app.resources2.DrawableIds

/**
 * 绑定名称Hint
 */
fun TextView.bindNameHint(assets: AssetItem) {
    // With no hint text the view is hidden and the method returns before style, background or
    // listener are touched.
    val nameHintStr = assets.nameHintStr ?: run {
        this.visibility = View.GONE
        return
    }
    this.visibility = View.VISIBLE
    this.text = nameHintStr
    // Style and background apply only when set; a null leaves whatever the view already had.
    assets.nameHintColorRes?.let { setTextAppearance(it) }
    assets.nameHintBgDrawableRes?.let { setBackgroundResource(it) }
    // Always reassigned, so a null listener clears one left from an earlier bind.
    setOnClickListener(assets.nameHintClickListener)
}

/**
 * 绑定名称和图标。
 *
 * @param assets 待绑定的 AssetItem。
 */
fun TextView.bindNameAndIcons(assets: AssetItem) {
    this.text = assets.nameResId.getStringValue()
    assets.nameDrawableRes?.let { setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
    assets.nameRightDrawableRes?.let { setCompoundDrawablesWithIntrinsicBounds(assets.nameDrawableRes ?: 0, 0, it, 0) }
    // A null listener leaves any earlier listener in place, unlike the hint binding.
    assets.nameClickListener?.let { setOnClickListener(it) }
}

private fun TextView.bindValueBase(
    assets: AssetItem,
    currentDrawable: Int,
    currentColorRes: Int,
    getText: () -> String?
) {
    this.apply {
        // Hidden mode clears the icon and shows the mask text, so the real value never reaches the
        // view.
        if (assets.assetsHideEnable) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setTextAppearance(assets.assetsHideColor)
            text = assets.assetsHideValue
        } else {
            setCompoundDrawablesWithIntrinsicBounds(currentDrawable, 0, 0, 0)
            setTextAppearance(currentColorRes)
            text = getText()
        }
        // Listener and alpha are applied in both hidden and shown modes.
        assets.clickListener?.let { setOnClickListener(it) }
        alpha = assets.alpha
    }
}

/**
 * 更新指定的 TextView 的值信息或隐藏状态。
 *
 * 此方法根据传入的 [AssetItem] 中的信息更新 TextView 的显示内容、样式或隐藏状态。
 * 当 [AssetItem.assetsHideEnable] 为 `true` 时，TextView 将被设置为隐藏状态，
 * 并且会显示 [AssetItem.assetsHideValue] 的内容，文字的外观使用 [AssetItem.assetsHideColor]。
 * 当 [AssetItem.assetsHideEnable] 为 `false` 时，TextView 将显示 [AssetItem.value] 的内容，
 * 文字的外观使用 [AssetItem.valueColorRes]，并且还会显示左侧的图标 [AssetItem.valueDrawableRes]。
 *
 * @param assets 用于绑定该 TextView 的 [AssetItem] 对象。
 */
fun TextView.bindValueOrHidden(assets: AssetItem) {
    bindValueBase(assets, assets.valueDrawableRes, assets.valueColorRes) {
        // A set valueRes string takes priority over value.
        assets.valueRes?.getStringValue() ?: assets.value
    }
}

fun TextView.bindValueOrHiddenHint(assets: AssetItem) {
    bindValueBase(assets, assets.valueDrawableRes, assets.valueColorRes) {
        // Same as bindValueOrHidden, but the fallback is value2, which may be null and then gives
        // empty text.
        assets.valueRes?.getStringValue() ?: assets.value2
    }
}

/**
 * Builds one placeholder per string resource id, each showing "--", with hiding off by default.
 */
fun List<Int>.toAssetItems(
    assetsHideEnable: Boolean = false,
): List<AssetItem> {
    return this.map {
        createPlaceholderItem(
            name = it,
            assetsHideEnable = assetsHideEnable
        )
    }
}

fun createPlaceholderItem(
    name: Int,
    assetsHideEnable: Boolean = false,
    assetsHideValue: String = "*****",
) = newAssetItem(
    name = name,
    value = "--",
    assetsHideEnable = assetsHideEnable,
    assetsHideValue = assetsHideValue
)

/**
 * @param name asset item Name。
 * @param value asset item Value。
 * @param value2 asset item Value全称。
 * @param nameHintStr asset item NameHint信息。
 * @param nameHintBgDrawableRes asset item NameHint背景drawableRes。
 * @param nameHintColorRes asset item NameHint字体大小与颜色。
 * @param valueColorRes asset item Value字体大小与颜色。
 * @param assetsHideEnable 设置4隐藏账户大小显示状态，默认false。
 * @param assetsHideValue 设置4隐藏账户大小显示信息，默认“*****”。
 * @param assetsHideColor 设置4隐藏账户大小显示信息文本颜色。
 * @param nameDrawableRes asset item 左侧drawableRes。
 * @param nameHintClickListener asset item NameHint点击事件。
 */
fun newAssetItem(
    name: Int,
    value: String,
    value2: String? = null,
    nameHintStr: String? = null,
    nameHintBgDrawableRes: Int = DrawableIds.nameHintBackground,
    nameHintColorRes: Int = ColorRes3.nameHintText,
    valueColorRes: Int = ColorRes3.valueText,
    assetsHideEnable: Boolean = false,
    assetsHideValue: String = "*****",
    assetsHideColor: Int = ColorRes3.valueText,
    nameDrawableRes: Int? = null,
    nameHintClickListener: View.OnClickListener? = null,
) = AssetItem(
    nameResId = name,
    nameDrawableRes = nameDrawableRes,
    nameHintStr = nameHintStr,
    nameHintBgDrawableRes = nameHintBgDrawableRes,
    nameHintColorRes = nameHintColorRes,
    value = value,
    value2 = value2,
    valueColorRes = valueColorRes,
    assetsHideEnable = assetsHideEnable,
    assetsHideValue = assetsHideValue,
    assetsHideColor = assetsHideColor,
    nameHintClickListener = nameHintClickListener
)
