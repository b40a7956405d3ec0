package cn.belnorex.utils.android.activityresult

/**
 * 监听Activity返回结果
 */
class ActivityResultObserver<T>(
    val onBefore:() -> Unit = {},
    val onSuccess:(T) -> Unit = {},
    val onCanceled:() -> Unit = {},
    val onDefined:(Int, T?) -> Unit = { _, _ -> },    //When resultCode is not OK and CANCELED, it will go here
)
