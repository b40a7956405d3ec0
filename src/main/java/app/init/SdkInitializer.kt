/*
 * Holds a lazily created UserLoginRepository and starts the JPush SDK with debug mode off. It then
 * uploads device info, but only when InterfaceProviderService reports that it is initialized.
 */
package app.init

import android.app.Application
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository

/**
 * 应用初始化器
 */
object SdkInitializer {

    /**
     * 用户登录仓库
     * 使用懒加载方式创建
     */
    val userLoginRepository by lazy {
        // The repository is created on first access, so initSdks does not build it when the
        // provider is not initialized.
        createUserLoginRepository()
    }

    /**
     * 创建用户登录仓库
     * @return UserLoginRepository 用户登录仓库实例
     */
    private fun createUserLoginRepository(): UserLoginRepository {
        return UserLoginRepository()
    }

    /**
     * 初始化第三方SDK
     * @param application Application实例
     */
    fun initSdks(application: Application) {
        // 极光推送SDK初始化
        JPushInterface.setDebugMode(false)
        JPushInterface.init(application)
        JCollectionAuth.setAuth(application, true)

        // 如果接口提供者已初始化，则上传设备信息
        if (InterfaceProviderService.isInitialized()) {
            // Touching the property here triggers the lazy creation. When the provider is not yet
            // initialized, this method skips the upload and does not retry it.
            userLoginRepository.uploadDeviceInfo()
        }
    }

}
