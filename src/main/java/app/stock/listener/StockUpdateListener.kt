package app.stock.listener

import app.stock.data.OptionGroup
import app.stock.data.StockPriceModel

/**
 * 刷新/加载 股票数据
 *
 */
interface StockUpdateListener {


    //渲染股价
    fun  onStockPrice(isPush:Boolean,stockPriceModel:StockPriceModel)

    //渲染股票新闻
    fun  onStockNews(stockNewsModel:OptionGroup)

    /**
     * 更新 zht 股票状态
     */
    fun onZhtStockState(zhtStockState: Boolean)






}
