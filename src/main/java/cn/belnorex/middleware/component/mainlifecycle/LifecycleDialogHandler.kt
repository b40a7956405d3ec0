package cn.belnorex.middleware.component.mainlifecycle

import android.content.Context
import app.dialogqueue.QueueEntry
import kotlinx.coroutines.CoroutineScope

/**
 * 交易首页的弹窗处理器
 */
interface LifecycleDialogHandler<T> {

    /**
     * 处理具体的业务
     *
     * @param env           环境
     * @param triggerScene  触发场景
     */
    suspend fun execute(
        env: LifecycleEnv,
        triggerScene: TriggerScene
    ): T?

    /**
     * 创建弹窗
     *
     * @param context   上下文
     * @param data      上面业务处理完后返回的数据
     * @param scope     协程
     */
    fun createDialogs(
        context: Context,
        data: T?,
        scope: CoroutineScope
    ): List<QueueEntry>?
}
