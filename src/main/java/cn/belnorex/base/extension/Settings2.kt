package cn.belnorex.base.extension

/**
 * Shared mutable fields with no synchronization; durationMillis is fixed at 500.
 */
object Settings2 {
    val durationMillis: Long = 500
    var timeMillis: Long = 0;
    var count: Int = 0;

    // The click guards read the same three fields under these names.
    var lastClickViewHash: Int
        get() = count
        set(value) { count = value }
    var lastClickTime: Long
        get() = timeMillis
        set(value) { timeMillis = value }
    val clickInterval: Long get() = durationMillis
}
