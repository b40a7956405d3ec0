package app.ui.item

/**
 * [title] 左侧文字
 * [content] 右侧文字
 * [detail] 右侧文字 下
 * [contentColorType] 右侧文字 颜色
 * [detailColorType] 右侧文字 下 颜色
 */
class InfoRow(val title: String, val content: String, val detail: String, val contentColorType: Int, val detailColorType: Int, var isCrypto: Boolean = false) {

    /**
     * Empty companion; it still lets extensions be declared on InfoRow.Companion.
     */
    companion object

    // 左上角标志
    var iconType = 0

    /**
     * Optional extras below default to null, 0 or false.
     */
    var hint: String? = null

    // 问号
    var tip: String? = null

    // 是否高亮
    var highlight = false

    // 右侧文字
    var spannableContent: CharSequence? = null

    //action 文本
    var actionText: String? = null
}
