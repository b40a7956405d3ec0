package app.observer

/**
 * 由 [ReverseNotifier] 通知的观察者
 */
open class Observer2 {

    /**
     * 通知变化
     */
    open fun onChanged() {
    }
}
