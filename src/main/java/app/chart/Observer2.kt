/*
 * Four callbacks that each report one kind of change along with an item count.
 */
package app.chart

interface Observer2 {
    fun onValueChanged(itemCount: Int)


    fun onSizeChanged(itemCount: Int)


    fun onItemsRemoved(itemCount: Int)


    fun onItemsAdded(itemCount: Int)
}
