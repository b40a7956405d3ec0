/*
 * Pairs a currency string with a market value, both kept as text.
 */
package app.asset.model

class CurrencyValue(val currency: String, val marketValue: String)
