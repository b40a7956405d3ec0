/*
 * Declares the news module's routable service; init takes a Context and does nothing by default.
 */
package cn.belnorex.middleware.protocol

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.messenger.RouteProvider

interface INewsProtocol : RouteProvider, IProvider {
    /**
     * 上下文注册
     */
    override fun init(context: Context) {}
}
