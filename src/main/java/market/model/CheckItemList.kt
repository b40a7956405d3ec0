/*
 * Wraps a list of CheckItem entries in one holder object.
 */
package market.model

class CheckItemList(val list: List<CheckItem>)
