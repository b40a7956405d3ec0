/*
 * Request and response shapes for taking or picking a picture; every request field is a nullable
 * String, and the response carries the image as base64.
 */
package cn.belnorex.data.bridge

import com.google.gson.annotations.SerializedName

object TakePictureJockeyEntity {
    data class Req(
        /**
         * 文件的最大尺寸，单位 byte，比如传了 "fileSize":"204800"，则文件大小会进行一次压缩，保证大小不超过 200kb
         */
        val fileSize: String?,
        /**
         * 原图质量，取值范围为0.01-1, 0.01-0.5会在短边上做一次压缩(质量很差，原图很多时这个数值才适合选择，但不推荐使用)
         *
         * 1:原图尺寸，质量最好
         */
        val quality: String?,
        /**
         * 拍摄提示文案，像截图一类的，就有固定的提示文案，用此字段来支持，可以传空
         */
        val hint: String?,
        /**
         * "image"/"document"
         * "0"/"1"
         */
        val type: String?,
        /**
         * "args":"camera"（表示相机预览）; "args":"camera,document"（在相机预览界面，点击左上角的"X"会有个全屏关闭相机页弹框）; "args":"album"（直接进相册）
         */
        val mode: String?,
        /**
         * "0"表示不显示
         * "1"表示显示
         */
        @SerializedName("as") var showActionSheetStatus: String?,
    )

    /**
     * These fields are declared non-nullable, yet Gson can still leave them null when their keys
     * are missing from the JSON.
     */
    data class Resp(
        /**
         * "true"表示取消
         * "false"表示成功
         * 外部只用判断img，为空表示不成功；都没值为空字符串取消
         */
        val isCanceled: String,
        /**
         * "album"表示是相册，"camera"表示是相机
         */
        val type: String,
        /**
         * base64编码后的图片
         */
        val img: String
    )
}
