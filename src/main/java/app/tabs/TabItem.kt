/*
 * Tab entry with a fixed id, whose name and selected flag can change after construction.
 */
package app.tabs

class TabItem(tabName:String, val id:String, isChecked :Boolean) {
    var name:String = tabName
    var selected :Boolean = isChecked
}
