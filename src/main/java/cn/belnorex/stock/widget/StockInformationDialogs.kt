package cn.belnorex.stock.widget

import android.app.Activity
import cn.belnorex.middleware.R
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import stockdata.FoldItem

/**
 * The explanation dialog of a stock information cell: the cell's title and value, one button
 * that closes it.
 */
object StockInformationDialogs {

    fun create(dialogManager: DialogManager, activity: Activity, item: FoldItem): LifecycleDialog =
        dialogManager.createSingleButtonDialog(
            activity,
            title = item.title,
            alertMsg = item.value,
            button = activity.getString(R.string.middleware_i_know)
        )
}
