/*
 * Gson model for a fund list response: a description plus a Data wrapper whose "pages" array
 * becomes ChoiceFund entries. Each entry picks its display name for the current locale through
 * getLanguageName.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.base.utils.LocaleUtils
import com.google.gson.annotations.SerializedName

/**
 *
 * 精选基金
 */
class ChoiceFunds(
    @SerializedName("description") val description: String?,
    @SerializedName("data") val data: Data?
) {

    /**
     * The name property has no SerializedName, so Gson reads it from the JSON key "name".
     */
    class ChoiceFund(
        @SerializedName("productid") val productId: String?,
        val name: String?,
        @SerializedName("englishname") val englishName: String?,
        @SerializedName("assetclass") val assetClass: String?,
        @SerializedName("risklevel") val riskLevel: Int?,
        @SerializedName("_1yr") val oneYearReturn: String?,
        @SerializedName("tags") val tags: List<ExternalContentTag>?,
    ) {
        //取语言名称 如果value传的为null 使用 中文名
        fun getLanguageName(): String? {
            // When LocaleUtils.isEnglish() is true, englishName is used unless it is null or empty; otherwise
            // name.
            val lName = if (LocaleUtils.isEnglish()) {
                // A null englishName skips the let block and leaves lName null, so the elvis on
                // return supplies name instead.
                englishName?.let {
                    if (it.isEmpty()) name else it
                }
            } else {
                name
            }
            return lName ?: name
        }
    }

    class Data(
        //这里返回值是个list
        @SerializedName("pages") val fundList: List<ChoiceFund>?
    )
}
