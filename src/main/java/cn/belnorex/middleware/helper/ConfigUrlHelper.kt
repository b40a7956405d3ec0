package cn.belnorex.middleware.helper

import android.text.TextUtils
import app.common.BuildInfo
import app.prefs.PreferenceFacade
import app.util.NumberParser
import app.util.UrlUtils
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.config.ServerConfigResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.model.config.ServerConfigModel
import com.google.gson.reflect.TypeToken
import config.EnvConfig
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

/**
 * Server config for [ServerConfigManager]: loads one language's config (the stored copy of the
 * current environment, else the bundled asset, as [ServerConfigHelper] does for AppConfig),
 * resolves the base-url placeholders of its URLs and fills the configured stock buttons' links.
 */
object ConfigUrlHelper {

    @JvmStatic
    fun initConfig(manager: ServerConfigManager, languageTag: String) {
        val data = readStoredConfig(languageTag) ?: readBundledConfig(languageTag) ?: return
        val model = ServerConfigModel(data)
        // Buttons and entrances whose effectVersionCode is above this build are left out; an
        // unparsable code counts as 0.
        val buildCode = BuildInfo.getBuildCode().toLong()
        manager.setNewStockButtons(model.stockConfigModel.newDealButtonConfigModelList.filter {
            buildCode >= NumberParser.parseLongOrDefault(it.effectVersionCode, 0L)
        })
        manager.setIpoCenterEntrances(model.stockConfigModel.ipoCenterEntrancesModelList.filter {
            buildCode >= NumberParser.parseLongOrDefault(it.effectVersionCode, 0L)
        })
        manager.applyServerConfig(model)
    }

    private fun readStoredConfig(languageTag: String): ServerConfigResponse.Data? {
        val key = LocaleNameResolver.LOCALE_SERVER_CONFIG_KEYS[languageTag] ?: return null
        val json = PreferenceFacade.readStringWithSuffixOrDefault(key, EnvConfig.currentEnv(), "")
        if (TextUtils.isEmpty(json)) return null
        return try {
            JsonUtils.fromJson(json, ServerConfigResponse.Data::class.java)
        } catch (e: Exception) {
            Logs.info("read stored server config failed, languageTag = $languageTag, error = $e")
            null
        }
    }

    private fun readBundledConfig(languageTag: String): ServerConfigResponse.Data? {
        return try {
            val inputStream = BaseApp.getAppContext().assets
                .open("serverList" + File.separator + "ServerConfig_$languageTag.json")
            InputStreamReader(inputStream).use { reader ->
                JsonUtils.fromJsonReader(
                    reader, object : TypeToken<ServerConfigResponse.Data?>() {}.type
                )
            }
        } catch (e: IOException) {
            Logs.info("read bundled server config failed, languageTag = $languageTag, error = $e")
            null
        }
    }

    /** A config URL with its base-url placeholders replaced by the current domain; null gives "". */
    @JvmStatic
    fun resolve(source: String?): String = ServerConfigHelper.resolveBaseUrl(source)

    /** The stock types of a button's comma-separated supportStockTypes. */
    @JvmStatic
    fun parseStockTypes(supportStockTypes: String?): List<String> =
        supportStockTypes.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** A button's link, resolved, with the stock's market, code, type and name added as query parameters. */
    @JvmStatic
    fun buildLinkUrl(linkUrl: String?, marketCode: String, stockCode: String, stockType: String, stockName: String): String =
        UrlUtils.appendParams(
            resolve(linkUrl),
            mapOf("marketCode" to marketCode, "stockCode" to stockCode, "stockType" to stockType, "stockName" to stockName)
        )
}
