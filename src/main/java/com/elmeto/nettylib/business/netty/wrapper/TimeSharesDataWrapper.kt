package com.elmeto.nettylib.business.netty.wrapper

import com.elmeto.nettylib.business.proto.OtherContents

// 分时图数据
data class TimeSharesDataWrapper(
    val funcCode:Int,
    val timeShares: OtherContents.TimeShares
)
