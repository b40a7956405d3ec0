package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 
 * @ClassName: MoneyRequest
 * @Description: 资金持仓
 */
open class MoneyRequest : BaseRequest<MoneyParams>()
