/*
 * Models the splash response: the payload wraps one SplashBean holding a list version and a list
 * of DataBean entries. Each entry describes an image by URL and MD5, a display duration and a
 * begin and end time, plus click and skip switches that the two helper methods turn into booleans.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class SplashDataResponse : BaseResponse<SplashDataResponse.Splash>() {

    class Splash(@SerializedName("splash") val splashBean: SplashBean)

    class SplashBean(@SerializedName("list_version") val listVersion: Int?, val data: List<DataBean>?)

    /**
     * id : 01b853fa-5283-4f55-b5c9-8103c0d080d3
     * pic_url : http://203.0.113.10/upgrade/cms/01b853fa-5283-4f55-b5c9-8103c0d080d3/1553741766911_cms_pic_url.png
     * pic_file_md5 : 28a8c9ff342c5fa1eb16f1eff7346338
     * enable_click : 1
     * click_link : http://ads.example/index.action
     */
    class DataBean(
        val id: String?, val version: Int?,
        @SerializedName("pic_url") val imageUrl: String?,
        @SerializedName("pic_file_md5") val md5: String?,
        @SerializedName("enable_click") val adEnableClick: Int?,
        val duration: Int?,
        val skip: Int?,
        @SerializedName("click_link") val clickLink: String?,
        /**
         *开始时间
         */
        @SerializedName("begin_time") val beginTime: String?,
        /**
         * 结束时间
         */
        @SerializedName("end_time") val endTime: String?
    ) {

        /**
         * Returns true only when enable_click is exactly 1; null, 0 or 2 all give false.
         */
        fun adCanClick(): Boolean {
            return adEnableClick != null && adEnableClick == 1
        }

        /**
         * Follows the same rule for skip: only the value 1 allows skipping.
         */
        fun canSkip(): Boolean {
            return skip != null && skip == 1
        }
    }

}
