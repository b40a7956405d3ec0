/*
 * Keeps process-wide trade display state: it loads the persisted config once, when the object is
 * first used, and mirrors the currency and both hide flags into ExternalLiveData for observers.
 * Each setter updates the config, saves it and then pushes the new value, so storage and observers
 * stay in step. The is/get methods read the config directly rather than the live data.
 */
package cn.belnorex.trade.service

import androidx.lifecycle.ExternalLiveData
import cn.belnorex.logger.Logs
import cn.belnorex.trade.model.TradeMarket

object TradeGlobalData {
    /**
     * Property initializers and the init block run in declaration order, so this field and the
     * three live data fields exist before init reads them.
     */
    private val tradeConfig =
        TradeConfigHolder
            .loadConfigHolder()
    val tradeCurrencyData = ExternalLiveData<TradeMarket>()
    val assetsHideData = ExternalLiveData<Boolean>()
    val aggregateHideData = ExternalLiveData<Boolean>()

    init {
        // first throws when the saved currency string matches no supported currency, and that case
        // falls back to HKD.
        val initCurrency =
            try {
                TradeConfigHolder
                    .getTradeCurrencies()
                    .first { it.currencyStr == tradeConfig.config.currentCurrency }
            } catch (e: NoSuchElementException) {
                Logs.info("no such currency in agreed currency list, please check")
                TradeMarket.HkdMarket
            }
        tradeCurrencyData.value = initCurrency
        assetsHideData.value = tradeConfig.config.assetsHideEnable
        aggregateHideData.value = tradeConfig.config.aggregatePositionHideEnable
        Logs.warn("init trade global data, currency = ${tradeCurrencyData.value}, assetsHideEnable = ${assetsHideData.value}")
    }

    fun isAggregateHideEnable(): Boolean = tradeConfig.config.aggregatePositionHideEnable

    fun isAssetsHideEnable(): Boolean = tradeConfig.config.assetsHideEnable

    /**
     * Uses the same lookup as init but with firstOrNull, so a currency outside getTradeCurrencies
     * reads back as HkdMarket even after setTradeCurrency has stored it.
     */
    fun getCurrentCurrency(): TradeMarket =
        TradeConfigHolder.getTradeCurrencies().firstOrNull {
            it.currencyStr == tradeConfig.config.currentCurrency
        } ?: TradeMarket.HkdMarket

    fun setAggregateHideEnable(enable: Boolean) {
        Logs.warn("set aggregate position hide enable, enable = $enable")
        tradeConfig.config.aggregatePositionHideEnable = enable
        tradeConfig.saveConfig()
        aggregateHideData.value = enable
    }

    fun setAssetsHideEnable(enable: Boolean) {
        Logs.warn("set trade assets hide enable, enable = $enable")
        tradeConfig.config.assetsHideEnable = enable
        tradeConfig.saveConfig()
        assetsHideData.value = enable
    }

    fun setTradeCurrency(tradeCurrency: TradeMarket) {
        Logs.warn("set trade current currency, currency = ${tradeCurrency.currencyStr}")
        tradeConfig.config.currentCurrency = tradeCurrency.currencyStr
        tradeConfig.saveConfig()
        tradeCurrencyData.value = tradeCurrency
    }
}
