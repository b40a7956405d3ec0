package cn.belnorex.base.component

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import okhttp3.Interceptor

interface IAccessLayerProtocol : IProvider {

    val isDebugMode: Boolean

    val baseUrl: String?

    val interceptors: List<Interceptor?>?

    val channel: String?

    object DEFAULT : IAccessLayerProtocol {
        override val isDebugMode: Boolean
            get() = false

        override val baseUrl: String?
            get() = ""

        override fun init(context: Context?) {

        }

        override val interceptors: List<Interceptor?>?
            get() = ArrayList()

        override val channel: String?
            get() = ""
    }
}
