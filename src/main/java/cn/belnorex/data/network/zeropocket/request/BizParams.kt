package cn.belnorex.data.network.zeropocket.request

import cn.belnorex.data.network.zeropocket.component.NoProguardInterface

/**
 * BizParams  業務相關參數
 *
 */
open class BizParams : NoProguardInterface
