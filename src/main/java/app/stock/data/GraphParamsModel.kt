package app.stock.data

/**
 *
 * 用来存储当前K线参数
 */
class GraphParamsModel(
        val graphType: Int, //（绘制K线，还是分时图）
        val candleRight: Int, //(复权价格)
        val end: String?, //(决定绘制图的种类：分时线，日线，周线...)
        val needResetGraph: Boolean //（K线图是否需要重新绘制）
)
