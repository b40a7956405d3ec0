/*
 * Carries one banner's image and jump address, a login-check flag, and an optional position code,
 * ad id and description.
 */
package cn.belnorex.middleware.model

import cn.belnorex.data.network.zeropocket.component.NoProguardInterface

data class BannerModel(
    val posCode: String? = null,
    val adId: String? = null,
    val imageUrl: String,
    val jumpUrl: String,
    val checkLogin: Boolean,
    val description: String? = null,
) : NoProguardInterface
