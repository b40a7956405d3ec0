/*
 * Gson payload for an app package: a download address, an MD5 string, an Int version code with its
 * name, and two minimum-version values. The two minimum versions arrive as strings, not numbers.
 * The display text sits in Info, with one InfoDetail per language key.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class AppUpgradeResponse : BaseResponse<AppUpgradeResponse.Data>() {

    class Data(
        @SerializedName("appUrl")
        val appUrl: String?,
        @SerializedName("apkMD5")
        val apkMD5: String?,
        @SerializedName("versionCode")
        val versionCode: Int?,
        @SerializedName("versionName")
        val versionName: String?,
        @SerializedName("minSdkVersion")
        val minSdkVersion: String?,
        @SerializedName("minSupportVersion")
        val minSupportVersion: String?,
        @SerializedName("info")
        val info: Info?
    )

    /**
     * Uses the hans and hant keys, which DynamicTabResponse.Title maps to simplified and
     * traditional text, plus en; each entry is null when its key is absent.
     */
    class Info(
        @SerializedName("hans")
        val hans: InfoDetail?,
        @SerializedName("hant")
        val hant: InfoDetail?,
        @SerializedName("en")
        val en: InfoDetail?
    )

    class InfoDetail(
        @SerializedName("appName")
        val appName: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("msg")
        val msg: String?
    )
}
