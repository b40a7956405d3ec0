/*
 * Keeps the user's trade clients in LiveData lists and tracks which one is selected. reloadClients
 * copies the clients from UserManager and keeps only trade types. It may append a default type-1
 * entry, marks one entry as selected, posts the full list plus stock, fund and type-2 subsets, and
 * then applySelectedClient updates currentClient and the stored id. The list is built when the
 * object is first used and rebuilt whenever the observed event bus source emits. Switching marks
 * the chosen entry, saves its id under a per-user preference key, and refreshes base user info in
 * a background coroutine.
 */
package cn.belnorex.user.service

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import bus.EventBus
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.passport.helper.AccountLookup
import cn.belnorex.user.helper.ClientIdResolver
import cn.belnorex.user.helper.UserInfoUpdateHelper
import cn.belnorex.utils.android.DeviceStatus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.messenger.UserInfoUpdateStatusMessenger
import app.prefs.PreferenceFacade
import app.resources3.StringResourceIds
import app.data.source.TripleSource
import app.util.NumberParser

// 管理客户列表及当前选中的客户
internal object UserClientManager {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later switchClient
     * calls can still launch; the work runs on the Default dispatcher.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /*
     * 客户列表
     */
    val clientList: ExternalLiveData<List<UserClientModel>> = ExternalLiveData()
    /**
     * getClientListLiveData hands out these *Data views, while postClients writes to the
     * ExternalLiveData fields behind them.
     */
    val clientListData: LiveData<List<UserClientModel>> = clientList.asLiveData()

    /*
     * 股票客户列表，不包含其他类型
     */
    val stockClients: ExternalLiveData<List<UserClientModel>> = ExternalLiveData()
    val stockClientsData: LiveData<List<UserClientModel>> = stockClients.asLiveData()

    /*
     * 基金客户列表，不包含其他类型
     */
    val fundClients: ExternalLiveData<List<UserClientModel>> = ExternalLiveData()
    val fundClientsData: LiveData<List<UserClientModel>> = fundClients.asLiveData()

    /*
     * type 为 2 的客户列表，对应 SwitchClientType.NoEsop
     */
    val esopClients: ExternalLiveData<List<UserClientModel>> = ExternalLiveData()
    val esopClientsData: LiveData<List<UserClientModel>> = esopClients.asLiveData()

    /*
     * 当前客户
     */
    val currentClient: ExternalLiveData<UserClientModel?> = ExternalLiveData()

    /**
     * Runs once, on first access: the list is built at once on the calling thread, but
     * observeForever has to be called on the main thread, so registration goes through
     * DeviceStatus.
     */
    init {
        reloadClients()
        DeviceStatus.runOnMainThread {
            registerObservers()
        }
    }

    /**
     * The message content is ignored; any emission triggers a full rebuild.
     */
    private fun onEvent(message: UserInfoUpdateStatusMessenger?) {
        reloadClients()
    }

    private fun registerObservers() {
        // The observer is never removed, which fits a process-wide object; values reach onEvent
        // through the cast in FunctionObserver.
        EventBus.of(TripleSource::class.java).first
            .observeForever(object : FunctionObserver<UserInfoUpdateStatusMessenger>(::onEvent) {})
    }

    /**
     * Counts the cached value, so this stays false until the first post has been delivered; a null
     * list and a single client both give false.
     */
    fun hasMultipleClients(type: SwitchClientType): Boolean {
        val clients = getClientListLiveData(type).value
        val size = clients?.size ?: 0
        return size > 1
    }

    /**
     * Falls back to an empty list when nothing has been posted yet.
     */
    fun getClientList(type: SwitchClientType): List<UserClientModel> {
        return getClientListLiveData(type).value ?: arrayListOf()
    }

    /**
     * 根据 clientId 查找客户
     */
    fun getClientById(clientId: Int): UserClientModel? {
        return getClientList(SwitchClientType.All).firstOrNull { it.clientId == clientId }
    }

    /**
     * Reads the text that saveCurrentClientId writes; the key includes the user id so each user
     * keeps a separate selection, and null is passed as the parse fallback.
     */
    fun getCurrentClientId(): Int? {
        return NumberParser.parseInteger(
            PreferenceFacade.helper.readString(
                "current_client_id_${MiddlewareManager.userProtocol.getUserId()}",
            ),
            null,
        )
    }

    fun getCurrentClientLiveData(): ExternalLiveData<UserClientModel?> = currentClient

    fun getCurrentClient(): UserClientModel? = currentClient.value

    fun getClientListLiveData(type: SwitchClientType): LiveData<List<UserClientModel>> {
        return when (type) {
            SwitchClientType.All -> clientListData
            SwitchClientType.Stock -> stockClientsData
            SwitchClientType.Fund -> fundClientsData
            SwitchClientType.NoEsop -> esopClientsData
        }
    }

    /**
     * Writes under the same per-user key that getCurrentClientId reads.
     */
    fun saveCurrentClientId(clientId: Int?) {
        return PreferenceFacade.helper.writeString(
            "current_client_id_${MiddlewareManager.userProtocol.getUserId()}",
            clientId.toString(),
        )
    }

    /**
     * Flags are changed in place on the objects already held by clientList, and nothing is
     * reposted here. A null model or an id not in the list clears every flag, logs an error and
     * leaves the stored id unchanged.
     */
    fun selectClient(model: UserClientModel?) {
        val clients = clientList.value
        var selectedClient: UserClientModel? = null
        clients?.forEach {
            if (model?.clientId == it.clientId) {
                it.isCurrentSelector = true
                selectedClient = it
            } else {
                it.isCurrentSelector = false
            }
        }
        selectedClient?.let {
            Logs.wtf("switch client is succeed, clientName = ${it.clientName}")
            updateUserClientId(it.clientId)
        } ?: run {
            Logs.error("switch client is failed, client list not contain this client")
        }
    }

    /**
     * Updates both the in-memory id in UserManager and the persisted preference; currentClient is
     * not posted here.
     */
    fun updateUserClientId(clientId: Int?) {
        UserManager.setCurrentClientId(clientId)
        saveCurrentClientId(clientId)
    }

    /**
     * 切换客户
     */
    fun switchClient(model: UserClientModel?): Job {
        // Selection happens synchronously. The returned Job covers only the background refresh,
        // whose uncaught exceptions are logged by LoggingExceptionHandler.
        selectClient(model)
        return scope.launch(LoggingExceptionHandler()) {
            // 在协程中静默更新客户信息，此时不走阻塞流程
            UserInfoUpdateHelper.updateUserBaseInfo()
        }
    }

    /**
     * 重新加载客户列表，返回选中客户的 clientId
     */
    fun reloadClients(): Int {
        // Each source client becomes a fresh model with isCurrentSelector false, so old selection
        // flags never carry over.
        val supportedClients = UserManager.getClientList()
            .map {
                UserClientModel(
                    it.clientId,
                    it.clientId.toString(),
                    it.clientName,
                    it.description,
                    it.roleType,
                    it.status,
                    it.type,
                    it.northAgree,
                    it.northAgreeTime,
                    it.tradePwdPrompt,
                    false
                )
            }
            .filter {
                ClientIdResolver.isTradeClientType(it.type)
            }
            .toMutableList()
        // The default entry (clientId 0, type 1, isDefaultPersonalClient true) is added only when
        // at least one trade client exists and AccountLookup reports no type-1 client.
        if (supportedClients.isNotEmpty() && !AccountLookup.hasType1Client()) {
            val type1ClientAcct = BaseApp.getAppContext().getString(StringResourceIds.type1ClientAcct)
            val type1ClientName = BaseApp.getAppContext().getString(StringResourceIds.type1ClientName)
            supportedClients.add(
                UserClientModel(
                    clientId = 0,
                    clientIdString = type1ClientAcct,
                    clientName = type1ClientName,
                    description = "",
                    roleType = "",
                    status = 0,
                    type = 1,
                    northAgree = -1,
                    northAgreeTime = -1,
                    tradePwdPrompt = 0,
                    isCurrentSelector = false,
                    isDefaultPersonalClient = true,
                ),
            )
        }
        // Selection priority: the id from ClientIdResolver, otherwise the first entry. For
        // example, with ids [12, 34, 0] a resolved id of 34 selects 34, while 99 selects 12; an
        // empty list yields null.
        supportedClients.firstOrNull { it.clientId == ClientIdResolver.resolveClientId() }
            ?.let { it.isCurrentSelector = true }
        val preSelectedClient = supportedClients.firstOrNull { it.isCurrentSelector }
            ?: supportedClients.firstOrNull()?.apply { isCurrentSelector = true }
        // The lists are posted before applySelectedClient runs, so list and current-client updates
        // arrive as separate deliveries.
        postClients(supportedClients)
        return applySelectedClient(preSelectedClient)
    }

    /**
     * The stock and fund subsets depend on AccountLookup per clientId and the last subset on type,
     * so one client can appear in several subsets.
     */
    fun postClients(clients: List<UserClientModel>) {
        clientList.postValue(clients)
        // 股票客户列表
        val clientTuple = clients.filter { AccountLookup.findFirstAccount(it.clientId) != null }
        stockClients.postValue(clientTuple)

        // 基金客户列表
        fundClients.postValue(clients.filter { AccountLookup.getFirstAccount(it.clientId) != null })

        // type 为 2 的客户列表
        esopClients.postValue(clients.filter { it.type == 2 })
    }

    /**
     * Returns the id now in effect, with 0 meaning none. Current 12 and selected 34 stores 34,
     * posts it and returns 34. Current 12 and selected 12 reposts the new instance without storing
     * and returns 12. Selected null and current null writes nothing and returns 0. Selected null
     * and current 12 stores null, posts null and returns 0.
     */
    fun applySelectedClient(selectedClientModel: UserClientModel?): Int {
        val willUseClientId = selectedClientModel?.clientId
        val willUseClient = selectedClientModel
        val usingClientId = currentClient.value?.clientId
        val currentClientId = usingClientId ?: 0

        return if (willUseClientId != usingClientId) {
            updateUserClientId(willUseClientId)
            currentClient.postValue(willUseClient)
            willUseClient?.clientId ?: 0
        } else if (willUseClient != null) {
            currentClient.postValue(willUseClient)
            willUseClient.clientId
        } else {
            currentClientId
        }
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * count as one observer.
     */
    private open class FunctionObserver<T>(private val function: (T?) -> Unit) :
        Observer<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            function(value as T?)
        }

        override fun equals(other: Any?): Boolean {
            return other is FunctionObserver<*> && function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * Attached to each launch in switchClient; it logs any uncaught exception as a warning instead
     * of passing it on.
     */
    private class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.warnThrowable(exception)
        }
    }
}
