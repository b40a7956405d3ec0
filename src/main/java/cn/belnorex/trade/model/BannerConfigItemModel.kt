/*
 * Banner config entry with a nullable type, link and banner string.
 */
package cn.belnorex.trade.model

import cn.belnorex.data.network.zeropocket.component.NoProguardInterface

class BannerConfigItemModel(
    val type: Int?,
    val link: String?,
    val banner: String?,
) : NoProguardInterface
