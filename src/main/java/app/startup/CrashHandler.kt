/*
 * Logs every uncaught exception, optionally shows a toast on a temporary looper thread, then
 * passes the exception on to the earlier default handler. The singleton captures that earlier
 * handler when it is first accessed, before init replaces the default with itself.
 */
package app.startup

import android.app.Application
import android.os.Looper
import android.widget.Toast
import cn.belnorex.logger.Logs

open class CrashHandler : java.lang.Thread.UncaughtExceptionHandler {

    // 系统自带的默认的崩溃捕获处理器
    private val defaultHandler: java.lang.Thread.UncaughtExceptionHandler? =
        java.lang.Thread.getDefaultUncaughtExceptionHandler()

    private lateinit var application: Application
    /**
     * Set by init; until then it is false and no toast is shown.
     */
    private var showToast = false

    companion object {
        @JvmStatic
        val instance: CrashHandler
            get() {
                if (instanceHolder == null) {
                    instanceHolder = CrashHandler()
                }
                return instanceHolder!!
            }
        private var instanceHolder: CrashHandler? = null
    }

    /**
     * 注册为默认的未捕获异常处理器
     *
     * @param application 应用上下文
     * @param showToast 是否在 UI 上显示自定义崩溃提示
     */
    fun init(application: Application, showToast: Boolean) {
        this.application = application
        this.showToast = showToast
        // 设置自定义的崩溃捕获处理器为默认处理器，它会在发生未捕获的异常后被调用
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 捕捉及处理异常
     * 如果有需要会显示 Toast。
     *
     * @param e 异常
     */
    private fun handleException(e: Throwable) {
        Logs.error(e, "Uncaught Exception")
        if (showToast) {
            // 初始化为空，用于存储子线程的 Looper 对象
            var looper: Looper? = null
            // A toast needs a thread with a Looper, so a new thread prepares one, shows the toast
            // and loops until quit.
            val toastThread = object : Thread() {
                override fun run() {
                    // 在子线程中准备 Looper
                    Looper.prepare()
                    // 获取当前线程的 Looper 对象
                    looper = Looper.myLooper()
                    // 在子线程上显示 Toast
                    Toast.makeText(application, "发生异常，请检查日志", Toast.LENGTH_LONG).show()
                    // 开始循环消息队列，确保 Looper 一直运行
                    Looper.loop()
                }
            }
            toastThread.start()
            // The crashing thread waits 1.5 seconds for the toast to appear, then quits the toast
            // thread's looper so that thread can end.
            try {
                // 休眠 1.5 秒，确保 Toast 有足够的时间显示
                Thread.sleep(1500)
                // 退出循环，停止 Looper 对象
                looper?.quitSafely()
            } catch (e: InterruptedException) {
                Logs.info("InterruptedException error" + e)
            }
        }
    }

    override fun uncaughtException(thread: java.lang.Thread, e: Throwable) {
        handleException(e)
        // Hands off to the captured earlier handler, if there was one, after logging and any toast
        // delay.
        defaultHandler?.uncaughtException(thread, e)
    }
}
