/*
 * Callback through which a chosen IconOptionItem is passed to a listener.
 */
package ui.mine

import cn.belnorex.mine.model.IconOptionItem

interface ItemCallback {
    fun onItemSelected(item: IconOptionItem)
}
