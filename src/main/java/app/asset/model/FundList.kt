/*
 * Wraps a possibly null list of fund summaries, with no further logic.
 */
package app.asset.model

class FundList(val funds: List<FundSummary>?)
