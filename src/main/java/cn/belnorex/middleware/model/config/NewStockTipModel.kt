package cn.belnorex.middleware.model.config

/**
 * 打新相关内容说明
 */
class NewStockTipModel(val simplifiedUrl: String, val traditionalUrl: String)
