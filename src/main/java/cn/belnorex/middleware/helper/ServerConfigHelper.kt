/*
 * Loads server-provided app configuration into an AppConfig, preferring a cached JSON copy in
 * preferences and falling back to a bundled asset for the language tag. applyAppConfig maps the
 * tag to a preference key, parses the cached data and passes it to saveServerConfig. Only if that
 * does not succeed does it read serverList/ServerConfig_<tag>.json from assets. saveServerConfig
 * drops new-stock buttons and IPO entrances whose effective version is above the running build,
 * then pushes the lists and the whole model into AppConfig. resolveBaseUrl replaces URL
 * placeholders with the current domain's h5 host.
 */
package cn.belnorex.middleware.helper

import android.text.TextUtils
import app.common.BuildInfo
import app.prefs.PreferenceFacade
import app.util.NumberParser
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.commonentity.NetDomainEntity
import cn.belnorex.data.network.entity.config.ServerConfigResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.AccessPointManager
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.model.config.IPOCenterEntrancesModel
import cn.belnorex.middleware.model.config.NewStockButtonModel
import cn.belnorex.middleware.model.config.ServerConfigModel
import com.google.gson.reflect.TypeToken
import config.EnvConfig
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

object ServerConfigHelper {
    @JvmStatic
    fun applyAppConfig(serverConfigManager: AppConfig, languageTag: String) {
        var setServerConfigResult = false
        // A language tag with no entry in LOCALE_SERVER_CONFIG_KEYS skips the cached copy and goes
        // straight to the bundled asset.
        val sharedPreferenceKey = LocaleNameResolver.LOCALE_SERVER_CONFIG_KEYS[languageTag]
        // 首先读取SharedPreferences的ServerConfig并设置数据
        if (sharedPreferenceKey != null) {
            // The current environment is passed as the suffix argument; when nothing is stored,
            // the empty default skips parsing.
            val sharedPreferenceServerConfigResponseData = PreferenceFacade.readStringWithSuffixOrDefault(sharedPreferenceKey, EnvConfig.currentEnv(), "")
            if (!TextUtils.isEmpty(sharedPreferenceServerConfigResponseData)) {
                Logs.warn("start to set app config from sharedPreferences, languageTag = $languageTag")
                // Any parse or apply failure is caught and only logged, which leaves the result
                // false so the asset fallback runs.
                try {
                    val serverConfigData: ServerConfigResponse.Data = JsonUtils.fromJson(sharedPreferenceServerConfigResponseData, ServerConfigResponse.Data::class.java)
                    setServerConfigResult = saveServerConfig(serverConfigManager, serverConfigData)
                    Logs.warn("set app config from sharedPreferences success, languageTag = $languageTag, setServerConfigResult = $setServerConfigResult")
                } catch (e: Exception) {
                    Logs.info("set app config from sharedPreferences failed, languageTag = $languageTag, error = $e")
                }
            }
        }
        // Reached when there is no cached copy, when parsing or applying it threw, or when
        // saveServerConfig returned false.
        if (!setServerConfigResult) {
            Logs.warn("start to set app config from local, languageTag = $languageTag")
            // 获取本地配置--设置应用配置数据
            val fileName = "ServerConfig_$languageTag.json"
            // Only IOException, such as a missing asset for this language tag, is caught here;
            // other exceptions from parsing or saving reach the caller.
            try {
                val inputStream = BaseApp.getAppContext().getAssets()
                    .open("serverList" + File.separator + fileName)
                // use closes the reader, and with it the asset stream, even when parsing throws.
                val serverConfigResponse: ServerConfigResponse.Data = InputStreamReader(inputStream).use { reader ->
                    JsonUtils.fromJsonReader(reader, object : TypeToken<ServerConfigResponse.Data?>() {}.type)
                }
                setServerConfigResult = saveServerConfig(serverConfigManager, serverConfigResponse)
                Logs.warn("set app config from local success, languageTag = $languageTag, setLocalConfigResult = $setServerConfigResult")
            } catch (e: IOException) {
                Logs.info("set app config from local failed, languageTag = $languageTag, error = $e")
            }
        }
    }

    /**
     * Every placeholder, including the FAQ, CMS, quant and resources ones, gets the same h5 host.
     * The default domain is evaluated on each call, and only when the caller omits it.
     */
    fun resolveBaseUrl(source: String?, netDomainEntity: NetDomainEntity = AccessPointManager.currentDomain()): String {
        // The return inside run exits resolveBaseUrl directly, so the elvis fallback to an empty
        // string applies only when source is null.
        return source?.run {
            val result = this
                .replace("<--h5baseurl-->", netDomainEntity.h5)
                .replace("<--faqbaseurl-->", netDomainEntity.h5)
                .replace("<--cmsbaseurl-->", netDomainEntity.h5)
                .replace("<--quantbaseurl-->", netDomainEntity.h5)
                .replace("<--resourcesbaseurl-->", netDomainEntity.h5)
            return result
        } ?: ""
    }

    fun saveServerConfig(
        serverConfigManager: AppConfig,
        serverConfigResp: ServerConfigResponse.Data?
    ): Boolean {
        // A null response returns false without touching AppConfig; a non-null one returns true
        // once all three setters have run, and any exception from them propagates.
        return serverConfigResp?.run {
            var setResult = false
            val serverConfigModel = ServerConfigModel(this)
            // 新股认购按钮数据
            val newStockButtonModelList = mutableListOf<NewStockButtonModel>()
            // An item is kept when the build code is at least its effective code. For example,
            // build 120 keeps an item marked 120 and drops one marked 121. An effective code that
            // cannot be parsed falls back to 0, so that item is kept on every build.
            serverConfigModel.stockConfigModel.newDealButtonConfigModelList.forEach { newStockButtonModel ->
                val versionCode: Long = BuildInfo.getBuildCode().toLong()
                val effectVersionCode: Long = NumberParser.parseLongOrDefault(newStockButtonModel.effectVersionCode, 0L)
                if (versionCode >= effectVersionCode) {
                    newStockButtonModelList.add(newStockButtonModel)
                }
            }
            // IPO入口数据
            val ipoCenterEntrancesModelList = mutableListOf<IPOCenterEntrancesModel>()
            serverConfigModel.stockConfigModel.ipoCenterEntrancesModelList.forEach { ipoCenterEntrancesModel ->
                val versionCode: Long = BuildInfo.getBuildCode().toLong()
                val effectVersionCode: Long = NumberParser.parseLongOrDefault(ipoCenterEntrancesModel.effectVersionCode, 0L)
                if (versionCode >= effectVersionCode) {
                    ipoCenterEntrancesModelList.add(ipoCenterEntrancesModel)
                }
            }
            // 设置IPO活动入口数据
            serverConfigManager.setNewStockButtons(newStockButtonModelList)
            serverConfigManager.setIpoCenterEntrances(ipoCenterEntrancesModelList)
            serverConfigManager.updateConfigs(serverConfigModel)//服务端配置-urls & stockconfig
            setResult = true
            return setResult
        } ?: false
    }
}
