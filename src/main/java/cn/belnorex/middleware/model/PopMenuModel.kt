/*
 * Describes one menu entry; subTitle, type and clickable all accept null.
 */
package cn.belnorex.middleware.model

class PopMenuModel(
    val title: String,
    val subTitle: String?,
    val type: Int?,
    val clickable: Boolean?
)
