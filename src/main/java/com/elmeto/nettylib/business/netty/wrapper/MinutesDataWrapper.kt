package com.elmeto.nettylib.business.netty.wrapper

import com.elmeto.nettylib.business.proto.PriceContents

// 分时图数据
data class MinutesDataWrapper(
    val funcCode:Int,
    val minutes:PriceContents.assetMinutes
)
