package cn.belnorex.trade.model

import cn.belnorex.data.network.zeropocket.component.NoProguardInterface

/** 现金券图片 */
class CashVoucherImageModel(
    val white: String? = null,
    val black: String? = null,
) : NoProguardInterface
