/*
 * Wraps a list of ProfitLossItem entries as one model.
 */
package app.asset.model

class ProfitLossList(val profitLossItemModels: List<ProfitLossItem>)
