/*
 * Pairs a function code with the real-time asset info it carries.
 */
package com.elmeto.nettylib.business.netty.wrapper

import com.elmeto.nettylib.business.proto.RealTimeContents

data class AssetInfoDataWrapper(
    val funcCode:Int,
    val assetInfo: RealTimeContents.AssetInfo
)
