/*
 * Describes a configurable tab: a title in two forms, icon and content links, visibility, a
 * version and a content md5.
 */
package cn.belnorex.middleware.model.config

class DynamicTabModel(
    val title: TitleModel, //标题
    val iconUrl: String, //图片
    val contentUrl: String, //内容
    val isVisibility: Boolean, //是否显示
    val version: Int, //版本号
    val md5: String //内容md5
){
    class TitleModel(
        val simplify: String,
        val traditional: String
    )
}
