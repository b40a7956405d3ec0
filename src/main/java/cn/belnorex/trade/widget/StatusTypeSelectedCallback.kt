/*
 * Function object that forwards each chosen StatusType to the popup window's onStatusTypeSelected.
 */
package cn.belnorex.trade.widget

import cn.belnorex.trade.model.StatusType

internal class StatusTypeSelectedCallback(
    private val window: SelectConditionStatusPopupWindow
) : (StatusType) -> Unit {

    override fun invoke(type: StatusType) {
        window.onStatusTypeSelected(type)
    }

}
