/*
 * Pairs a topic's numeric id with its title string.
 */
package cn.belnorex.data.network.entity.news

data class TopicItemModel (
    val topicId: Long,
    val topicTitle: String
)
