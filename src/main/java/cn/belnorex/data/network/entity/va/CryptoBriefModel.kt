/*
 * Holds one crypto asset's descriptive profile, with dates, supply and URLs all kept as strings;
 * every field defaults to null.
 */
package cn.belnorex.data.network.entity.va

data class CryptoBriefModel(
    val assetId: String? = null,
    val coreAlgorithm: String? = null,
    val icoDate: String? = null,
    val icoMethod: String? = null,
    val incentives: String? = null,
    val introduction: String? = null,
    val maximumSupply: String? = null,
    val publicChain: String? = null,
    val websiteUrl: String? = null,
    val whitePaperUrl: String? = null,
    val blockStationUrl: String? = null
)
