/*
 * Holds one report entry with its PDF source link and time strings, where stock and sortNo may be
 * null.
 */
package app.news

import cn.belnorex.middleware.model.StockModel

class ReportItem(
    val title: String,
    val id: String,
    val type: String,
    val desc: String,
    val stock: StockModel?,
    val content: String,
    val pdfSourceUrl: String,
    val author: String,
    val updateTime: String,
    val groupTime: String,
    val timeStamp: String,
    val sortNo: Long?
) {
}
