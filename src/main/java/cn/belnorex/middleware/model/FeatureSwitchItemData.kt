package cn.belnorex.middleware.model

/**
 * desc   : 开关数据
 */

class FeatureSwitchItemData (
    var switch: String,
    val whiteList: List<String>
)
