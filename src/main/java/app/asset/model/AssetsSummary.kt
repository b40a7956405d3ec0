/*
 * Groups what an asset summary shows: the currency name and icon, a mutable RecyclerView column
 * count, its AssetItem entries and a hide flag.
 */
package app.asset.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal class AssetsSummary(
    /** 资产金额单位名 */
    @StringRes val assetsCurrencyName: Int,
    /** 资产金额单位图标 */
    @DrawableRes val assetsCurrencyDrawableRes: Int,
    /** 资产摘要 Recycler View 列数 */
    var assetsDetailSpanCount: Int,
    /** 资产item */
    val assetsNameValueList: List<AssetItem>,
    /** 是否4隐藏账户大小显示 */
    val assetsHideEnable: Boolean,
)
