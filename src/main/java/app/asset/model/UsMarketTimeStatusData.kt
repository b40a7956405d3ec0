/*
 * Pairs an index with a string value; as a data class, equal pairs compare equal.
 */
package app.asset.model

data class UsMarketTimeStatusData(val index: Int, val value: String)
