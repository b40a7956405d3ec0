package app.asset.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * 资产item
 *
 * @param nameResId name Text 。
 * @param nameDrawableRes name 左侧drawable res,默认为空。
 * @param nameRightDrawableRes name 右侧drawable res,默认为空。
 * @param nameClickListener name Text 点击事件,默认为空。
 * @param nameHintStr name Hint name 提示信息。
 * @param nameHintBgDrawableRes nameHint TextView's background。
 * @param nameHintColorRes nameHint TextView's appearance。
 * @param value value Text。
 * @param value2 value Text全称。
 * @param valueColorRes value Text appearance。
 * @param valueDrawableRes value 左侧drawable res,默认为空。
 * @param valueRes value 占位符文本，可为空。
 * @param alpha value Text alpha区间为0到1。
 * @param assetsHideEnable 设置4隐藏账户大小显示状态，默认true。
 * @param assetsHideValue 设置4隐藏账户大小显示信息，默认“*****”。
 * @param assetsHideColor 设置4隐藏账户大小显示信息文本颜色，默认valueColorRes
 * @param clickListener value TextView 点击事件,默认为空。
 * @param nameHintClickListener name TextViewHint 点击事件,默认为空。
 */
class AssetItem(
    @StringRes val nameResId: Int,
    @DrawableRes val nameDrawableRes: Int? = null,
    @DrawableRes val nameRightDrawableRes: Int? = null,
    val nameClickListener: View.OnClickListener? = null,
    val nameHintStr: String? = null,
    @DrawableRes val nameHintBgDrawableRes: Int? = null,
    @StyleRes val nameHintColorRes: Int? = null,
    var value: String,
    val value2: String? = null,
    @StyleRes var valueColorRes: Int,
    @DrawableRes val valueDrawableRes: Int = 0,
    @StringRes val valueRes: Int? = null,
    val alpha: Float = 1f,
    var assetsHideEnable: Boolean = true,
    val assetsHideValue: String = "*****",
    @StyleRes val assetsHideColor: Int = valueColorRes,
    val clickListener: View.OnClickListener? = null,
    val nameHintClickListener: View.OnClickListener? = null,
)
