/*
 * Holds one FundRankingTabs value, which may be null.
 */
package app.asset.model

class ReturnFundHolder(val returnFund: FundRankingTabs?)
