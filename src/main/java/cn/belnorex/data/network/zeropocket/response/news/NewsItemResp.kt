/*
 * Gson model for one news list entry, combining article fields (id, title, summary, image, media,
 * dates) with a related stock's code and name and some display flags.
 */
package cn.belnorex.data.network.zeropocket.response.news

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; keys missing
 * from the JSON keep empty strings, -1 for tag, 0 for imgNum, false for isImportant and true for
 * isZht.
 */
class NewsItemResp(
    @SerializedName("newsId")
    val newsId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("date")
    val date: String = "",
    @SerializedName("tag")
    val tag: Int = -1,
    @SerializedName("imgUrl")
    val imgUrl: String = "",
    @SerializedName("stkCode")
    val stkCode: String = "",
    @SerializedName("stkName")
    val stkName: String = "",
    @SerializedName("summary")
    val summary: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("media")
    val media: String = "",
    @SerializedName("showDate")
    val showDate: String = "",
    @SerializedName("imgNum")
    val imgNum: Int = 0,
    @SerializedName("isImportant")
    val isImportant: Boolean = false,
    @SerializedName("issueTime")
    val issueTime: String = "",
    @SerializedName("secStype")
    val secStype: String = "",
    @SerializedName("isZht")
    val isZht: Boolean = true,
    @SerializedName("timeStamp")
    val timeStamp: String = ""
)
