/*
 * Holds one news row's nullable fields and a delete callback taking position, id and time.
 */
package cn.belnorex.mine.model

class NewsItemModel(
    val newsId: String?,
    val imgUrl: String?,
    private val media: String?,
    val title: String?,
    val date: String?,
    val sortNo: Long?,
    val deleteAction: (position: Int, id: String, time: String) -> Unit
)
