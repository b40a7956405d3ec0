/*
 * Holds the app's access-point choice, which is a type code plus a time string, along with the two
 * regional domains. It restores all three from preferences for the current environment when the
 * object is first used, and writes them back whenever they change. saveAccessPointData and
 * saveHkDomain/saveShDomain update the fields, push the chosen domain into both provider services
 * through initProviders, persist JSON, and post AccessPointChangedEvent. currentDomain and
 * applyCurrentAccessPoint read the stored type to pick a domain, using the environment's default
 * when the regional one is null. The automatic and manual switch methods launch on a shared scope
 * with per-call exception handlers that report false.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.commonentity.NetDomainEntity
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.entity.cms.AppApResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.AccessPointData
import config.EnvConfig
import events.AccessPointChangedEvent
import events.EventBus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.prefs.PreferenceFacade

object AccessPointManager {

    private const val PREFIX_ACCESS_POINT_DATA = "ACCESS_POINT_DATA"

    private const val PREFIX_ACCESS_POINT_HK = "ACCESS_POINT_HK"

    private const val PREFIX_ACCESS_POINT_SH = "ACCESS_POINT_SH"

    /**
     * SupervisorJob keeps the scope alive after a failed launch, so later automatic or manual
     * switches can still run. No dispatcher is given, so launches use Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Stays null until restored at init or set by saveHkDomain. While it is null, currentDomain
     * falls back to the environment default.
     */
    var hkDomain: NetDomainEntity? = null

    var shDomain: NetDomainEntity? = null

    // 类型：0 自动，1 香港，2 上海，3 回退，4 手动香港，5 手动上海
    var accessPointData = AccessPointData(0)
        private set

    init {
        // Every key gets the current environment as its suffix, so each environment keeps its own
        // stored choice and domains.
        val apDataString = PreferenceFacade.readStringWithSuffix(PREFIX_ACCESS_POINT_DATA, EnvConfig.currentEnv())
        val apHkDomainString = PreferenceFacade.readStringWithSuffix(PREFIX_ACCESS_POINT_HK, EnvConfig.currentEnv())
        val apShDomainString = PreferenceFacade.readStringWithSuffix(PREFIX_ACCESS_POINT_SH, EnvConfig.currentEnv())
        try {
            // A null parse result and a thrown exception both leave type 0.
            accessPointData = JsonUtils.fromJson(apDataString, AccessPointData::class.java)
                ?: AccessPointData(0)
        } catch (e: Exception) {
            accessPointData = AccessPointData(0)
            Logs.error(e, "AccessPointManager AccessPointData init fail")
        }
        // Both domains share one try, so if the HK parse throws, the SH value is never parsed and
        // shDomain stays null.
        try {
            hkDomain = JsonUtils.fromJson(apHkDomainString, NetDomainEntity::class.java)
            shDomain = JsonUtils.fromJson(apShDomainString, NetDomainEntity::class.java)
        } catch (e: Exception) {
            Logs.error(e, "AccessPointManager Gson util from json fail")
        }
    }

    /**
     * The time is turned into a string with "ms" appended, so 120 is stored as "120ms".
     */
    fun saveAccessPointData(type: Int, time: Long? = null, data: AppApResponse.Data? = null) {
        val accessPointData = AccessPointData(type, "${time}ms")
        // The domain is applied before the field is replaced, so inside applyAccessPoint
        // accessPointData still holds the previous type. The event is posted only after the new
        // data is persisted.
        applyAccessPoint(accessPointData, data)
        this.accessPointData = accessPointData
        PreferenceFacade.writeStringWithSuffix(
            PREFIX_ACCESS_POINT_DATA,
            EnvConfig.currentEnv(),
            JsonUtils.toJson(this.accessPointData)
        )
        EventBus.getInstance().post(AccessPointChangedEvent())
    }

    /**
     * 自动选点
     */
    fun startAutomaticAppAp(callback: (Boolean) -> Unit) = scope.launch(AutomaticApErrorHandler(callback)) {
        // The body only reports success. A thrown exception would go to AutomaticApErrorHandler,
        // which reports false instead.
        callback.invoke(true)
    }

    /**
     * 初始化domain
     */
    fun initProviders(netDomainEntity: NetDomainEntity) {
        NetProviderService.initProviders(netDomainEntity)
        InterfaceProviderService.initProvider(netDomainEntity)
    }

    /**
     * 应用domain
     */
    fun applyDomain(netDomainEntity: NetDomainEntity? = null) {
        // With no argument, the environment's domain is used, and the !! throws if EnvConfig has
        // none for the current environment.
        val netDomainEntity = netDomainEntity ?: EnvConfig.domainOf(EnvConfig.currentEnv())!!
        initProviders(netDomainEntity)
    }

    fun getH5Url(): String {
        return currentDomain().h5
    }

    /**
     * 获取当前
     */
    fun currentDomain(): NetDomainEntity {
        // Types 1 and 4 both map to HK, and types 2 and 5 map to SH. Type 0, type 3 and any other
        // value use the environment's map entry, which must exist or !! throws.
        return when (accessPointData.type) {
            1, 4 -> hkDomain ?: EnvConfig.domains()[EnvConfig.currentEnv()]!!
            2, 5 -> shDomain ?: EnvConfig.domains()[EnvConfig.currentEnv()]!!
            else -> EnvConfig.domains()[EnvConfig.currentEnv()]!!
        }
    }

    fun toDomainEntity(data: AppApResponse.Data): NetDomainEntity {
        // Missing URLs become empty strings rather than null.
        return NetDomainEntity(data.baseUrl ?: "", data.h5Url ?: "")
    }

    fun getCurrentH5Url(): String {
        return currentDomain().h5
    }

    fun applyCurrentAccessPoint() {
        // Type 3 resets to the environment domain. Types 4 and 5 reapply the stored regional
        // domain, or the environment domain if that domain is null. Types 0, 1, 2 and unknown
        // values go through startAutomaticAppAp.
        when (accessPointData.type) {
            3 -> {
                applyDomain()
            }
            4 -> {
                applyDomain(hkDomain)
            }
            5 -> {
                applyDomain(shDomain)
            }
            else -> {
                startAutomaticAppAp {
                    unitResult(it)
                }
            }
        }
    }

    fun isHkOrShAccessPoint(): Boolean {
        return accessPointData.type == 1 || accessPointData.type == 2
    }

    fun isAutoAccessPoint(): Boolean {
        // Types 1 and 2 count as automatic together with 0, while the manual types 4 and 5 do not.
        return accessPointData.type == 0 || accessPointData.type == 1 || accessPointData.type == 2
    }

    /**
     * 判断host是否包含在默认、香港或上海的H5域名中
     */
    fun matchesAnyH5Host(host: String): Boolean {
        // This is a substring test on each h5 URL, so a host matches if it appears anywhere in
        // that string.
        return (EnvConfig.domains()[EnvConfig.currentEnv()]?.h5?.contains(host) == true) ||
                (hkDomain?.h5?.contains(host) == true) ||
                (shDomain?.h5?.contains(host) == true)
    }

    /**
     * 判断host是否包含在默认、香港或上海的H5域名中
     */
    fun isKnownHost(host: String): Boolean {
        // Performs the same three checks as matchesAnyH5Host.
        return (EnvConfig.domains()[EnvConfig.currentEnv()]?.h5?.contains(host) == true) ||
                (hkDomain?.h5?.contains(host) == true) ||
                (shDomain?.h5?.contains(host) == true)
    }

    /**
     * 是否是回退类型
     */
    fun isFallbackType(): Boolean {
        return accessPointData.type == 3
    }

    /**
     * 是否是手动选择的香港
     */
    fun isManualHkType(): Boolean {
        return accessPointData.type == 4
    }

    /**
     * 是否是手动选择的上海
     */
    fun isManualShType(): Boolean {
        return accessPointData.type == 5
    }

    fun resetToFallback(callback: (Boolean) -> Unit) {
        // Type 3 re-initializes the providers with the environment default before the callback
        // reports true.
        saveAccessPointData(3)
        callback.invoke(true)
    }

    /**
     * Reports false both on normal completion and, through ManualHkErrorHandler, on an exception.
     */
    fun switchToManualHk(callback: (Boolean) -> Unit) = scope.launch(ManualHkErrorHandler(callback)) {
        callback.invoke(false)
    }

    fun switchToManualSh(callback: (Boolean) -> Unit) = scope.launch(ManualShErrorHandler(callback)) {
        callback.invoke(false)
    }

    fun initDefaultProviders() {
        // Does nothing when the environment has no domain, whereas applyDomain throws in that
        // case.
        EnvConfig.domainOf(EnvConfig.currentEnv())?.let { initProviders(it) }
    }

    /**
     * Catches uncaught exceptions from startAutomaticAppAp's launch, logs them, and reports false
     * to that call's callback.
     */
    private class AutomaticApErrorHandler(private val callback: (Boolean) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.warn("automatic app ap failed, error = $exception")
            callback.invoke(false)
        }
    }

    private class ManualHkErrorHandler(private val callback: (Boolean) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.warn("manual hk failed, error = $exception")
            callback.invoke(false)
        }
    }

    private class ManualShErrorHandler(private val callback: (Boolean) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.warn("manual sh failed, error = $exception")
            callback.invoke(false)
        }
    }

    fun saveHkDomain(data: AppApResponse.Data) {
        hkDomain = toDomainEntity(data)
        // The providers switch to the new domain before it is persisted.
        initProviders(hkDomain!!)
        PreferenceFacade.writeStringWithSuffix(
            PREFIX_ACCESS_POINT_HK,
            EnvConfig.currentEnv(),
            JsonUtils.toJson(hkDomain)
        )
    }

    fun applyAccessPoint(accessPointData: AccessPointData, data: AppApResponse.Data?) {
        // Types 0 and 3 reset the providers to the environment domain. Types 1/4 and 2/5 store and
        // apply data only when it is given, so a null data leaves the providers and the stored
        // domain unchanged. Any other type does nothing.
        when (accessPointData.type) {
            0 -> {
                initDefaultProviders()
            }
            3 -> {
                initDefaultProviders()
            }
            1 -> {
                data?.let {
                    saveHkDomain(it)
                }
            }
            2 -> {
                data?.let {
                    saveShDomain(it)
                }
            }
            4 -> {
                data?.let {
                    saveHkDomain(it)
                }
            }
            5 -> {
                data?.let {
                    saveShDomain(it)
                }
            }
        }
    }

    private fun unitResult(result: Boolean) {
    }

    fun saveShDomain(data: AppApResponse.Data) {
        // Mirrors saveHkDomain, but for the SH field and its own preference key.
        shDomain = toDomainEntity(data)
        initProviders(shDomain!!)
        PreferenceFacade.writeStringWithSuffix(
            PREFIX_ACCESS_POINT_SH,
            EnvConfig.currentEnv(),
            JsonUtils.toJson(shDomain)
        )
    }
}
