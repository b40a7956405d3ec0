package cn.belnorex.base.component

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import okhttp3.Interceptor

interface IAccessLayerProtocol : IProvider {

    fun isDebugMode(): Boolean

    fun getBaseUrl(): String?

    fun getInterceptors(): List<Interceptor>

    fun getChannel(): String?

    /** The login session of the current user, sent as the session cookie; empty when logged out. */
    fun getSession(): String?

    /** The current user's uin, sent as the uin cookie; empty when logged out. */
    fun getUin(): String?

    object DEFAULT : IAccessLayerProtocol {
        override fun isDebugMode(): Boolean = false

        override fun getBaseUrl(): String? = ""

        override fun init(context: Context?) {

        }

        override fun getInterceptors(): List<Interceptor> = ArrayList()

        override fun getChannel(): String? = ""

        override fun getSession(): String? = ""

        override fun getUin(): String? = ""
    }
}
