package cn.belnorex.stock.model

import android.content.Context
import androidx.annotation.DrawableRes
import res.R

/**
 * 按钮的model：文案、点击事件、可用状态与背景
 */
class ButtonOrderModel(
    val description: String,
    val clickAction: (Context) -> Unit = {},
    val enable: Boolean = true,
    var extraEnable: Boolean = true,
    @DrawableRes val backgroundRes: Int = R.drawable.bg_btn_blue_4
)
