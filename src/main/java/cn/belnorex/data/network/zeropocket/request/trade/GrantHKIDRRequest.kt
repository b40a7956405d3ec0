package cn.belnorex.data.network.zeropocket.request.trade

/**
 * By default the approach flag is sent as 0 (off) and both permission flags as 1.
 */
data class GrantHKIDRRequest(
    //香港股份身份开启 1:开启  0:关闭
    val hkidrStatusApproach:Int =0,
    // 港股基本权利  0：查看港股行情权限 1：港股交易权限
    val hkidrStatus:Int =1,
    // 财新港股行情权限   0：查看财新港股行情权限 1：财新港股行情权限
    val finiStatus:Int =1

)
