/*
 * Holds an update-check reply as Gson decodes it, each field filled from the JSON key in its
 * annotation, with versionCode and minSdkVersion as Int but minSupportVersion as text.
 */
package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

data class UpdateInfoResp (
    @SerializedName("msg") val msg : String,
    @SerializedName("title") val title : String,
    @SerializedName("appUrl") val appUrl : String,
    @SerializedName("appName") val appName : String,
    @SerializedName("versionCode") val versionCode : Int,
    @SerializedName("minSdkVersion") val minSdkVersion : Int,
    @SerializedName("minSupportVersion") val minSupportVersion : String,
    @SerializedName("apkMD5") val apkMD5 : String,
    @SerializedName("versionName") val versionName : String
)
