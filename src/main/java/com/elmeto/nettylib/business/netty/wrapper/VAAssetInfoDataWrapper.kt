/*
 * Pairs a function code with a VaRealTimeContents.VaAssetInfos message.
 */
package com.elmeto.nettylib.business.netty.wrapper

import com.elmeto.nettylib.business.proto.VaRealTimeContents

data class VAAssetInfoDataWrapper(
    val funcCode:Int,
    val assetInfo: VaRealTimeContents.VaAssetInfos
)
