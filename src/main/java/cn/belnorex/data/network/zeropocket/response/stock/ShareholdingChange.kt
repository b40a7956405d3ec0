package cn.belnorex.data.network.zeropocket.response.stock

//重要股东增减持字段

data class ShareholdingChange(

    //股东名称
    val shareholder: String,

    //日期
    val tradeDate: String,

    //变动数量（股）
    val tradeNumber: String,

    //买卖类型
    val types: String
)
