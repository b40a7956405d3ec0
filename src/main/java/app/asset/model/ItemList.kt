/*
 * Wraps a list of ItemGroup entries as one model.
 */
package app.asset.model

class ItemList(val itemList: List<ItemGroup>)
