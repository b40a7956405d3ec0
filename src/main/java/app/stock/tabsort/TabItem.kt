/*
 * Row model for the tab-sort list: label, optional holding count and whether the row is selected.
 */
package app.stock.tabsort

class TabItem(val name:String, var holding:Int?  = null, var isSelected:Boolean = false)
