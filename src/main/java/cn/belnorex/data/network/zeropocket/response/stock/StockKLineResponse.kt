package cn.belnorex.data.network.zeropocket.response.stock

//股票K线返回字段

data class StockKLineResponse(

    //数据列表
    val data: List<List<String>>?
)
