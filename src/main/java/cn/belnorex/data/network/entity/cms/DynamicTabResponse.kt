/*
 * Gson-mapped dynamic tab settings, read as
 * AppAggregationConfigureResponse.Data.personalOptionResp. Absent keys keep their defaults: false
 * for visibility and 0 for version.
 */
package cn.belnorex.data.network.entity.cms

import com.google.gson.annotations.SerializedName

class DynamicTabResponse {

    @SerializedName("visibility")
    var isVisibility = false
        private set

    @SerializedName("title")
    var title: Title? = null
        private set

    @SerializedName("icon_link")
    var iconUrl: String? = null
        private set

    @SerializedName("content_link")
    var contentUrl: String? = null
        private set

    /**
     * md5 and version have no SerializedName, so Gson reads them from the JSON keys md5 and
     * version; Title maps hans to simplify and hant to traditional.
     */
    var md5: String? = null
        private set
    var version = 0
        private set

    class Title {
        @SerializedName("hans")
        var simplify: String? = null
            private set

        @SerializedName("hant")
        var traditional: String? = null
            private set
    }
}
