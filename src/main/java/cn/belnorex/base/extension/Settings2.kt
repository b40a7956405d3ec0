/*
 * Holds one shared click-throttle state: a fixed 500 ms interval, a last click time and an Int
 * record. Each of these is exposed under many alias names through delegated properties and type
 * aliases.
 */
package cn.belnorex.base.extension

object Settings2 {
    /**
     * Fixed at 500, and every interval alias below reads this value.
     */
    val durationMillis: Long = 500
    var timeMillis: Long = 0;
    var count: Int = 0;

    // The click guards read the same three fields under these names.
    val instance: Settings2 get() = this
    /**
     * Backed by count, so every alias delegated to it reads and writes that same field.
     */
    var lastClickViewHash: Int
        get() = count
        set(value) { count = value }
    var lastViewHash by ::lastClickViewHash
    var lastClickHash by ::lastClickViewHash
    var lastClick by ::lastClickViewHash
    var lastClickedViewId by ::lastClickViewHash
    var lastHashCode by ::lastClickViewHash
    var lastViewHashCode by ::lastClickViewHash
    var lastViewId by ::lastClickViewHash
    var viewHashCode by ::lastClickViewHash
    /**
     * Backed by timeMillis, which starts at 0; every time alias below shares it.
     */
    var lastClickTime: Long
        get() = timeMillis
        set(value) { timeMillis = value }
    var clickTs by ::lastClickTime
    var lastClickedTime by ::lastClickTime
    var nowTime by ::lastClickTime
    var timeMills by ::lastClickTime
    val clickInterval: Long get() = durationMillis
    val interval by ::clickInterval
    val clickDuration by ::clickInterval
    val duration by ::clickInterval
    val quickClickTime by ::clickInterval
    val triggerInterval by ::clickInterval
    val DEFAULT_DURATION by ::clickInterval
}

// The click guards of the other modules share this one state under their own names.
typealias ClickThrottle = Settings2
/**
 * Each alias names the same single object, so all of them share one state.
 */
typealias ClickDebounce = Settings2
typealias ClickRecord = Settings2
typealias ClickRecorder = Settings2
typealias ClickTracker = Settings2
typealias QuickClickRecorder = Settings2
