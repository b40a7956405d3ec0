package cn.belnorex.middleware.model

/**
 * Description   : Empty占位view的model
 *
 */
open class EmptyModel(
    /*宽度*/
    val width: Int
)
