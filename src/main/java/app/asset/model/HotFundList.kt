/*
 * Wraps a nullable list of FundProduct; null is distinct from empty.
 */
package app.asset.model

class HotFundList(val hotFundList: List<FundProduct>?)
