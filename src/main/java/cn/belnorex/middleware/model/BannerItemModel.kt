/*
 * Describes a banner strip: its banner list, a close-button flag, corner radius, height and four
 * margins, each with a default.
 */
package cn.belnorex.middleware.model

import cn.belnorex.data.network.zeropocket.component.NoProguardInterface

data class BannerItemModel(
    var models: List<BannerModel> = emptyList(),
    val showClose: Boolean = false,
    val cornerRadius: Float = 10f,
    val height: Float = 84f,
    val marginStart: Float = 15f,
    val marginEnd: Float = 15f,
    val marginTop: Float = 15f,
    val marginBottom: Float = 0f,
) : NoProguardInterface
