package cn.belnorex.mine.model

import android.content.Context
import androidx.annotation.StringRes

/**
 * @param isShowPlatformFee 是否展示平台费，默认false
 */
class MarketFeeItem(
    @StringRes val marketTitleRes: Int,
    val isShowPlatformFee: Boolean = false,
    val feeValueGetter: (Context) -> String,
    val platformFeeValueGetter: (Context) -> String,
)
