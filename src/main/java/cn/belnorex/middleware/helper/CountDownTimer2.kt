/*
 * Counts down on a Handler message loop. start posts the first message. Each handled message
 * reports the remaining time through onTick and reposts itself after countDownInterval until
 * onFinish. Remaining time is computed from a tick counter, not the clock, so extendTotalMillis
 * can restart the count from a new total.
 */
package cn.belnorex.middleware.helper

import android.os.Handler
import android.os.Message

/**
 * 可外部更新总时间的倒计时器。
 */
abstract class CountDownTimer2(private val millisInFuture: Long, private val countDownInterval: Long) {
    private var totalMillis: Long = 0
    private var cancelled: Boolean = false
    private var tickCount: Long = 0

    /**
     * Called on each interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    abstract fun onTick(millisUntilFinished: Long)

    /**
     * Called when the countdown is finished
     */
    abstract fun onFinish()

    /**
     * Cancel the countdown.
     */
    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeMessages(1)
    }

    /**
     * Start the countdown.
     */
    @Synchronized
    fun start(): CountDownTimer2 {
        tickCount = 0
        cancelled = false
        // A non-positive duration calls onFinish at once on the calling thread and posts nothing.
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        totalMillis = millisInFuture
        handler.sendMessage(handler.obtainMessage(1))
        return this
    }

    /**
     * 外部更新总倒计时。
     * 只在新总时间不大于当前总时间时更新，并重新计数。
     */
    @Synchronized
    fun extendTotalMillis(newTotalMillis: Long) {
        // A larger total is ignored. Resetting tickCount makes the next tick report the new total
        // in full. For example, after ticks reporting 3000 and 2000, passing 1500 yields 1500,
        // then 500, then onFinish.
        if (totalMillis < newTotalMillis) return
        totalMillis = newTotalMillis
        tickCount = 0
    }

    // handles counting down
    private val handler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                synchronized(this@CountDownTimer2) {
                    // This catches messages already being dispatched when cancel ran.
                    if (cancelled) return

                    // Example: a total of 3000 with an interval of 1000 gives onTick(3000),
                    // onTick(2000) and onTick(1000), then onFinish on the fourth message.
                    val nextTickMillis = tickCount * countDownInterval
                    tickCount++
                    val millisUntilFinished = totalMillis - nextTickMillis

                    if (millisUntilFinished <= 0) {
                        onFinish()
                    } else {
                        onTick(millisUntilFinished)
                        sendMessageDelayed(obtainMessage(1), countDownInterval)
                    }
                }
            }
        }

    companion object
}
