package cn.belnorex.data.bridge

object RotateScreenJockeyEntity {

    /**
     * Both fields are nullable Strings; neither is limited to the listed values.
     */
    data class Req(
        // type 值可选 portraltUp 转为竖屏， landscapeLeft 转为横屏
        val type: String?,
        // "Y" 隐藏， "N" 不隐藏；iOS端屏幕不旋转，有效
        val hideNavi: String?
    )

    // result 值： success 表示成功 || fail 表示失败 || cancel 表示取消
    data class Resp(
        val result: String
    )

}
