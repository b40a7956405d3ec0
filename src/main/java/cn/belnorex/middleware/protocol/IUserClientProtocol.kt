package cn.belnorex.middleware.protocol

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.middleware.model.UserClientModel
import com.alibaba.android.arouter.facade.template.IProvider
import kotlinx.coroutines.Job

/**
 * 客户端管理协议，处理客户端管理、切换及相关功能
 */
interface IUserClientProtocol : IProvider {

    /**
     * Empty default for ARouter's init. switchClient returns a Job so callers can join or cancel
     * the switch. The LiveData and getCurrentClient both carry UserClientModel?, so observers must
     * handle a null client.
     */
    override fun init(context: Context) {}

    /**
     * 获取客户端liveData
     *
     * 用于监听客户端变化
     */
    fun getClientLiveData(): ExternalLiveData<UserClientModel?>

    /**
     * 获取当前登录账号信息
     */
    fun getCurrentClient(): UserClientModel?

    /**
     * 根据Id获取客户端信息
     *
     * @param clientId 客户端ID
     * @return 客户端信息
     */
    fun getClientById(clientId: Int): UserClientModel?


    /**
     * 获取指定类型的账户信息
     *
     * @param type 账户类型
     */
    fun getClientsByType(type: SwitchClientType): List<UserClientModel>

    /**
     * 检查是否包含指定类型的账户
     *
     * @param type 账户类型
     * @return true表示包含该类型账户，false表示不包含
     */
    fun hasClientOfType(type: SwitchClientType): Boolean

    /**
     * 切换账户
     *
     * @param model 用户资金账户模型
     */
    fun switchClient(model: UserClientModel?): Job

    /**
     * 重置客户端缓存
     */
    fun resetClientCache()

    /**
     * 刷新客户端列表
     */
    suspend fun refreshClientList()

    /**
     * 判断当前是否已经登录了对应的客户端
     */
    fun isLoggedInClient(): Boolean
}
