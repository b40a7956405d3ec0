package app.asset.model

/**
 * Wrapper around ProfitLossItem entries, kept in the order given.
 */
internal class ProfitLossList(val profitLossItemModels: List<ProfitLossItem>)
