/*
 * Actions an order page presenter implements: toolbar setup, reload and fragment refresh.
 */
package transaction

import cn.belnorex.ui.core.customtoolbar.CustomToolbar

interface OrderPageDelegate {

    fun setupToolbar(toolbar: CustomToolbar, showRefreshEnable: Boolean)

    fun reload()

    fun refreshOrderFragment()

}
