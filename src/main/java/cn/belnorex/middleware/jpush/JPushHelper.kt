/*
 * Initializes JPush with debug mode off and, only if the network interface provider is already
 * initialized, uploads device info through a lazily created UserLoginRepository.
 */
package cn.belnorex.middleware.jpush

import android.app.Application
import cn.jpush.android.api.JPushInterface
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository

/**
 * 极光推送
 */
object JPushHelper {

    private val repo by lazy {
        UserLoginRepository()
    }

    /**
     * 初始化极光推送
     */
    fun initJPush(application: Application) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(application)

        if (InterfaceProviderService.isInitialized()) {
            repo.uploadDeviceInfo()
        }
    }
}
