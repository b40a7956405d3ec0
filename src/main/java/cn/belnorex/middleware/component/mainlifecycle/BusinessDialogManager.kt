/*
 * Runs handler lists for three lifecycle scenes and queues the dialogs they build. Each trigger
 * passes a list and a TriggerScene to runHandlers. runHandlers starts every handler's execute
 * concurrently in one supervisor scope. Then, on the main thread, it hands each result to that
 * handler's createDialogs and enqueues all entries in list order. The notification handler
 * instance is shared by all three lists.
 */
package cn.belnorex.middleware.component.mainlifecycle

import android.content.Context
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.mainlifecycle.handler.NasdaqDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.handler.NorthAgreeDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.handler.NotificationDialogHandler
import app.dialogqueue.QueueEntry
import dialogqueue.DialogQueueProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * 管理首页的生命周期弹窗，如：1.通知弹窗 2.那斯达克协议弹窗 3.北向风险提示弹窗
 */
object BusinessDialogManager {

    /**
     * onMainCreate runs the create handlers only while this is true, clearing it first;
     * setColdStart(true) re-arms it.
     */
    private var sColdStart = true

    /**
     * Holds only the latest run, so cancelJob cannot reach earlier runs that are still active.
     */
    private var job: Job? = null

    private val mNotificationHandler = NotificationDialogHandler()

    private val sNasdaqHandler = NasdaqDialogHandler()

    private val sNorthAgreeHandler = NorthAgreeDialogHandler()

    //主页到切页后台前的弹窗列表
    private val mMainCreateHandlers: ArrayList<LifecycleDialogHandler<*>> =
        arrayListOf(mNotificationHandler, sNasdaqHandler)

    //从后台切回到前台时的弹窗列表
    private val mHotStartHandlers: ArrayList<LifecycleDialogHandler<*>> =
        arrayListOf(mNotificationHandler)

    //主页切后台到主页的弹窗列表
    private val mBackToMainHandlers: ArrayList<LifecycleDialogHandler<*>> =
        arrayListOf(mNotificationHandler, sNasdaqHandler, sNorthAgreeHandler)

    /**
     * With no dispatcher given, launched work starts on Dispatchers.Default; the SupervisorJob
     * keeps one failed run from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private fun <T> executeHandler(
        handler: LifecycleDialogHandler<T>, context: Context, data: Any?
    ): List<QueueEntry>? {
        // The cast is unchecked, but the value came from this same handler's execute, so the types
        // match.
        return handler.createDialogs(context, data as T, scope)
    }

    /**
     * 触发交易模块主页onCreate时的生命周期回调
     */
    fun onMainCreate(context: Context) {
        Logs.info("LifecycleManager----> sColdStart = $sColdStart")
        //App启动时只会进入一次
        if (sColdStart) {
            sColdStart = false
            Logs.info("LifecycleManager----> onMainCreate")
            runHandlers(context, mMainCreateHandlers, TriggerScene.MainCreateScene)
        }
    }

    /**
     * 触发从后台切回到前台时的生命周期回调
     */
    fun onHotStart(context: Context) {
        Logs.info("LifecycleManager----> onHotStart")
        runHandlers(context, mHotStartHandlers, TriggerScene.HotStartScene)
    }

    /**
     * 触发从主页到后台，后台再切换到主页的生命周期回调
     */
    fun onBackToMain(context: Context) {
        Logs.info("LifecycleManager----> onBackToMain")
        runHandlers(context, mBackToMainHandlers, TriggerScene.BackToMainScene)
    }

    private fun runHandlers(
        context: Context,
        handlerList: List<LifecycleDialogHandler<*>>,
        triggerScene: TriggerScene
    ) {
        // Any other context makes the call a no-op, since handlers receive it as their
        // environment.
        if (context is LifecycleEnv) {
            // A failing execute stays at its own await instead of cancelling sibling async calls;
            // errors that escape the launch are only logged.
            job = scope.launch(ExecExceptionHandler()) { supervisorScope {
                Logs.info("LifecycleManager----> onHandlerListExec")
                val resultHandlerList = handlerList.map { handler ->
                    return@map handler to async {
                        handler.execute(context, triggerScene)
                    }
                }
                // 等待各处理器的结果并在主线程创建弹窗加入队列
                withContext(Dispatchers.Main) {
                    val resultList = mutableListOf<List<QueueEntry>>()
                    // Iterating the pairs, not completion order, keeps dialogs in handler list
                    // order: in the create scene, two notification entries and one Nasdaq entry
                    // enqueue as notification, notification, Nasdaq.
                    resultHandlerList.forEach { handlerData ->
                        handlerData.run {
                            // A failed execute or createDialogs gives null, and null lists are
                            // skipped, so that handler adds no dialogs.
                            runCatching {
                                executeHandler(this.first, context, this.second.await())
                            }.getOrNull()
                        }?.run {
                            resultList.add(this)
                        }
                    }
                    resultList.flatten().toTypedArray().run {
                        // Without a provider or a non-null queue, the built entries are dropped.
                        if (context is DialogQueueProvider) {
                            context.getDialogQueue()?.enqueue(*this)
                        }
                    }
                }
            } }
        }
    }

    /**
     * 设置冷启动的值
     */
    fun setColdStart(coldStart: Boolean) {
        sColdStart = coldStart
    }

    private class ExecExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("handler list exec failed ,the error = $exception")
        }
    }

    /**
     * 取消任务
     */
    fun cancelJob() {
        job?.cancel()
    }

    fun addMainCreateHandler(dialogHandler: LifecycleDialogHandler<*>) {
        // The handler is appended after the defaults, so its dialogs enqueue last, and only on a
        // cold-start onMainCreate.
        mMainCreateHandlers.add(dialogHandler)
    }
}
