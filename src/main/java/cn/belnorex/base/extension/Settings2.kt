package cn.belnorex.base.extension

/**
 * Shared mutable fields with no synchronization; durationMillis is fixed at 500.
 */
object Settings2 {
    val durationMillis: Long = 500
    var timeMillis: Long = 0;
    var count: Int = 0;
}
