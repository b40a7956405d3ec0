package cn.belnorex.middleware.protocol

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import kotlinx.coroutines.CoroutineScope

/**
 * 消息模块协议
 */
interface IMessageProtocol : IProvider {

    /**
     * ARouter calls init when it first creates the provider; the empty default lets
     * implementations skip it. Context is nullable here, so an override must keep Context?.
     */
    override fun init(context: Context?) {}

    /**
     * 刷新Tab上的红点
     *
     * @param scope 协程作用域
     * @param needUpdateRed 是否更新红点
     */
    fun refreshRedDot(scope: CoroutineScope, needUpdateRed: Boolean)

    /**
     * 监听消息标记
     */
    fun observeMessageBadge(owner: LifecycleOwner, observer: Observer<Boolean>)

    /**
     * 设置消息标记（观察者随之更新）
     */
    fun setHasNewMessage(hasNew: Boolean)

    /**
     * 跳转消息
     *
     * @param msgId 消息id
     * @param time 发送时间
     * @param type 消息类型
     * @param templateUrl 模板地址
     */
    fun jumpToMessage(msgId: String, time: String, type: String, templateUrl:String)
}
