package cn.belnorex.middleware.protocol

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.messenger.RouteProvider

/**
 * 开户模块接口
 */
interface IOpenAccountProtocol : RouteProvider, IProvider {

    /**
     * 上下文注册
     */
    override fun init(context: Context) {}

    /**
     * 用户是否已经开户
     */
    fun isAccountOpened(): Boolean
}
