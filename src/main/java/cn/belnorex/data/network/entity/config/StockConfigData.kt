/*
 * Holds the stock-trading configuration read from JSON. Each property takes its JSON key from its
 * @SerializedName value, so a Kotlin property can be renamed without changing the wire format, but
 * the annotation strings cannot. Every property is nullable, so any key may be absent, and callers
 * must handle null for each URL, nested block and list.
 */
package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their keys. The simulated key fills stockSimulatedResponse,
 * the margin, brand, glossary and history keys fill the nested response types, and
 * newDealButtonConfig and IPOCenterEntrances fill lists. The lv2shopUrl key fills lv2ShopUrl, so
 * the letter case must match the key, not the property.
 */
class StockConfigData(
    @SerializedName("transferUrl")
    val transferUrl: String?,
    @SerializedName("transferOutUrl")
    val transferOutUrl: String?,
    @SerializedName("grayMarketTradeRiskUrl")
    val grayMarketTradeRiskUrl: String?,
    @SerializedName("simulated")
    val stockSimulatedResponse: StockSimulatedResponse?,
    @SerializedName("activityLv2Url")
    val activityLv2Url: String?,
    @SerializedName("riskAssessmentUrl")
    val riskAssessmentUrl: String?,
    @SerializedName("dealDetailUrl")
    val dealDetailUrl: String?,
    @SerializedName("incomeAnalyzeUrl")
    val incomeAnalyzeUrl: String?,
    @SerializedName("margin")
    val stockMarginResponse: StockMarginResponse?,
    @SerializedName("brand")
    val stockBrandResponse: StockBrandResponse?,
    @SerializedName("glossary")
    val stockGlossaryResponse: StockGlossaryResponse?,
    @SerializedName("history")
    val stockHistoryResponse: StockHistoryResponse?,
    @SerializedName("newDealButtonConfig")
    val newDealButtonConfigResponseList: List<StockNewDealButtonConfigResponse>?,
    @SerializedName("IPOCenterEntrances")
    val ipoCenterEntrancesResponseList: List<IPOCenterEntrancesConfigResponse>?,
    @SerializedName("ratePersonalUrl")
    val ratePersonalUrl: String?,
    @SerializedName("piUrl")
    val piUrl: String?,
    @SerializedName("newsDetailUrl")
    val newsDetailUrl: String?,
    @SerializedName("chinaTongUrl")
    val chinaTongUrl: String?,
    @SerializedName("kLineTips")
    val kLineTips: String?,
    @SerializedName("bulletinTips")
    val bulletinTips: String?,
    @SerializedName("applyDetailUrl")
    val applyDetailUrl: String?,
    @SerializedName("applyRecordsUrl")
    val applyRecordsUrl: String?,
    @SerializedName("holdingTransferUrl")
    val holdingTransferUrl: String?,
    @SerializedName("lv2shopUrl")
    val lv2ShopUrl: String?
)
