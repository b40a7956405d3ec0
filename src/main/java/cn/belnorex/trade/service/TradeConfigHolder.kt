/*
 * Holds the asset display settings, which are the selected currency and two hide flags, and
 * persists them as JSON under the "TRADE_CONFIG" preference key. Each instance starts from
 * buildDefaultConfig in init. loadConfigHolder then replaces that config with the saved JSON when
 * a non-empty string exists, and saveConfig writes the current config back. The companion also
 * fixes the supported currencies, with HKD listed first and used as the default.
 */
package cn.belnorex.trade.service

import app.asset.model.AssetDisplaySettings
import app.prefs.PreferenceFacade
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.trade.model.TradeMarket
import com.google.gson.reflect.TypeToken

class TradeConfigHolder {
    var config: AssetDisplaySettings

    companion object TradeConfigFactory {
        private val defaultCurrency = TradeMarket.HkdMarket

        private val tradeCurrencies =
            listOf(
                defaultCurrency,
                TradeMarket.UsdMarket,
                TradeMarket.CnhMarket,
            )

        fun buildDefaultConfig(): AssetDisplaySettings {
            return AssetDisplaySettings(
                currentCurrency = getDefaultCurrency().currencyStr,
                assetsHideEnable = false,
                aggregatePositionHideEnable = false,
            )
        }

        fun getTradeCurrencies(): List<TradeMarket> {
            return tradeCurrencies
        }

        fun getDefaultCurrency(): TradeMarket.HkdMarket {
            return defaultCurrency
        }

        fun loadConfigHolder(): TradeConfigHolder {
            val configLoader = TradeConfigHolder()
            var savedConfig = PreferenceFacade.getString("TRADE_CONFIG").takeIf { it.isNotEmpty() }
            if (savedConfig != null) {
                // The TypeToken subclass carries the full target type for deserialization.
                configLoader.config = JsonUtils.fromJson<AssetDisplaySettings>(savedConfig, ConfigTypeToken().type)
            }
            return configLoader
        }

        class ConfigTypeToken : TypeToken<AssetDisplaySettings>()
    }

    init {
        // Runs for every instance, so config is set before loadConfigHolder may replace it; with
        // nothing saved, the defaults stay.
        this.config = buildDefaultConfig()
    }

    fun saveConfig() {
        PreferenceFacade.putString("TRADE_CONFIG", value = JsonUtils.toJson(this.config))
    }
}
