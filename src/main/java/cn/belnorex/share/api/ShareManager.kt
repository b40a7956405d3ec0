/*
 * Picks one ShareOperator at first use and routes all setup and share calls to it. The singleton
 * is built lazily, so the choice is made once per process. init2 configures that operator, the
 * shared logger and activity tracking, and share then forwards each request unchanged.
 */
package cn.belnorex.share.api

import android.app.Application
import app.share2.ShareContent
import cn.belnorex.logger.Logger
import cn.belnorex.share.core.ShareAppActivityManager
import cn.belnorex.share.core.ShareListener
import cn.belnorex.share.core.ShareLogger
import cn.belnorex.share.core.ShareOperator
import cn.belnorex.share.core.constant.SharePlatform
import cn.belnorex.share.sourceraw.SourceRawShareOperatorImpl

/**
 * share operator wrapper
 */
class ShareManager private constructor(val operator: ShareOperator) {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
         * ShareManager. Any Throwable from a lookup or cast (class absent, no INSTANCE field,
         * wrong type) falls through to the next candidate, ending at NoOpShareOperator.
         */
        private val lazyInstance = lazy {
            val operator = try {
                // 尝试查找mobshareoperatorimpl类并获取其实例
                Class.forName("cn.belnorex.share.mob.MobShareOperatorImpl")
                    .getDeclaredField("INSTANCE").get(null) as ShareOperator
            } catch (e: Throwable) {
                try {
                    // 如果上一步尝试失败,尝试查找sourcerawshareoperatorimpl类并获取其实例
                    SourceRawShareOperatorImpl::class.java.getDeclaredField("INSTANCE")
                        .get(null) as ShareOperator
                } catch (e: Throwable) {
                    // 如果以上两种方法都未能成功找到实例,则使用一个空操作实现来代替
                    ShareOperator.NoOpShareOperator
                }
            }
            // 创建一个sharemanager对象,并将找到的实例作为构造函数参数传递
            ShareManager(operator)
        }

        val shared: ShareManager
            get() {
                return lazyInstance.value
            }

        fun init2(
            app: Application,
            platformDevInfo: Map<SharePlatform, HashMap<String, Any>>,
            logger: Logger
        ) {
            // The operator is initialized before the logger is swapped, so anything logged during
            // init still goes to the default ShareLogger logger.
            shared.operator.init(app, platformDevInfo)
            ShareLogger.logger = logger
            app.registerActivityLifecycleCallbacks(ShareAppActivityManager.instance.lifecycleCallbacks)
        }
    }

    fun share(sharePlatform: SharePlatform?, shareParams: ShareContent?, listener: ShareListener?) {
        operator.share(sharePlatform, shareParams, listener)
    }
}
