package cn.belnorex.middleware.model.config

//免费L2提示信息
class FreeLevel2ReminderModel(
    val lang: String,//语言
    val registerHint: String,//注册弹框提示文案
    val openAccountHint: String//开户反显提示文案
)
