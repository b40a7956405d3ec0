package cn.belnorex.news.module.detail

import cn.belnorex.middleware.model.StockModel

import com.google.gson.reflect.TypeToken

/**
 * 新闻详情页，相关股票解析
 */
class StockListTypeToken: TypeToken<List<StockModel>>()
