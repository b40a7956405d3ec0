/*
 * Names a market tab group by title and market code with its rank tabs.
 */
package market.model

class MarketTabs(val title: String, val marketCode: String, val tabModels: List<RankTab>)
