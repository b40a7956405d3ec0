/*
 * Describes one featured article for the news home feed, with its linked stocks and optional
 * topics.
 */
package app.news

import cn.belnorex.data.network.entity.news.TopicItemModel
import app.asset.model.StockInfo
import cn.belnorex.middleware.model.StockModel

/**
 * As a data class it gets value equality and copy, type is its only var, and topicList defaults to
 * null.
 */
data class FeaturedNews(
    val id: String,
    val contentUrl: String,
    var type: String,
    val title: String,
    val desc: String,
    val thumbnailUrl: String,
    val author: String,
    val updateTime: String,
    val updateFlag: String,
    val isTop: Boolean,
    val stockInfo: StockInfo?,
    val releaseType: String,
    val stockModelList: List<StockModel>,
    val sortNo: Long?,
    val topicList: ArrayList<TopicItemModel>? = null
)
