package account.openstatus

/**
 * 开户资料类型
 */
object MaterialTypes {
    /** 所有类型列表 */
    val ALL_TYPES = listOf("video", "image_best", "image_env", "image_action1", "image_action2", "image_action3", "delta_oid")
    /** 图片类型列表（非视频） */
    val IMAGE_TYPES = listOf("image_best", "image_env", "image_action1", "image_action2", "image_action3", "delta_oid")
}
