package cn.belnorex.stock.view

/**
 * "/belnorex_stock/StockInfoActivity" opens the same stock page as "/belnorex_stock/StockActivity",
 * with the same extras; the information fragments check for their host under this name.
 */
typealias StockInfoActivity = StockActivity
